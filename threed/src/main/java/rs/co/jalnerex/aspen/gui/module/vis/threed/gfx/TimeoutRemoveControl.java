/*
 * Detaches the spatial it controls from a given parent once accumulated frame time reaches a
 * timeout, then removes itself so it stops updating. Cloning and serialization are not supported
 * and throw.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.export.JmeExporter;
import com.jme3.export.JmeImporter;
import com.jme3.renderer.RenderManager;
import com.jme3.renderer.ViewPort;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.control.Control;

import java.io.IOException;

class TimeoutRemoveControl implements Control {
    private final Node parent;
    private Spatial spatial;
    private float time;
    private final float timeout;

    TimeoutRemoveControl(final Node parent, final float timeout) {
        this.timeout = timeout;
        this.parent = parent;
    }

    public Control cloneForSpatial(final Spatial spatial) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setSpatial(final Spatial spatial) {
        this.spatial = spatial;
    }

    public void read(final JmeImporter im) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void render(final RenderManager rm, final ViewPort vp) {
    }

    public void update(final float tpf) {
        time += tpf;

        // Time adds up from each frame's tpf and is never reset. For example, with a timeout of 2
        // and tpf of 0.5, removal happens on the fourth update. setSpatial must have been called
        // before then.
        if (time >= timeout) {
            parent.detachChild(spatial);
            spatial.removeControl(this);
        }
    }

    public void write(final JmeExporter ex) throws IOException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
