/*
 * Hosts the user management window: a split pane with the users list on the left and a
 * UserDetailsPanel on the right. The window's lookup is built from the list's explorer manager, so
 * the list's selected nodes reach the global action context while this window is active, and that
 * is how the details panel learns which user to show. Opening the window reloads the user list,
 * and the persisted state holds only a version string.
 */
package rs.co.jalnerex.aspen.gui.module.usermgmt;

import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JSplitPane;

import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;

/**
 * Top component showing the user list beside the details of the selected user.
 */
@TopComponent.Description(preferredID = "UserManagementTopComponent", iconBase = "rs/co/jalnerex/aspen/gui/module/usermgmt/user.png", persistenceType = TopComponent.PERSISTENCE_ALWAYS)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.usermgmt//UserManagement//EN", autostore = false)
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.usermgmt.UserManagementTopComponent")
@ActionReference(path = "Menu/Window")
@TopComponent.OpenActionRegistration(displayName = "#CTL_UserManagementAction", preferredID = "UserManagementTopComponent")
public final class UserManagementTopComponent extends TopComponent implements ExplorerManager.Provider {

	/**
	 * Created with the component, so its explorer manager exists before the constructor associates
	 * the lookup.
	 */
	private final UsersPanel usersPanel = new UsersPanel();
	private static final Logger logger = Logger.getLogger(UserManagementTopComponent.class.getName());

	public UserManagementTopComponent() {

		// Logs the module's display name and version once for each window instance.
		logger.info(String.format("%s version: %s", ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.CodeName.USER_MANAGEMENT),
				ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.USER_MANAGEMENT)));

		initComponents();
		setName(NbBundle.getMessage(UserManagementTopComponent.class, "CTL_UserManagementTopComponent"));
		setToolTipText(NbBundle.getMessage(UserManagementTopComponent.class, "HINT_UserManagementTopComponent"));
		// ExplorerUtils.createLookup merges the manager's selected nodes with this window's action
		// map. It is associated in the constructor because a TopComponent's lookup is set only
		// once.
		associateLookup(ExplorerUtils.createLookup(usersPanel.getExplorerManager(), getActionMap()));

		// The split pane exists only after initComponents, so the two panels are inserted
		// afterwards.
		jSplitPane1.setLeftComponent(usersPanel);
		jSplitPane1.setRightComponent(new UserDetailsPanel());
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
    private void initComponents() {

        jSplitPane1 = new JSplitPane();

        // The initial divider position gives the users list 200 px.
        jSplitPane1.setDividerLocation(200);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 825, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 801, Short.MAX_VALUE)
                        .addContainerGap()))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGap(0, 493, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jSplitPane1, GroupLayout.DEFAULT_SIZE, 469, Short.MAX_VALUE)
                        .addContainerGap()))
        );
    }

	@Override
	public void componentOpened() {
		// Users are reloaded on every open, so reopening the window shows current data.
		usersPanel.displayUsers();
	}

	@Override
	public void componentClosed() {
	}

	/**
	 * Called by the ConvertAsProperties persistence, which has autostore off; only a fixed version
	 * marker is written.
	 */
	void writeProperties(java.util.Properties p) {
		p.setProperty("version", "1.0");
	}

	void readProperties(java.util.Properties p) {
		p.getProperty("version");
	}

	@Override
	public ExplorerManager getExplorerManager() {
		// The same manager whose selection feeds this window's lookup.
		return usersPanel.getExplorerManager();
	}

    private JSplitPane jSplitPane1;
}
