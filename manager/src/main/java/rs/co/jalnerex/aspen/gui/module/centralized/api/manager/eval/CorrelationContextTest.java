/*
 * Keeps the state of one correlation context: a list of timestamped triggers, a window in seconds
 * and a set of rule settings, with a dirty flag that records when the triggers or some fields
 * change. addTrigger appends a trigger stamped with the current time. expireTriggers drops
 * triggers older than the window, and getCustomData counts the remaining triggers by their custom
 * data. The dirty flag is set by these trigger methods, by getReferences and by setLastUpdate, and
 * is cleared only through setDirty. Identity rests on id alone.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.eval;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CorrelationContextTest {

    /**
     * Factor from seconds to milliseconds: window is in seconds, while trigger timestamps and
     * lastExpire are in milliseconds.
     */
    private static final long MS_IN_S = 1000;
    /**
     * Minimum gap between two expiry passes; expireTriggers does its work only when more than 1000
     * ms have passed since the last pass.
     */
    private static final long MIN_EXPIRE_PERIOD = 1 * MS_IN_S;

    /**
     * A trigger is an epoch-millisecond timestamp with optional custom data, and it is
     * Serializable; the no-argument constructor and setters let it be built field by field.
     */
    public static class Trigger implements Serializable {

		private static final long serialVersionUID = 1L;
		private long timestamp;
        private String customData;

        public Trigger(long timestamp, String customData) {
            this.timestamp = timestamp;
            this.customData = customData;
        }

        public Trigger() {
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getCustomData() {
            return customData;
        }

        public void setCustomData(String customData) {
            this.customData = customData;
        }
    }

    public enum Mode {

        FIXED_WINDOW, SLIDING_WINDOW
    }

    private String id;
    private long threshold;
    private long lastUpdate;
    /**
     * Window length in seconds; expireTriggers converts it to milliseconds with MS_IN_S.
     */
    private long window;
    private List<String> references = new ArrayList<>();
    private List<Trigger> triggers = new ArrayList<>();
    private Mode mode;
    private boolean fireOnExpire;
    private String language;
    private boolean dirty;
    private boolean alreadyFired;
    private boolean initialized;
    private String triggerModuleName;
    /**
     * Time in milliseconds of the last expiry pass; it starts at 0, so the first expireTriggers
     * call performs a pass.
     */
    private long lastExpire;

    /**
     * Rebuilds the trigger list, keeping only triggers stamped at or after now minus the window.
     * Example: window 60 and now 100000 give cutoff 40000, so a trigger at 39999 is dropped and
     * one at 40000 is kept.
     */
    public void expireTriggers() {
        long now = System.currentTimeMillis();
        // The test is strictly greater than MIN_EXPIRE_PERIOD, so calls within one second of the
        // last pass return without change.
        if (now - lastExpire > MIN_EXPIRE_PERIOD) {
            lastExpire = now;

            long cutoff = now - window * MS_IN_S;
            Iterator<Trigger> it = triggers.iterator();

            List<Trigger> newTriggers = new ArrayList<>();
            while (it.hasNext()) {

                Trigger trigger = it.next();
                if (trigger.getTimestamp() >= cutoff) {
                    newTriggers.add(trigger);
                }
            }

            // The list is swapped and dirty is set only when something was removed; a list
            // obtained earlier from getTriggers still holds the old triggers after a swap.
            if (newTriggers.size() != triggers.size()) {
                dirty = true;
                triggers = newTriggers;
            }
        }
    }

    /**
     * Stamps the trigger with the current time, which expireTriggers later measures against the
     * window, and marks the context dirty.
     */
    public void addTrigger(String customData) {
        Trigger trigger = new Trigger(System.currentTimeMillis(), customData);
        triggers.add(trigger);
        dirty = true;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the mode
     */
    public Mode getMode() {
        return mode;
    }

    /**
     * @param mode the mode to set
     */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * @return the references
     */
    public List<String> getReferences() {
        // Marks the context dirty because the caller receives the live list and may change it.
        dirty = true;
        return references;
    }

    /**
     * @param references the references to set
     */
    public void setReferences(List<String> references) {
        this.references = references;
    }

    /**
     * @return the threshold
     */
    public long getThreshold() {
        return threshold;
    }

    /**
     * @param threshold the threshold to set
     */
    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    /**
     * @return the lastUpdate
     */
    public long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * @param lastUpdate the lastUpdate to set
     */
    public void setLastUpdate(long lastUpdate) {
        // Unlike most setters here, this one marks the context dirty.
        dirty = true;
        this.lastUpdate = lastUpdate;
    }

    /**
     * @return the triggers
     */
    public List<Trigger> getTriggers() {
        return triggers;
    }

    /**
     * @param triggers the triggers to set
     */
    public void setTriggers(List<Trigger> triggers) {
        this.triggers = triggers;
    }

    /**
     * @return the window
     */
    public long getWindow() {
        return window;
    }

    /**
     * @param window the window to set
     */
    public void setWindow(long window) {
        this.window = window;
    }

    /**
     * @return the fireOnExpire
     */
    public boolean isFireOnExpire() {
        return fireOnExpire;
    }

    /**
     * @param fireOnExpire the fireOnExpire to set
     */
    public void setFireOnExpire(boolean fireOnExpire) {
        this.fireOnExpire = fireOnExpire;
    }

    /**
     * @return the language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * @param language the language to set
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * @return the alreadyFired
     */
    public boolean isAlreadyFired() {
        return alreadyFired;
    }

    /**
     * @param alreadyFired the alreadyFired to set
     */
    public void setAlreadyFired(boolean alreadyFired) {
        this.alreadyFired = alreadyFired;
    }

    /**
     * @return the dirty
     */
    public boolean isDirty() {
        return dirty;
    }

    /**
     * @param dirty the dirty to set
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * @return the initialized
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * @param initialized the initialized to set
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * @return the triggerModuleName
     */
    public String getTriggerModuleName() {
        return triggerModuleName;
    }

    /**
     * @param triggerModuleName the triggerModuleName to set
     */
    public void setTriggerModuleName(String triggerModuleName) {
        this.triggerModuleName = triggerModuleName;
    }

    /**
     * Counts triggers per custom data value and skips triggers whose custom data is null. Example:
     * triggers with a, b, a and null give {a=2, b=1}; an empty trigger list gives an empty map.
     */
    public Map<String, Long> getCustomData() {
        Map<String, Long> ret = new HashMap<>();
        for (Trigger t : triggers) {
            if (t.getCustomData() != null) {
                Long l = ret.get(t.getCustomData());
                if (l == null) {
                    l = 0L;
                }
                ret.put(t.getCustomData(), l + 1L);
            }
        }

        return ret;
    }

    /**
     * Hash and equality both depend on id only, so two contexts with the same id, or both with a
     * null id, are equal whatever their triggers.
     */
    @Override
    public int hashCode() {
        int hash = 5;
        hash = 67 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CorrelationContextTest other = (CorrelationContextTest) obj;
        return Objects.equals(this.id, other.id);
    }

    /**
     * @return the lastExpire
     */
    public long getLastExpire() {
        return lastExpire;
    }

    /**
     * @param lastExpire the lastExpire to set
     */
    public void setLastExpire(long lastExpire) {
        this.lastExpire = lastExpire;
    }
}
