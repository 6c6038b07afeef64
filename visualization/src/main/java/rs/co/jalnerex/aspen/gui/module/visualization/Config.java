package rs.co.jalnerex.aspen.gui.module.visualization;

import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.core.module.visengine.VisualizationEngine;
import rs.co.jalnerex.aspen.core.module.visengine.rs.Ruleset;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.RendererProperties;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.FieldMatrix;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.PhysicsConstants;

/**
 * Container class for holding various configuration and initialization data related to visualization operations.
 * This class encapsulates various properties that are used across different aspects of the visualization process,
 * such as visualization settings, renderer properties, physics constants, field matrix configuration, and rule sets.
 */
public class Config {
    /**
     * Every field is assigned once in the constructor and there are no setters, so a Config keeps
     * the same references for its whole lifetime. The objects those references point to can still
     * change.
     */
    private FieldMatrix fieldMatrix;
    private PhysicsConstants physicsConstants;
    private RendererProperties rendererProps;
    private Ruleset ruleSet;
    private VisualizationConfiguration visConfig;
    private VisualizationEngine visEngine;
    private Script visRuleSetScript;

    /**
     * Constructs a new Config instance with specified configurations and settings for visualization.
     * @param visConfig Configuration settings for the visualization.
     * @param rendererProps Properties for rendering settings.
     * @param physicsConstants Physics constants for the simulation.
     * @param fieldMatrix Matrix defining interactions between different types of entities in the visualization.
     * @param visRuleSetScript Script defining visualization rules.
     * @param ruleSet The set of rules for processing within the visualization engine.
     * @param visEngine The visualization engine instance.
     */
    public Config(VisualizationConfiguration visConfig, RendererProperties rendererProps, PhysicsConstants physicsConstants, FieldMatrix fieldMatrix, Script visRuleSetScript, Ruleset ruleSet, VisualizationEngine visEngine) {
        // No argument is checked. A null passes straight through, and the matching getter then
        // returns null.
        this.visConfig = visConfig;
        this.rendererProps = rendererProps;
        this.physicsConstants = physicsConstants;
        this.fieldMatrix = fieldMatrix;
        this.visRuleSetScript = visRuleSetScript;
        this.ruleSet = ruleSet;
        this.visEngine = visEngine;
    }

    public FieldMatrix getFieldMatrix() {
        return fieldMatrix;
    }

    public PhysicsConstants getPhysicsConstants() {
        return physicsConstants;
    }

    public RendererProperties getRendererProps() {
        return rendererProps;
    }

    public Ruleset getRuleSet() {
        return ruleSet;
    }

    public VisualizationConfiguration getVisConfig() {
        return visConfig;
    }

    public VisualizationEngine getVisEngine() {
        return visEngine;
    }

    public Script getVisRuleSetScript() {
        return visRuleSetScript;
    }
}
