package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

/**
 * A file of the export: its name and content, and whether it was made.
 */
public class FileCreatedEvent {

	private String fileName;
	private byte[] file;
	private boolean success;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public byte[] getFile() {
		return file;
	}

	public void setFile(byte[] file) {
		this.file = file;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
