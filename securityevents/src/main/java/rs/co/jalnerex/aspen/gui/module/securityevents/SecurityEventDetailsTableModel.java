/*
 * Flattens one security event into a read-only two-column Swing table whose rows are Item objects,
 * each holding a category title, a key and a value. Both columns return the whole Item, so the
 * renderer decides what each cell shows. setEvent rebuilds the rows from scratch: first an id row,
 * then for each of the what, who, where, when and extra sections a title row followed by that
 * section's entries sorted by key. getData exposes the live list.
 */
package rs.co.jalnerex.aspen.gui.module.securityevents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;

public class SecurityEventDetailsTableModel extends DefaultTableModel {

    /**
     * getRowCount and getValueAt read this list in place of the inherited DefaultTableModel
     * storage.
     */
    private List<Item> data = new ArrayList<Item>();

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Every column holds the same Item, so both columns report Item as their class.
        return Item.class;
    }

    public List<Item> getData() {
        return data;
    }

    @Override
    public int getColumnCount() {
        // The count is fixed at two, and getColumnName rejects any other index.
        return 2;
    }

    @Override
    public String getColumnName(int columnIndex) {

        switch (columnIndex) {
            case 0:
                return NbBundle.getMessage(SecurityEventDetailsTableModel.class, "SecurityEventsDetailsTableModel.table.col0.title");
            case 1:
                return NbBundle.getMessage(SecurityEventDetailsTableModel.class, "SecurityEventsDetailsTableModel.table.col1.title");
            default:
                throw new IllegalArgumentException("Invalid column index");
        }

    }

    public void setEvent(final SecurityEvent event) {

        // Clearing first means a null event leaves an empty table once the change is fired.
        data.clear();

        if (event != null) {

            // The id row has the literal key id and a non-null key, so it is not a title row.
            data.add(new Item("", "id", event.getId()));

            // Category titles
            String whatTitle = NbBundle.getMessage(SecurityEventDetailsTableModel.class, "SecurityEventsDetailsTableModel.what.title");
            // A title row has only a category, and its null key marks it as a title. All five
            // titles are added even when a section is absent, so a non-null event always shows
            // five headers.
            data.add(new Item(whatTitle, null, null));
            if (event.getWhat() != null) {
                // Keys are compared ignoring case. Example: the keys Beta, alpha and Gamma come
                // out as alpha, Beta, Gamma.
                Collections.sort(event.getWhat().getEntry(),
                        new Comparator<SecurityEvent.What.Entry>() {
                            @Override
                            public int compare(SecurityEvent.What.Entry o1, SecurityEvent.What.Entry o2) {
                                return String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey());
                            }
                        });

                for (final SecurityEvent.What.Entry e : event.getWhat().getEntry()) {
                    // Each entry row repeats its section title as its category, which is how the
                    // renderer tells which section a row belongs to.
                    data.add(new Item(whatTitle, e.getKey(), e.getValue()));
                }
            }

            String whoTitle = NbBundle.getMessage(SecurityEventDetailsTableModel.class, "SecurityEventsDetailsTableModel.who.title");
            data.add(new Item(whoTitle, null, null));
            if (event.getWho() != null) {
                Collections.sort(event.getWho().getEntry(),
                        new Comparator<SecurityEvent.Who.Entry>() {
                            @Override
                            public int compare(SecurityEvent.Who.Entry o1, SecurityEvent.Who.Entry o2) {
                                return String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey());
                            }
                        });

                for (final SecurityEvent.Who.Entry e : event.getWho().getEntry()) {
                    data.add(new Item(whoTitle, e.getKey(), e.getValue()));
                }
            }

            String whereTitle = NbBundle.getMessage(SecurityEventDetailsTableModel.class, "SecurityEventsDetailsTableModel.where.title");
            data.add(new Item(whereTitle, null, null));
            if (event.getWhere() != null) {
                Collections.sort(event.getWhere().getEntry(),
                        new Comparator<SecurityEvent.Where.Entry>() {
                            @Override
                            public int compare(SecurityEvent.Where.Entry o1, SecurityEvent.Where.Entry o2) {
                                return String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey());
                            }
                        });

                for (final SecurityEvent.Where.Entry e : event.getWhere().getEntry()) {
                    data.add(new Item(whereTitle, e.getKey(), e.getValue()));
                }
            }

            String whenTitle = NbBundle.getMessage(SecurityEventDetailsTableModel.class, "SecurityEventsDetailsTableModel.when.title");
            // Values here stay raw strings; only the renderer turns numeric ones into ISO
            // date-times.
            data.add(new Item(whenTitle, null, null));
            if (event.getWhen() != null) {
                Collections.sort(event.getWhen().getEntry(),
                        new Comparator<SecurityEvent.When.Entry>() {
                            @Override
                            public int compare(SecurityEvent.When.Entry o1, SecurityEvent.When.Entry o2) {
                                return String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey());
                            }
                        });

                for (final SecurityEvent.When.Entry e : event.getWhen().getEntry()) {
                    data.add(new Item(whenTitle, e.getKey(), e.getValue()));
                }
            }

            String extraTitle = NbBundle.getMessage(SecurityEventDetailsTableModel.class, "SecurityEventsDetailsTableModel.extra.title");
            data.add(new Item(extraTitle, null, null));
            if (event.getExtra() != null) {
                Collections.sort(event.getExtra().getEntry(),
                        new Comparator<SecurityEvent.Extra.Entry>() {
                            @Override
                            public int compare(SecurityEvent.Extra.Entry o1, SecurityEvent.Extra.Entry o2) {
                                return String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey());
                            }
                        });

                for (final SecurityEvent.Extra.Entry e : event.getExtra().getEntry()) {
                    data.add(new Item(extraTitle, e.getKey(), e.getValue()));
                }
            }

        }

        // One full data-changed event after the rebuild makes the table re-read the row count and
        // every cell.
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        // The null check is needed because the DefaultTableModel constructor already calls
        // getRowCount before this class's field initializer has set the list.
        return data != null ? data.size() : 0;
    }

    /*
     * Returns the 'Item' object of the row, whatever the column
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Out-of-range rows yield null, which the renderer draws as an empty cell with no tooltip.
        if (data != null && rowIndex >= 0 && rowIndex < data.size()) {
            return data.get(rowIndex);
        }

        return null;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Because no cell is editable, the renderer's editable-focus colours never apply.
        return false;
    }

    //=========================================================================
    // Internal class
    //=========================================================================
    public static class Item {

        /**
         * The fields are public and are read directly by the renderer. A null key marks a title
         * row, and title rows also have a null value.
         */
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
