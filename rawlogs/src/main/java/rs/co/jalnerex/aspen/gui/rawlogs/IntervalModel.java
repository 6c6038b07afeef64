/*
 * Combo box model over a private list copied from the given IntervalObject array, with its own
 * selection field. The overrides keep the superclass's storage out of use.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

import rs.co.jalnerex.aspen.gui.module.alertevents.IntervalObject;

public class IntervalModel extends DefaultComboBoxModel
{
	private List<IntervalObject> items = new ArrayList<IntervalObject>();
	private IntervalObject selectedItem;

	public IntervalModel(IntervalObject[] items)
	{
		this.items = new ArrayList<IntervalObject>(Arrays.asList(items));
	}

	@Override
	public void removeAllElements()
	{
		items.clear();
	}

	@Override
	public int getIndexOf(Object item)
	{
		for (int i = 0; i < items.size(); i++)
		{
			IntervalObject tmp = (IntervalObject) item;
			// Matches by equals and returns -1 when nothing matches. The cast runs only when the
			// list is non-empty.
			if (items.get(i).equals(tmp)) return i;
		}
		return -1;
	}

	@Override
	public IntervalObject getElementAt(int index)
	{
		return items.get(index);
	}

	@Override
	public int getSize()
	{
		return items.size();
	}

	@Override
	public IntervalObject getSelectedItem()
	{
		return selectedItem;
	}

	@Override
	public void setSelectedItem(Object item)
	{
		this.selectedItem = (IntervalObject) item;
		// Notifies listeners over the whole range so the combo redraws the new selection.
		fireContentsChanged(IntervalModel.this, 0, items.size());
	}
}
