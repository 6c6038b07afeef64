/*
 * Tunable settings in mutable public fields: attribute defaults, spring stiffness and rest length,
 * field strength Kf, three damping factors and the per-axis speed cap.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.phys;

public class PhysicsConstants
{
    public PhysicsBody.Charge DEFAULT_CHARGE = PhysicsBody.Charge.A;
    public float DEFAULT_Ke = 1000;
    public float DEFAULT_MASS = 10.0f;
    public float DEFAULT_RADIUS = 10.0f;
    public float DEFAULT_SPRING_LEN = 100;
    public float FIELD_DAMPING = 0.05f;
    public float Kf = 3000000;
    public float MAX_SPEED = 5;
    public float SPRING_DAMPING = 0.05f;
    public float VELOCITY_DAMPING = 0.5f;
}
