package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BoxView;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.ParagraphView;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;

/**
 * A GUI component that lets users run regular expression matches on a
 * given text.
 */
public class RegExpDebuggerPanel extends JPanel {


    /**
     * Limit in seconds for the whole prefix search in guiParseActionPerformed. Above it, a warning
     * names the rule's description and the time taken.
     */
    private final static double MAX_REGEXP_MATCH_TIME = 0.9;

    /**
     * groups holds group 0 (the whole match) followed by groups 1 to groupCount. It stays empty
     * when found is false.
     */
    private static class MatchResult {

        public boolean found;
        public List<String> groups = new ArrayList<String>();
    }
    
    /** Original text that user has put in the GUI text box. */
    private String originalText;
    /** Regular expression that user has put in the GUI text box. */
    private String originalRegExp;
    /** Table model with the group items */
    private DefaultTableModel tableModel = new DefaultTableModel();
    /** Captions for the columns used in {@link #tableModel} */
    private String[] columnIdentifiers = {NbBundle.getMessage(RegExpDebuggerPanel.class, "regexp_debugger.table.col.0"),
        NbBundle.getMessage(RegExpDebuggerPanel.class, "regexp_debugger.table.col.1")};

    private Font font = new Font(getFont().getName(), Font.PLAIN, getFont().getSize());
    private JTextPane guiText;
    private JTextPane guiRegExp;
    private ParsingRuleDTOWrapper rule;
    private JTable guiGroups;
    private javax.swing.JButton guiParse;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JLabel lblAvgRegexpTime;

