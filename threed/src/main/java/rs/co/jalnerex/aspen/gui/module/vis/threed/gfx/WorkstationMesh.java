package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.shape.Box;
import com.jme3.scene.shape.Cylinder;

import java.util.ArrayList;
import java.util.List;

import jme3tools.optimize.GeometryBatchFactory;

class WorkstationMesh {

    private final Mesh mesh;
    private final float r;
    private final int s;

    /**
     * Creates workstation mesh object (monitor + cpu)
     *
     * @param samples Detail of this mesh
     * @param radius Size of this mesh; all part sizes are given for radius 1.
     */
    public WorkstationMesh(int samples, float radius) {
        s = samples;
        r = radius;
        mesh = new Mesh();
        List<Geometry> geoms = makeGeometry();
        GeometryBatchFactory.mergeGeometries(geoms, mesh);
        // Merging leaves the empty bound of a new mesh, which picking and culling test first.
        mesh.updateBound();
    }

    private List<Geometry> makeGeometry() {
        List<Geometry> geoms = new ArrayList<>();
        Geometry screen = new Geometry("screen", new Box(r * 0.48f, r * 0.024f, r * 0.32f));
        geoms.add(screen);

        Geometry case_ = new Geometry("case", new Box(r * 0.16f, r * 0.52f, r * 0.52f));
        case_.setLocalTranslation(r * 0.696f, 0f, 0f);
        geoms.add(case_);

        Geometry stub = new Geometry("stub", new Cylinder(s, s, r * 0.04f, r * 0.12f));
        stub.setLocalTranslation(0f, 0f, -r * 0.38f);
        geoms.add(stub);

        Geometry base = new Geometry("base", new Box(r * 0.16f, r * 0.16f, r * 0.008f));
        base.setLocalTranslation(0f, 0f, -r * 0.456f);
        geoms.add(base);
        return geoms;
    }

    Mesh get() {
        return mesh;
    }
}
