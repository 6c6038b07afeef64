package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.shape.Box;
import com.jme3.scene.shape.Cylinder;
import com.jme3.scene.shape.Sphere;

import java.util.ArrayList;
import java.util.List;

import jme3tools.optimize.GeometryBatchFactory;

/**
 * Mesh of a human, built out of simple meshes (sphere, cylinder, box). The
 * created mesh is optimized as usual in jme3, per descriptions of batch
 * geometry.
 *
 */
class HumanMesh {

    private final Mesh mesh;
    private final float radius;
    private final int samples;

    /**
     * Create a human mesh with the specified number of samples and radius.
     *
     * @param samples Number of samples for each figure
     * @param radius Size of the figure
     */
    public HumanMesh(int samples, float radius) {
        this.samples = samples;
        this.radius = radius;
        this.mesh = new Mesh();

        List<Geometry> geoms = makeGeometry();
        // The parts are merged into one mesh so the figure can be cached, LOD-baked and colored as
        // one geometry.
        GeometryBatchFactory.mergeGeometries(geoms, mesh);
        // Merging leaves the empty bound of a new mesh, which picking and culling test first.
        mesh.updateBound();
    }

    /**
     * Generate geometries out of shapes, which comprise the desired object.
     *
     * @return Geometries of shapes
     */
    private List<Geometry> makeGeometry() {
        List<Geometry> geoms = new ArrayList<>();

        // Every part is sized in units of radius / 8. The figure stands along z, from the feet at
        // -4 units to the top of the head at about 4.07, so it is roughly radius tall.
        final float HEAD = radius / 8;

        Geometry head = new Geometry("head", new Sphere(samples, samples, HEAD / 1.75f));
        head.setLocalTranslation(0, 0, 3.5f * HEAD);
        geoms.add(head);

        Geometry body = new Geometry("body", new Box(HEAD, HEAD / 2, 1.5f * HEAD));
        body.setLocalTranslation(0, 0, 1.5f * HEAD);
        geoms.add(body);

        Geometry lleg = new Geometry("left_leg", new Cylinder(samples, samples, HEAD / 3, 4 * HEAD, true));
        // The legs sit half a unit either side of centre, under the body, which is 2 units wide.
        lleg.setLocalTranslation(-HEAD / 2, 0, -2 * HEAD);
        geoms.add(lleg);

        Geometry rleg = new Geometry("right_leg", new Cylinder(samples, samples, HEAD / 3, 4 * HEAD, true));
        rleg.setLocalTranslation(HEAD / 2, 0, -2 * HEAD);
        geoms.add(rleg);

        Geometry larm = new Geometry("left_arm", new Cylinder(samples, samples, HEAD / 4, 3 * HEAD, true));
        // The arms are 1.5 units out, just outside the body's edge at 1 unit.
        larm.setLocalTranslation(-1.5f * HEAD, 0, 1.5f * HEAD);
        geoms.add(larm);

        Geometry rarm = new Geometry("right_arm", new Cylinder(samples, samples, HEAD / 4, 3 * HEAD, true));
        rarm.setLocalTranslation(1.5f * HEAD, 0, 1.5f * HEAD);
        geoms.add(rarm);

        return geoms;
    }

    Mesh get() {
        return mesh;
    }
}
