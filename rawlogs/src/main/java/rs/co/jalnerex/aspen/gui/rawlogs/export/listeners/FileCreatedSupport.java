/*
 * Keeps a weakly held set of file-created listeners, and each fire call builds one event from the
 * name, bytes and success flag and passes it to every registered listener.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

import rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners.FileCreatedEvent;

public class FileCreatedSupport {
    /**
     * Held weakly, so an otherwise unreferenced listener stops receiving events.
     */
    private Map<FileCreatedListener, Object> fileCreatedListeners = new WeakHashMap<>();

    public void addFileCreatedListener(FileCreatedListener listener) {
        // Only the key matters, so registering the same listener twice leaves one entry.
        fileCreatedListeners.put(listener, null);
    }

    public void removeFileCreatedListener(FileCreatedListener listener) {
        fileCreatedListeners.remove(listener);
    }

    /**
     * One event instance is built and shared by every listener.
     */
    public void fireFileCreatedEvent(String fileName, byte[] file, boolean success) {
        FileCreatedEvent event = new FileCreatedEvent();
        event.setFileName(fileName);
        event.setFile(file);
        event.setSuccess(success);
        // The key set is iterated directly, so listeners must not register or unregister during
        // this loop.
        for (FileCreatedListener l: fileCreatedListeners.keySet()) {
            l.fileCreated(event);
        }
    }
}
