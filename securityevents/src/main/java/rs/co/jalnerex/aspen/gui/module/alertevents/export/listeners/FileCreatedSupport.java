/*
 * Weakly holds FileCreatedListener receivers. fireFileCreatedEvent packs a file name, its byte
 * content and a success flag into one event, and every listener in the current set gets that same
 * event.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

public class FileCreatedSupport {
	private Map<FileCreatedListener, Object> fileCreatedListeners;

	public FileCreatedSupport() {
		fileCreatedListeners = new WeakHashMap<FileCreatedListener, Object>();
	}

	public void addFileCreatedListener(FileCreatedListener listener){
		fileCreatedListeners.put(listener, null);
	}

	public void removeFileCreatedListener(FileCreatedListener listener){
		fileCreatedListeners.remove(listener);
	}

	/**
	 * With no listeners registered, the event is still built and then simply discarded.
	 */
	public void fireFileCreatedEvent(String fileName, byte[] file, boolean success){
		FileCreatedEvent evt = new FileCreatedEvent();
		evt.setFileName(fileName);
		evt.setFile(file);
		evt.setSuccess(success);
		for(FileCreatedListener l : fileCreatedListeners.keySet()) {
			l.fileCreated(evt);
		}
	}

}
