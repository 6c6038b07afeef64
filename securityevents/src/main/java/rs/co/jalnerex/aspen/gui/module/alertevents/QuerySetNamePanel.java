/*
 * Builds a small form for naming a query: a label from the module's resource bundle sits west of a
 * text field, and getTypedName reads the field back.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import org.openide.util.NbBundle;

/**
 * Asks for the name under which a query is bookmarked.
 */
public class QuerySetNamePanel extends JPanel {

    private final JTextField tfName = new JTextField(30);

    public QuerySetNamePanel() {
        super(new BorderLayout(5, 5));
        setBorder(new EmptyBorder(10, 10, 10, 10));
        add(new JLabel(NbBundle.getMessage(QuerySetNamePanel.class, "QuerySetNamePanel.lName.text")), BorderLayout.WEST);
        add(tfName, BorderLayout.CENTER);
    }

    public String getTypedName() {
        // The text is returned as typed, without trimming, so an empty field gives an empty
        // string.
        return tfName.getText();
    }
}
