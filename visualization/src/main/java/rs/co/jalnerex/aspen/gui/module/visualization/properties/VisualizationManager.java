/*
 * Owns the visualization's renderer, loaded configuration and node manager, and is registered as a
 * service in the NetBeans lookup. initConfig must run first. It reads the named script from the
 * settings, parses it, fetches or reuses the rule set script, and builds a fresh Ruleset,
 * VisualizationEngine and Config. initOrResetApp then obtains the node manager, pushes the step
 * delay, events per step and date range into it, and either creates the renderer on a canvas
 * inside the given panel or resets the existing one. reset reloads the config and rebuilds the
 * scene on the render thread while the caller pauses and resumes the workers.
 */
package rs.co.jalnerex.aspen.gui.module.visualization.properties;

import com.jme3.input.KeyInput;
import com.jme3.input.controls.ActionListener;
import com.jme3.system.AppSettings;
import com.jme3.system.JmeCanvasContext;

import java.awt.Canvas;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.script.ScriptException;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.core.module.visengine.VisualizationEngine;
import rs.co.jalnerex.aspen.core.module.visengine.VisualizationException;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.Renderer;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.RendererProperties;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.SelectedListener;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.FieldMatrix;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.PhysicsConstants;
import rs.co.jalnerex.aspen.gui.module.visualization.Config;
import rs.co.jalnerex.aspen.gui.module.visualization.VisualizationConfiguration;
import rs.co.jalnerex.aspen.gui.module.visualization.VisualizationTopComponent;

@ServiceProvider(service = VisualizationManager.class)
public class VisualizationManager {
    private final static Logger LOGGER = Logger.getLogger(VisualizationManager.class.getName());
    
    private final ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
    private Renderer app;
    /**
     * One settings object reused for every renderer built or reset here; its resolution is
     * rewritten from the panel size each time.
     */
    private final AppSettings appSettings = new AppSettings(true);
    private Config config;
    private NodeManager nodeManager;
    private Canvas oglCanvas;
    private final VisualizationSettings settings = new VisualizationSettings();    
    private String scriptName;
    private JPanel panel;
    private VisualizationEngine visEngine;
    /**
     * Created once and then reused, so it keeps the Config it was first built with.
     */
    private SelectedListener clickListener;
    
    /**
     * Acts on key release only. Each press of space therefore unpauses the consumer, switches to
     * stepping mode and advances exactly one step.
     */
    private final ActionListener keyboardSpaceListener = (String name, boolean isPressed, float tpf) -> {
        if(!isPressed){
            getNodeManager().unpauseConsumer();
            changeMode(Producer.Mode.STEPPING);
            try {
                nextStep();
            } catch (InterruptedException | VisualizationException ex) {
                Exceptions.printStackTrace(ex);
            }
        }
    };
     
