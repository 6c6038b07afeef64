/*
 * Renders saved queries in a list: a query with no name shows as its raw query text, and a named
 * one shows as HTML with the name in bold before the query.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import org.apache.commons.lang3.StringEscapeUtils;

import rs.co.jalnerex.aspen.api.service.SavedQueryData;

public class SavedQueryDataListCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        SavedQueryData q = (SavedQueryData)value;
        JLabel l = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        String text;
        if (q.getName() == null)
            text = q.getQuery();
        else {
            // Both parts are HTML-escaped so characters in them show literally, e.g. name "Logins"
            // and query "a<b" give <html><strong>Logins:</strong> a&lt;b</html>.
            StringBuilder sb = new StringBuilder();
            sb.append("<html><strong>");
            sb.append(StringEscapeUtils.escapeHtml4(q.getName()));
            sb.append(":</strong> ");
            sb.append(StringEscapeUtils.escapeHtml4(q.getQuery()));
            sb.append("</html>");
            text = sb.toString();
        }
        l.setText(text);
        return l;
    }
}
