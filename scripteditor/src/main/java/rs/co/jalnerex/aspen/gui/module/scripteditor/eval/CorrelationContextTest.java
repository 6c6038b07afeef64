/*
 * Holds the state of one correlation context: its settings (id, threshold, window in seconds,
 * mode, flags) and a list of timestamped triggers, each with optional custom data. addTrigger
 * appends a trigger stamped with the current time. expireTriggers drops triggers older than the
 * window, at most about once per second, and getCustomData counts the remaining triggers per
 * custom data value. The dirty flag is set by trigger changes, setLastUpdate and getReferences,
 * and is cleared only through setDirty. Equality and hashing use the id alone.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Definition and data holder of one correlation context.
 */
public class CorrelationContextTest {

    public static enum Mode {
        /**
         * Context is bound to fixed time window starting from first trigger in
         * this context.
         */
        FIXED_WINDOW,
        /**
         * Context will be bound to first trigger in this context, but with
         * every new trigger window will start ticking again. Context is
         * discarded if there was not trigger in last {@link CorrelationContextTest#window} seconds.
         */
        SLIDING_WINDOW;
    }

    /**
     * Converts window from seconds to milliseconds in expireTriggers.
     */
    private static final long MS_IN_S = 1000;
    /**
     * Minimum gap, in milliseconds, between two expiry passes.
     */
    private static final long MIN_EXPIRE_PERIOD = 1000;
    /**
     * Unique identifier of this context
     */
    private String id;
    /**
     * Number of triggers in this context needed to fire
     */
    private long threshold;
    /**
     * Changing it through setLastUpdate also marks the context dirty.
     */
    private long lastUpdate;
    /**
     * Number of seconds this context is open
     */
    private long window;
    /**
     * List of events in this context.
     */
    private List<String> references = new ArrayList<>();
    /**
     * expireTriggers replaces this list with a new one whenever it drops a trigger, so a list
     * obtained earlier from getTriggers may no longer be the live one.
     */
    private List<Trigger> triggers = new ArrayList<>();
    private Mode mode;
    private boolean fireOnExpire;
    private String language;
    /**
     * Set by every mutation of triggers, by setLastUpdate and by getReferences.
     */
    private boolean dirty;
    private boolean alreadyFired;
    private boolean initialized;
    private String triggerModuleName;
    /**
     * Wall-clock milliseconds of the last expiry pass. It starts at 0, so the first call to
     * expireTriggers always runs.
     */
    private long lastExpire;

    /**
     * Will remove triggers from this context that are expired
     */
    public void expireTriggers() {
        // With window 60 and now 1,000,000, the cutoff is 940,000: a trigger at 939,999 is dropped
        // and one at 940,000 is kept. The test is strict, so a call exactly 1000 ms after the last
        // pass is skipped.
        long now = System.currentTimeMillis();
        //we don't want to do it every time
        if (now - lastExpire > MIN_EXPIRE_PERIOD) {
            lastExpire = now;
            long cutoff = now - (window * MS_IN_S);

            Iterator<Trigger> it = triggers.iterator();
            List<Trigger> newTriggers = new ArrayList<>();
            while (it.hasNext()) {
                Trigger t = it.next();
                if (t.getTimestamp() >= cutoff) {
                    newTriggers.add(t);
                }
            }

            // Only removals happen here, so a change in size is enough to detect a change.
            if (newTriggers.size() != triggers.size()) {
                dirty = true;
                triggers = newTriggers;
            }
        }
    }

    /**
     * customData may be null; such a trigger still counts in triggers but is left out of
     * getCustomData.
     */
    public void addTrigger(String customData) {
        Trigger trigger = new Trigger(System.currentTimeMillis(), customData);
        triggers.add(trigger);
        dirty = true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Marks dirty because the live list is handed out and the caller may change it.
     */
    public List<String> getReferences() {
        dirty = true;
        return references;
    }

    public void setReferences(List<String> references) {
        this.references = references;
    }

    public long getThreshold() {
        return threshold;
    }

    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        dirty = true;
        this.lastUpdate = lastUpdate;
    }

    public List<Trigger> getTriggers() {
        return triggers;
    }

    public void setTriggers(List<Trigger> triggers) {
        this.triggers = triggers;
    }

    public long getWindow() {
        return window;
    }

    public void setWindow(long window) {
        this.window = window;
    }

    public boolean isFireOnExpire() {
        return fireOnExpire;
    }

    public void setFireOnExpire(boolean fireOnExpire) {
        this.fireOnExpire = fireOnExpire;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isAlreadyFired() {
        return alreadyFired;
    }

    public void setAlreadyFired(boolean alreadyFired) {
        this.alreadyFired = alreadyFired;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public String getTriggerModuleName() {
        return triggerModuleName;
    }

    public void setTriggerModuleName(String triggerModuleName) {
        this.triggerModuleName = triggerModuleName;
    }

    /**
     * Calculate custom data for this correlation context
     *
     * @return number of triggers per custom data value
     */
    public Map<String, Long> getCustomData() {
        // Triggers with data "a", "a", null, "b" give {a=2, b=1}.
        Map<String, Long> ret = new HashMap<>();
        for (Trigger t : triggers) {
            if (t.getCustomData() != null) {
                Long l = ret.get(t.getCustomData());
                if (l == null) {
                    l = 0L;
                }
                ret.put(t.getCustomData(), l + 1);
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // Uses only id, matching equals; a null id hashes to 0, which gives 335.
        hash = 67 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never compares equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CorrelationContextTest other = (CorrelationContextTest) obj;
        return Objects.equals(this.id, other.id);
    }

    public long getLastExpire() {
        return lastExpire;
    }

    public void setLastExpire(long lastExpire) {
        this.lastExpire = lastExpire;
    }

    /**
     * The timestamp is in epoch milliseconds, as compared in expireTriggers. The no-arg
     * constructor leaves it at 0 with null customData.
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
}
