package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.math.FastMath;

import java.util.Collection;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Edge;

/**
 * Graph edge layout.
 *
 */
public class EdgesLayout {

    /**
     * Layout the edge, according to the spatial mode.
     *
     * @param mode Mode
     * @param edges Edges
     */
    public static void layout(Renderer.SpatialMode mode, Collection<Edge> edges) {
        switch (mode) {
            case _2D:
                layout2d(edges);
                break;
            case _3D:
                layout3d(edges);
                break;
            default:
                break;
        }
    }

    /**
     * Layout the edge in 2D.
     *
     * @param edges Edges
     */
    private static void layout2d(Collection<Edge> edges) {
        // Edges are stacked along y starting at -sum, each centred in a slot 2r high. Radii 1 and
        // 2 give offsets -2 and 1, so the stack spans -3..3 around zero.
        float sum = sumRadii(edges);
        float offset = -sum;

        for (Edge edge : edges) {
            float r = radius(edge);

            offset += r;

            edge.set("%offset_x", "0");
            edge.set("%offset_y", String.valueOf(offset));

            offset += r;
        }
    }

    /**
     * Layout the edges in 3D.
     *
     * @param edges Edges
     */
    private static void layout3d(Collection<Edge> edges) { // NOSONAR - too many (duplicated) magic numbers, single blob of code
        float sum = sumRadii(edges);
        // Each edge gets an arc in proportion to its radius, and the arcs fill the whole circle. R
        // = sum / PI makes the circumference 2 * sum, so each edge's arc is 2r long.
        float alpha = (float) (2 * Math.PI / sum);
        float R = (float) (sum / Math.PI);

        // shrink the "natural" size as the number of edges grows
        R *= 1.1F - 0.03F * edges.size();

        float angle = 0;

        for (Edge edge : edges) {
            float r = radius(edge);

            // Stepping half the arc before and half after places each edge at the middle of its
            // own arc.
            angle += alpha * r / 2;

            float x = R * FastMath.cos(angle);
            float y = R * FastMath.sin(angle);

            edge.set("%offset_x", String.valueOf(x));
            edge.set("%offset_y", String.valueOf(y));

            angle += alpha * r / 2;
        }
    }

    /**
     * A missing "%radius" counts as 1.
     */
    private static float radius(Edge edge) {
        return Float.valueOf(edge.get("%radius", "1"));
    }

    private static float sumRadii(Collection<Edge> edges) {
        float sum = 0;

        for (Edge edge : edges) {
            sum += radius(edge);
        }

        return sum;
    }
}
