/*
 * Provides the 2D view's camera controls and node placement. On initialize it binds the left mouse
 * button, mouse X/Y motion and the wheel to three listeners that move the Renderer's camera node,
 * and cleanup deletes the same bindings. Holding the left button hides the cursor and lets mouse
 * motion pan the camera over the X/Z plane, while the wheel moves it along Y. createPos places
 * graph nodes on that plane in a grid of sectors chosen by each node's "%pos" attribute, with a
 * random offset inside the sector that repeats per node unless true randomness is requested.
 */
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
import com.jme3.math.Vector3f;
import com.jme3.renderer.RenderManager;

import java.util.Random;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;

public class TwoDSpatialState implements SpatialAppState {

    private final static Random RND = new Random();
    /**
     * Reseeded from the node's hash on each deterministic createPos call, so the same node gets
     * the same offsets every time; being static, it is shared by all instances.
     */
    private final static Random SEEDED_RND = new Random();

    private boolean active;
    private Renderer app;
    private boolean initialized = false;
    private InputManager inputManager;
    /**
     * Set by lmkListener; panCameraListener pans only while it is true.
     */
    private boolean leftMouseKeyPressed = false;
    /**
     * Compares the new state with the stored one, so the cursor is hidden only when a press starts
     * and shown only when it ends; repeated events with an unchanged state leave the cursor alone.
     */
    private final InputListener lmkListener = new ActionListener() {
        @Override
        public void onAction(String name, boolean isPressed, float tpf) {
            if (isPressed && !leftMouseKeyPressed) {
                inputManager.setCursorVisible(false);
            } else if (!isPressed && leftMouseKeyPressed) {
                inputManager.setCursorVisible(true);
            }
            leftMouseKeyPressed = isPressed;
        }
    };
    /**
     * Reads props at event time, so it works even though props is declared below. The step is
     * speed times wheel value divided by frame time: with speed 2, value 0.05 and tpf 0.02, the
     * camera moves 5 units along Y.
     */
    private final InputListener moveCameraListener = new AnalogListener() {
        @Override
        public void onAnalog(String name, float value, float tpf) {
            float val = props.CAM2D_ZOOM_SPEED * value / tpf;
            switch (name) {
                case "Move+": { // zoom in
                    app.getCameraNode().move(0f, -val, 0f);
                    break;
                }
                case "Move-": { // zoom out
                    app.getCameraNode().move(0f, val, 0f);
                    break;
                }
            }
        }
    };
    /**
     * Pans only while the left button is held. "move_left" and "move_right" are bound to positive
     * and negative X mouse motion and shift the camera toward -X and +X. "move_up" and "move_down"
     * are bound to positive and negative Y motion and shift it toward +Z and -Z.
     */
    private final InputListener panCameraListener = new AnalogListener() {
        @Override
        public void onAnalog(String name, float value, float tpf) {
            if (!leftMouseKeyPressed) {
                return;
            }
            float val = props.CAM2D_PAN_SPEED * value / tpf;
            switch (name) {
                case "move_left": {
                    app.getCameraNode().move(-val, 0f, 0f);
                    break;
                }
                case "move_right": {
                    app.getCameraNode().move(val, 0f, 0f);
                    break;
                }
                case "move_up": {
                    app.getCameraNode().move(0f, 0f, val);
                    break;
                }
                case "move_down": {
                    app.getCameraNode().move(0f, 0f, -val);
                    break;
                }
            }
        }
    };

    private final RendererProperties props;

    public TwoDSpatialState(RendererProperties props) {
        this.props = props;
    }

    @Override
    public void cleanup() {
        // Runs only after initialize has set inputManager. The triggers are rebuilt with the same
        // button, axis and direction as in initialize, so deleteTrigger matches the bindings added
        // there; initialized is reset only in this branch.
        if (inputManager != null) {
            if (lmkListener != null) {
                inputManager.removeListener(lmkListener);
            }
            if (panCameraListener != null) {
                inputManager.removeListener(panCameraListener);
            }
            if (moveCameraListener != null) {
                inputManager.removeListener(moveCameraListener);
            }
            inputManager.deleteTrigger("LMK", new MouseButtonTrigger(MouseInput.BUTTON_LEFT));
            inputManager.deleteTrigger("move_left", new MouseAxisTrigger(MouseInput.AXIS_X, false));
            inputManager.deleteTrigger("move_right", new MouseAxisTrigger(MouseInput.AXIS_X, true));
            inputManager.deleteTrigger("move_up", new MouseAxisTrigger(MouseInput.AXIS_Y, false));
            inputManager.deleteTrigger("move_down", new MouseAxisTrigger(MouseInput.AXIS_Y, true));
            inputManager.deleteTrigger("Move+", new MouseAxisTrigger(MouseInput.AXIS_WHEEL, false));
            inputManager.deleteTrigger("Move-", new MouseAxisTrigger(MouseInput.AXIS_WHEEL, true));
            initialized = false;
        }
    }

