/*
 * Reacts to selections in the renderer according to the button string. "RMB" shows the node in the
 * properties panel, "LMB" flies the camera to it, "MMB" does nothing, and "NMB" makes the node's
 * linked nodes glow. For "NMB", the linked nodes and their colors are recomputed only when the
 * selected node differs from the previous one, and the glow is reapplied on every call.
 */
package rs.co.jalnerex.aspen.gui.module.visualization.properties;

import com.jme3.math.ColorRGBA;
import com.jme3.math.Vector2f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.ColorString;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.Renderer;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.SelectedListener;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.PhysicsBody;
import rs.co.jalnerex.aspen.gui.module.visualization.Config;

public class SelectedListenerImpl implements SelectedListener {

    /**
     * Looked up by window ID once, when the listener is created.
     */
    private VisualizationPropertiesTopComponent visPropTC = (VisualizationPropertiesTopComponent) (WindowManager.getDefault().findTopComponent("VisualizationPropertiesTopComponent"));
    
    private Node prevHoverNode = null;
    /**
     * Parallel lists: the color at each index belongs to the node at the same index.
     */
    private List<Node> glowNodes = new ArrayList<>();
    private List<String> glowColors = new ArrayList<>();
    
    private Renderer app;
    private Config config;

    public SelectedListenerImpl(Renderer app, Config config){
        this.app = app;
        this.config = config;
    }
    
    @Override
    public void selected(Object obj, float dist, String mb, Vector2f pos) {
        if(obj instanceof PhysicsBody){
            Node node = ((PhysicsBody) obj).node;

            if("RMB".equals(mb)){
                visPropTC.updateNodeInfo(node);
            }else if("LMB".equals(mb)){
                app.cameraFlyTo(node.id, 1f, 0, 0, 0, 500);
            }else if("MMB".equals(mb)){
            }else if("NMB".equals(mb)){
                
                if(prevHoverNode == null || !prevHoverNode.id.equals(node.id)){
                    List<Node> allNodesList = config.getVisEngine().allNodesList();
                    glowNodes = new ArrayList<>();
                    glowColors = new ArrayList<>();
                    // Checks link levels 0 to 8. Each "%level<i>_links" value is a comma-separated
                    // list of ids matched exactly, so "a,b" marks every node whose "id" is a or b.
                    // The level's glow color falls back to the node's "%color", and a node listed
                    // at several levels is added once per level.
                    for (int i = 0; i < 9; i++) {
                        String l = "%level" + i;
                        String link = node.get(l + "_links");
                        if(link != null){
                            String[] split = link.split(",");
                            List<String> links = Arrays.asList(split);
                            String glowColor = node.get(l + "_glow_color", node.get("%color"));
                            for (Node n : allNodesList) {
                                if (links.contains(n.get("id"))) {
                                    glowNodes.add(n);
                                    glowColors.add(glowColor);
                                }
                            }
                        }
                    }
                    prevHoverNode = node;
                }
                
                for (int i = 0; i < glowNodes.size(); i++) {
                    Node n = glowNodes.get(i);
                    String color = glowColors.get(i);
                    app.objectGlow(n.id, 0f, 1f, new ColorRGBA[]{new ColorString(color).color()});
                }
                
            }
        }
    }
    
}
