/*
 * Holds one correlator condition (field key, value and operation) and renders it as a script
 * expression over an event object. The value is escaped for ECMAScript strings and lowercased on
 * every assignment. For the string comparisons the rendered expression lowercases the event field
 * too, so those matches ignore case.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import org.apache.commons.lang3.StringEscapeUtils;

public class ConditionTreeNode {

    private String key;
    private String value;
    private SimpleCorrelatorTableModel.Operation operation;

    public ConditionTreeNode(String key, String value, SimpleCorrelatorTableModel.Operation operation) {
        this.key = key;
        this.value = StringEscapeUtils.escapeEcmaScript(value).toLowerCase();
        this.operation = operation;
    }

    public ConditionTreeNode(SimpleCorrelatorTableModel.Item item) {
        this.key = item.getKey();
        this.value = StringEscapeUtils.escapeEcmaScript(item.getValue()).toLowerCase();
        this.operation = item.getOperation();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = StringEscapeUtils.escapeEcmaScript(value).toLowerCase();
    }

    public SimpleCorrelatorTableModel.Operation getOperation() {
        return operation;
    }

    public void setOperation(SimpleCorrelatorTableModel.Operation operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        StringBuilder condition = new StringBuilder();
        if (operation.equals(SimpleCorrelatorTableModel.Operation.ISINLIST)) {
            // This rewrites the stored value, so toString changes the field. For ISINLIST, value
            // "a, b" with key "src" becomes "a,b" and renders as isInList(event.src, [ 'a' ,  'b'
            // ]). An empty value still yields one empty item.
            value = value.replace(", ", ",");
            String[] split = value.split(",");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    condition.append("[");
                }
                appendQuotes(condition, split[i]);
                if (i != split.length - 1) {
                    condition.append(", ");
                } else {
                    condition.append("]");
                }
            }
        } else {
            appendQuotes(condition, value);
        }
        StringBuilder sb = new StringBuilder();

        switch (operation) {
            case STARTSWITH:
            case ENDSWITH:
            case CONTAINS:
                // The operation's string form is used as the method name here and as the operator
                // in the default case.
                sb.append("event.").append(key).append(".toLowerCase()").append(".").append(operation).append("(").append(condition).append(")");
                break;
            case GETHOUROFTHEDAY:
                sb.append("new org.joda.time.DateTime(java.lang.Long.valueOf(").append("event.").append(key).append(")).getHourOfDay()").append("===").append(condition);
                break;
            case ISINLIST:
                sb.append("isInList(").append("event.").append(key).append(", ").append(condition).append(")");
                break;
            default:
                sb.append("event.").append(key).append(".toLowerCase()").append(" ").append(operation).append(condition);
        }
        return sb.toString();
    }

    private void appendQuotes(StringBuilder sb, String s) {
        // Keys containing "when." get the value unquoted, so it is inserted as a bare expression;
        // all other keys get single-quoted string literals.
        if (key.contains("when.")) {
            sb.append(" ").append(s).append(" ");
        } else {
            sb.append(" '").append(s).append("' ");
        }
    }

}
