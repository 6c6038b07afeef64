package rs.co.jalnerex.aspen.gui.rawlogs;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import rs.co.jalnerex.aspen.api.service.SavedQueryData;

/**
 * Cell renderer for SavedQueryData (query bookmark).
 *
 */
public class SavedQueryDataListCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // Every value must be a SavedQueryData. Any other type fails on this cast.
        SavedQueryData q = (SavedQueryData) value;
        // super supplies the default selection colours, font and border. Only the text is replaced
        // below.
        JLabel l = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // populate cell
        String text;
        // Without a name the query is shown as plain text. With a name, a bold name prefix is
        // added, and name and query are placed into the HTML with markup characters escaped.
        if (q.getName() == null) {
            // just query
            text = q.getQuery();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("<html><strong>").append(escapeHtml(q.getName())).append(":</strong> ");
            sb.append(escapeHtml(q.getQuery())).append("</html>");
            text = sb.toString();
        }
        l.setText(text);
        return l;
    }

    private static String escapeHtml(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
