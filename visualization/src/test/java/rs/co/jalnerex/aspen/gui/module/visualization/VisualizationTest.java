/*
 * Drives the running application: it starts the server, logs in, loads and shows the NetBeans
 * window system, and opens Connections from the dynamic menu. Each test then presses buttons of
 * VisualizationPropertiesTopComponent, reached through its private fields by reflection, and
 * checks the graph through VisualizationManager and the jME Renderer. Swing calls go through
 * edt(), scene-graph reads go through render() on the render thread, and waitFor polls each
 * condition for up to 90 seconds. All tests share props, manager and the panel settings. Tests
 * that change the range or pacing set them back to one hour, one event per step and 300 ms.
 */
package rs.co.jalnerex.aspen.gui.module.visualization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.find;

import com.jme3.collision.CollisionResults;
import com.jme3.math.Quaternion;
import com.jme3.math.Ray;
import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;
import com.jme3.renderer.Camera;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.netbeans.core.WindowSystem;
import org.openide.util.Lookup;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Node;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.Renderer;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood.GlowControl;
import rs.co.jalnerex.aspen.gui.module.visualization.properties.VisualizationManager;
import rs.co.jalnerex.aspen.gui.module.visualization.properties.VisualizationPropertiesTopComponent;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The visualization's jobs as a user runs them: the stand-in, the window system shown as the
 * application shows it, the configuration chosen from the menu and the 3D canvas drawing (a display
 * and the settings of the README's "3D visualization").
 */
public class VisualizationTest {

    /**
     * Started in openFromTheMenu and stopped in stop, once for the whole class.
     */
    private static StubServer stub;
    private static VisualizationPropertiesTopComponent props;
    private static VisualizationManager manager;

    /**
     * The steps must run in this order: init before load and show, the properties mode created
     * before the menu click, and only then the wait for the renderer and the opened component.
     */
    @BeforeClass
    public static void openFromTheMenu() throws Exception {
        stub = ConsoleTestSupport.start();
        api().login(stub.url(false), "admin", "Admin.2026");
        WindowSystem windows = Lookup.getDefault().lookup(WindowSystem.class);
        windows.init();
        SwingUtilities.invokeAndWait(() -> {
            windows.load();
            windows.show();
            // The platform's core UI defines this mode in the application.
            WindowManager.getDefault().createModeFromXml("<mode version=\"2.0\"><name unique=\"properties\"/><kind type=\"view\"/><state type=\"joined\"/>"
                    + "<constraints><path orientation=\"horizontal\" number=\"80\" weight=\"0.3\"/></constraints></mode>");
            // The presenter is built from an empty lookup. Clicking its Connections item opens the
            // properties component, whose field props is read right after, still on the EDT.
            JMenu menu = (JMenu) new DynamicVisualizationMenuAction(Lookup.EMPTY).getMenuPresenter();
            Arrays.stream(menu.getMenuComponents()).map(JMenuItem.class::cast).filter(i -> i.getText().equals("Connections")).findFirst().get().doClick();
            props = (VisualizationPropertiesTopComponent) WindowManager.getDefault().findTopComponent("VisualizationPropertiesTopComponent");
        });
        manager = Lookup.getDefault().lookup(VisualizationManager.class);
        boolean[] opened = new boolean[1];
        // isOpened is read on the EDT, and the one-element array carries the result out of the
        // lambda.
        waitFor(() -> {
            edt(() -> opened[0] = props.isOpened());
            return manager.getApp() != null && opened[0];
        });
        // Queues a no-op on the render thread and waits up to 60 seconds, so the renderer is
        // already processing its queue before any test reads the scene.
        manager.getApp().enqueue(() -> true).get(60, TimeUnit.SECONDS);
    }

    /**
     * Stops only the server; the window system stays as it is.
     */
    @AfterClass
    public static void stop() throws Exception {
        stub.stop();
    }

    /**
     * Apply draws the security events of the range chosen (the last four hours) as the rule
     * set's nodes and edges, and counts them all.
     */
    @Test
    public void applyDrawsTheEventsOfTheRangeAsNodesAndEdges() throws Exception {
        // Four hours, then apply. The count returned is the right-hand total of the events-drawn
        // label.
        range("4");
        int events = applyAndFinish();
        // The same range, fetched again through the settings' start and finish dates, gives the
        // expected count.
        List<SecurityEvent> inRange = api().searchSecurityEventsAsc("*", new SearchState(), 1000,
                manager.getSettings().getStartDate(), manager.getSettings().getFinishDate()).getContainer().getSecurityEvents();
        // The range is set back before the assertions, so a failure still leaves one hour for the
        // other tests.
        range("1");
        assertEquals(inRange.size(), events);
        assertEquals(inRange.stream().map(e -> where(e, "hostname")).distinct().count(), kind("host").size());
        // Every drawn node other than a HUD label, and every edge of it, must have a spatial named
        // by its id under the scene's root node.
        for (Node n : kind(null)) {
            assertTrue(n.id, render(() -> app().getRootNode().getChild(n.id) != null));
            n.edges().forEachRemaining(e -> assertTrue(e.id, render(() -> app().getRootNode().getChild(e.id) != null)));
        }
    }

    /**
     * The drawing controls: events per step and the step delay pace the run, next step draws
     * one step at a time, and play runs on with the delay changed meanwhile.
     */
    @Test
    public void nextStepAndPlayDrawAtThePaceSet() throws Exception {
        // Forty-eight hours at five events per step, with a five-second delay, so each step can be
        // watched on its own.
        range("48");
        edt(() -> {
            ((JSpinner) field("spEventsPerStep")).setValue(5);
            ((JSpinner) field("spStepDelay")).setValue(5000L);
        });
        // The status is cleared so that a Paused left from an earlier run cannot satisfy the wait.
        edt(() -> ((JLabel) field("lStatus")).setText(""));
        click("bApplySettings");
        waitFor(() -> drawn() == 5);
        click("btnNextStep");
        // The step under way ends the run: one more step, then the producer waits.
        waitFor(() -> drawn() == 10 && status().equals("Paused"));
        click("btnNextStep");
        waitFor(() -> drawn() == 15);
        // A second and a half with no change shows that the producer waits instead of going on to
        // the next step.
        Thread.sleep(1500);
        assertEquals(15, drawn());
        // The delay is cut to 100 ms while paused, so Play reaches Finished well within the
        // 90-second wait.
        edt(() -> ((JSpinner) field("spStepDelay")).setValue(100L));
        click("btnPlay");
        // At five seconds a step the 250 events of two days would take minutes.
        waitFor(() -> status().equals("Finished"));
        // Finished must mean every event of the range: the label reads total / total, with the
        // total taken from the search's hit count.
        assertEquals(allOfTheRange(), drawnText());
        // The range and pacing are set back for the other tests.
        range("1");
        edt(() -> {
            ((JSpinner) field("spEventsPerStep")).setValue(1);
            ((JSpinner) field("spStepDelay")).setValue(300L);
        });
    }

    /**
     * The view controls: the physics pause holds the layout, and reset camera brings back the
     * first view after the camera moved.
     */
    @Test
    public void physicsPauseHoldsTheLayoutAndResetCameraReturnsTheView() throws Exception {
        applyAndFinish();
        // Two layouts sampled a second apart differ while the physics runs.
        String moving = positions();
        Thread.sleep(1000);
        assertNotEquals(moving, positions());
        click("bEnableDisablePhysics");
        assertTrue(manager.isPhysicsSimulationPaused());
        // Once paused, two samples a second apart must be equal, because the physics has stopped
        // moving the layout.
        Thread.sleep(1000);
        String held = positions();
        Thread.sleep(1000);
        assertEquals(held, positions());
        click("bEnableDisablePhysics");
        assertFalse(manager.isPhysicsSimulationPaused());

        // The camera is moved and its parent rotated on the render thread, so that the reset has
        // something to undo.
        render(() -> app().getCameraNode().move(0f, -700f, 0f).getParent().rotate(0.5f, 0f, 0.5f));
        click("btnResetCamera");
        // The reset view is the camera at (0, 1500, 0), with its target turned to
        // Quaternion.DIRECTION_Z.
        waitFor(() -> render(() -> app().getCameraNode().getLocalTranslation().equals(new Vector3f(0f, 1500f, 0f))
                && app().getCameraTarget().getLocalRotation().equals(Quaternion.DIRECTION_Z)));
    }

    /**
     * Realtime fetches the latest events, the last five minutes and on: the data file's
     * newest ones.
     */
    @Test
    public void realtimeDrawsTheLatestEvents() throws Exception {
        long now = System.currentTimeMillis();
        // The same five minutes that realtime mode fetches, used for the expected counts.
        List<SecurityEvent> latest = api().searchSecurityEventsAsc("*", new SearchState(), 1000, now - 300_000, now).getContainer().getSecurityEvents();
        assertFalse(latest.isEmpty());
        // The checkbox toggles on each click, so the finally block clicks it once more to turn
        // realtime off again.
        click("cbRealtime");
        try {
            click("bApplySettings");
            // The label must read n / n with n equal to the number of latest events.
            waitFor(() -> drawnText().equals(latest.size() + " / " + latest.size()));
            waitFor(() -> kind("host").size() == latest.stream().map(e -> where(e, "hostname")).distinct().count());
        } finally {
            click("cbRealtime");
        }
    }

    /**
     * A key:value highlight makes the matching nodes glow and gives them the new attribute, a
     * right-click on a node shows its attributes, and an invalid regexp is reported.
     */
    @Test
    public void highlightGlowsAndRightClickShowsTheNode() throws Exception {
        applyAndFinish();
        // Physics is paused so that nodes stay where they are while the mouse is aimed at one. The
        // finally block clicks again to resume it.
        click("bEnableDisablePhysics");
        try {
            highlight("kind:host", "");
            // For every node, glowing must be exactly as true as being of kind host; == compares
            // the two booleans.
            waitFor(() -> kind(null).stream().allMatch(n -> "host".equals(n.get("kind")) == render(() -> glows(n))));
            highlight("kind:host", "watch:yes");
            waitFor(() -> kind(null).stream().allMatch(n -> "host".equals(n.get("kind")) == "yes".equals(n.get("watch"))));

            // Takes an address node whose pick ray hits it first, so the right-click lands on that
            // node and not on another in front of it.
            Node address = kind("address").stream().filter(n -> render(() -> picked(n) != null)).findFirst().get();
            Vector3f at = render(() -> picked(address));
            Canvas canvas = manager.getOglCanvas();
            Point origin = canvas.getLocationOnScreen();
            Robot robot = new Robot();
            // jME screen y counts up from the bottom of the canvas and AWT y counts down from the
            // top, so y is flipped against the canvas height.
            robot.mouseMove(origin.x + (int) at.x, origin.y + canvas.getHeight() - (int) at.y);
            robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
            // The info area lists the node's attributes one per line, including ip.
            waitFor(() -> ((JTextArea) field("taNodeInfo")).getText().contains("ip: " + address.get("ip") + System.lineSeparator()));

            // An unbalanced parenthesis is not a valid regular expression, so the warning dialog
            // must appear; it is disposed so it does not block later tests.
            highlight("kind:(host", "");
            JDialog[] warning = new JDialog[1];
            waitFor(() -> (warning[0] = (JDialog) Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w instanceof JDialog
                    && ((JDialog) w).getTitle().equals("Invalid regular expression")).findFirst().orElse(null)) != null);
            edt(warning[0]::dispose);
        } finally {
            // Clears the highlight and resumes the physics, even when an assertion failed.
            edt(() -> ((JTextField) field("tfHighlightText")).setText(""));
            click("bEnableDisablePhysics");
        }
    }

    /**
     * Record, then stop and save under a name: the video is an AVI file.
     */
    @Test
    public void recordingWritesAnAviFile() throws Exception {
        File target = new File(Files.createTempDirectory("video").toFile(), "clip");
        click("bRecordVideo");
        Thread.sleep(2000);
        // invokeLater rather than edt, because the stop click opens a file chooser that would keep
        // edt() from returning until the chooser closes.
        SwingUtilities.invokeLater(() -> ((AbstractButton) field("bStopRecordVideo")).doClick());
        JFileChooser[] chooser = new JFileChooser[1];
        waitFor(() -> (chooser[0] = Arrays.stream(Window.getWindows()).filter(Window::isShowing)
                .map(w -> find(w, JFileChooser.class)).filter(c -> c != null).findFirst().orElse(null)) != null);
        edt(() -> {
            chooser[0].setSelectedFile(target);
            chooser[0].approveSelection();
        });
        File video = new File(target.getPath() + ".avi");
        // The file must be longer than 12 bytes before its RIFF header can be read.
        waitFor(() -> video.length() > 12);
        byte[] head = Arrays.copyOf(Files.readAllBytes(video.toPath()), 12);
        // A RIFF file starts with RIFF in bytes 0 to 3 and its form type in bytes 8 to 11; bytes 4
        // to 7 hold the chunk size.
        assertEquals("RIFF", new String(head, 0, 4));
        assertEquals("AVI ", new String(head, 8, 4));
    }

    /**
     * Clears the status, applies, waits for Finished, and returns the total after the slash in the
     * label: for 15 / 250 it returns 250.
     */
    private static int applyAndFinish() throws Exception {
        // The last run's status stays until the new run ends.
        edt(() -> ((JLabel) field("lStatus")).setText(""));
        click("bApplySettings");
        waitFor(() -> status().equals("Finished"));
        return Integer.parseInt(drawnText().split(" / ")[1]);
    }

    /**
     * Hours in the range combo: the finish moves to start + range, or to now with the start before.
     */
    private static void range(String hours) throws Exception {
        // Set on the EDT through the combo's selected item, which must match one of its hour
        // strings.
        edt(() -> ((JComboBox<?>) field("cbRange")).setSelectedItem(hours));
    }

    /**
     * postActionEvent fires the field's action listeners as Enter would, with the new attribute
     * already filled in.
     */
    private static void highlight(String text, String newAttribute) throws Exception {
        edt(() -> {
            ((JTextField) field("tfNewAttrValuePair")).setText(newAttribute);
            ((JTextField) field("tfHighlightText")).setText(text);
            ((JTextField) field("tfHighlightText")).postActionEvent();
        });
    }

    /**
     * A node glows when the child named by its id, inside the scene node of the same name, carries
     * a GlowControl.
     */
    private static boolean glows(Node n) {
        return ((com.jme3.scene.Node) app().getRootNode().getChild(n.id)).getChild(n.id).getControl(GlowControl.class) != null;
    }

    /**
     * The screen point of a node's centre, when the pick ray through it meets that node first.
     */
    private static Vector3f picked(Node n) {
        // Projects the node's world position to the screen, then casts a ray from the near plane
        // (depth 0) towards the far plane (depth 1) through that point. It returns the screen
        // point only when the closest hit is a geometry named by the node's id.
        Camera cam = app().getCamera();
        Vector3f at = cam.getScreenCoordinates(app().getRootNode().getChild(n.id).getWorldTranslation());
        Vector3f from = cam.getWorldCoordinates(new Vector2f(at.x, at.y), 0f);
        CollisionResults results = new CollisionResults();
        app().getRootNode().collideWith(new Ray(from, cam.getWorldCoordinates(new Vector2f(at.x, at.y), 1f).subtractLocal(from).normalizeLocal()), results);
        return results.size() > 0 && results.getClosestCollision().getGeometry().getName().equals(n.id) ? at : null;
    }

    /**
     * Joins every non-HUD node's local translation into one string, read on the render thread, so
     * two layouts can be compared as text.
     */
    private static String positions() {
        return kind(null).stream().map(n -> render(() -> app().getRootNode().getChild(n.id).getLocalTranslation().toString())).collect(Collectors.joining());
    }

    private static String allOfTheRange() throws Exception {
        // A page of one event is enough, because only the search state's total hit count is used.
        long total = api().searchSecurityEventsAsc("*", new SearchState(), 1, manager.getSettings().getStartDate(), manager.getSettings().getFinishDate()).getSearchState().getTotalHits();
        return total + " / " + total;
    }

    private static long drawn() {
        // Returns -1 while the label is not in the n / n form, so waits on a count keep polling.
        return drawnText().matches("\\d+ / \\d+") ? Long.parseLong(drawnText().split(" / ")[0]) : -1;
    }

    private static String drawnText() {
        // Turns each run of whitespace and commas into one space, so " 15 /  250 " becomes "15 /
        // 250".
        return ((JLabel) field("lEventsDrawn")).getText().replaceAll("[\\s,]+", " ").trim();
    }

    private static String status() {
        return ((JLabel) field("lStatus")).getText();
    }

    /**
     * The drawn nodes of a kind (all but the HUD labels when null).
     */
    private static List<Node> kind(String kind) {
        // Reads the engine's node list on the render thread. With null it keeps every node that is
        // not a HUD label; otherwise it keeps the nodes whose kind attribute matches.
        return render(() -> manager.getConfig().getVisEngine().allNodesList()).stream()
                .filter(n -> kind == null ? !"true".equals(n.get("isHudLabel")) : kind.equals(n.get("kind"))).collect(Collectors.toList());
    }

    private static String where(SecurityEvent event, String key) {
        return event.getWhere().getEntry().stream().filter(e -> e.getKey().equals(key)).findFirst().get().getValue();
    }

    private static Renderer app() {
        return manager.getApp();
    }

    /**
     * Blocks the calling thread until the render thread has run call. Any failure, including the
     * call's own exception, comes back wrapped in IllegalStateException.
     */
    private static <T> T render(Callable<T> call) {
        try {
            return app().enqueue(call).get();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Reads a private field of the properties component by name from the instance held in props; a
     * wrong name fails as IllegalStateException.
     */
    private static Object field(String name) {
        try {
            Field f = VisualizationPropertiesTopComponent.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(props);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * The button is found by field name and clicked on the EDT.
     */
    private static void click(String button) throws Exception {
        edt(() -> ((AbstractButton) field(button)).doClick());
    }

    private static ApiService api() {
        return Lookup.getDefault().lookup(ApiService.class);
    }

    /**
     * Calls the condition on the test thread every 100 ms. It fails with "timed out" once 90
     * seconds have passed without the condition holding.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 90_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }
}
