/*
 * Supplies the two-column table describing one raw log. `setLog` rebuilds a list of `Item` rows:
 * the four basic fields (id, source, text, timestamp) sorted case-insensitively by name, then,
 * when metadata exists, a "MetaData" header row followed by the metadata entries sorted the same
 * way. Every cell returns its whole `Item`, and `RawLogDetailsTableRenderer` decides by column
 * whether to show the key or the value.
 */
package rs.co.jalnerex.aspen.gui.rawlogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.RawLogSimWrapper;

public class RawLogDetailsTableModel extends AbstractTableModel {

    private static final DateTimeFormatter dtf = ISODateTimeFormat.basicDateTime();
    private List<Item> items = new ArrayList<Item>();

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Every column holds the row's `Item` rather than a string, so a renderer for `Item`
        // handles both columns.
        return Item.class;
    }

    @Override
    public int getColumnCount() {
        // Column 0 shows keys or category headers, column 1 shows values.
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return NbBundle.getMessage(RawLogDetailsTableModel.class, "RawLogDetailsTopComponent.table.col0.title");
            case 1:
                return NbBundle.getMessage(RawLogDetailsTableModel.class, "RawLogDetailsTopComponent.table.col1.title");
            default:
                throw new IllegalArgumentException("Invalid column index");
        }
    }

    public void setLog(RawLogSimWrapper rlsw) {
        // The list is rebuilt from scratch, and both exit paths below end with
        // `fireTableDataChanged`.
        items.clear();

        //
        // basic fields
        //
        items.add(new Item(null, "id", rlsw.getRawLog().getId()));

        // A null timestamp shows the "no data" bundle text; otherwise its string form is kept,
        // which the renderer turns into an ISO date when it parses as epoch milliseconds.
        String timestamp = NbBundle.getMessage(RawLogsTopComponent.class, "RawLogsTopComponent.nodata");
        if (rlsw.getRawLog().getTimestamp() != null) {
            timestamp = String.valueOf(rlsw.getRawLog().getTimestamp());
        }
        items.add(new Item(null, "timestamp", timestamp));

        items.add(new Item(null, "source", rlsw.getRawLog().getSource()));

        items.add(new Item(null, "text", rlsw.getRawLog().getText()));

        // Sorting happens before the metadata rows are added, so the header and metadata always
        // stay below the basic fields.
        Collections.sort(items, new Comparator<Item>() {
            @Override
            public int compare(Item o1, Item o2) {
                return String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey());
            }
        });

        //
        // metadata
        //
        if (rlsw.getRawLog() == null || rlsw.getRawLog().getMetaData() == null) {
            fireTableDataChanged();
            return;
        }
        // A null key marks this row as a header, which the renderer draws in bold.
        items.add(new Item("MetaData", null, null));

        List<RawLog.MetaData.Entry> entries = rlsw.getRawLog().getMetaData().getEntry();
        Collections.sort(entries, new Comparator<RawLog.MetaData.Entry>() {
            @Override
            public int compare(RawLog.MetaData.Entry o1, RawLog.MetaData.Entry o2) {
                return String.CASE_INSENSITIVE_ORDER.compare(o1.getKey(), o2.getKey());
            }
        });
        for (RawLog.MetaData.Entry e : entries) {
            // These rows have a key, so they render as ordinary key/value pairs under the header.
            items.add(new Item("metaData", e.getKey(), e.getValue()));
        }
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // An empty list or an out-of-range row yields null, which the renderer shows as an empty
        // cell.
        if (items == null || items.isEmpty()) {
            return null;
        }

        if (rowIndex < 0 || rowIndex >= items.size()) {
            return null;
        }

        return items.get(rowIndex);
    }

    // a row of the table: a category header (key == null) or a key/value pair
    public static class Item {

        /**
         * These fields are public because the renderer reads them directly.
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
