package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.asset.AssetManager;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Spatial;

/**
 * Mesh from a built-in assets.
 *
 */
class ModelMesh {

    private final Mesh mesh;

    /**
     * Load the mesh of the specified model.
     *
     * @param assetManager Asset manager to use
     * @param shape Model specification
     * @param radius Scaling factor
     */
    ModelMesh(AssetManager assetManager, GeometryCache.Shape shape, float radius) {
        // load geometry from .obj with a .mtl in the same folder
        Spatial s = assetManager.loadModel("models/" + shape.model + ".obj");
        // The .obj must load as a single Geometry, otherwise this cast throws. Only the mesh is
        // kept, and GeometryCache applies its own material.
        mesh = ((Geometry) s).getMesh();
    }

    Mesh get() {
        return mesh;
    }
}
