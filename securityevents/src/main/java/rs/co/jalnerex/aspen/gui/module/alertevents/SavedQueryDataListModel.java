/*
 * Holds its own copy of the saved queries for a JList; setData replaces the whole list and signals
 * one contents change.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

import rs.co.jalnerex.aspen.api.service.SavedQueryData;

/**
 * The saved queries listed in the bookmarks dialog.
 */
public class SavedQueryDataListModel extends AbstractListModel<SavedQueryData> {

    private List<SavedQueryData> data = new ArrayList<>();

    public void setData(List<SavedQueryData> data) {
        this.data = new ArrayList<>(data);
        // An empty list still reports the range 0 to 0, because max keeps the end index from
        // becoming -1.
        fireContentsChanged(this, 0, Math.max(this.data.size() - 1, 0));
    }

    @Override
    public int getSize() {
        return data.size();
    }

    @Override
    public SavedQueryData getElementAt(int index) {
        return data.get(index);
    }
}
