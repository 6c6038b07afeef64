/*
 * Keeps a weakly held set of CountSkippedListener receivers, and on fireCountSkippedEvent wraps
 * the given DateRange in one CountSkippedEvent that is passed to each current listener in turn.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

import rs.co.jalnerex.aspen.api.service.DateRange;

public class CountSkippedSupport {
	/**
	 * Only the keys matter and the values are always null. Because the keys are weak, a listener
	 * that nothing else references can be collected and drop out without being removed.
	 */
	private Map<CountSkippedListener, Object> countSkippedListeners;
	
	public CountSkippedSupport(){
		countSkippedListeners = new WeakHashMap<CountSkippedListener, Object>();
	}
	public void addCountSkippedListener(CountSkippedListener listener){
		countSkippedListeners.put(listener, null);
	}
	
	public void removeCountSkippedListener(CountSkippedListener listener){
		countSkippedListeners.remove(listener);
	}

	public Map<CountSkippedListener, Object> getCountSkippedListeners() {
		return countSkippedListeners;
	}
	
	public void fireCountSkippedEvent(DateRange dateRange){
		CountSkippedEvent evt = new CountSkippedEvent();
		evt.setDateRange(dateRange);
		for(CountSkippedListener listener : countSkippedListeners.keySet()) {
			listener.countSkipped(evt);
		}
	}
}
