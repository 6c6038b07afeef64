/*
 * Turns mouse input into selection events on the owning Renderer by picking the nearest geometry
 * under the cursor. initialize registers mappings for the three mouse buttons with the
 * application's input manager, and cleanup removes them. Each pick casts a ray from the camera
 * through the cursor into the root node and keeps only the closest hit. Button presses fire
 * through the shared listener, and mouse-over picks fire from update on every frame. When the ray
 * hits nothing, no event is sent.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.app.Application;
import com.jme3.app.state.AppState;
import com.jme3.app.state.AppStateManager;
import com.jme3.collision.CollisionResults;
import com.jme3.input.InputManager;
import com.jme3.input.MouseInput;
import com.jme3.input.controls.ActionListener;
import com.jme3.input.controls.InputListener;
import com.jme3.input.controls.MouseButtonTrigger;
import com.jme3.input.controls.Trigger;
import com.jme3.math.Ray;
import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Camera;
import com.jme3.renderer.RenderManager;
import com.jme3.scene.Node;

/**
 * Utility state that generates selection events without generating any GUI.
 */
public class MouseSelectorAppState implements AppState {
    /**
     * These strings are both the input mapping names and the button names handed to
     * fireSelectionEvent, so listeners see exactly "LMB", "MMB" or "RMB".
     */
    private static final String LMB = "LMB";
    private static final String MMB = "MMB";
    private static final String RMB = "RMB";

    private boolean active;
    private Renderer app;
    private Camera cam;
    private final boolean fireOnLMBClick;
    private final boolean fireOnMMBClick;
    private final boolean fireOnMouseOver;
    private final boolean fireOnRMBClick;
    private InputManager inputManager;
    private boolean initialized = false;
    /**
     * Reacts only to the press half of a button action, so one click yields at most one event and
     * releases are ignored.
     */
    private final InputListener mouseClickListener = new ActionListener() {
        public void onAction(String name, boolean isPressed, float tpf) {
            if (!isPressed) {
                return;
            }

            // Because && binds tighter than ||, each flag is tested only against its own button;
            // with only fireOnRMBClick set, a left press does nothing.
            if (fireOnLMBClick && name.equals(MouseSelectorAppState.LMB) || fireOnMMBClick && name.equals(MouseSelectorAppState.MMB) || fireOnRMBClick && name.equals(MouseSelectorAppState.RMB)) {
                SelectionData sel = getSelectionData();

                if (sel != null) {
                    app.fireSelectionEvent(sel.name, sel.distance, name, sel.cursorPos);
                }
            }
        }
    };
    private Node rootNode;

    /**
     * The four flags are final, so which events this state fires is fixed for its lifetime.
     */
    public MouseSelectorAppState(boolean fireOnMouseOver, boolean fireOnLeftMouseClick, boolean fireOnMiddleMouseClick, boolean fireOnRightMouseClick) {
        this.fireOnMouseOver = fireOnMouseOver;
        this.fireOnLMBClick = fireOnLeftMouseClick;
        this.fireOnMMBClick = fireOnMiddleMouseClick;
        this.fireOnRMBClick = fireOnRightMouseClick;
    }

    @Override
    public void cleanup() {
        inputManager.removeListener(mouseClickListener);
        inputManager.deleteTrigger(MouseSelectorAppState.LMB, new MouseButtonTrigger(MouseInput.BUTTON_LEFT));
        inputManager.deleteTrigger(MouseSelectorAppState.MMB, new MouseButtonTrigger(MouseInput.BUTTON_MIDDLE));
        inputManager.deleteTrigger(MouseSelectorAppState.RMB, new MouseButtonTrigger(MouseInput.BUTTON_RIGHT));
        initialized = false;
    }

    @Override
    public void initialize(final AppStateManager stateManager, final Application app) {
        // The cast requires the application to be a Renderer, since events go through its
        // fireSelectionEvent; any other Application fails here with a ClassCastException.
        this.app = (Renderer) app;
        inputManager = app.getInputManager();
        cam = this.app.getCamera();
        rootNode = this.app.getRootNode();

        inputManager.addMapping(MouseSelectorAppState.LMB, new Trigger[] { new MouseButtonTrigger(MouseInput.BUTTON_LEFT) });
        inputManager.addMapping(MouseSelectorAppState.MMB, new Trigger[] { new MouseButtonTrigger(MouseInput.BUTTON_MIDDLE) });
        inputManager.addMapping(MouseSelectorAppState.RMB, new Trigger[] { new MouseButtonTrigger(MouseInput.BUTTON_RIGHT) });
        inputManager.addListener(mouseClickListener, new String[] { MouseSelectorAppState.LMB });
        inputManager.addListener(mouseClickListener, new String[] { MouseSelectorAppState.MMB });
        inputManager.addListener(mouseClickListener, new String[] { MouseSelectorAppState.RMB });
        active = true;
        initialized = true;
    }

    @Override
    public boolean isEnabled() {
        return active;
    }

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

    @Override
    public void stateDetached(AppStateManager stateManager) {
    }

    @Override
    public void update(final float tpf) {
        // With mouse-over enabled, a pick runs on every frame, and an event labelled "NMB" fires
        // on each frame the cursor stays over geometry, not just once on entering it.
        if (fireOnMouseOver) {
            SelectionData sel = getSelectionData();

            if (sel != null) {
                app.fireSelectionEvent(sel.name, sel.distance, "NMB", sel.cursorPos);
            }
        }
    }

    private SelectionData getSelectionData() {
        SelectionData ret = null;

        // Fresh results list.
        CollisionResults results = new CollisionResults();

        // Everything below depends on inputManager, cam and rootNode, so picking before initialize
        // fails.
        Vector2f cursorPos = inputManager.getCursorPosition();

        // Aim the ray from the clicked spot forwards.
        Vector3f cameraPos = cam.getWorldCoordinates(new Vector2f(cursorPos.x, cursorPos.y), 0f).clone();
        // Unprojecting the same screen point at depth 0 (near plane) and depth 1 (far plane) gives
        // two points on one line of sight. subtractLocal then normalizeLocal turn the far point
        // into a unit direction in place, while the cloned near point stays as the ray origin.
        Vector3f dir = cam.getWorldCoordinates(new Vector2f(cursorPos.x, cursorPos.y), 1f).subtractLocal(cameraPos).normalizeLocal();
        Ray ray = new Ray(cameraPos, dir);

        // Collect intersections between ray and root node
        rootNode.collideWith(ray, results);

        // An empty result has no closest collision, so null here means nothing is under the cursor
        // and the method returns null.
        if (results.getClosestCollision() != null) {
            float dist = results.getClosestCollision().getDistance();
            String name = results.getClosestCollision().getGeometry().getName();
            ret = new SelectionData(dist, name, cursorPos);
        }

        return ret;
    }

    /**
     * Result of a mouse pick: name of the hit geometry, its distance and the cursor position.
     */
    private static class SelectionData {
        public final Vector2f cursorPos;
        public final float distance;
        public final String name;

        SelectionData(float distance, String name, Vector2f cursorPos) {
            this.distance = distance;
            this.name = name;
            this.cursorPos = cursorPos;
        }
    }

}
