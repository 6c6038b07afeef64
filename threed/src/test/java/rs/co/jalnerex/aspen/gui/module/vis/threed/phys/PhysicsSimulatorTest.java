/*
 * Checks the force layout with just two bodies on the x axis, 50 update steps of 0.015 each (0.75
 * in all), then measuring how far apart they end up. The FieldMatrix arguments are the only thing
 * the tests vary: with (1, -1), bodies starting 5 apart must end farther apart and bodies starting
 * 100 apart must end closer; with (-1, 1), bodies starting 100 apart must end farther apart.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.phys;

import static org.junit.Assert.assertTrue;

import com.jme3.math.Vector3f;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;

/**
 * The layout rule the drawing rests on: bodies that attract each other still do not overlap, and
 * bodies of charges that repel move apart.
 */
public class PhysicsSimulatorTest {

    private static float distanceAfterSteps(FieldMatrix matrix, float startDistance) {
        PhysicsConstants c = new PhysicsConstants();
        PhysicsBody a = new PhysicsBody(new Node(Map.of("*n", "a")), new Vector3f(0, 0, 0), c);
        PhysicsBody b = new PhysicsBody(new Node(Map.of("*n", "b")), new Vector3f(startDistance, 0, 0), c);
        PhysicsSimulator sim = new PhysicsSimulator(c, matrix);
        for (int i = 0; i < 50; i++) {
            sim.update(0.015f, List.of(a, b), false);
        }
        return a.position.distance(b.position);
    }

    @Test
    public void overlappingBodiesArePushedApartEvenWhenTheyAttract() {
        assertTrue(distanceAfterSteps(new FieldMatrix(1, -1), 5) > 5);
    }

    @Test
    public void sameChargesRepelAndAttractByTheMatrix() {
        assertTrue(distanceAfterSteps(new FieldMatrix(-1, 1), 100) > 100);
        assertTrue(distanceAfterSteps(new FieldMatrix(1, -1), 100) < 100);
    }
}
