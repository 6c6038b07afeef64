/*
 * Keeps weakly held subscribers to skipped fetches and hands each one shared event with the file
 * name, range and search state needed to retry the page.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.SearchState;

public class FileSkippedSupport {

    private Map<FileSkippedListener, Object> fileSkippedListeners = new WeakHashMap<>();

    public void addFileSkippedListener(FileSkippedListener listener) {
        fileSkippedListeners.put(listener, null);
    }

    public void removeFileSkippedListener(FileSkippedListener listener) {
        fileSkippedListeners.remove(listener);
    }

    public Map<FileSkippedListener, Object> getFileSkippedListeners() {
        return fileSkippedListeners;
    }

    public void fireFileSkippedEvent(String fileName, DateRange dateRange, SearchState searchState) {
        FileSkippedEvent event = new FileSkippedEvent();
        event.setFileName(fileName);
        event.setDateRange(dateRange);
        event.setSearchState(searchState);
        // Iteration follows the weak map's hash order, not registration order, and listeners must
        // not register or remove themselves during it.
        for (FileSkippedListener listener : fileSkippedListeners.keySet()) {
            listener.fileSkipped(event);
        }
    }
}
