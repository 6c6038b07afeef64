package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.app.Application;
import com.jme3.app.state.AppStateManager;
import com.jme3.input.InputManager;
import com.jme3.input.MouseInput;
import com.jme3.input.controls.ActionListener;
import com.jme3.input.controls.AnalogListener;
import com.jme3.input.controls.InputListener;
import com.jme3.input.controls.MouseAxisTrigger;
import com.jme3.input.controls.MouseButtonTrigger;
import com.jme3.input.controls.Trigger;
import com.jme3.math.Vector3f;
import com.jme3.renderer.RenderManager;

import java.util.Random;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;

/**
 * This state implements the 3D spatial component functionality of the GUI: camera rotation and movement
 * with the mouse, and creation of node positions.
 */
public class ThreeDSpatialState implements SpatialAppState {
    /**
     * RND serves true randomness. SEEDED_RND is reseeded on every reproducible call.
     */
    private static final Random RND = new Random();
    /**
     * Shared by all instances. Reproducible results rely on calls to createPos not interleaving
     * across threads.
     */
    private static final Random SEEDED_RND = new Random();
    private boolean active;
    private Renderer app;
    private boolean initialized;
    private InputManager inputManager;
    private boolean leftMouseKeyPressed = false;
    /**
     * Hides the cursor while the left button is held and shows it on release. It toggles only on
     * state changes, so repeated presses do nothing extra.
     */
    private final InputListener lmkListener = new ActionListener() {
        public void onAction(String name, boolean isPressed, float tpf) {
            if (isPressed && !leftMouseKeyPressed) {
                inputManager.setCursorVisible(false);
            } else if (!isPressed && leftMouseKeyPressed) {
                inputManager.setCursorVisible(true);
            }

            leftMouseKeyPressed = isPressed;
        }
    };
    private final InputListener moveCameraListener = new AnalogListener() {
        public void onAnalog(String name, float value, float tpf) {
            // With speed 1.5, value 0.02 and tpf 0.016 the step is 1.875 units.
            final float val = props.CAM3D_MOVE_SPEED * value / tpf;

            switch (name) {
                // Wheel forward moves the camera node down Y, and wheel back moves it up.
                case "Move+":
                    app.getCameraNode().move(0f, -val, 0f);
                    break;
                case "Move-":
                    app.getCameraNode().move(0f, val, 0f);
                    break;
            }
        }
    };
    private final RendererProperties props;
    private final InputListener rotateCameraListener = new AnalogListener() {
        public void onAnalog(String name, float value, float tpf) {
            // Rotation happens only while dragging with the left button held.
            if (!leftMouseKeyPressed) {
                return;
            }

            final float val = props.CAM3D_ROTATION_SPEED * value / tpf;

            // Vertical mouse motion rotates the camera target around X, and horizontal motion
            // rotates it around Z.
            switch (name) {
                case "Rotate_XZ+":
                    app.getCameraTarget().rotate(val, 0f, 0f);
                    break;
                case "Rotate_XZ-":
                    app.getCameraTarget().rotate(-val, 0f, 0f);
                    break;
                case "Rotate_XY+":
                    app.getCameraTarget().rotate(0f, 0f, val);
                    break;
                case "Rotate_XY-":
                    app.getCameraTarget().rotate(0f, 0f, -val);
                    break;
            }
        }
    };

    public ThreeDSpatialState(final RendererProperties props) {
        this.props = props;
    }

    @Override
    public void cleanup() {
        // Skipped when initialize never ran. Also called from stateDetached, so it can run more
        // than once.
        if (inputManager != null) {
            if (lmkListener != null) {
                inputManager.removeListener(lmkListener);
            }

            // One removal per mapping the listener was added for in initialize.
            if (rotateCameraListener != null) {
                inputManager.removeListener(rotateCameraListener);
                inputManager.removeListener(rotateCameraListener);
                inputManager.removeListener(rotateCameraListener);
                inputManager.removeListener(rotateCameraListener);
            }

            if (moveCameraListener != null) {
                inputManager.removeListener(moveCameraListener);
                inputManager.removeListener(moveCameraListener);
            }

            // The names and triggers must match those added in initialize.
            inputManager.deleteTrigger("LMK", new MouseButtonTrigger(MouseInput.BUTTON_LEFT));
            inputManager.deleteTrigger("Rotate_XY+", new MouseAxisTrigger(MouseInput.AXIS_X, false));
            inputManager.deleteTrigger("Rotate_XY-", new MouseAxisTrigger(MouseInput.AXIS_X, true));
            inputManager.deleteTrigger("Rotate_XZ+", new MouseAxisTrigger(MouseInput.AXIS_Y, false));
            inputManager.deleteTrigger("Rotate_XZ-", new MouseAxisTrigger(MouseInput.AXIS_Y, true));
            inputManager.deleteTrigger("Move+", new MouseAxisTrigger(MouseInput.AXIS_WHEEL, false));
            inputManager.deleteTrigger("Move-", new MouseAxisTrigger(MouseInput.AXIS_WHEEL, true));
            initialized = false;
        }
    }

