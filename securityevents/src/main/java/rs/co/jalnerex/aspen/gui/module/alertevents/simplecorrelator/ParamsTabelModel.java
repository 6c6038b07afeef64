/*
 * Table model that lists event fields as rows. Each row is an Item with four check-box flags
 * (primary key, secondary key, include as parameter, parameter as array), followed by read-only
 * field and value text. setTabelData turns a list of EventField objects into Items and chooses
 * default flags from each field's key prefix. The table then edits the flags through setValueAt,
 * and edits made there leave at most one primary-key row and one secondary-key row. Each Item
 * prebuilds the script fragment for its field, and getTextForScript picks the plain or array form
 * according to the array flag.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.openide.util.NbBundle;

public class ParamsTabelModel extends AbstractTableModel {

    /**
     * Joda ISO formatter used to show epoch-millisecond values of when. fields in readable form.
     */
    private static final DateTimeFormatter ISO_TIME_FORMAT = org.joda.time.format.ISODateTimeFormat.dateTime();

    private final List<Item> data = new ArrayList<>();
    private final String[] columnNames = new String[]{
        SimpleCorrelatorPanel.PK, //primaryKey
        SimpleCorrelatorPanel.SK,//secondaryKey
        NbBundle.getMessage(ParamsTabelModel.class, "ParamsTabelPanel.paramsTabelMoel.paramsTabelHeader"),
        NbBundle.getMessage(ParamsTabelModel.class, "ParamsTabelPanel.paramsTabelMoel.paramsAsArrayTabelHeader"),
        NbBundle.getMessage(ParamsTabelModel.class, "ParamsTabelPanel.paramsTabelMoel.fieldTabelHeader"),
        NbBundle.getMessage(ParamsTabelModel.class, "ParamsTabelPanel.paramsTabelMoel.valueTabelHeader")
    };
    /**
     * These column classes make the table render the first four columns as check boxes. Their
     * order must match columnNames and the switch indices below.
     */
    private final Class[] columnClass = new Class[]{Boolean.class, Boolean.class, Boolean.class, Boolean.class, String.class, String.class};

    @Override
    public int getRowCount() {
        return data.size();
    }

    @Override
    public String getColumnName(int column) {
        return columnNames[column];
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Field and value, at indices 4 and 5, are display only; the four flag columns are
        // editable.
        return (columnIndex != 4) && (columnIndex != 5);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return columnClass[columnIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Item row = data.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return row.isPrimaryKey();
            case 1:
                return row.isSecondaryKey();
            case 2:
                return row.isParams();
            case 3:
                return row.isParamsAsArray();
            case 4:
                return row.getField();
            case 5:
                return row.getValue();
        }
        // Reached only for a column index outside 0 to 5.
        return null;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        Item row = data.get(rowIndex);
        switch (columnIndex) {
            case 0:
                row.setPrimaryKey((boolean) aValue);
                // Setting a row as primary key clears the flag on every other row. For example,
                // ticking row 0 while row 2 holds the flag leaves only row 0 set, and unticking a
                // row clears the flag everywhere.
                for (int i = 0; i < data.size(); i++) {
                    if (i != rowIndex) {
                        data.get(i).setPrimaryKey(false);
                    }
                }
                // The whole table is refreshed because other rows' check boxes changed too.
                fireTableDataChanged();
                break;
            case 1:
                row.setSecondaryKey((boolean) aValue);
                for (int i = 0; i < data.size(); i++) {
                    if (i != rowIndex) {
                        data.get(i).setSecondaryKey(false);
                    }
                }
                fireTableDataChanged();
                break;
            case 2:
                row.setParams((boolean) aValue);
                break;
            case 3:
                row.setParamsAsArray((boolean) aValue);
                break;
            case 4:
                row.setField((String) aValue);
                break;
            case 5:
                row.setValue((String) aValue);
                break;

        }
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    public List<Item> getData() {
        // Returns the live backing list, so changes made through it skip the table events.
        return data;
    }

    /**
     * Appends rows without clearing earlier ones. pk and sk are local, so uniqueness of the
     * default key flags holds only within this call.
     */
    public void setTabelData(List<EventField> eventFields) {
        boolean pk = false;
        boolean sk = false;
        for (EventField e : eventFields) {
            // Keys other than what. and who. are handled here. where. fields become parameters and
            // the first hostname among them becomes the secondary key, when. fields get a readable
            // time, and any other key is added with every flag off.
            if (!e.getKey().equalsIgnoreCase("what.") && !e.getKey().equalsIgnoreCase("who.")) {
                if (e.getKey().equalsIgnoreCase("where.")) {
                    if (!sk) {
                        if (e.getField().equalsIgnoreCase("hostname")) {
                            data.add(new Item(false, true, true, e.getField(), e.getKey(), e.getValue()));
                            sk = true;
                        } else {
                            data.add(new Item(false, false, true, e.getField(), e.getKey(), e.getValue()));
                        }
                    } else {
                        data.add(new Item(false, false, true, e.getField(), e.getKey(), e.getValue()));
                    }
                } else if (e.getKey().equalsIgnoreCase("when.")) {
                    String value = e.getValue();
                    try {
                        // A numeric value is read as milliseconds since the epoch and printed in
                        // ISO form in the default time zone; any other value is kept as it is.
                        value = ISO_TIME_FORMAT.print(Long.valueOf(value));
                    } catch (NumberFormatException ex) {
                        value = e.getValue();
                    }
                    data.add(new Item(false, false, false, e.getField(), e.getKey(), value));
                } else {
                    data.add(new Item(false, false, false, e.getField(), e.getKey(), e.getValue()));
                }
            } else if (!pk) {
                if (!(e.getField().equalsIgnoreCase("priority") || e.getField().equalsIgnoreCase("text") || e.getField().equalsIgnoreCase("message"))) {
                    data.add(new Item(true, false, true, e.getField(), e.getKey(), e.getValue()));
                    pk = true;
                } else {
                    data.add(new Item(false, false, true, e.getField(), e.getKey(), e.getValue()));
                }
            } else {
                data.add(new Item(false, false, true, e.getField(), e.getKey(), e.getValue()));
            }
        }
        fireTableDataChanged();
    }

    public class Item {

        /**
         * The templates take field, key, field, key, field. For field hostname and key where., the
         * plain form gives hostname : event.where.hostname == null ? "-" : event.where.hostname,
         * and the array form wraps the right side in brackets.
         */
        private final String PARAMS_TEMPLATE = "%s : event.%s%s == null ? \"-\" : event.%s%s";
        private final String PARAMS_TEMPLATE_ARRAY = "%s : [event.%s%s == null ? \"-\" : event.%s%s]";
        private final String EVENT = "event";
        private boolean primaryKey;
        private boolean secondaryKey;
        private boolean params;
        private boolean paramsAsArray;
        private String field;
        private String paramsText;
        private String paramsTextArray;
        private String key;
        private String value;

        public Item(boolean primaryKey, boolean secondaryKey, boolean params, String field, String key, String value) {
            this.primaryKey = primaryKey;
            this.secondaryKey = secondaryKey;
            this.params = params;
            this.field = field;
            this.key = key;
            this.value = value;
            // Both script texts are fixed here from the constructor's field and key. Later calls
            // to setField, setKey or setParamsText do not rebuild them, and setParamsText changes
            // only the plain form.
            this.paramsText = String.format(PARAMS_TEMPLATE, field, key, field, key, field);
            this.paramsTextArray = String.format(PARAMS_TEMPLATE_ARRAY, field, key, field, key, field);
            // Every row starts in the plain, non-array form.
            this.paramsAsArray = false;
        }

        public String getEVENT() {
            return EVENT;
        }

        public boolean isPrimaryKey() {
            return primaryKey;
        }

        public boolean isSecondaryKey() {
            return secondaryKey;
        }

        public boolean isParams() {
            return params;
        }

        public String getField() {
            return field;
        }

        public String getParamsText() {
            return paramsText;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setPrimaryKey(boolean primaryKey) {
            this.primaryKey = primaryKey;
        }

        public void setSecondaryKey(boolean secondaryKey) {
            this.secondaryKey = secondaryKey;
        }

        public void setParams(boolean params) {
            this.params = params;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setParamsText(String paramsText) {
            this.paramsText = paramsText;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isParamsAsArray() {
            return paramsAsArray;
        }

        public void setParamsAsArray(boolean paramsAsArray) {
            this.paramsAsArray = paramsAsArray;
        }

        /**
         * Picks the array or plain template text according to the column 3 flag.
         */
        public String getTextForScript() {
            return paramsAsArray ? paramsTextArray : paramsText;
        }

        @Override
        public String toString() {
            return field;
        }

    }

}