    public RegExpDebuggerPanel(ParsingRuleDTOWrapper rule) {
        initComponents();

        this.rule = rule;

        guiText = new JTextPane();
        guiText.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, true);
        guiText.setFont(font);
        guiText.setEditorKit(new WrapEditorKit());
        guiText.setPreferredSize(new Dimension(100, 100));
        jScrollPane4.setViewportView(guiText);
        jScrollPane4.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        guiRegExp = new JTextPane();
        guiRegExp.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, true);
        guiRegExp.setFont(font);
        guiRegExp.setEditorKit(new WrapEditorKit());
        guiRegExp.setPreferredSize(new Dimension(100, 100));
        jScrollPane5.setViewportView(guiRegExp);
        jScrollPane5.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        // Focus lost follows focus gained, which switched the pane back to plain text. The text
        // saved on focus loss is therefore plain, not the HTML highlight markup.
        guiRegExp.addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                // Leaving HTML mode discards the highlight; the saved unhighlighted text, if any,
                // is put back.
                toPlainText(guiRegExp);
                if (originalRegExp != null) {
                    guiRegExp.setText(originalRegExp);
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                originalRegExp = guiRegExp.getText();
            }
        });

        guiText.addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                toPlainText(guiText);
                if (originalText != null) {
                    guiText.setText(originalText);
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                originalText = guiText.getText();
            }
        });
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        guiParse = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        guiGroups = new JTable();
        jScrollPane4 = new javax.swing.JScrollPane();
        jScrollPane5 = new javax.swing.JScrollPane();
        lblAvgRegexpTime = new javax.swing.JLabel();

        org.openide.awt.Mnemonics.setLocalizedText(jLabel1, org.openide.util.NbBundle.getMessage(RegExpDebuggerPanel.class, "RegExpDebuggerPanel.jLabel1.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(jLabel2, org.openide.util.NbBundle.getMessage(RegExpDebuggerPanel.class, "RegExpDebuggerPanel.jLabel2.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(guiParse, org.openide.util.NbBundle.getMessage(RegExpDebuggerPanel.class, "RegExpDebuggerPanel.guiParse.text")); // NOI18N
        guiParse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guiParseActionPerformed(evt);
            }
        });

        guiGroups.setModel(tableModel);
        jScrollPane3.setViewportView(guiGroups);

        org.openide.awt.Mnemonics.setLocalizedText(lblAvgRegexpTime, org.openide.util.NbBundle.getMessage(RegExpDebuggerPanel.class, "RegExpDebuggerPanel.lblAvgRegexpTime.text")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane4)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(guiParse)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lblAvgRegexpTime))
                    .addComponent(jScrollPane3)
                    .addComponent(jScrollPane5))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane4, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane5, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(guiParse)
                    .addComponent(lblAvgRegexpTime))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, javax.swing.GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    private void guiParseActionPerformed(java.awt.event.ActionEvent evt) {
        guiParse.setEnabled(false);
        // Before either pane has lost focus or been set, or a parse has run, the text is taken straight from
        // the pane, which is still in plain mode then.
        if (originalText == null) {
            originalText = guiText.getText();
        }
        if (originalRegExp == null) {
            originalRegExp = guiRegExp.getText();
        }
        if (!originalText.isEmpty()) {
            long start = System.nanoTime();
            // This tries the whole expression, then ever shorter prefixes, and stops at the first
            // one that compiles and matches; a prefix that does not compile counts as no match.
            // For example, "abc" against "xaby" fails, then "ab" matches, so "ab" is highlighted.
            // If no prefix matches, or the expression is empty, the panes and table are left as
            // they were.
            int i = originalRegExp.length();
            while (i > 0) {
                String subRegExp = originalRegExp.substring(0, i);
                MatchResult mr = attemptMatch(subRegExp, originalText);
                if (!mr.found) {
                    i--;
                } else {
                    // The panes must be switched to HTML before setText, otherwise the markup
                    // would be shown as literal text.
                    toHtml(guiText);
                    toHtml(guiRegExp);
                    guiRegExp.setText(highlightMatched(subRegExp, originalRegExp));
                    // The highlight is not positional. The matched text is shown first in green,
                    // then the full text with every occurrence of it removed in red. For example,
                    // match "ab" in "xabyab" shows green "ab" followed by red "xy".
                    guiText.setText(highlightMatched(mr.groups.get(0), originalText));

                    // There is one row per capturing group, numbered from 1; group 0 is already
                    // shown by the highlight. A pattern without groups gives an empty table.
                    String[][] dataVector = new String[mr.groups.size() - 1][2];
                    for (int j = 1; j <= mr.groups.size() - 1; j++) {
                        dataVector[j - 1][0] = String.valueOf(j);
                        dataVector[j - 1][1] = mr.groups.get(j);
                    }
                    tableModel.setDataVector(dataVector, columnIdentifiers);
                    break;
                }
            }
            long ns = System.nanoTime() - start;
            // Elapsed time in seconds: 1 200 000 000 ns gives 1.2, which is above the 0.9 limit.
            double seconds = (double) ns / 1000000000.0;
            if (Double.compare(seconds, MAX_REGEXP_MATCH_TIME) >= 1) {
                JOptionPane.showMessageDialog(this,
                        String.format(NbBundle.getMessage(RegExpDebuggerPanel.class, "regexp_debugger.rule_to_slow.message"), rule.getDescription(), seconds),
                        NbBundle.getMessage(RegExpDebuggerPanel.class, "regexp_debugger.rule_to_slow.title"),
                        JOptionPane.WARNING_MESSAGE);
            }
        }

        // Timing runs as a later task on the event thread and keeps that thread busy for about one
        // second. guiParse is re-enabled only at the end, so a second run cannot start meanwhile.
        // The one-second window counts from when this task is created, not from when it starts
        // running.
        SwingUtilities.invokeLater(new Runnable() {
            long start = System.currentTimeMillis();
            int count = 0;

            @Override
            public void run() {
                while (System.currentTimeMillis() - start <= 1000) {
                    attemptMatch(originalRegExp, originalText);
                    count++;
                }
                // Average time per match: 5 000 iterations give 0.2 ms. 20 000 iterations give
                // 0.05 ms, which is below 0.1, so it is shown as 50 µs.
                float duration = 1000f / count;
                String unit = "ms";
                if (duration < 0.1) {
                    duration = duration * 1000;
                    unit = "\u00b5s";
                }
                lblAvgRegexpTime.setText(String.format("~%.2f%s (%d iter/s)", duration, unit, count));
                guiParse.setEnabled(true);
            }
        });
    }

    /**
     * Sets the text to be searched. This text should be within the set of
     * tests used to validate the regexp.
     *
     * @param text string to be searched
     */
    public void setText(String text) {
        // Plain mode is set first so the new text is not parsed as HTML. originalText is not
        // updated here; it changes on focus loss or on parse.
        toPlainText(guiText);
        guiText.setText(text);
    }

    /**
     * Sets the regular expression to search for string to be searched.
     *
     * @param regexp
     */
    public void setRegExp(String regexp) {
        toPlainText(guiRegExp);
        guiRegExp.setText(regexp);
        originalRegExp = regexp;
    }

    /**
     * Returns currently set regular expression in the GUI.
     *
     * @return string that represents regular expression
     */
    public String getRegExp() {
        // This returns the last saved expression, not the pane's current content. It is null until
        // the pane has lost focus once, setRegExp has been called or a parse has run.
        return originalRegExp;
    }

    /**
     * Sets the {@link JTextPane} of the {@link RegExpDebuggerPanel}
     * into HTML mode. This is used to highlight matching strings and groups. 
     * 
     * @param p
     */
    private void toHtml(JTextPane p) {
        // Changing the content type installs a new editor kit and document. The font and
        // HONOR_DISPLAY_PROPERTIES are reapplied so the text keeps the component's font in either
        // mode.
        p.setContentType("text/html");
        p.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, true);
        p.setFont(font);
    }

    /**
     * Sets the {@link JTextPane} of the {@link RegExpDebuggerPanel}
     * into TEXT mode. This is used to set components properties back to default.
     * 
     * @param p
     */
    private void toPlainText(JTextPane p) {
        p.setContentType("text/plain");
        p.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, true);
        p.setFont(font);
    }

    /**
     * Highlights via {@link JTextPane} HTML functionalities matched and 
     * unmatched text parts. This helps users to identify parts of the large text
     * that were matched.
     * 
     * @param matched text that was matched by a regular expression
     * @param full full text snippet
     * @return styled string object
     */
    private String highlightMatched(String matched, String full) {
        String remainder = full.replace(matched, "");
        return String.format("<font color='green'>%s</font><font color='red'>%s</font>", escapeHtml(matched), escapeHtml(remainder));
    }

    /**
     * Escapes HTML markup characters so that user text is shown literally.
     *
     * @param s text to escape
     * @return escaped text
     */
    private String escapeHtml(String s) {
        // '&' must be replaced first. If it came later, the '&' of "&lt;" and "&gt;" would become
        // "&amp;lt;" and "&amp;gt;".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Runs the regular expression over the string being tested.
     *
     * @param regexp to use
     * @param text snippet to test the expression on
     * @return result of the match with the matched groups
     */
    private MatchResult attemptMatch(String regexp, String text) {
        MatchResult res = new MatchResult();
        try {
            Pattern p = Pattern.compile(regexp);
            Matcher m = p.matcher(text);
            // find(0) resets the matcher and searches from the start of the text; the match may
            // begin anywhere, not only at index 0.
            if (m.find(0)) {
                res.found = true;
                for (int i = 0; i <= m.groupCount(); i++) {
                    // A group that did not take part in the match is added as null.
                    res.groups.add(m.group(i));
                }
            } 
        } catch (PatternSyntaxException ex) {
            res.found = false;
        }
        return res;
    }

    /**
     * A text kit that wraps long text parts which don't fit the view.
     */
    class WrapEditorKit extends StyledEditorKit {

        ViewFactory defaultFactory = new WrapColumnFactory();

        public ViewFactory getViewFactory() {
            return defaultFactory;
        }

    }

    /**
     * See {@link RegExpDebuggerPanel.WrapLabelView}
     */
    class WrapColumnFactory implements ViewFactory {

        /**
         * Content runs get the wrapping view. Element names not listed here, including null, fall
         * back to a plain LabelView.
         */
        public View create(Element elem) {
            String kind = elem.getName();
            if (kind != null) {
                switch (kind) {
                    case AbstractDocument.ContentElementName:
                        return new WrapLabelView(elem);
                    case AbstractDocument.ParagraphElementName:
                        return new ParagraphView(elem);
                    case AbstractDocument.SectionElementName:
                        return new BoxView(elem, View.Y_AXIS);
                    case StyleConstants.ComponentElementName:
                        return new ComponentView(elem);
                    case StyleConstants.IconElementName:
                        return new IconView(elem);
                }
            }
            // default to text display
            return new LabelView(elem);
        }

    }

    /**
     * Support class to allow for text wrapping.
     */
    class WrapLabelView extends LabelView {

        public WrapLabelView(Element elem) {
            super(elem);
        }

        /**
         * A minimum width of zero lets the paragraph view break a run at any width, so long text
         * wraps instead of forcing the pane wider.
         */
        public float getMinimumSpan(int axis) {
            switch (axis) {
                case View.X_AXIS:
                    return 0;
                case View.Y_AXIS:
                    return super.getMinimumSpan(axis);
                default:
                    throw new IllegalArgumentException("Invalid axis: " + axis);
            }
        }
    }
}
