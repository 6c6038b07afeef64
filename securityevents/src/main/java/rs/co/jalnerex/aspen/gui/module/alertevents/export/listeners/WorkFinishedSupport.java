/*
 * Weakly holds WorkFinishedListener receivers and, on fireWorkFinishedEvent, delivers one event
 * holding a success flag and a message to each of them. Like FileCreatedSupport, it exposes no
 * getter for its map.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

public class WorkFinishedSupport {
	/**
	 * The values are unused nulls.
	 */
	private Map<WorkFinishedListener, Object> workFinishedListeners;

	public WorkFinishedSupport() {
		workFinishedListeners = new WeakHashMap<WorkFinishedListener, Object>();
	}

	public void addWorkFinishedListener(WorkFinishedListener listener) {
		workFinishedListeners.put(listener, null);
	}

	public void removeWorkFinishedListener(WorkFinishedListener listener) {
		workFinishedListeners.remove(listener);
	}

	public void fireWorkFinishedEvent(boolean success, String message) {
		WorkFinishedEvent evt = new WorkFinishedEvent();
		evt.setSuccess(success);
		evt.setMessage(message);
		for (WorkFinishedListener l : workFinishedListeners.keySet()) {
			l.done(evt);
		}
	}

}
