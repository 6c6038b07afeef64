/*
 * Builds a Window submenu that lists every visualization-configuration script returned by the
 * ApiService, one item per script, sorted by name without regard to case. Each instance listens
 * for ScriptModelChanged objects in its lookup and rebuilds the same menu whenever that result
 * changes. Picking an item points the one VisualizationTopComponent at that script, retitles it,
 * and opens and activates it if it is not already open.
 */
package rs.co.jalnerex.aspen.gui.module.visualization;

import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;
import org.openide.util.ContextAwareAction;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.WeakListeners;
import org.openide.util.actions.Presenter;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptModelChanged;
import rs.co.jalnerex.aspen.api.service.ScriptType;

/**
 * This action is used to create a dynamic menu for selecting Visualization Configuration scripts.
 * It listens for script model changes and updates the menu accordingly, allowing users to open top components
 * configured with different visualization settings.
 *
 * @see ApiService
 * @see Script
 * @see ScriptType
 * @see ScriptModelChanged
 * @see VisualizationTopComponent
 * @see ContextAwareAction
 * @see Presenter.Menu
 * @see LookupListener
 */
@ActionID(category = "Window", id = "rs.co.jalnerex.aspen.gui.module.visualization.DynamicVisualizationMenuAction")
@ActionRegistration(displayName = "#CTL_DynamicVisualizationMenuAction", lazy = false)
@ActionReference(path = "Menu/Window", position = 500)
public final class DynamicVisualizationMenuAction extends AbstractAction implements ContextAwareAction, Presenter.Menu, LookupListener {

    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    /**
     * The one menu instance handed out by getMenuPresenter; updateMenu empties and refills it in
     * place, so a presenter already placed in the menu bar shows later rebuilds.
     */
    private JMenu menu = new JMenu(NbBundle.getMessage(DynamicVisualizationMenuAction.class, "CTL_DynamicVisualizationMenuAction"));
    /**
     * Held in a field because the listener below is weak: the result must stay strongly reachable
     * here or change notifications stop.
     */
    private final Lookup.Result<ScriptModelChanged> scriptModelChanged;

    public DynamicVisualizationMenuAction() {
        // With no explicit context, the global action context supplies the ScriptModelChanged
        // events.
        this(Utilities.actionsGlobalContext());
    }

    public DynamicVisualizationMenuAction(Lookup lookup) {
        scriptModelChanged = lookup.lookupResult(ScriptModelChanged.class);
        // The weak wrapper keeps the lookup result from holding this action alive.
        scriptModelChanged.addLookupListener(WeakListeners.create(LookupListener.class, this, scriptModelChanged));
        // Fills the menu at once so the first presenter is not empty before any change event
        // arrives.
        updateMenu();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }

    @Override
    public Action createContextAwareInstance(Lookup lookup) {
        // Each context gets its own action, with its own listener and its own menu.
        return new DynamicVisualizationMenuAction(lookup);
    }

    @Override
    public JMenuItem getMenuPresenter() {
        return menu;
    }

    @Override
    public void resultChanged(LookupEvent ev) {
        // Any change to the ScriptModelChanged result triggers a full rebuild rather than an
        // incremental update.
        updateMenu();
    }

    private void updateMenu() {
        try {
            // If this call throws, the catch below runs before removeAll, so the menu keeps its
            // previous items.
            List<Script> configs = apiService.getScriptsByType(ScriptType.VISUALISATION_CONFIGURATION);
            Collections.sort(configs, new Comparator<Script>() {
                @Override
                public int compare(Script s1, Script s2) {
                    // Lower-casing both names makes the order case-insensitive: "beta", "Alpha",
                    // "gamma" sort to Alpha, beta, gamma.
                    return s1.getName().toLowerCase().compareTo(s2.getName().toLowerCase());
                }
            });

            menu.removeAll();
            for (Script s : configs) {
                // Copied into a local so the anonymous action below can capture it.
                String name = s.getName();
                menu.add(new AbstractAction(s.getName(), new ImageIcon(getClass().getResource("/eye.png"))) {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Looked up by preferred id on every click, so every item reuses the same
                        // top component instance.
                        VisualizationTopComponent tc = (VisualizationTopComponent) WindowManager.getDefault().findTopComponent("VisualizationTopComponent");
                        // This also stores the name in the visualization manager's settings, which
                        // the next init reads.
                        tc.setScriptName(name);
                        tc.setDisplayName(NbBundle.getMessage(DynamicVisualizationMenuAction.class, "CTL_VisualizationTopComponent") + " - " + name);
                        // An already open component only has its name and title changed here; it
                        // is not re-initialised by this action.
                        if (!tc.isOpened()) {
                            tc.open();
                            tc.requestActive();
                        }
                    }
                });
            }
        } catch (ApiServiceException_Exception ex) {
            // The failure is only reported; the menu stays as it was.
            Exceptions.printStackTrace(ex);
        }
    }
}
