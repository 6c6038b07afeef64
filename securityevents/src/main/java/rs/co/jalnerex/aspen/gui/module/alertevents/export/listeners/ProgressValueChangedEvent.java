package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

/**
 * How far the events of a file are written: the previous and the current position among its
 * events, their total and the time still expected.
 */
public class ProgressValueChangedEvent {

	private int progress;
	private long position;
	private long totalHits;
	private float elapsed;

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public long getPosition() {
		return position;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public long getTotalHits() {
		return totalHits;
	}

	public void setTotalHits(long totalHits) {
		this.totalHits = totalHits;
	}

	public float getElapsed() {
		return elapsed;
	}

	public void setElapsed(float elapsed) {
		this.elapsed = elapsed;
	}
}
