/*
 * Weak-keyed registry of progress listeners. fireProgressValueChangedEvent packs progress,
 * position, total hits and elapsed value into one event and passes it to every registered
 * listener.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.export.listeners;

import java.util.Map;
import java.util.WeakHashMap;

public class ProgressValueChangedSupport
{
	private Map<ProgressValueChangedListener, Object> progressChangedListeners;
	
	public ProgressValueChangedSupport()
	{
		progressChangedListeners = new WeakHashMap<ProgressValueChangedListener, Object>();
	}
	public void addProgressValueChangeListener(ProgressValueChangedListener listener)
	{
		// Putting an equal listener in again only replaces its entry, so each listener is called
		// at most once per fire.
		progressChangedListeners.put(listener, null);
	}
	
	public void removeProgressValueChangedListener(ProgressValueChangedListener listener)
	{
		progressChangedListeners.remove(listener);
	}

	public Map<ProgressValueChangedListener, Object> getProgressChangedListeners()
	{
		return progressChangedListeners;
	}
	
	/**
	 * The arguments are stored without any checks, so a value outside the expected range reaches
	 * listeners unchanged.
	 */
	public void fireProgressValueChangedEvent(int progress, long position, long totalHits, float elapsed)
	{
		ProgressValueChangedEvent evt = new ProgressValueChangedEvent();
		evt.setProgress(progress);
		evt.setPosition(position);
		evt.setTotalHits(totalHits);
		evt.setElapsed(elapsed);
		for(ProgressValueChangedListener listener : progressChangedListeners.keySet())
		{
			listener.progressChanged(evt);
		}
	}
}