    @Override
    public Vector3f createPos(final Node node) {
        return createPos(node, false);
    }

    /**
     * Creates the 3D coordinates of the node data. The first three digits of the %pos property (default "222")
     * select a sector along each axis, centered on 2, and a random offset within the sector is added.
     * If trueRandom is set to false, the offset is seeded from the node's hash code, so calling this method for
     * the same node will always return the same vertex. If set to true, true randomness is applied -- calling
     * this method for the same node will most likely return a different vertex every time.
     *
     * @param node       the node data.
     * @param trueRandom if false, the random offset is seeded from the node's hash code. If true, true
     *                   randomness is applied.
     * @return the coordinates of the node data.
     */
    @Override
    public Vector3f createPos(final Node node, final boolean trueRandom) {
        // The default "222" places the node in the central sector (0, 0, 0).
        String pos = node.get("%pos", "222");

        Random rnd;

        if (trueRandom) {
            rnd = ThreeDSpatialState.RND;
        } else {
            // Nodes with the same hash code get the same offset.
            ThreeDSpatialState.SEEDED_RND.setSeed(node.hashCode());
            rnd = ThreeDSpatialState.SEEDED_RND;
        }

        // Each offset lies in (-SECTOR_SIZE/2, SECTOR_SIZE/2]. With 1000 that is (-500, 500].
        final float rx = props.SECTOR_SIZE / 2f - rnd.nextFloat() * props.SECTOR_SIZE;
        final float ry = props.SECTOR_SIZE / 2f - rnd.nextFloat() * props.SECTOR_SIZE;
        final float rz = props.SECTOR_SIZE / 2f - rnd.nextFloat() * props.SECTOR_SIZE;

        int x;
        int y;
        int z;

        // Each digit minus 2 gives a sector index from -2 to 7, so "312" gives (1, -1, 0). One
        // non-digit, or a %pos shorter than three characters, zeroes all three indices.
        try {
            x = Integer.parseInt(pos.substring(0, 1)) - 2;
            y = Integer.parseInt(pos.substring(1, 2)) - 2;
            z = Integer.parseInt(pos.substring(2, 3)) - 2;
        } catch (NumberFormatException | StringIndexOutOfBoundsException ex) {
            x = y = z = 0;
        }

        // The second digit drives world Z and the third drives world Y, with Y being up. "312"
        // with size 1000 gives (1000+rx, rz, -1000+ry).
        return new Vector3f(x * props.SECTOR_SIZE + rx, z * props.SECTOR_SIZE + rz, y * props.SECTOR_SIZE + ry);
    }

    @Override
    public void initialize(final AppStateManager stateManager, final Application app) {
        // The application must be a Renderer.
        this.app = (Renderer) app;
        inputManager = app.getInputManager();

        inputManager.addMapping("LMK", new Trigger[] { new MouseButtonTrigger(MouseInput.BUTTON_LEFT) });
        inputManager.addMapping("Rotate_XY+", new Trigger[] { new MouseAxisTrigger(MouseInput.AXIS_X, false) });
        inputManager.addMapping("Rotate_XY-", new Trigger[] { new MouseAxisTrigger(MouseInput.AXIS_X, true) });
        inputManager.addMapping("Rotate_XZ+", new Trigger[] { new MouseAxisTrigger(MouseInput.AXIS_Y, false) });
        inputManager.addMapping("Rotate_XZ-", new Trigger[] { new MouseAxisTrigger(MouseInput.AXIS_Y, true) });
        inputManager.addMapping("Move+", new Trigger[] { new MouseAxisTrigger(MouseInput.AXIS_WHEEL, false) });
        inputManager.addMapping("Move-", new Trigger[] { new MouseAxisTrigger(MouseInput.AXIS_WHEEL, true) });
        inputManager.addListener(lmkListener, new String[] { "LMK" });
        inputManager.addListener(rotateCameraListener, new String[] { "Rotate_XY+" });
        inputManager.addListener(rotateCameraListener, new String[] { "Rotate_XY-" });
        inputManager.addListener(rotateCameraListener, new String[] { "Rotate_XZ+" });
        inputManager.addListener(rotateCameraListener, new String[] { "Rotate_XZ-" });
        inputManager.addListener(moveCameraListener, new String[] { "Move+" });
        inputManager.addListener(moveCameraListener, new String[] { "Move-" });
        initialized = true;
    }

    @Override
    public boolean isEnabled() {
        return active;
    }

    @Override
    public void setEnabled(final boolean active) {
        this.active = active;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void postRender() {
    }

    @Override
    public void render(final RenderManager rm) {
    }

    @Override
    public void stateAttached(final AppStateManager stateManager) {
    }

    @Override
    public void stateDetached(final AppStateManager stateManager) {
        // Detaching removes all mappings and listeners through cleanup.
        cleanup();
    }

    @Override
    public void update(final float tpf) {
    }
}
