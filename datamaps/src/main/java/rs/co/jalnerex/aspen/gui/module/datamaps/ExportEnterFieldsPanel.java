/*
 * Panel that collects export options: a list of field names, whether to use multiple worksheets,
 * and a CSV separator. The field text starts from saved preferences. The button refills it in the
 * background by loading the data map's first entry, passing it to ExportHelper for its unique
 * fields and formatting them through UniqueFildsPreferences. The caller reads the choices through
 * getFields(), useMultipleWorkSheets() and getSeparator(), and the separator controls are active
 * only when multiple worksheets are not allowed.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

public class ExportEnterFieldsPanel extends JPanel {

    private final static Logger logger = Logger.getLogger(ExportEnterFieldsPanel.class.getName());

    private final ProgressHandle ph = ProgressHandleFactory.createHandle(NbBundle.getMessage(ExportEnterFieldsPanel.class, "unique.fields.progress.title"));
    /**
     * One-thread, interruptible processor, so field lookups run off the event thread and one at a
     * time.
     */
    private final RequestProcessor req = new RequestProcessor("get_fields_thread", 1, true);

    private final UniqueFildsPreferences ufp = new UniqueFildsPreferences();
    private final DataMapName dataMapName;

    /**
     * initComponents() must run first because the rest of the constructor uses the components it
     * creates; the stored preference text replaces the field's bundle default, and the separator
     * controls are enabled exactly when the worksheet option is disabled.
     */
    public ExportEnterFieldsPanel(DataMapName dataMapName, boolean multipleWorksheetsEnabled) {
        initComponents();
        this.dataMapName = dataMapName;
        cbMultipleWorksheets.setEnabled(multipleWorksheetsEnabled);
        tfFields.setText(ufp.readUniqueFields());
        tfCSVSeparator.setEnabled(!multipleWorksheetsEnabled);
        lCSVSeparator.setEnabled(!multipleWorksheetsEnabled);
    }

    /**
     * Splits the text into runs of letters, digits and underscores, so any other character
     * separates names, e.g. "name, age;id-2" gives [name, age, id, 2]; empty text gives an empty
     * list.
     */
    public List<String> getFields() {
        List<String> fields = new ArrayList<>();
        if (!tfFields.getText().isEmpty()) {
            final Pattern pattern = Pattern.compile("\\w+", Pattern.CASE_INSENSITIVE);
            final Matcher matcher = pattern.matcher(tfFields.getText());
            while (matcher.find()) {
                fields.add(matcher.group());
            }
        }
        return fields;
    }

    public boolean useMultipleWorkSheets() {
        return cbMultipleWorksheets.isSelected();
    }

    /**
     * Reparses the text, so it is also true when the text holds only punctuation or spaces.
     */
    public boolean hasNoFields() {
        return getFields().isEmpty();
    }

    /**
     * Falls back to ";" only for empty text; a run of spaces is returned unchanged.
     */
    public String getSeparator() {
        return tfCSVSeparator.getText().isEmpty() ? ";" : tfCSVSeparator.getText();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new JLabel();
        tfFields = new JTextField();
        bGetFields = new JButton();
        cbMultipleWorksheets = new JCheckBox();
        lCSVSeparator = new JLabel();
        tfCSVSeparator = new JTextField();

        // Mnemonics reads an ampersand in the bundle text as the keyboard mnemonic.
        Mnemonics.setLocalizedText(jLabel1, NbBundle.getMessage(ExportEnterFieldsPanel.class, "ExportEnterFieldsPanel.jLabel1.text")); // NOI18N

        tfFields.setColumns(1);
        tfFields.setText(NbBundle.getMessage(ExportEnterFieldsPanel.class, "ExportEnterFieldsPanel.tfFields.text")); // NOI18N

        Mnemonics.setLocalizedText(bGetFields, NbBundle.getMessage(ExportEnterFieldsPanel.class, "ExportEnterFieldsPanel.bGetFields.text")); // NOI18N
        bGetFields.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                bGetFieldsActionPerformed(evt);
            }
        });

        Mnemonics.setLocalizedText(cbMultipleWorksheets, NbBundle.getMessage(ExportEnterFieldsPanel.class, "ExportEnterFieldsPanel.cbMultipleWorksheets.text")); // NOI18N

        Mnemonics.setLocalizedText(lCSVSeparator, NbBundle.getMessage(ExportEnterFieldsPanel.class, "ExportEnterFieldsPanel.lCSVSeparator.text")); // NOI18N

        tfCSVSeparator.setText(NbBundle.getMessage(ExportEnterFieldsPanel.class, "ExportEnterFieldsPanel.tfCSVSeparator.text")); // NOI18N
        tfCSVSeparator.setToolTipText(NbBundle.getMessage(ExportEnterFieldsPanel.class, "ExportEnterFieldsPanel.tfCSVSeparator.toolTipText")); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Only the check box grows horizontally, so extra width goes to it and the separator field
        // stays 50 pixels wide.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tfFields)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bGetFields)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(cbMultipleWorksheets, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lCSVSeparator)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfCSVSeparator, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Rows are stacked top to bottom with baseline alignment inside the first and last rows;
        // spare height goes below them.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(bGetFields))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfFields, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cbMultipleWorksheets)
                    .addComponent(lCSVSeparator)
                    .addComponent(tfCSVSeparator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The button stays disabled until the background task ends, so a second click cannot start an
     * overlapping lookup.
     */
    private void bGetFieldsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bGetFieldsActionPerformed
        bGetFields.setEnabled(false);
        req.execute(new Runnable() {
            @Override
            public void run() {
                final ProgressHandle handle = ProgressHandleFactory.createHandle(NbBundle.getMessage(ExportEnterFieldsPanel.class, "unique.fields.progress.title"));
                handle.start();
                // Indeterminate, as no step count is reported to this handle.
                handle.switchToIndeterminate();
                try {
                    // With loadAllKeys false only the map's first key and value are fetched, and a
                    // failing API call throws IllegalStateException out of this block.
                    final DataMapDataSource ds = new DataMapDataSource(dataMapName, null, false);
                    final List<String> uniqueFields = ExportHelper.getAllUniqueFields(ds.getDataMapKeys());
                    // A null result leaves the field text as it was.
                    if (uniqueFields != null) {
                        final String text = ufp.uniqueFieldsAsString(uniqueFields);
                        // Swing components are updated on the event dispatch thread, not on the
                        // processor thread.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                tfFields.setText(text);
                            }
                        });
                    }
                } finally {
                    // A new progress handle is created for every click, since a finished handle
                    // cannot be started again.
                    handle.finish();
                    // Re-enabling sits in finally so the button comes back even when the lookup
                    // throws.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            bGetFields.setEnabled(true);
                        }
                    });
                }
            }
        });
    }//GEN-LAST:event_bGetFieldsActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton bGetFields;
    /**
     * Enabled only when the constructor's flag allows multiple worksheets; its state is read by
     * useMultipleWorkSheets().
     */
    private JCheckBox cbMultipleWorksheets;
    private JLabel jLabel1;
    private JLabel lCSVSeparator;
    /**
     * Empty text here means the ";" default from getSeparator().
     */
    private JTextField tfCSVSeparator;
    private JTextField tfFields;
    // End of variables declaration//GEN-END:variables
}
