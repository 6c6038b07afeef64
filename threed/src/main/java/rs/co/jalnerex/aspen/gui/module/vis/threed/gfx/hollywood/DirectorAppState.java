/*
 * Plays a script of steps against the Renderer. Each frame it advances a clock, then fires and
 * removes every pending step whose start time has been reached, and it detaches itself once none
 * remain.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import com.jme3.app.Application;
import com.jme3.app.state.AppState;
import com.jme3.app.state.AppStateManager;
import com.jme3.renderer.RenderManager;

import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.Renderer;

public class DirectorAppState implements AppState {

    /**
     * Pending steps; they need not be sorted, because update scans all of them each frame.
     */
    private final Deque<Step> STEPS = new LinkedList<>();
    private boolean active;
    private Renderer renderer;
    private AppStateManager stateManager;
    /**
     * Seconds since attachment, counted only while enabled.
     */
    private float time;

    public DirectorAppState(Collection<Step> steps) {
        STEPS.addAll(steps);
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void initialize(AppStateManager stateManager, Application app) {
        this.stateManager = stateManager;
        renderer = (Renderer) app;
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
        return true;
    }

    @Override
    public void postRender() {
    }

    @Override
    public void render(RenderManager rm) {
    }

    /**
     * Starts the clock as soon as the state is attached.
     */
    @Override
    public void stateAttached(AppStateManager stateManager) {
        active = true;
    }

    @Override
    public void stateDetached(AppStateManager stateManager) {
    }

    /**
     * Needs initialize to have run, since it uses stateManager and renderer. Several steps can
     * fire in one frame, in collection order. With steps at 0 and 2.5, the first fires on the
     * first frame and the second on the first frame where time reaches 2.5; detaching happens on
     * the frame after the last step fires.
     */
    @Override
    public void update(float tpf) {
        if (active) {
            time += tpf;
        }
        if (STEPS.isEmpty()) {
            stateManager.detach(this);
        } else {
            Iterator<Step> steps = STEPS.iterator();
            while (steps.hasNext()) {
                Step step = steps.next();
                if (step.start <= time) {
                    step.trigger(renderer);
                    steps.remove();
                }
            }
        }
    }
}
