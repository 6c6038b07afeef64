/*
 * Registry of weakly held FileSkippedListener receivers. fireFileSkippedEvent copies its three
 * arguments into one FileSkippedEvent and hands that same instance to each listener in turn.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;

public class FileSkippedSupport {
	/**
	 * The listeners are the keys and the values are always null. An entry disappears once its
	 * listener is otherwise unreachable and has been collected.
	 */
	private Map<FileSkippedListener, Object> fileSkippedListeners;
	
	public FileSkippedSupport(){
		fileSkippedListeners = new WeakHashMap<FileSkippedListener, Object>();
	}
	
	public void addFileSkippedListener(FileSkippedListener listener){
		fileSkippedListeners.put(listener, null);
	}
	
	public void removeFileSkippedListener(FileSkippedListener listener){
		fileSkippedListeners.remove(listener);
	}
	
	/**
	 * Returns the backing map itself, so edits made through it change who is notified.
	 */
	public Map<FileSkippedListener, Object> getFileSkippedListeners() {
		return fileSkippedListeners;
	}
	
	public void fireFileSkippedEvent(String fileName, DateRange dateRange, SearchState searchState){
		FileSkippedEvent evt = new FileSkippedEvent();
		evt.setFileName(fileName);
		evt.setDateRange(dateRange);
		evt.setSearchState(searchState);
		for(FileSkippedListener listener : fileSkippedListeners.keySet()) {
			listener.fileSkipped(evt);
		}
	}
}
