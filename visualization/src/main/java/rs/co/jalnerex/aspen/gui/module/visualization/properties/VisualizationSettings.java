/*
 * Holds the adjustable parameters of a visualization run (script name, time window, step delay,
 * events per step, extra query text and highlight text) and reports changes to listeners through
 * one shared PropertyChangeSupport. On construction it sets the time window to the last hour. It
 * also fills a name-to-script map with visualization configuration scripts from the ApiService in
 * the default Lookup. Listeners only receive events fired after they are registered, so they
 * should be added before setters or reset run.
 */
package rs.co.jalnerex.aspen.gui.module.visualization.properties;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.openide.util.Exceptions;
import org.openide.util.Lookup;
import org.openide.util.NbPreferences;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;

public class VisualizationSettings {

	public static final String PROP_VISUALIZATION_SCRIPT_NAME = "property_script_name";
	public static final String PROP_VISUALIZATION_REALTIME = "property_realtime";

	public static final String PROP_STEP_DELAY = "property_step_delay";
	public static final String PROP_EVENTS_PER_STEP = "property_events_per_step";
	public static final String PROP_START_DATE = "property_startDate";
	public static final String PROP_FINISH_DATE = "property_finishDate";
	public static final String PROP_QUERY_ADDITION = "property_queryAddition";
	public static final String PROP_MODE = "property_mode";
	public static final String PROP_PLAY = "property_play";
	public static final String PROP_PAUSE = "property_pause";
	public static final String PROP_SETTINGS_CHANGED = "property_settings_changed";
	public static final String PROP_TEXT_HIGHLIGHT = "property_textHighlight";

	/**
	 * Resolved while the field initializers run, so it is already set when the constructor calls
	 * refreshConfigScriptList.
	 */
	private ApiService apiService = Lookup.getDefault().lookup(ApiService.class);
	/**
	 * Keyed by script name; a later script with the same name replaces the earlier one, and
	 * refreshing only adds or replaces entries, never removes them.
	 */
	private Map<String, Script> configScripts = new HashMap<>();
	
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
	
	/**
	 * Milliseconds: 1000 × 60 × 60 = 3,600,000; the l suffixes keep the products in long
	 * arithmetic, e.g. HOURS_48 = 172,800,000.
	 */
	public static final long ONE_HOUR = 1000l * 60l * 60l;
	public static final long HOURS_12 = ONE_HOUR * 12l;
	public static final long HOURS_24 = ONE_HOUR * 24l;
	public static final long HOURS_48 = ONE_HOUR * 48l;
	
	private String scriptName;
	private long stepDelay, startDate, finishDate; 
	private int eventsPerStep;
	private String queryAddition;
	private String textHighlight;
	
	public VisualizationSettings() {
		final long now = System.currentTimeMillis();
		// With now = 10,000,000 the window runs from 6,400,000 to 10,000,000.
		startDate = now - ONE_HOUR;
		finishDate = now;
		refreshConfigScriptList();
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.pcs.addPropertyChangeListener(listener);
    }
	
	/**
	 * Lets other components send events such as PROP_PLAY or PROP_PAUSE to the same listeners,
	 * since no setter here fires them.
	 */
	public void firePropertyChange(String prop, Object oldValue, Object newValue) {
        pcs.firePropertyChange(prop, oldValue, newValue);
    }

    public int getEventsPerStep() {
        return this.eventsPerStep;
    }
    
    public void setEventsPerStep(int eventsPerStep) {
        int oldEventsPerStep = this.eventsPerStep;
        this.eventsPerStep = eventsPerStep;
        // PropertyChangeSupport sends nothing when old and new values are equal, so setting the
        // same count again is silent.
        pcs.firePropertyChange(PROP_EVENTS_PER_STEP, oldEventsPerStep, eventsPerStep);
    }
    
    public long getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(long finishDate) {
        final long oldFinishDate = this.finishDate;
        this.finishDate = finishDate;
        pcs.firePropertyChange(PROP_FINISH_DATE, oldFinishDate, finishDate);
    }
    
    public String getQueryAddition() {
        return queryAddition;
    }

    public void setQueryAddition(String queryAddition) {
        this.queryAddition = queryAddition;
    }

    /**
     * Returns null for a name that refreshConfigScriptList did not load.
     */
    public Script getScriptByName(String name) {
        return configScripts.get(name);
    }
    
    public String getScriptName() {
    	return scriptName;
    }
    
    public void setScriptName(String scriptName) {
        final String oldScriptName = this.scriptName;
        this.scriptName = scriptName;
        firePropertyChange(PROP_VISUALIZATION_SCRIPT_NAME, oldScriptName, scriptName);
    }
    
    public Set<String> getScriptNames() {
        // A sorted copy, so names come out alphabetically and callers cannot alter the map through
        // it.
        return new TreeSet<>(configScripts.keySet());
    }

    public long getStartDate() {
        return startDate;
    }
    
    public void setStartDate(long startDate) {
        final long oldStartDate = this.startDate;
        this.startDate = startDate;
        pcs.firePropertyChange(PROP_START_DATE, oldStartDate, startDate);
    }
    
    public long getStepDelay() {
        return stepDelay;
    }
    
    public void setStepDelay(long stepDelay) {
        final long oldStepDelay = this.stepDelay;
        this.stepDelay = stepDelay;
        pcs.firePropertyChange(PROP_STEP_DELAY, oldStepDelay, stepDelay);
    }
    
    public String getTextHighlight() {
        return textHighlight;
    }

    public void setTextHighlight(String textHighlight) {
        this.textHighlight = textHighlight;
    }

    public void load() {
    	NbPreferences.forModule(VisualizationSettings.class);
    }
    
    /**
     * Being final, it cannot be overridden, so the constructor's call always runs this body. A
     * null list adds nothing; on a service error the stack trace is reported and the map keeps its
     * previous contents.
     */
    public final void refreshConfigScriptList() {
		try {
			List<Script> list = apiService.getScriptsByType(ScriptType.VISUALISATION_CONFIGURATION);
			if (list != null) {
				for (Script s : list) {
					configScripts.put(s.getName(), s);
				}
			}
		} catch (ApiServiceException_Exception ex) {
			Exceptions.printStackTrace(ex);
		}
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(listener);
    }
    
    /**
     * Restores defaults for events per step, step delay, query text and start date; finish date,
     * script name and highlight text keep their values.
     */
    public void reset() {
    	eventsPerStep = 1;
    	// The fixed old values (0, ".", 0L) differ from the new ones, so each event is sent even
    	// when the field already held the default; listeners should read the getter rather than
    	// rely on oldValue.
    	pcs.firePropertyChange(PROP_EVENTS_PER_STEP, 0, 1);
    	stepDelay = 100;
		pcs.firePropertyChange(PROP_STEP_DELAY, 0, stepDelay);
		queryAddition = "";
		pcs.firePropertyChange(PROP_QUERY_ADDITION, ".", queryAddition);
		startDate = System.currentTimeMillis() - VisualizationSettings.ONE_HOUR;
		pcs.firePropertyChange(VisualizationSettings.PROP_START_DATE, 0L, startDate);
    }
    
   
    public void save() {
    	NbPreferences.forModule(VisualizationSettings.class);
    }
}
