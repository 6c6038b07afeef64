package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

/**
 * The end of an export: whether it succeeded, and the message for the user.
 */
public class WorkFinishedEvent {

	private boolean success;
	private String message;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
