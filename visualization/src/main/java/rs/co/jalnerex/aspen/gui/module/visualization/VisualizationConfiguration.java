package rs.co.jalnerex.aspen.gui.module.visualization;

import java.util.HashMap;
import java.util.Map;

import javax.script.ScriptException;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Template;
import rs.co.jalnerex.aspen.core.module.visengine.scripting.ExpressionEvaluator;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.ColorString;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.RendererProperties;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.FieldMatrix;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.PhysicsBody;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.PhysicsConstants;

/**
 * Manages the configuration settings for visualization purposes, allowing for dynamic loading
 * and management of various configuration properties.
 */
public class VisualizationConfiguration {
    
    /**
     * Parses a JSON string into a VisualizationConfiguration object.
     * @param ruleset The JSON string representing the configuration.
     * @return A VisualizationConfiguration object populated with the parsed data.
     * @throws ScriptException If there is a problem evaluating the JSON string.
     */
    public static VisualizationConfiguration configFromJson(String ruleset) throws ScriptException {
        // The ruleset text is evaluated as an expression. Its result must be a Map, otherwise the
        // cast throws ClassCastException.
        ExpressionEvaluator<Object> e = new ExpressionEvaluator<>(null);
        Map map = (Map) e.eval(ruleset,null,null);
        return VisualizationConfiguration.fromMap(map);
    }
    
    /**
     * Converts a map representation of the configuration into a VisualizationConfiguration object.
     * @param map The map representation to convert.
     * @return A fully formed VisualizationConfiguration object.
     */
    private static VisualizationConfiguration fromMap(Map map){
        VisualizationConfiguration vc = new VisualizationConfiguration();
        // Without a VisualizationConfiguration entry, the result keeps every default. Only the
        // values of that map are read, and each must be a map holding a config name and a
        // parameters map.
        Map props = (Map) map.get("VisualizationConfiguration");
        if(props!=null){
            for(Object prop : props.values()){
                Map t = (Map) prop;
                // Groups are keyed by the config name, so a later entry with the same name
                // replaces an earlier one. The getters below read only ExtraSettings,
                // PhysicsConstants and RendererProperties.
                vc.addConfigurationProperties((String)t.get("config"), Template.fromMap((Map) t.get("parameters")));
            }
        }
        return vc;
    }
    /**
     * The dimensionality of the visualization field, which can be "2D", "3D", or any other string representation
     * depending on the context of use.
     */
    public String DIMENSIONALITY="2D";

    /**
     * Field matrix value for the interaction between bodies of different sign.
     */
    public int FIELD_MATRIX_DIFFERENT_SIGN = -1;
    /**
     * Field matrix value for the interaction between bodies of the same sign.
     */
    public int FIELD_MATRIX_SAME_SIGN = -1;
    /**
     * The number of events to be processed by the visualization system.
     */
    public int NUMBER_OF_EVENTS=1000;
    /**
     * Query string used for data retrieval in the visualization system.
     */
    public String QUERY ="";
    /**
     * The ruleset setting for the visualization.
     */
    public String RULESET ="";
    /**
     * Sleep time between processing steps.
     */
    public long SLEEP_TIME = 300L;
    /**
     * Maps a group name to its template. It is filled by addConfigurationProperties and read only
     * through the three getters.
     */
    private final Map<String,Template> configurationPropertiesTemplate = new HashMap<>();

    /**
     * Creates a new VisualizationConfiguration with default settings.
     */
    public VisualizationConfiguration() {
    }
    
    /**
     * Adds or updates configuration properties in the manager.
     * @param name The name of the configuration properties.
     * @param tmpl The template holding the configuration properties.
     */
    public void addConfigurationProperties(String name, Template tmpl){
        configurationPropertiesTemplate.put(name, tmpl);
    }

