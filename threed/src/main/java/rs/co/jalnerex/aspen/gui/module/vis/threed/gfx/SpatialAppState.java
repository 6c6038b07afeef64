package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.app.state.AppState;
import com.jme3.math.Vector3f;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;

/**
 * An app state that, besides its lifecycle, maps graph nodes to 3D scene positions. With
 * trueRandom false the position must be reproducible for the same node.
 */
public interface SpatialAppState extends AppState {
    /**
     * See createPos(Node, boolean).
     *
     * @see #createPos(Node, boolean)
     */
    Vector3f createPos(Node node);

    /**
     * Creates the 3D coordinates of the node -- a location in 3-dimensional space, derived from the %pos
     * property of the node data.
     * If trueRandom is set to false, calling this method for the same node will always return the same
     * vertex. If set to true, true randomness is applied -- calling this method for the same node will
     * most likely return a different vertex every time.
     *
     * @param node       the node data.
     * @param trueRandom if false, the vector returned is reproducible for the same node. If true, true
     *                   randomness is applied.
     * @return the coordinates of the node data.
     */
    Vector3f createPos(Node node, boolean trueRandom);

}
