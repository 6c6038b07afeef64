/*
 * A Swing login form with a server list, user name, password and SSL choice, drawn in light text
 * over a background image. The constructor first builds the widgets through initComponents, which
 * fills the server list from the values of NbPreferences keys that start with "server_". It then
 * styles the fields, restores the last server and SSL choice from those preferences, and wires
 * color changes and middle-click removal onto the server box. The two buttons either recursively
 * delete the platform user directory or open a modal connection-check dialog for the chosen
 * server. The getters expose what was entered.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.Exceptions;
import org.openide.util.NbPreferences;

public class LoginPanel extends javax.swing.JPanel {

    /**
     * Dialog from the last connection check, held in a field so that the dialog's own button
     * listener can hide and dispose it; each check replaces it.
     */
    Dialog d;

    public LoginPanel() {

        // Must run first: every widget field is null until it returns, and it also loads the
        // server model the restore below selects from.
        initComponents();
        // Same preferences node that getServers reads, so keys removed by the middle-click handler
        // are gone from the list the next time the panel is built.
        Preferences p = NbPreferences.forModule(LoginPanel.class);
        ComboBoxRenderer cbRendererBasic = new ComboBoxRenderer();
        cbServer.setRenderer(cbRendererBasic);


        // The default editor of an editable JComboBox is a JTextField, so the typed server text is
        // styled through this component rather than through the combo box.
        JTextField tf = (JTextField) cbServer.getEditor().getEditorComponent();

        tf.setOpaque(true);
        tf.setForeground(Color.WHITE);
        tf.setBackground(Color.BLACK);
        tf.setCaretColor(Color.WHITE);
        tfUsername.setOpaque(true);
        pfPassword.setOpaque(true);

        tfUsername.setBackground(Color.BLACK);
        tfUsername.setCaretColor(Color.WHITE);
        pfPassword.setBackground(Color.BLACK);
        pfPassword.setCaretColor(Color.WHITE);

        // Registered before the restore below: JComboBox.setSelectedItem fires an action event, so
        // the restored server already colors the fields at startup.
        cbServer.addActionListener((ActionEvent event) -> {

            if (cbServer.getSelectedItem() != null) {

                // The index is -1 when the text was typed and is not in the list; the color comes
                // from the renderer for that position.
                Color color = cbRendererBasic.getColor(cbServer.getSelectedIndex());

                cbServer.getEditor().getEditorComponent().setForeground(color);

                tf.setCaretColor(color);
                tfUsername.setForeground(color);
                tfUsername.setCaretColor(color);
                pfPassword.setForeground(color);
                pfPassword.setCaretColor(color);
            }
        });

        // With no stored lastUsedServer the current selection is kept, which is the first listed
        // server or null for an empty list; a stored name not in the list still becomes the editor
        // text, with index -1.
        cbServer.setSelectedItem(p.get("lastUsedServer", (String) cbServer.getSelectedItem()));
        // SSL starts checked when no choice has been stored yet.
        cbSsl.setSelected(p.getBoolean("use_ssl", true));

        // Middle click on the server field removes the selected server from the list and the preferences
        MouseListener listener = new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // BUTTON2 is the middle mouse button.
                if (e.getButton() == MouseEvent.BUTTON2) {
                    // Typed text that is not in the list has index -1, so there is nothing to
                    // remove.
                    if (cbServer.getSelectedIndex() < 0) {
                        return;
                    }
                    DefaultComboBoxModel model = (DefaultComboBoxModel) cbServer.getModel();
                    // The name is read before removal, because removing the element shifts the
                    // indexes.
                    String elementAt = (String) model.getElementAt(cbServer.getSelectedIndex());
                    model.removeElementAt(cbServer.getSelectedIndex());
                    // Clears the editor so that the removed name is not still shown as the choice.
                    model.setSelectedItem(null);
                    StringBuilder sb = new StringBuilder();
                    // The key is the prefix plus the shown name, e.g. removing host1 removes
                    // server_host1.
                    sb.append("server_").append(elementAt);
                    p.remove(sb.toString());
                    // The "default" fallback only gives a non-null value to compare; clearing
                    // lastUsedServer stops the next panel from restoring a removed server.
                    if (p.get("lastUsedServer", "default").equals(elementAt)) {
                        p.remove("lastUsedServer");
                    }
                }
            }

            @Override
            public void mousePressed(MouseEvent e
            ) {
            }

            @Override
            public void mouseReleased(MouseEvent e
            ) {
            }

            @Override
            public void mouseEntered(MouseEvent e
            ) {
            }

            @Override
            public void mouseExited(MouseEvent e
            ) {
            }
        };
        // Listens on the editor component, since clicks on an editable combo box land on its text
        // field.
        cbServer.getEditor().getEditorComponent().addMouseListener(listener);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        lUsername = new javax.swing.JLabel();
        lPassword = new javax.swing.JLabel();
        tfUsername = new javax.swing.JTextField();
        pfPassword = new javax.swing.JPasswordField();
        lServer = new javax.swing.JLabel();
        cbServer = new javax.swing.JComboBox<>();
        cbSsl = new javax.swing.JCheckBox();
        bResetSettings = new javax.swing.JButton();
        bOpenChecking = new javax.swing.JButton();

        // Equal minimum and maximum keep the form at a fixed 600x398.
        setMaximumSize(new java.awt.Dimension(600, 398));
        setMinimumSize(new java.awt.Dimension(600, 398));

        lUsername.setFont(new java.awt.Font("Dialog", Font.PLAIN, 14));
        lUsername.setForeground(new java.awt.Color(255, 255, 255));
        lUsername.setText(org.openide.util.NbBundle.getMessage(LoginPanel.class, "LoginPanel.lUsername.text")); // NOI18N

        lPassword.setFont(new java.awt.Font("Dialog", Font.PLAIN, 14));
        lPassword.setForeground(new java.awt.Color(255, 255, 255));
        lPassword.setText(org.openide.util.NbBundle.getMessage(LoginPanel.class, "LoginPanel.lPassword.text")); // NOI18N

        tfUsername.setFont(new java.awt.Font("sansserif", Font.PLAIN, 14));
        tfUsername.setText(org.openide.util.NbBundle.getMessage(LoginPanel.class, "LoginPanel.tfUsername.text")); // NOI18N

        pfPassword.setFont(new java.awt.Font("sansserif", Font.PLAIN, 14));
        pfPassword.setText(org.openide.util.NbBundle.getMessage(LoginPanel.class, "LoginPanel.pfPassword.text")); // NOI18N

        lServer.setFont(new java.awt.Font("Dialog", Font.PLAIN, 14));
        lServer.setForeground(new java.awt.Color(255, 255, 255));
        lServer.setText(org.openide.util.NbBundle.getMessage(LoginPanel.class, "LoginPanel.lServer.text")); // NOI18N

        cbServer.setEditable(true);
        cbServer.setFont(new java.awt.Font("Dialog", Font.PLAIN, 14));
        // The list is read from preferences only here, once per panel.
        cbServer.setModel(getServers());
        cbServer.setMinimumSize(new java.awt.Dimension(100, 26));
        cbServer.setPreferredSize(new java.awt.Dimension(100, 26));

        cbSsl.setBackground(new java.awt.Color(0, 0, 0));
        cbSsl.setFont(new java.awt.Font("Dialog", Font.PLAIN, 14));
        cbSsl.setForeground(new java.awt.Color(255, 255, 255));
        // Only a starting state; the constructor replaces it with the stored use_ssl choice.
        cbSsl.setSelected(true);
        cbSsl.setText(org.openide.util.NbBundle.getMessage(LoginPanel.class, "LoginPanel.cbSsl.text")); // NOI18N
        cbSsl.setToolTipText(org.openide.util.NbBundle.getMessage(LoginPanel.class, "LoginPanel.cbSsl.toolTipText")); // NOI18N

        bResetSettings.setFont(new java.awt.Font("Dialog", Font.PLAIN, 14));
        bResetSettings.setText(org.openide.util.NbBundle.getMessage(LoginPanel.class, "LoginPanel.bResetSettings.text")); // NOI18N
        bResetSettings.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bResetSettingsActionPerformed(evt);
            }
        });

        bOpenChecking.setFont(new java.awt.Font("sansserif", Font.PLAIN, 14));
        bOpenChecking.setText(org.openide.util.NbBundle.getMessage(LoginPanel.class, "LoginPanel.bOpenChecking.text")); // NOI18N
        bOpenChecking.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bOpenCheckingActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // One leading column indented 112 px; the three input fields share a width of at least 230
        // px that can grow, and the 249 px trailing gap can stretch.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(112, 112, 112)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lUsername)
                                .addComponent(lServer)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(bResetSettings)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(bOpenChecking))
                                .addComponent(lPassword)
                                .addComponent(cbSsl)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(pfPassword, GroupLayout.Alignment.LEADING)
                                        .addComponent(tfUsername, GroupLayout.Alignment.LEADING)
                                        .addComponent(cbServer, GroupLayout.Alignment.LEADING, 0, 230, Short.MAX_VALUE)))
                        .addContainerGap(249, Short.MAX_VALUE))
        );
        // Fields stack from 60 px below the top, each under its label, with both buttons on a
        // shared baseline at the bottom.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(60, 60, 60)
                        .addComponent(lServer)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbServer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lUsername)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfUsername, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(9, 9, 9)
                        .addComponent(lPassword)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pfPassword, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cbSsl)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(bResetSettings)
                                .addComponent(bOpenChecking))
                        .addContainerGap(101, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void bResetSettingsActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bResetSettingsActionPerformed

        // netbeans.user names the platform user directory, which holds the stored preferences; the
        // whole directory is deleted.
        String user_dir = System.getProperty("netbeans.user");
        resetSettings(new File(user_dir));
    }//GEN-LAST:event_bResetSettingsActionPerformed

    private void bOpenCheckingActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bOpenCheckingActionPerformed
        // getServer returns an empty string rather than null when nothing is chosen.
        String server = getServer();
        System.out.println("elementAt: " + server);
        if (server != null) {
            try {
                // The constructor declares MalformedURLException; when it is thrown it is only
                // logged below, and no dialog opens.
                CheckConnPanel checkPanel = new CheckConnPanel(server);
                // Modal dialog; the listener runs for the dialog's buttons and closes the dialog
                // through the field d.
                DialogDescriptor des = new DialogDescriptor(checkPanel,
                        "Check connection", true, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        d.setVisible(false);
                        d.dispose();
                    }
                });
                // Assigned before setVisible, because a modal setVisible blocks until the dialog
                // closes and the close listener needs d already set.
                d = DialogDisplayer.getDefault().createDialog(des);
                d.setResizable(true);
                d.setVisible(true);

            } catch (MalformedURLException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    }//GEN-LAST:event_bOpenCheckingActionPerformed

    /**
     * Depth first: files are deleted, subdirectories recurse, and then the emptied directory
     * itself is removed; delete results are not checked, so an entry that cannot be deleted stays
     * and its parent stays too.
     */
    private void resetSettings(File dir) {
        if (dir.exists()) {
            for (File f : dir.listFiles()) {
                if (f.isFile()) {
                    f.delete();
                } else {
                    resetSettings(f);
                }
            }
            dir.delete();
        }
    }

    /**
     * Every key with the server_ prefix adds its stored value, in the order p.keys() returns them.
     * If the backing store fails, the error is logged and an empty list is returned.
     */
    private ComboBoxModel getServers() {
        try {
            Preferences p = NbPreferences.forModule(LoginPanel.class);
            List<String> data = new ArrayList<>();
            for (String k : p.keys()) {
                if (k.startsWith("server_")) {
                    data.add(p.get(k, ""));
                }
            }
            // A DefaultComboBoxModel built from a non-empty array starts with its first element
            // selected.
            return new DefaultComboBoxModel<>(data.toArray());
        } catch (BackingStoreException ex) {
            Exceptions.printStackTrace(ex);
        }
        return new DefaultComboBoxModel<>();
    }

    public String getUsername() {
        return tfUsername.getText();
    }

    public String getPassword() {
        // getPassword returns a char array, which is turned into a String here.
        return new String(pfPassword.getPassword());
    }

    /**
     * Because the box is editable, the selected item can be free typed text as well as a listed
     * server.
     */
    public String getServer(
    ) {
        String item = "";
        if (cbServer.getSelectedItem() != null) {
            item = (String) cbServer.getSelectedItem();
            return item;
        } else {
            return item;
        }
    }

    public boolean getSsl() {
        return cbSsl.isSelected();
    }

    @Override
    protected void paintComponent(Graphics g
    ) {
        super.paintComponent(g);
        // Loaded from the classpath root on every repaint and drawn unscaled at the top-left
        // corner over the default painting, so the labels and fields appear on top of it.
        Image img = new ImageIcon(getClass().getResource("/background.jpg")).getImage();
        g.drawImage(img, 0, 0, null);

    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bOpenChecking;
    private javax.swing.JButton bResetSettings;
    private javax.swing.JComboBox<String> cbServer;
    private javax.swing.JCheckBox cbSsl;
    private javax.swing.JLabel lPassword;
    private javax.swing.JLabel lServer;
    private javax.swing.JLabel lUsername;
    private javax.swing.JPasswordField pfPassword;
    private javax.swing.JTextField tfUsername;
    // End of variables declaration//GEN-END:variables
}
