/*
 * Flattens one SecurityEvent into table rows for a two-column, read-only details table. setEvent
 * rebuilds the row list: an id row, then for each of the what, who, where, when and extra sections
 * a header row followed by that section's entries, sorted by key. It then notifies listeners.
 * getValueAt hands back the whole Item for any column of a valid row, so a renderer must choose
 * which field to show.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;

public class AlertEventDetailsTableModel extends DefaultTableModel {

    /**
     * getData returns this same list, not a copy.
     */
    private List<Item> data = new ArrayList<>();

    /**
     * Every cell holds a whole Item, so each column reports Item as its class.
     */
    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return Item.class;
    }

    public List<Item> getData() {
        return data;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int columnIndex) {
        // Titles come from the package resource bundle; any index other than 0 or 1 throws.
        switch (columnIndex) {
            case 0:
                return NbBundle.getMessage(AlertEventDetailsTableModel.class, "AlertEventsDetailsTableModel.table.col0.title");
            case 1:
                return NbBundle.getMessage(AlertEventDetailsTableModel.class, "AlertEventsDetailsTableModel.table.col1.title");
            default:
                throw new IllegalArgumentException("Invalid column index");

        }
    }

    /**
     * A null event leaves the table empty but still fires the change event.
     */
    public void setEvent(SecurityEvent event) {
        data.clear();

        if (event != null) {
            // The empty category and non-null key mean this row is not treated as a section
            // header.
            data.add(new Item("", "id", event.getId()));

            String whatTitle = NbBundle.getMessage(AlertEventDetailsTableModel.class, "AlertEventsDetailsTableModel.what.title");
            // A null key marks a section header row. It is added even when the section itself is
            // null, so all five headers appear for any non-null event.
            data.add(new Item(whatTitle, null, null));
            if (event.getWhat() != null) {
                // Sorts the event's own entry list in place, so the caller's event is reordered
                // too. For example, keys "b", "A", "c" become "A", "b", "c".
                Collections.sort(event.getWhat().getEntry(), (o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey()));
                event.getWhat().getEntry().forEach((e) -> data.add(new Item(whatTitle, e.getKey(), e.getValue())));
            }

            String whoTitle = NbBundle.getMessage(AlertEventDetailsTableModel.class, "AlertEventsDetailsTableModel.who.title");
            data.add(new Item(whoTitle, null, null));
            if (event.getWho() != null) {
                Collections.sort(event.getWho().getEntry(), (o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey()));
                event.getWho().getEntry().forEach((e) -> data.add(new Item(whoTitle, e.getKey(), e.getValue())));
            }

            String whereTitle = NbBundle.getMessage(AlertEventDetailsTableModel.class, "AlertEventsDetailsTableModel.where.title");
            data.add(new Item(whereTitle, null, null));
            if (event.getWhere() != null) {
                Collections.sort(event.getWhere().getEntry(), (o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey()));
                event.getWhere().getEntry().forEach((e) -> data.add(new Item(whereTitle, e.getKey(), e.getValue())));
            }

            String whenTitle = NbBundle.getMessage(AlertEventDetailsTableModel.class, "AlertEventsDetailsTableModel.when.title");
            data.add(new Item(whenTitle, null, null));
            if (event.getWhen() != null) {
                Collections.sort(event.getWhen().getEntry(), (o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey()));
                event.getWhen().getEntry().forEach((e) -> data.add(new Item(whenTitle, e.getKey(), e.getValue())));
            }

            String extraTitle = NbBundle.getMessage(AlertEventDetailsTableModel.class, "AlertEventsDetailsTableModel.extra.title");
            data.add(new Item(extraTitle, null, null));
            if (event.getExtra() != null) {
                Collections.sort(event.getExtra().getEntry(), (o1, o2) -> String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey()));
                event.getExtra().getEntry().forEach((e) -> data.add(new Item(extraTitle, e.getKey(), e.getValue())));
            }
        }

        // Runs after the list is fully rebuilt, so the view never sees a half-filled list.
        this.fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        // Also yields zero if the list field was ever null.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // An out-of-range row gives null instead of throwing, which the renderer turns into an
        // empty cell.
        if (data == null || rowIndex < 0 || rowIndex >= data.size()) {
            return null;
        }
        return data.get(rowIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * One table row. Entry rows repeat their section title as category, and header rows carry only
     * the category.
     */
    public static class Item {

        public String category;
        public String key;
        public String value;

        public Item(String category, String key, String value) {
            this.category = category;
            this.key = key;
            this.value = value;
        }

        public String getCategory() {
            return category;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

    }
}