    @Override
    public Vector3f createPos(Node node) {
        return createPos(node, false);
    }

    /**
     * Subtracts 2 from each of the first two characters of "%pos" (default "222") to get sector
     * indices, so digits 0 to 9 give -2 to 7, and any third character is ignored. For "31", x = 1
     * and y = -1, giving (SECTOR_SIZE + rx, 0, -SECTOR_SIZE + ry).
     */
    @Override
    public Vector3f createPos(Node node, boolean trueRandom) {
        String pos = node.get("%pos", "222");
        Random rnd;
        if (trueRandom) {
            rnd = RND;
        } else {
            // Reseeding on each call makes the two floats below depend only on the node's
            // hashCode.
            SEEDED_RND.setSeed(node.hashCode());
            rnd = SEEDED_RND;
        }
        // nextFloat is in [0, 1), so each offset lies in (-SECTOR_SIZE/2, SECTOR_SIZE/2] around
        // the sector centre.
        float rx = props.SECTOR_SIZE / 2f - rnd.nextFloat() * props.SECTOR_SIZE;
        float ry = props.SECTOR_SIZE / 2f - rnd.nextFloat() * props.SECTOR_SIZE;
        int x;
        int y;
        try {
            x = Integer.parseInt(pos.substring(0, 1)) - 2;
            y = Integer.parseInt(pos.substring(1, 2)) - 2;
        } catch (NumberFormatException | StringIndexOutOfBoundsException ex) {
            x = y = 0;
        }
        // Y is always 0, so nodes lie on the X/Z plane the camera pans over, while the wheel moves
        // the camera along Y.
        return new Vector3f(x * props.SECTOR_SIZE + rx, 0, y * props.SECTOR_SIZE + ry);
    }

    @Override
    public void initialize(AppStateManager stateManager, Application app) {
        // The Application must be a Renderer, which supplies the camera node the listeners move.
        this.app = (Renderer) app;
        inputManager = app.getInputManager();
        System.out.println("Adding mapping 2d");
        inputManager.addMapping("LMK", new MouseButtonTrigger(MouseInput.BUTTON_LEFT)); // left-mouse-key
        inputManager.addMapping("move_left", new MouseAxisTrigger(MouseInput.AXIS_X, false));
        inputManager.addMapping("move_right", new MouseAxisTrigger(MouseInput.AXIS_X, true));
        inputManager.addMapping("move_up", new MouseAxisTrigger(MouseInput.AXIS_Y, false));
        inputManager.addMapping("move_down", new MouseAxisTrigger(MouseInput.AXIS_Y, true));
        inputManager.addMapping("Move+", new MouseAxisTrigger(MouseInput.AXIS_WHEEL, false));
        inputManager.addMapping("Move-", new MouseAxisTrigger(MouseInput.AXIS_WHEEL, true));
        inputManager.addListener(lmkListener, "LMK");
        inputManager.addListener(panCameraListener, "move_left");
        inputManager.addListener(panCameraListener, "move_right");
        inputManager.addListener(panCameraListener, "move_up");
        inputManager.addListener(panCameraListener, "move_down");
        inputManager.addListener(moveCameraListener, "Move+");
        inputManager.addListener(moveCameraListener, "Move-");
        initialized = true;
    }

    @Override
    public boolean isEnabled() {
        return active;
    }

    /**
     * Only stores the flag; the listeners do not read it, so input keeps moving the camera while
     * disabled.
     */
    @Override
    public void setEnabled(boolean active) {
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
    public void render(RenderManager rm) {
    }

    @Override
    public void stateAttached(AppStateManager stateManager) {
    }

    /**
     * Detaching deletes the input bindings through cleanup.
     */
    @Override
    public void stateDetached(AppStateManager stateManager) {
        cleanup();
    }

    @Override
    public void update(float tpf) {
    }
}
