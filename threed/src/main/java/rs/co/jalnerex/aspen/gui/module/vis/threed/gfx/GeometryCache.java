package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.asset.AssetManager;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Spatial;
import com.jme3.scene.control.LodControl;
import com.jme3.scene.shape.Box;
import com.jme3.scene.shape.Cylinder;
import com.jme3.scene.shape.Sphere;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jme3tools.optimize.LodGenerator;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Edge;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.PhysicsBody;

/**
 * A simple cached geometry builder.
 */
public class GeometryCache {

    /**
     * 3D object types.
     */
    public static enum Type {
        BOX, SPHERE, CYLINDER, HUMAN, WORKSTATION, MODEL
    }

    /**
     * A simple shape description, makes it possible to query cache.
     */
    public static class Shape {

        public final String model;
        public final Type type;

        public Shape(Type type, String model) {
            this.type = type;
            this.model = model;
        }

        /**
         * Shape is part of CacheKey, so equals and hashCode must stay consistent. Two shapes match
         * when both type and model match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final Shape other = (Shape) obj;
            if (type != other.type) {
                return false;
            }
            return Objects.equals(this.model, other.model);
        }

        @Override
        public int hashCode() {
            int hash = 5;
            hash = 67 * hash + Objects.hashCode(this.type);
            hash = 67 * hash + Objects.hashCode(this.model);
            return hash;
        }
    }

    /**
     * Cache key definition.
     */
    private static class CacheKey {

        public final Shape shape;
        public final float radius;

        public CacheKey(Shape shape, float radius) {
            this.shape = shape;
            this.radius = radius;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final CacheKey other = (CacheKey) obj;
            if (!Objects.equals(this.shape, other.shape)) {
                return false;
            }
            // Radii are compared by bit pattern, matching hashCode. As a result 0.0 and -0.0 are
            // different keys, while NaN equals NaN.
            return Float.floatToIntBits(this.radius) == Float.floatToIntBits(other.radius);
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 61 * hash + Objects.hashCode(this.shape);
            hash = 61 * hash + Float.floatToIntBits(this.radius);
            return hash;
        }
    }

    /**
     * Automatic LOD settings.
     */
    private static final LodGenerator.TriangleReductionMethod LOD_METHOD = LodGenerator.TriangleReductionMethod.PROPORTIONAL;
    /**
     * These are the reduction fractions for three LOD levels under the proportional method: 25%,
     * 50% and 75% of the triangles removed.
     */
    private static final float[] LOD_PARAM = new float[]{0.25F, 0.5F, 0.75F};

    private final AssetManager assetManager; // used to load custom 3D models
    private final Material MATERIAL;
    private final boolean lighting;
    private final Map<CacheKey, Spatial> geometries = new HashMap<>();

    /**
     * Samples per axis and around for the built-in shapes. Raising this adds triangles to every
     * cached mesh.
     */
    private static final int SAMPLES = 18;

    /**
     * Construct a geometry builder.
     *
     * @param am
     * @param m Material to use with the object
     * @param lighting Lighting enabled
     */
    public GeometryCache(AssetManager am, Material m, boolean lighting) {
        this.MATERIAL = m;
        this.lighting = lighting;
        this.assetManager = am;
    }

    /**
     * Clear all cached meshes
     */
    public void clear() {
        geometries.clear();
    }

    /**
     * Get a 3D scene object (geometry) for an Edge.
     *
     * @param edge Edge to create geometry for
     * @return Spatial
     */
    public Spatial get(Edge edge) {
        float radius;

        try {
            // A missing or unparsable "%radius" falls back to 1.
            radius = Float.parseFloat(edge.get("%radius", "1"));
        } catch (NumberFormatException ex) {
            radius = 1f;
        }

        // Edges always use a cylinder, whatever "%shape" they carry.
        Shape shp = shape("cylinder");
        Spatial spatial = getGeometry(shp, radius);

        // force the ID to be whatever the edge has set
        spatial.setName(edge.id);

        // create a new material for this object
        Material material = MATERIAL.clone();
        // Edges default to brown. Unknown names and malformed codes give white through
        // ColorString.
        setColor(material, new ColorString(edge.get("%color", "brown")).color());
        spatial.setMaterial(material);

        return spatial;
    }