    /**
     * Filled by initConfig; visRuleSetScript also serves as the cache when initConfig is asked to
     * reuse it.
     */
    private Script configScript;
    private VisualizationConfiguration visConfig;
    private Script visRuleSetScript;
    private Ruleset ruleset;
    
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        settings.addPropertyChangeListener(listener);
    }
    
    /**
     * Needs nodeManager, which is set by initOrResetApp.
     */
    public void changeMode(Producer.Mode mode) {
        nodeManager.changeMode(mode);
    }

    public Renderer getApp() {
        return app;
    }

    public Config getConfig() {
        return config;
    }

    public NodeManager getNodeManager() {
        return nodeManager;
    }

    public Canvas getOglCanvas() {
        return oglCanvas;
    }

    public VisualizationSettings getSettings() {
        return settings;
    }
    
    /**
     * Returns null after logging and showing an error dialog on a ScriptException or an
     * ApiServiceException_Exception. By then scriptName and the settings' script name have already
     * been updated. Other exceptions reach the caller.
     */
    public Config initConfig(String scriptName, boolean useRuleSetScriptFromCache){
        try {
            this.scriptName = scriptName;
            settings.setScriptName(scriptName);
                        
            configScript = settings.getScriptByName(scriptName);
            
            visConfig = VisualizationConfiguration.configFromJson(configScript.getScript());
            
            RendererProperties rendererProps = visConfig.getRendererProperties();
            PhysicsConstants physicsConstants = visConfig.getPhysicsConstants();
            FieldMatrix fieldMatrix = visConfig.getFieldMatrix();
                        
            // Get rule set from server.
            if((visRuleSetScript == null) || !useRuleSetScriptFromCache){
                // Fetched when nothing is cached yet or when the caller asks for a fresh copy;
                // otherwise the previously fetched script is reused.
                visRuleSetScript = apiService.getVisualizationRuleSetByName(visConfig.RULESET);
            }
            
            // Parsed again even from the cached script, so every call gets a new Ruleset and a new
            // engine.
            ruleset = Ruleset.fromJson(visRuleSetScript.getScript());
            
            visEngine = new VisualizationEngine(ruleset);
            
            config = new Config(visConfig, rendererProps, physicsConstants, fieldMatrix, visRuleSetScript, ruleset, visEngine);
            
            return config;
            
        } catch (ScriptException ex) {
            LOGGER.log(Level.SEVERE, String.format("Script %s has errors!", scriptName), ex);

            NotifyDescriptor d = new NotifyDescriptor.Message(String.format(NbBundle.getMessage(VisualizationTopComponent.class, "VisualizationManager.script.error.title"), scriptName), NotifyDescriptor.ERROR_MESSAGE);
            DialogDisplayer.getDefault().notify(d);

        } catch (ApiServiceException_Exception ex) {
            LOGGER.log(Level.SEVERE, String.format("Can not retrive %s script! Please check your connection.", scriptName), ex);

            NotifyDescriptor d = new NotifyDescriptor.Message(String.format(NbBundle.getMessage(VisualizationTopComponent.class, "VisualizationManager.get.script.error.title"), scriptName), NotifyDescriptor.ERROR_MESSAGE);
            DialogDisplayer.getDefault().notify(d);
        } 
        
        return null;
    }
    
    public void initOrResetApp(JPanel panel, Config config, boolean applySettings, boolean realtime) throws InterruptedException, ExecutionException {
        this.panel = panel;
        
        // Obtained on every call; the realtime flag is passed through to NodeManager.getInstance.
        nodeManager = NodeManager.getInstance(realtime);

        if (config != null) {
            
            // With true, the values already in the settings are kept. With false, they come from
            // the config and are written back to the settings, and the date range becomes the hour
            // before now.
            if(applySettings){
                nodeManager.updateStepDelay(settings.getStepDelay());
                nodeManager.updateEventsPerStep(settings.getEventsPerStep());

                nodeManager.updateStartDate(settings.getStartDate());
                nodeManager.updateFinishDate(settings.getFinishDate());
            }else{
                nodeManager.updateStepDelay(config.getVisConfig().SLEEP_TIME);
                settings.setStepDelay(config.getVisConfig().SLEEP_TIME);

                nodeManager.updateEventsPerStep(config.getVisConfig().NUMBER_OF_EVENTS);
                settings.setEventsPerStep(config.getVisConfig().NUMBER_OF_EVENTS);

                // The default window is the last hour.
                settings.setStartDate(System.currentTimeMillis() - VisualizationSettings.ONE_HOUR);
                settings.setFinishDate(System.currentTimeMillis());

                nodeManager.updateStartDate(settings.getStartDate());
                nodeManager.updateFinishDate(settings.getFinishDate());         
            }

            // The first call builds the renderer and its canvas. Later calls keep the renderer and
            // only reset its scene, settings and listeners.
            if (app == null) {
                
                // jME multisample count used for anti-aliasing.
                appSettings.setSamples(8);
                
                // Any DIMENSIONALITY other than "2D" (case ignored) selects 3D.
                app = new Renderer(
                    config.getRendererProps(), 
                    config.getVisConfig().DIMENSIONALITY.equalsIgnoreCase("2D") ? Renderer.SpatialMode._2D : Renderer.SpatialMode._3D,
                    config.getPhysicsConstants(),
                    config.getFieldMatrix());

                app.setPauseOnLostFocus(false);
                app.setDisplayFps(false);
                app.setDisplayStatView(false);
                clickListener = new SelectedListenerImpl(app, config);
                app.addSelectedListener(clickListener);
                app.addKeyboardListener(KeyInput.KEY_SPACE, keyboardSpaceListener);

                app.setSettings(appSettings);
                            
                // The canvas context exists only after createCanvas, so the context listener and
                // the canvas lookup must follow it.
                app.createCanvas(); // create canvas!

                JmeCanvasContext ctx = (JmeCanvasContext) app.getContext();
                ctx.setSystemListener(app);
                oglCanvas = ctx.getCanvas();

                // Replaces whatever the panel held with the render canvas.
                panel.removeAll();
                panel.add(oglCanvas);

                LOGGER.log(Level.INFO, "Setting renderer resolution to {0}x{1}", new Object[]{panel.getWidth(), panel.getHeight()});
                // Uses the panel's size at this moment; applyResolution can apply its current size
                // again later.
                appSettings.setResolution(panel.getWidth(), panel.getHeight());
                
                // Starts rendering only after the settings, listeners and canvas placement are in
                // place.
                app.startCanvas();

            } else {
                LOGGER.log(Level.INFO, "Setting renderer resolution to {0}x{1}", new Object[]{panel.getWidth(), panel.getHeight()});
                appSettings.setResolution(panel.getWidth(), panel.getHeight());
                
                app.setSettings(appSettings);
                app.reset(
                    config.getRendererProps(),
                    config.getVisConfig().DIMENSIONALITY.equalsIgnoreCase("2D") ? Renderer.SpatialMode._2D : Renderer.SpatialMode._3D,
                    config.getPhysicsConstants(),
                    config.getFieldMatrix());
                
                if (clickListener == null) {
                    clickListener = new SelectedListenerImpl(app, config);
                }
                app.addSelectedListener(clickListener);
                app.addKeyboardListener(KeyInput.KEY_SPACE, keyboardSpaceListener);
            }
        } else {
            // Reached when initConfig returned null. The node manager has already been obtained,
            // but nothing else changes.
            LOGGER.severe(String.format("Configuration for %s script can not be null!", scriptName));
            
            NotifyDescriptor d = new NotifyDescriptor.Message(String.format(NbBundle.getMessage(VisualizationTopComponent.class, "VisualizationManager.script.configuration.error.title"), scriptName), NotifyDescriptor.ERROR_MESSAGE);
            DialogDisplayer.getDefault().notify(d);
        }
    }
    
    public void nextStep() throws InterruptedException, VisualizationException {
        nodeManager.nextStep();
    }
    
    /**
     * Pauses the node worker first, then blocks until the render thread has applied its own pause.
     */
    public void pause() throws InterruptedException, ExecutionException {
        pauseNodeWorker();
        pauseApp();
    }
    
    private void unpause() throws InterruptedException, ExecutionException {
        nodeManager.unpause();
        if(app != null){
            // Runs setPaused on the render thread; get blocks the caller until it has run.
            Future<Object> f = app.enqueue(() -> {
                app.setPaused(false);
                    return null;
            });

            f.get();
        }
    }
    
    public void pauseApp() throws InterruptedException, ExecutionException {
        // Does nothing when no renderer exists.
        if(app != null){
            Future<Object> f = app.enqueue(() -> {
                app.setPaused(true);
                return null;
            });

            f.get();
        }
    }
    
    public void pauseNodeWorker() {
        if(nodeManager != null){
            nodeManager.pause();
        }
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        settings.removePropertyChangeListener(listener);
    }
    
    
    /**
     * Needs a renderer, since app is used without a null check. The enqueued task clears the node
     * queue, resets the current engine and reloads the config with the cached rule set. If that
     * reload fails, the task returns early and keeps the old config without resetting the scene,
     * although the engine has already been reset.
     */
    public void reset() {
        
        Future<Object> f = app.enqueue(() -> {
            nodeManager.clearQueue();
            visEngine.reset();
            Config reloaded = initConfig(scriptName, true);
            if (reloaded == null) {
                return null;
            }
            config = reloaded;
            app.resetInEDT(
                config.getRendererProps(),
                config.getVisConfig().DIMENSIONALITY.equalsIgnoreCase("2D") ? Renderer.SpatialMode._2D : Renderer.SpatialMode._3D,
                config.getPhysicsConstants(),
                config.getFieldMatrix());
            
            // Listeners are re-added on the Swing event thread after the renderer reset. A
            // listener created here would use the reloaded config.
            SwingUtilities.invokeLater(() -> {
                if(app != null){
                    if (clickListener == null) {
                        clickListener = new SelectedListenerImpl(app, config);
                    }
                    app.addSelectedListener(clickListener);
                    try {
                        app.addKeyboardListener(KeyInput.KEY_SPACE, keyboardSpaceListener);
                    } catch (InterruptedException | ExecutionException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            });

            return null;
        });
        
        // The caller pauses, waits for the reset task and then unpauses. An exception at any of
        // these steps is logged and skips the rest, including the unpause.
        try {
            LOGGER.info("VM RESET");
            pause();
            f.get();
            unpause();
            LOGGER.info("VM RESET - DONE");
        } catch (InterruptedException | ExecutionException ex) {
            Logger.getLogger(VisualizationManager.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void startNodeWorker(){
        // Skipped when initOrResetApp has not set a node manager yet.
        if(nodeManager != null){
            nodeManager.start();
        }
    }
    
    public void stopNodeWorker(){
        if(nodeManager != null){
            nodeManager.stop();
        }
    }
    
    public void unpauseNodeWorker() {
        // Needs nodeManager, which is set by initOrResetApp.
        nodeManager.unpause();
    }
    
    public void pausePhysicsSimulation(){
        // This method and the two after it need an existing renderer.
        app.pausePhysicsSimulation();
    }
    
    public void unpausePhysicsSimulation(){
        app.unpausePhysicsSimulation();
    }
    
    public boolean isPhysicsSimulationPaused(){
        return app.isPhysicsSimulationPaused();
    }
    
    public void appStop(){
        // Clearing app makes the next initOrResetApp build a new renderer and canvas.
        app.stop();
        app = null;
    }
    
    public void applyResolution(){
        // Does nothing before initOrResetApp has stored a panel. Otherwise it applies the panel's
        // current size and restarts the renderer.
        if(panel != null){
            appSettings.setResolution(panel.getWidth(), panel.getHeight());
            app.setSettings(appSettings);
            app.restart();
        }
    }
}
