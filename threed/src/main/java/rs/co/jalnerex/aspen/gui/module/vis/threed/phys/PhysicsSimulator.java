/*
 * Advances a force-directed layout by one time step. Each unordered pair of bodies gets an
 * inverse-square field force, signed by the FieldMatrix, and a Hooke spring force for each edge
 * the two nodes share. Both forces are damped by the first body's velocity and added with opposite
 * signs to the two bodies' totals. Each body is integrated once its forces are complete. All
 * working vectors are reused instance fields, so successive calls share them.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.phys;

import com.jme3.math.FastMath;
import com.jme3.math.Vector3f;

import java.util.Collection;
import java.util.List;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Edge;

public class PhysicsSimulator
{
    
    public PhysicsSimulator( PhysicsConstants constants, FieldMatrix fieldMatrix )
    {
        this.constants = constants;
        this.fieldMatrix = fieldMatrix;
    }

    public boolean update( float dt, List< PhysicsBody > bodies, boolean debug )
    {
        // The array only grows; if it is larger than needed, zero still resets every slot.
        if (totalForce == null || totalForce.length < bodies.size()) {
            totalForce = new Vector3f[ bodies.size() ];
        }
        zero( totalForce );

        for (int i = 0; i < bodies.size(); ++i) {
            PhysicsBody b1 = bodies.get( i );
            for (int j = i + 1; j < bodies.size(); ++j) {
                PhysicsBody b2 = bodies.get( j );

                // r points from b2 to b1, so a positive multiple of r_unit pushes b1 away from b2.
                r.set( b1.position.subtract( b2.position ) );
                r_unit.set( r ).normalizeLocal();
                
                // if either node has a 0 charge, the two nodes are not effected by the field
                if (b1.charge != PhysicsBody.Charge._0
                    && b2.charge != PhysicsBody.Charge._0) {
                    applyField( Ffield1, b1, b2, r, r_unit );
                }
                else {
                    Ffield1.zero();
                }
                applySprings( Fspring1, b1, b2, r, r_unit );

                // Damping runs only for a nonzero force and always uses b1's velocity.
                if (Ffield1.length() > 0) {
                    damp( b1, Ffield1, constants.FIELD_DAMPING );
                }
                if (Fspring1.length() > 0) {
                    damp( b1, Fspring1, constants.SPRING_DAMPING );
                }

                totalForce[ i ].addLocal( Ffield1 ).addLocal( Fspring1 );
                // negateLocal can work in place because applyField or zero() and applySprings
                // reset both vectors for the next pair.
                totalForce[ j ].addLocal( Ffield1.negateLocal() ).addLocal( Fspring1.negateLocal() );
            }

            // Rows before i and row i have supplied all of body i's force, and later rows never
            // read body i, so every pair uses positions from before this step.
            forceActOnNode( b1, totalForce[ i ], dt );
            // With damping factor k this scales the velocity by 1 - k; the default 0.5 halves it
            // each step.
            damp( b1, b1.velocity, constants.VELOCITY_DAMPING );
        }

        return true;
    }

    private void applyField( Vector3f F, PhysicsBody b1, PhysicsBody b2, Vector3f r,
        Vector3f r_unit )
    {
        // A sign of 1 makes K negative, pulling b1 toward b2. With defaults, masses of 10 and rc =
        // 100, the force is -3e6 * 100 / 10000 = -30000 along r_unit.
        float K = -constants.Kf * fieldMatrix.get( b1.charge, b2.charge );
        float minDist = b1.radius + b2.radius;
        float rc = r.length();
        // If the bodies overlap, K becomes repulsive whatever the sign, and rc is raised to
        // minDist. For radii of 10 and 10 at rc = 10, K = 0.5 Kf and the divisor is 400, not 100.
        if (rc < minDist) { // no overlapping!
            K = constants.Kf * (1 - rc / minDist);
            rc = minDist;
        }
        F.set( r_unit ).multLocal( K * b1.mass * b2.mass / FastMath.sqr( rc ) );
    }

    private void applySprings( Vector3f F, PhysicsBody b1, PhysicsBody b2, Vector3f r,
        Vector3f r_unit )
    {
        Collection< Edge > edges = b1.node.commonEdges( b2.node );

        F.set( Vector3f.ZERO );
        for (Edge e : edges) {
            float K = Float.parseFloat( e.get( "%stiffness",
                String.valueOf( constants.DEFAULT_Ke ) ) );

            float L = Float.parseFloat( e.get( "%length",
                String.valueOf( constants.DEFAULT_SPRING_LEN ) ) );

            // x > 0 when compressed pushes the bodies apart. With K = 1000, L = 100 and distance
            // 120, x = -20 gives -20000 along r_unit, pulling them together; several shared edges
            // add up.
            float x = (L - r.length());
            Fspring.set( r_unit ).multLocal( K * x );
            F.addLocal( Fspring );
        }
    }

    private float clamp( float x, float min, float max )
    {
        if (x < min) {
            return min;
        }
        else if (x > max) {
            return max;
        }
        else {
            return x;
        }
    }

    private void clamp( Vector3f v, float min, float max )
    {
        v.x = clamp( v.x, min, max );
        v.y = clamp( v.y, min, max );
        v.z = clamp( v.z, min, max );
    }

    private void damp( PhysicsBody n, Vector3f v, float k )
    {
        // A factor of zero or less leaves v unchanged.
        if (k > 0) {
            Fdamp.set( n.velocity ).multLocal( k );
            v.subtractLocal( Fdamp );
        }
    }

    private final Vector3f Fdamp = new Vector3f();
    private final Vector3f Ffield1 = new Vector3f();
    private final Vector3f Fspring = new Vector3f();
    private final Vector3f Fspring1 = new Vector3f();

    private void forceActOnNode( PhysicsBody body, Vector3f F, float dt )
    {
        // A body with "fixed" set to true, in any case, is never moved, though update still damps
        // its velocity.
        if (body.node.get( "fixed", "false" ).equalsIgnoreCase( "true" )) {
            return;
        }

        a.set( F ).divideLocal( body.mass );

        dv.set( a ).multLocal( dt );

        body.velocity.addLocal( dv );
        // The cap applies to each axis, so the speed can reach MAX_SPEED * sqrt(3).
        clamp( body.velocity, -constants.MAX_SPEED, constants.MAX_SPEED );

        // dp = v·dt + 2·a·dt². For dt = 0.1 and a = (10, 0, 0) the second term is (0.2, 0, 0).
        // This scales the scratch a, which the next call overwrites.
        dp.set( body.velocity ).multLocal( dt ).addLocal( a.multLocal( 2 * FastMath.sqr( dt ) ) );

        body.position.addLocal( dp );
    }

    private final Vector3f a = new Vector3f();
    private final PhysicsConstants constants;
    private final Vector3f dp = new Vector3f();
    private final Vector3f dv = new Vector3f();
    private final FieldMatrix fieldMatrix;
    private final Vector3f r = new Vector3f();
    private final Vector3f r_unit = new Vector3f();

    /**
     * Null slots, such as those in a newly grown array, are created here.
     */
    private void zero( Vector3f[] v )
    {
        for (int i = 0; i < v.length; ++i) {
            if (v[ i ] == null) {
                v[ i ] = new Vector3f();
            }
            else {
                v[ i ].zero();
            }
        }
    }

    private Vector3f[] totalForce;

}