    /**
     * Get a 3D scene object (geometry) for the specified physics body.
     *
     * @param body Body to create geometry for
     * @return Spatial
     */
    public Spatial get(PhysicsBody body) {
        // Nodes default to a sphere, and unknown shape names also become spheres.
        String shp = body.node.get("%shape", "sphere");
        Spatial spatial = getGeometry(shape(shp), body.radius);

        // force the ID to be whatever the node has 
        spatial.setName(body.node.id);

        // create a new material for this object
        Material material = MATERIAL.clone();
        setColor(material, new ColorString(body.node.get("%color", "white")).color());
        spatial.setMaterial(material);

        return spatial;
    }

    /**
     * Get a geometry with a specified shape/size.
     *
     * @param shape Shape to use
     * @param radius Radius/size of the spatial
     * @return Spatial shape
     */
    public Spatial getGeometry(Shape shape, float radius) {
        CacheKey key = new CacheKey(shape, radius);
        // The cache key uses the exact radius, so each distinct radius builds a new mesh and bakes
        // its own LODs.
        Spatial cached = geometries.get(key);

        // not cached, generate
        if (cached == null) {
            Geometry g = new Geometry(null, makeMesh(shape, radius));

            // rescale models
            if (shape.type == Type.MODEL) {
                // Models are scaled by twice the radius. The built-in meshes take the radius into
                // their dimensions and are not scaled.
                g.setLocalScale(radius * 2);
            }

            // Automatic LOD generation
            LodGenerator lod = new LodGenerator(g);
            lod.bakeLods(LOD_METHOD, LOD_PARAM);

            g.addControl(new LodControl());

            geometries.put(key, g);

            cached = g;
        }

        // Callers get a clone, so renaming it and giving it a material leaves the cached template
        // unchanged.
        return cached.clone();
    }

    private Mesh makeMesh(Shape shape, float radius) { // NOSONAR - it is what it is (switch on cases)
        switch (shape.type) {
            case BOX:
                // Box takes half-extents, so this box is radius wide along each axis.
                return new Box(radius / 2, radius / 2, radius / 2);
            case CYLINDER:
                // The cylinder's radius and height are both radius, and its ends are closed.
                return new Cylinder(SAMPLES, SAMPLES, radius, radius, true);
            case HUMAN:
                return new HumanMesh(SAMPLES, radius).get();
            case WORKSTATION:
                return new WorkstationMesh(SAMPLES, radius).get();
            case MODEL:
                return new ModelMesh(assetManager, shape, radius).get();
            case SPHERE:
                return new Sphere(SAMPLES, SAMPLES, radius);
            default:
                return new Sphere(SAMPLES, SAMPLES, radius);
        }
    }

    /**
     * The parameter names must exist in the material passed to the constructor. Lit materials take
     * Diffuse/Specular with UseMaterialColors, and unlit ones take Color, so the lighting flag
     * must match that material.
     */
    private void setColor(Material material, ColorRGBA color) {
        if (lighting) {
            material.setBoolean("UseMaterialColors", true);
            material.setColor("Diffuse", color);
            material.setColor("Specular", color);
            material.setFloat("Shininess", 64f);
        } else {
            material.setColor("Color", color);
        }
    }

    /**
     * Generate a shape from the specification. If the specification starts with
     * an "m_" prefix (m as in model), then the name following it is assumed
     * refer to an ".obj" file under "models".
     *
     * @param name Name
     * @return Shape
     */
    private Shape shape(String name) { // NOSONAR - it is what it is (string switch)
        // The name is lowercased first, so "M_Chair" loads "models/chair.obj".
        name = name.toLowerCase();

        if (name.startsWith("m_")) {
            return new Shape(Type.MODEL, name.substring(2));
        } else {
            switch (name) {
                case "box":
                    return new Shape(Type.BOX, name);
                case "cylinder":
                    return new Shape(Type.CYLINDER, name);
                case "human":
                    return new Shape(Type.HUMAN, name);
                case "workstation":
                    return new Shape(Type.WORKSTATION, name);
                default:
                    break;
            }
        }

        return new Shape(Type.SPHERE, "sphere");
    }
}
