/*
 * Combo box model over a list of integers that answers every size, lookup and selection call from
 * its own items and selectedItem fields instead of the storage DefaultComboBoxModel provides.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;

public class LastNHoursModel extends DefaultComboBoxModel {
    
    private List<Integer> items = new ArrayList<Integer>();
    private Integer selectedItem = null;
    
    /**
     * The list must hold at least one value, since its first entry becomes the initial selection;
     * the caller's list is kept, not copied, so later changes to it show here.
     */
    public LastNHoursModel(List<Integer> items) {
        this.items = items;
        this.selectedItem = items.get(0);
    }
    
    @Override
    public void removeAllElements() {
        items.clear();
    }
    
    @Override
    public int getIndexOf(Object item) {
        for (int i=0; i<items.size(); i++) {
            Integer tmp = (Integer)item;
            if (items.get(i).equals(tmp))
                return i;
        }
        return -1;
    }

    @Override
    public Object getElementAt(int index) {
        return items.get(index);
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public Object getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void setSelectedItem(Object item) {
        this.selectedItem = (Integer)item;
    }
}
