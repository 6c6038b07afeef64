/*
 * Holds the simulation state for one graph node: mass, charge and radius come from node
 * attributes, with PhysicsConstants supplying the text of each default, plus a private position
 * and a velocity that starts at zero.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.phys;

import com.jme3.math.Vector3f;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;

public class PhysicsBody
{
    public Charge charge;
    public float mass;
    public final Node node;
    public final Vector3f position;
    public float radius;

    public static Charge getCharge(Node node, PhysicsConstants c )
    {
        String m = node.get( "%charge", c.DEFAULT_CHARGE.toString() );
        // Charge.valueOf throws IllegalArgumentException unless the text exactly matches a
        // constant name, so "a" fails where "A" works.
        return Charge.valueOf( m );
    }

    public static float getMass( Node node, PhysicsConstants c )
    {
        String m = node.get( "%mass", String.valueOf( c.DEFAULT_MASS ) );
        return Float.parseFloat( m );
    }

    public static float getRadius( Node node, PhysicsConstants c )
    {
        String m = node.get( "%radius", String.valueOf( c.DEFAULT_RADIUS) );
        return Float.parseFloat( m );
    }


    public final Vector3f velocity = new Vector3f();

    
    public PhysicsBody( Node node, Vector3f pos, PhysicsConstants c )
    {
        this.node = node;
        // The vector is cloned because the simulator moves position in place and must not change
        // the caller's vector.
        position = pos.clone();
    
        mass = getMass( node, c );
        charge = getCharge( node, c );
        radius = getRadius( node, c );
    }

    public enum Charge
    {
        /**
         * _0 marks a neutral body that the field force skips.
         */
        A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, _0
    }
}