    /**
     * Returns a FieldMatrix configured based on the settings loaded in this configuration.
     * Also applies the other extra settings to this configuration's fields.
     * @return A FieldMatrix configured with the current settings.
     */
    public FieldMatrix getFieldMatrix(){
        // Unlike the other getters, this one writes into this object. The ExtraSettings values
        // overwrite QUERY, DIMENSIONALITY, SLEEP_TIME, NUMBER_OF_EVENTS, RULESET and both field
        // matrix fields, so those public fields reflect the script only after this has been
        // called.
        Template extraSettings = configurationPropertiesTemplate.getOrDefault("ExtraSettings", null);
        if(extraSettings != null){
            // Keys match case-sensitively and unknown keys are ignored. Every value must be a
            // String: a non-string throws ClassCastException, and text such as "2.5" throws
            // NumberFormatException. Fields already applied, in the map's iteration order, keep
            // their new values.
            for(String tmp : extraSettings.attributes.keySet()){
                switch (tmp) {
                    case "FIELD_MATRIX_SAME_SIGN":
                        this.FIELD_MATRIX_SAME_SIGN =Integer.parseInt((String) extraSettings.attributes.get(tmp));
                        break;
                    case "FIELD_MATRIX_DIFFERENT_SIGN":
                        this.FIELD_MATRIX_DIFFERENT_SIGN =Integer.parseInt((String) extraSettings.attributes.get(tmp));
                        break;
                    case "QUERY":
                        this.QUERY =(String) extraSettings.attributes.get(tmp);
                        break;
                    case "DIMENSIONALITY":
                        this.DIMENSIONALITY =(String) extraSettings.attributes.get(tmp);
                        break;
                    case "SLEEP_TIME":
                        // Parsed as an int and widened to long, so a value above Integer.MAX_VALUE
                        // fails to parse even though the field could hold it.
                        this.SLEEP_TIME =Integer.parseInt((String) extraSettings.attributes.get(tmp));
                        break;
                    case "NUMBER_OF_EVENTS":
                        this.NUMBER_OF_EVENTS =Integer.parseInt((String) extraSettings.attributes.get(tmp));
                        break;
                    case "RULESET":
                        this.RULESET =(String) extraSettings.attributes.get(tmp);
                        break;
                }
            }
        }
        // Built from the fields, so when ExtraSettings omits a key, the current field value is
        // used, whether it came from an earlier call or was set directly. For example,
        // "FIELD_MATRIX_SAME_SIGN": "2" alone gives FieldMatrix(2, -1).
        return new FieldMatrix(this.FIELD_MATRIX_SAME_SIGN, this.FIELD_MATRIX_DIFFERENT_SIGN);
    }
    
    /**
     * Retrieves a configuration object for physics settings within the visualization.
     * This method checks if any physics-related configuration properties have been specified and applies them.
     * Defaults are used for properties not explicitly set.
     *
     * @return A {@link rs.co.jalnerex.aspen.gui.module.vis.threed.phys.PhysicsConstants} object configured with the settings from this manager or default values.
     */
    public PhysicsConstants getPhysicsConstants(){
        // A fresh object on every call, starting from its own defaults. Later calls do not change
        // instances handed out earlier.
        PhysicsConstants pc = new PhysicsConstants();
        Template physicsConstants = configurationPropertiesTemplate.getOrDefault("PhysicsConstants", null);
        if(physicsConstants != null){
            for(String tmp : physicsConstants.attributes.keySet()){
                switch (tmp) {
                    case "DEFAULT_CHARGE":
                        // valueOf needs the exact constant name, case included. Anything else
                        // throws IllegalArgumentException.
                        pc.DEFAULT_CHARGE =PhysicsBody.Charge.valueOf((String) physicsConstants.attributes.get(tmp));
                        break;
                    case "DEFAULT_Ke":
                        pc.DEFAULT_Ke =Float.parseFloat((String) physicsConstants.attributes.get(tmp));
                        break;
                    case "DEFAULT_MASS":
                        pc.DEFAULT_MASS =Float.parseFloat((String) physicsConstants.attributes.get(tmp));
                        break;
                    case "DEFAULT_RADIUS":
                        pc.DEFAULT_RADIUS =Float.parseFloat((String) physicsConstants.attributes.get(tmp));
                        break;
                    case "DEFAULT_SPRING_LEN":
                        pc.DEFAULT_SPRING_LEN =Float.parseFloat((String) physicsConstants.attributes.get(tmp));
                        break;
                    case "FIELD_DAMPING":
                        pc.FIELD_DAMPING =Float.parseFloat((String) physicsConstants.attributes.get(tmp));
                        break;
                    case "Kf":
                        pc.Kf =Float.parseFloat((String) physicsConstants.attributes.get(tmp));
                        break;
                    case "MAX_SPEED":
                        pc.MAX_SPEED =Float.parseFloat((String) physicsConstants.attributes.get(tmp));
                        break;
                    case "SPRING_DAMPING":
                        pc.SPRING_DAMPING =Float.parseFloat((String) physicsConstants.attributes.get(tmp));
                        break;
                    case "VELOCITY_DAMPING":
                        pc.VELOCITY_DAMPING =Float.parseFloat((String) physicsConstants.attributes.get(tmp));
                        break;
                }

            }

        }
        return pc;
    }


