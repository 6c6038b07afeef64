/*
 * Builds a one-row settings bar: a field selector, a time-frame spinner between previous and next
 * buttons, a page-size combo, a Top/Bottom sort combo and an update button. It attaches no action
 * listeners of its own; callers read the current choices through the value getters and wire the
 * exposed controls. The one behaviour it adds is a key listener on the page-size combo: digits
 * typed while Alt is held are buffered, and on Alt release they are parsed and passed to
 * setPageSize, which appends that value to the combo's choices if absent and selects it.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.widget;

import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

public class WidgetSettingsPanel extends JPanel {

    private JButton bNextTimeFrame;
    private JButton bPreviousTimeFrame;
    private JButton bUpdate;
    private JComboBox<String> cbFields;
    private JComboBox<String> cbNoSources;
    private JComboBox<String> cbSort;
    private JLabel lField;
    private JLabel lNumber;
    private JLabel lSort;
    private JSpinner spTimeFrameShifter;

    /**
     * Creates new form WidgetSettingsPanel
     */
    public WidgetSettingsPanel() {
        // Must come before the listener is attached, since cbNoSources is created inside
        // initComponents.
        initComponents();
        // Digits typed while Alt is held set a custom page size when Alt is released.
        cbNoSources.addKeyListener(new KeyListener() {
            // State lives in this listener instance only; the buffer is replaced at every Alt
            // press.
            boolean altPressed = false;
            StringBuilder secret = new StringBuilder();

            @Override
            public void keyTyped(KeyEvent e) {
                if (altPressed) {
                    // Only characters typed between Alt press and Alt release are collected.
                    secret.append(e.getKeyChar());
                }
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ALT) {
                    altPressed = true;
                    // A new buffer per press, so digits from an earlier Alt sequence are
                    // discarded.
                    secret = new StringBuilder();
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ALT) {
                    altPressed = false;
                    try {
                        // E.g. holding Alt and typing 2 then 5 gives "25" and setPageSize(25);
                        // text that is not an integer throws NumberFormatException, which is
                        // swallowed so the combo stays unchanged.
                        int pageSize = Integer.parseInt(secret.toString());
                        setPageSize(pageSize);
                    } catch (NumberFormatException ex) {
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        lField = new JLabel();
        cbFields = new JComboBox<String>();
        lSort = new JLabel();
        cbSort = new JComboBox<String>();
        bUpdate = new JButton();
        lNumber = new JLabel();
        cbNoSources = new JComboBox<String>();
        bNextTimeFrame = new JButton();
        spTimeFrameShifter = new JSpinner();
        bPreviousTimeFrame = new JButton();

        Mnemonics.setLocalizedText(lField, NbBundle.getMessage(WidgetSettingsPanel.class, "WidgetSettingsPanel.lField.text")); // NOI18N

        Mnemonics.setLocalizedText(lSort, NbBundle.getMessage(WidgetSettingsPanel.class, "WidgetSettingsPanel.lSort.text")); // NOI18N

        // getSort compares against the literal "Bottom", so these item strings and that check must
        // stay in step.
        cbSort.setModel(new DefaultComboBoxModel<String>(new String[] { "Top", "Bottom" }));

        Mnemonics.setLocalizedText(bUpdate, NbBundle.getMessage(WidgetSettingsPanel.class, "WidgetSettingsPanel.bUpdate.text")); // NOI18N
        bUpdate.setMargin(new Insets(2, 2, 2, 2));

        Mnemonics.setLocalizedText(lNumber, NbBundle.getMessage(WidgetSettingsPanel.class, "WidgetSettingsPanel.lNumber.text")); // NOI18N

        // Page sizes are stored as strings; getNoSources parses the selected one back to an int.
        cbNoSources.setModel(new DefaultComboBoxModel<String>(new String[] { "5", "10", "15", "20" }));

        bNextTimeFrame.setIcon(new ImageIcon(getClass().getResource("/bullet_arrow_right.png"))); // NOI18N
        Mnemonics.setLocalizedText(bNextTimeFrame, NbBundle.getMessage(WidgetSettingsPanel.class, "WidgetSettingsPanel.bNextTimeFrame.text", new Object[0])); // NOI18N
        bNextTimeFrame.setToolTipText(NbBundle.getMessage(WidgetSettingsPanel.class, "WidgetSettingsPanel.bNextTimeFrame.toolTipText", new Object[0])); // NOI18N

        // Starts at 8 and allows 1 to 168 in steps of 1.
        spTimeFrameShifter.setModel(new SpinnerNumberModel(8, 1, 168, 1));
        spTimeFrameShifter.setToolTipText(NbBundle.getMessage(WidgetSettingsPanel.class, "WidgetSettingsPanel.spTimeFrameShifter.toolTipText", new Object[0])); // NOI18N

        bPreviousTimeFrame.setIcon(new ImageIcon(getClass().getResource("/bullet_arrow_left.png"))); // NOI18N
        Mnemonics.setLocalizedText(bPreviousTimeFrame, NbBundle.getMessage(WidgetSettingsPanel.class, "WidgetSettingsPanel.bPreviousTimeFrame.text", new Object[0])); // NOI18N
        bPreviousTimeFrame.setToolTipText(NbBundle.getMessage(WidgetSettingsPanel.class, "WidgetSettingsPanel.bPreviousTimeFrame.toolTipText", new Object[0])); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbFields, 0, 215, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(bPreviousTimeFrame)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(spTimeFrameShifter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bNextTimeFrame)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lNumber)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbNoSources, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lSort)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbSort, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(bUpdate)
                .addContainerGap())
        );
        // A single baseline row with no top gap; the trailing gap absorbs any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lField)
                    .addComponent(cbFields, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lSort)
                    .addComponent(cbSort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bUpdate)
                    .addComponent(lNumber)
                    .addComponent(cbNoSources, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bNextTimeFrame)
                    .addComponent(spTimeFrameShifter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bPreviousTimeFrame))
                .addGap(0, 0, Short.MAX_VALUE))
        );
    }

    public int getNoSources() {
        // Works for every item the panel adds, since the initial list and setPageSize both store
        // decimal integer strings.
        return Integer.valueOf((String) cbNoSources.getSelectedItem());
    }

    /**
     * Takes a list position, not a page size: with the initial list, setNoSources(1) selects "10".
     */
    public void setNoSources(int index) {
        cbNoSources.setSelectedIndex(index);
    }

    public String getSelectedField() {
        return (String) cbFields.getSelectedItem();
    }

    public boolean getSort() {
        Object selectedItem = cbSort.getSelectedItem();
        // True means "Bottom" is selected, false means "Top" or any other item.
        return selectedItem.equals("Bottom");
    }

    public String getSortText() {
        return (String) cbSort.getSelectedItem();
    }

    /**
     * The remaining getters expose the live controls so the owner can register listeners on them.
     */
    public JButton getbUpdate() {
        return bUpdate;
    }

    public JComboBox<String> getCbFields() {
        return cbFields;
    }

    public JComboBox<String> getCbSort() {
        return cbSort;
    }

    public JButton getbNextTimeFrame() {
        return bNextTimeFrame;
    }

    public JButton getbPreviousTimeFrame() {
        return bPreviousTimeFrame;
    }

    public JSpinner getSpTimeFrameShifter() {
        return spTimeFrameShifter;
    }

    public void setPageSize(int pageSize) {
        // Casts to DefaultComboBoxModel, which holds for the model installed in initComponents; a
        // caller replacing the model with another type breaks this.
        DefaultComboBoxModel model = (DefaultComboBoxModel) cbNoSources.getModel();
        // getIndexOf prevents duplicates: setPageSize(10) just selects the existing "10", while
        // setPageSize(25) appends "25" after "20", unsorted, and then selects it.
        if (model.getIndexOf(String.valueOf(pageSize)) == -1) {
            model.addElement(String.valueOf(pageSize));
        }
        cbNoSources.setSelectedItem(String.valueOf(pageSize));
    }

}
