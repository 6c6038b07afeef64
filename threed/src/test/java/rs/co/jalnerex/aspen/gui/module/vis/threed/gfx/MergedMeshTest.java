package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import static org.junit.Assert.assertTrue;

import com.jme3.collision.CollisionResults;
import com.jme3.math.Ray;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;

import org.junit.Test;

/**
 * The rule the right-click on a host or a user node rests on: the shapes merged from parts are hit
 * by a pick ray through them, wherever the node stands.
 */
public class MergedMeshTest {

    @Test
    public void workstationsAndHumansAreHitByARayThroughThem() {
        for (Mesh mesh : new Mesh[]{new WorkstationMesh(18, 25).get(), new HumanMesh(18, 20).get()}) {
            Geometry node = new Geometry("n", mesh);
            node.setLocalTranslation(100, -40, 50);
            node.updateGeometricState();
            CollisionResults results = new CollisionResults();
            node.collideWith(new Ray(new Vector3f(100, 1500, 53), new Vector3f(0, -1, 0)), results);
            assertTrue(results.size() > 0);
        }
    }
}