    /**
     * Retrieves a configuration object for renderer properties within the visualization.
     * This method checks for renderer-related configuration properties specified and applies them accordingly.
     * Defaults are used for properties not explicitly set.
     * @return A {@link rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.RendererProperties} object configured with the settings from this manager or default values.
     */
    public RendererProperties getRendererProperties(){
        //Default constants
        RendererProperties rp = new RendererProperties();
        // Same pattern as getPhysicsConstants: a new instance per call, case-sensitive keys,
        // unknown keys ignored, and a malformed number aborts the whole call with
        // NumberFormatException.
        Template rendererProperties = configurationPropertiesTemplate.getOrDefault("RendererProperties", null);
        if(rendererProperties != null){
            for(String tmp : rendererProperties.attributes.keySet()){
                switch (tmp) {
                    case "CAM2D_PAN_SPEED":
                        rp.CAM2D_PAN_SPEED =Float.parseFloat((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "CAM2D_ZOOM_SPEED":
                        rp.CAM2D_ZOOM_SPEED =Float.parseFloat((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "CAM3D_MOVE_SPEED":
                        rp.CAM3D_MOVE_SPEED =Float.parseFloat((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "CAM3D_ROTATION_SPEED":
                        rp.CAM3D_ROTATION_SPEED =Float.parseFloat((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "FRAMES_RAMP_UP":
                        rp.FRAMES_RAMP_UP =Integer.parseInt((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "INITIAL_CAMERA_DISTANCE":
                        rp.INITIAL_CAMERA_DISTANCE =Float.parseFloat((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "LIGHTING":
                        // parseBoolean never throws. Only "true", in any case, gives true; every
                        // other text, such as "yes" or "1", gives false.
                        rp.LIGHTING =Boolean.parseBoolean((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "MAX_LABEL_DRAW_DISTANCE":
                        rp.MAX_LABEL_DRAW_DISTANCE =Float.parseFloat((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "MAX_TPF":
                        rp.MAX_TPF =Float.parseFloat((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "SECTOR_SIZE":
                        rp.SECTOR_SIZE =Float.parseFloat((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "SKYBOX_FILENAME":
                        rp.SKYBOX_FILENAME =(String) rendererProperties.attributes.get(tmp);
                        break;
                    case "VIEW_FRUSTUM_FAR_PLANE":
                        rp.VIEW_FRUSTUM_FAR_PLANE =Float.parseFloat((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "AMBIENT_LIGHT_COLOR":
                        rp.AMBIENT_LIGHT_COLOR = ColorString.colorFromString((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "AMBIENT_LIGHT_INTENSITY":
                        rp.AMBIENT_LIGHT_INTENSITY =Float.parseFloat((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "LABEL_COLOR":
                        rp.LABEL_COLOR = ColorString.colorFromString((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "DIRECTIONAL_LIGHT_COLOR":
                        rp.DIRECTIONAL_LIGHT_COLOR = ColorString.colorFromString((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "FIXED_NODE_ORIENTATION":
                        rp.FIXED_NODE_ORIENTATION =Boolean.parseBoolean((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "SHOW_LABELS_ON_MOUSE_OVER":
                        rp.SHOW_LABELS_ON_MOUSE_OVER =Boolean.parseBoolean((String) rendererProperties.attributes.get(tmp));
                        break;
                    case "BACKGROUND_COLOR":
                        rp.BACKGROUND_COLOR = ColorString.colorFromString((String) rendererProperties.attributes.get(tmp));
                        break;
                }

            }

        }
        return rp;
    }
}
