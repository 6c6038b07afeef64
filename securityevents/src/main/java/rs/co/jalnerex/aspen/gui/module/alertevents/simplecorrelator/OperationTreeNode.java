/*
 * Three logical operators, each pairing a label from the message bundle with its script token.
 * toString returns the label, so components that render a constant show it. The AND and OR tokens
 * are padded with spaces to sit between two operands, while NOT is a bare prefix.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.simplecorrelator;

import org.openide.util.NbBundle;

public enum OperationTreeNode {

    AND(NbBundle.getMessage(OperationTreeNode.class, "SimpleCorrelatorPanel.mAnd.text"), " && "),
    OR(NbBundle.getMessage(OperationTreeNode.class, "SimpleCorrelatorPanel.mOr.text"), " || "),
    NOT(NbBundle.getMessage(OperationTreeNode.class, "SimpleCorrelatorPanel.mNot.text"), "!");
    private final String operation;
    private final String operationScriptText;

    private OperationTreeNode(String operation, String scriptText) {
        this.operation = operation;
        this.operationScriptText = scriptText;
    }

    public String getOperation() {
        return operation;
    }

    public String getOperationScriptText() {
        return operationScriptText;
    }

    @Override
    public String toString() {
        return operation;
    }
}
