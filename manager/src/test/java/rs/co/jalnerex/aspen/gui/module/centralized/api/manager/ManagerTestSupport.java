package rs.co.jalnerex.aspen.gui.module.centralized.api.manager;

import static org.junit.Assert.fail;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * What the manager's tests share: the stand-in with admin logged in, the recording dialogs (with a
 * hook that fills a dialog's panel before it is answered), reflection on the windows' fields and
 * handlers, and answers for the modal Swing dialogs they open.
 */
public final class ManagerTestSupport {

    /**
     * Runs BEFORE on each descriptor, then records and answers it as ConsoleTestSupport's dialogs
     * do.
     */
    public static final class Dialogs extends DialogDisplayer {

        public static volatile Consumer<NotifyDescriptor> before = d -> { };
        private final ConsoleTestSupport.Dialogs recording = new ConsoleTestSupport.Dialogs();

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            before.accept(descriptor);
            return recording.notify(descriptor);
        }

        @Override
        public java.awt.Dialog createDialog(org.openide.DialogDescriptor descriptor) {
            return recording.createDialog(descriptor);
        }
    }

    private ManagerTestSupport() {
    }

    public static StubServer start() throws Exception {
        StubServer stub = ConsoleTestSupport.start();
        ConsoleTestSupport.setServices(Dialogs.class);
        Dialogs.before = d -> { };
        // The manager's confirmations are Yes/No questions.
        ConsoleTestSupport.Dialogs.answer = NotifyDescriptor.YES_OPTION;
        api().logoff();
        api().login(stub.url(false), "admin", "Admin.2026");
        // The platform's core UI defines this mode; the results windows dock into it.
        if (WindowManager.getDefault().findMode("bottomSlidingSide") == null) {
            WindowManager.getDefault().getCurrentWorkspace().createMode("bottomSlidingSide", "", null);
        }
        return stub;
    }

    public static ApiService api() {
        return Lookup.getDefault().lookup(ApiService.class);
    }

    private static Field find(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public static void set(Object owner, String name, Object value) throws Exception {
        find(owner.getClass(), name).set(owner, value);
    }

    /**
     * Calls a window's private handler (all take one ActionEvent) on the event thread.
     */
    public static void handle(Object owner, String handler) throws Exception {
        Method m = owner.getClass().getDeclaredMethod(handler, java.awt.event.ActionEvent.class);
        m.setAccessible(true);
        edt(() -> m.invoke(owner, (Object) null));
    }

    public static void call(Object owner, String method) throws Exception {
        Method m = owner.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        edt(() -> m.invoke(owner));
    }

    /**
     * Waits (10 s at most) until the condition, read on the event thread, holds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long until = System.currentTimeMillis() + 10_000;
        while (!onEdt(condition)) {
            if (System.currentTimeMillis() > until) {
                fail("timed out");
            }
            Thread.sleep(50);
        }
    }

    /**
     * The results window of the manager's package that a search opened last, with the manager that the window system finds
     * by its ID in the program (the tests' window manager finds none).
     */
    public static TopComponent results(TopComponent manager) throws Exception {
        TopComponent results = null;
        for (TopComponent docked : WindowManager.getDefault().findMode("bottomSlidingSide").getTopComponents()) {
            if (docked.getClass().getPackage() == manager.getClass().getPackage()) {
                results = docked;
            }
        }
        set(results, "scriptEditor", manager);
        return results;
    }

    /**
     * Double-clicks the tree's node with this label, as a user does.
     */
    public static void doubleClick(JTree tree, String label) throws Exception {
        edt(() -> {
            for (int row = 0; row < tree.getRowCount(); row++) {
                if (tree.getPathForRow(row).getLastPathComponent().toString().equals(label)) {
                    Rectangle r = tree.getRowBounds(row);
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                            r.x + 5, r.y + r.height / 2, 2, false, MouseEvent.BUTTON1));
                    return;
                }
            }
            fail("no node " + label);
        });
    }

    private static <T> T inDialog(Container c, Class<T> type) {
        for (java.awt.Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = inDialog((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Answers the next modal dialog holding a T, on the event thread, as a user would.
     */
    private static <T> Thread answer(Class<T> type, Consumer<T> answer) {
        Thread t = new Thread(() -> {
            long until = System.currentTimeMillis() + 30_000;
            while (System.currentTimeMillis() < until) {
                for (Window w : Window.getWindows()) {
                    T found = w.isVisible() && w instanceof JDialog ? inDialog((JDialog) w, type) : null;
                    if (found != null) {
                        SwingUtilities.invokeLater(() -> answer.accept(found));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }

    /**
     * OK on the next JOptionPane, with this input when it asks for one (null for a plain OK).
     */
    public static Thread optionPane(Object input) {
        return answer(JOptionPane.class, pane -> {
            if (input != null) {
                pane.setInputValue(input);
            }
            pane.setValue(JOptionPane.OK_OPTION);
        });
    }

    /**
     * Approves the next file chooser with this file.
     */
    public static Thread fileChooser(File file) {
        return answer(JFileChooser.class, chooser -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }
}
