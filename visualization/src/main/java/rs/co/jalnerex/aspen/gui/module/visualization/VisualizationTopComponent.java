/*
 * Hosts a visualization session in an editor window whose single centre panel the visualization
 * manager fills with the running app. Opening the window queues init on the Swing event thread.
 * Init refreshes the configuration scripts, registers this component and the properties window as
 * listeners on the manager, builds a Config from the current script name, starts or resets the app
 * and then shows the properties window. Later events from the manager drive the session: settings
 * or realtime changes run init again, step delay and events per step go to the node manager, and
 * pause, play and mode control the node worker. Closing removes the listeners, stops the app and
 * closes the properties window.
 */
package rs.co.jalnerex.aspen.gui.module.visualization;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.netbeans.api.settings.ConvertAsProperties;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.core.module.visengine.VisualizationException;
import rs.co.jalnerex.aspen.gui.module.visualization.properties.Producer;
import rs.co.jalnerex.aspen.gui.module.visualization.properties.VisualizationManager;
import rs.co.jalnerex.aspen.gui.module.visualization.properties.VisualizationPropertiesTopComponent;

/**
 * <p>
 * It manages the entire lifecycle of a visualization session within an NetBeans application.
 * The class is designed to handle the setup, execution, and cleanup of the visualization process,
 * interfacing with various APIs and internal models to display and manage visual data effectively.
 * </p>
 * <p>
 * Extends the {@link org.openide.windows.TopComponent} class from the NetBeans Platform to integrate seamlessly
 * into the application's window system, and implements the {@link java.beans.PropertyChangeListener}
 * interface to react to changes in application settings or state.
 * </p>
 * <p>
 * Key features of this class include:
 * <ul>
 *     <li>Initialization and configuration of visualization components based on user settings or system configurations.</li>
 *     <li>Dynamic handling of property changes to adjust visualization parameters such as rendering modes or data processing intervals.</li>
 *     <li>Handling of component lifecycle events such as opening, activating, and closing to release resources.</li>
 * </ul>
 * </p>
 */
@ConvertAsProperties(dtd = "-//rs.co.jalnerex.aspen.gui.module.visualization//Visualization//EN", autostore = false)
@TopComponent.Description(
        preferredID = "VisualizationTopComponent",
        iconBase = "eye.png",
        persistenceType = TopComponent.PERSISTENCE_NEVER
)
@TopComponent.Registration(mode = "editor", openAtStartup = false)
public final class VisualizationTopComponent extends TopComponent implements PropertyChangeListener {

    private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private SearchState searchState = new SearchState();
    private static final Logger logger = Logger.getLogger(VisualizationTopComponent.class.getName());
    private DateTimeFormatter isoTimeFormat = ISODateTimeFormat.dateTime().withZone(DateTimeZone.getDefault());
    /**
     * A random identifier made once per instance and only exposed through getTag.
     */
    private String tag = UUID.randomUUID().toString();
    private VisualizationManager visManager;
    private VisualizationPropertiesTopComponent visPropTC;
    private String scriptName;
    private JPanel panel;

