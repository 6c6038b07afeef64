/*
 * Holds correlation state for one id: timestamped triggers, a threshold, a window in seconds, a
 * mode and several flags. addTrigger stamps each trigger with the wall clock, and expireTriggers
 * drops triggers older than the window, at most about once per second. getCustomData tallies the
 * remaining triggers by their custom string. The dirty flag is raised by trigger changes, by
 * setLastUpdate and by handing out the references list, and only setDirty clears it. Equality and
 * hash code use only id.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CorrelationContextTest {
	
	private static final long MS_IN_S = 1000;
	/**
	 * Minimum gap in milliseconds between expiry passes; calls within it return without pruning.
	 */
	private static final long MIN_EXPIRE_PERIOD = 1000;

	public enum Mode {
		FIXED_WINDOW,
		SLIDING_WINDOW
	}
	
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
	
	private String id;
	private List<String> references = new ArrayList<>();

	private long threshold;
	private long lastUpdate;
	private List<Trigger> triggers = new ArrayList<>();
	/**
	 * Length of the window in seconds; expireTriggers multiplies it by MS_IN_S.
	 */
	private long window;
	private Mode mode;
	private boolean fireOnExpire;
	private String language;
	
	private boolean dirty;
	private boolean alreadyFired;
	private boolean initialized;
	private String triggerModuleName;
	/**
	 * Time of the last expiry pass in epoch milliseconds; starting at zero lets the first call
	 * run.
	 */
	private long lastExpire;
	
	public CorrelationContextTest() {
	}
	
	public void expireTriggers() {
		// expire at most once every MIN_EXPIRE_PERIOD
		long now = System.currentTimeMillis();
		// The comparison is strict: with lastExpire at 5000, a call at 6000 is skipped and one at
		// 6001 prunes.
		if (now - lastExpire > MIN_EXPIRE_PERIOD) {
			lastExpire = now;
			// With window 60, triggers older than now minus 60000 ms are dropped, and one stamped
			// exactly at the cutoff stays.
			long cutoff = now - (window * MS_IN_S);
			Iterator<Trigger> it = triggers.iterator();
			List<Trigger> newTriggers = new ArrayList<>();
			while(it.hasNext()) {
				Trigger trigger = it.next();
				if (trigger.getTimestamp() >= cutoff) {
					newTriggers.add(trigger);
				}
			}
			
			// Dirty is raised only when something was dropped. The field then points at a new
			// list, so a list taken earlier from getTriggers keeps the old entries.
			if (newTriggers.size() != triggers.size()) {
				dirty = true;
				triggers = newTriggers;
			}
		}
	}
	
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
	 * Raises dirty on every call, even a plain read, because the returned list is the live field
	 * that callers may change.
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
	
	/**
	 * Unlike addTrigger, replacing the list leaves dirty untouched.
	 */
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
	 * Tallies triggers by custom data and skips nulls, so 'a', 'a', 'b', null gives {a=2, b=1}.
	 * Triggers past the window still count unless expireTriggers ran first.
	 */
	public Map<String, Long> getCustomData() {
		Map<String, Long> ret = new HashMap<>();
		
		for (Trigger t : triggers) {
			if (t.getCustomData() != null) {
				Long l = ret.get(t.getCustomData());
				if (l == null)
					l = 0L;
				ret.put(t.getCustomData(), l + 1);
			}
		}
		
		return ret;
	}
	
    @Override
    public int hashCode() {
        // Hash and equality depend on id alone, so changing id while the object sits in a
        // hash-based collection makes it unfindable there.
        int hash = 5;
        hash = 67 * hash + Objects.hashCode(this.id);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals an instance of this
        // class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CorrelationContextTest other = (CorrelationContextTest) obj;
        return Objects.equals(this.id, other.id);
    }
	
    public long getLastExpire() {
		return lastExpire;
	}
    
    /**
     * Setting zero makes the next expireTriggers call prune regardless of the throttle.
     */
    public void setLastExpire(long lastExpire) {
		this.lastExpire = lastExpire;
	}
}