    public VisualizationTopComponent() {
        visManager = Lookup.getDefault().lookup(VisualizationManager.class);
        // Found by preferred id; init does nothing if this lookup returned null.
        visPropTC = (VisualizationPropertiesTopComponent) WindowManager.getDefault().findTopComponent("VisualizationPropertiesTopComponent");
        logger.info(String.format("%s version: %s", ModuleVersionUtils.getModuleDisplayName(ModuleVersionUtils.CodeName.VISUALIZATION), ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.VISUALIZATION)));
        initComponents();
        // Undocking is turned off for this window.
        this.putClientProperty(TopComponent.PROP_UNDOCKING_DISABLED, true);
        setName(NbBundle.getMessage(VisualizationTopComponent.class, "CTL_VisualizationTopComponent"));
        setToolTipText(NbBundle.getMessage(VisualizationTopComponent.class, "HINT_VisualizationTopComponent"));

    }

    private void initComponents() {
        // The container handed to initOrResetApp; the app's view is placed inside it.
        panel = new JPanel();
        setLayout(new BorderLayout());
        panel.setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);

    }

    @Override
    public void componentOpened() {
        super.componentOpened();
        // Deferred so that the configuration load and app start run on a later event-queue pass,
        // after the open call has returned.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                init(false);
            }
        });
    }

    @Override
    protected void componentActivated() {
        super.componentActivated();
    }

    @Override
    public void componentClosed() {
        // Runs before appStop, so the node worker is stopped and the listeners are removed before
        // the app itself is stopped.
        resetApp();
        if (visManager.getApp() != null) {
            visManager.appStop();
        }
        if (visPropTC.isOpened()) {
            visPropTC.close();
        }
        // Asks the JVM for a collection once the session's objects are released.
        System.gc();
    }

    /**
     * Resets the app and stops the node worker only when an app exists, but always removes both
     * listeners, so it also works before any app was created.
     */
    private void resetApp() {
        if (visManager.getApp() != null) {
            visManager.reset();
            visManager.stopNodeWorker();
        }
        visManager.removePropertyChangeListener(this);
        visManager.removePropertyChangeListener(visPropTC);
    }

    void writeProperties(java.util.Properties p) {
        p.setProperty("version", "1.0");
    }

    void readProperties(java.util.Properties p) {
        p.getProperty("version");
    }

    public String getTag() {
        return tag;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String scriptName) {
        // The settings are updated before the field; the new name takes effect at the next init.
        visManager.getSettings().setScriptName(scriptName);
        this.scriptName = scriptName;
    }

    /**
     * The applySettings flag is passed unchanged to initOrResetApp; it is false on first open and
     * true after a settings or realtime change.
     */
    public void init(boolean applySettings) {

        try {
            if(visPropTC != null) {
                // The rule-set combo listener is detached for the whole setup and re-attached both
                // after a normal run and in the catch block below.
                visPropTC.removeComboBoxRuleSetActionListener();
                visManager.getSettings().refreshConfigScriptList();
                visPropTC.setScriptName(scriptName);
                // Removing before adding keeps each listener registered once, however many times
                // init runs.
                visManager.removePropertyChangeListener(this);
                visManager.removePropertyChangeListener(visPropTC);
                visManager.addPropertyChangeListener(this);
                visManager.addPropertyChangeListener(visPropTC);
                // A null config closes the window instead of starting an app.
                Config config = visManager.initConfig(scriptName, false);
                if (config != null) {
                    visManager.initOrResetApp(panel, config, applySettings, visPropTC.isRealtime());
                    if (!visPropTC.isOpened()) {
                        visPropTC.open();
                        visPropTC.requestActive();
                    } else {
                        visPropTC.requestActive();
                    }
                } else {
                    // Closing an opened component runs componentClosed, which resets and stops
                    // whatever had been started.
                    close();
                }
                visPropTC.addComboBoxRuleSetActionListener();
            }
        } catch (InterruptedException | ExecutionException ex) {
            visPropTC.addComboBoxRuleSetActionListener();
            Exceptions.printStackTrace(ex);
        }

    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // These names are compared as string literals and must match exactly the names the manager
        // fires; any other name is ignored.
        switch (evt.getPropertyName()) {
            case "property_settings_changed":
                logger.info("PROP_SETTINGS_CHANGED");
                // The old session is torn down before init(true) rebuilds it with the changed
                // settings applied.
                resetApp();
                init(true);
                break;
            case "property_step_delay":
                logger.info("PROP_STEP_DELAY");
                // The event's new value must be a Long here, and an Integer in the next case, or
                // the cast throws ClassCastException.
                visManager.getNodeManager().updateStepDelay((Long) evt.getNewValue());
                break;
            case "property_events_per_step":
                logger.info("PROP_EVENTS_PER_STEP");
                visManager.getNodeManager().updateEventsPerStep((Integer) evt.getNewValue());
                break;
            case "property_textHighlight":
                break;
            case "property_pause":
                logger.info("PAUSE clicked");
                visManager.pauseNodeWorker();
                break;
            case "property_play":
                logger.info("PLAY clicked");
                visManager.unpauseNodeWorker();
                break;
            case "property_mode":
                logger.info("PROP_MODE");
                // The consumer is unpaused before stepping mode is set, and then exactly one step
                // is requested.
                visManager.getNodeManager().unpauseConsumer();
                visManager.changeMode(Producer.Mode.STEPPING);
                try {
                    visManager.nextStep();
                } catch (InterruptedException | VisualizationException ex) {
                    Exceptions.printStackTrace(ex);
                }
                break;
            case "property_realtime":
                // Unlike a settings change, resetApp is not called first; initOrResetApp gets the
                // current realtime flag from the properties window.
                init(true);
                break;
        }
    }
}
