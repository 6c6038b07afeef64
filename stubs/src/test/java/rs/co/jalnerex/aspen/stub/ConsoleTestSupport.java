package rs.co.jalnerex.aspen.stub;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.netbeans.junit.MockServices;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.ContextGlobalProvider;
import org.openide.util.Lookup;
import org.openide.util.lookup.ProxyLookup;

/**
 * What the modules' tests share: the stand-in started in-process on the project's data file, a
 * DialogDisplayer that records what a module shows instead of showing it, a global context that a
 * test points at a window's lookup, and the reflection, event thread and wait helpers.
 */
public final class ConsoleTestSupport {

    private ConsoleTestSupport() {
    }

    /**
     * Records the messages and dialogs; a created dialog is a plain, non-modal one with the
     * descriptor's title.
     */
    public static final class Dialogs extends DialogDisplayer {

        public static final List<Object> MESSAGES = new CopyOnWriteArrayList<>();
        public static final List<DialogDescriptor> DIALOGS = new CopyOnWriteArrayList<>();
        /**
         * What notify answers.
         */
        public static volatile Object answer = NotifyDescriptor.OK_OPTION;
        /**
         * When set, a dialog with a button listener that notify is given is filled in by it and
         * then its OK is pressed.
         */
        public static volatile Consumer<Object> fill;

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            MESSAGES.add(descriptor.getMessage());
            if (fill != null && descriptor instanceof DialogDescriptor && ((DialogDescriptor) descriptor).getButtonListener() != null) {
                fill.accept(descriptor.getMessage());
                ((DialogDescriptor) descriptor).getButtonListener().actionPerformed(new ActionEvent(DialogDescriptor.OK_OPTION, 0, "OK"));
            }
            return answer;
        }

        @Override
        public Dialog createDialog(DialogDescriptor descriptor) {
            DIALOGS.add(descriptor);
            return new JDialog((Frame) null, descriptor.getTitle());
        }
    }

    /**
     * The global action context: the lookup a test makes current.
     */
    public static final class GlobalContext implements ContextGlobalProvider {

        public static final Current CURRENT = new Current();

        @Override
        public Lookup createGlobalContext() {
            return CURRENT;
        }

        public static final class Current extends ProxyLookup {

            public void set(Lookup lookup) {
                setLookups(lookup);
            }
        }
    }

    /**
     * Installs the recording Dialogs (cleared, filling nothing in) and starts the stand-in on free ports with the data
     * file stubs/data/console.json of this checkout (found from the module's basedir).
     */
    public static StubServer start() throws Exception {
        setServices(Dialogs.class);
        Dialogs.MESSAGES.clear();
        Dialogs.DIALOGS.clear();
        Dialogs.answer = NotifyDescriptor.OK_OPTION;
        Dialogs.fill = null;
        return StubServer.startOnFreePorts(Paths.get(System.getProperty("basedir"), "..", "stubs", "data", "console.json"));
    }

    /**
     * MockServices.setServices on the event thread: work that the last test left there (an editor
     * looking up its kit) would otherwise deadlock with the lookup being reset.
     */
    public static void setServices(Class<?>... services) throws Exception {
        edt(() -> MockServices.setServices(services));
    }

    /**
     * Closes the modal messages (JOptionPane and the like) that a module shows, until the returned
     * thread is interrupted.
     */
    public static Thread closeDialogs() {
        Thread closer = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                for (Window w : Window.getWindows()) {
                    if (w.isVisible() && w instanceof JDialog) {
                        SwingUtilities.invokeLater(w::dispose);
                    }
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        closer.setDaemon(true);
        closer.start();
        return closer;
    }

    /**
     * Approves the next file dialog with this file (or folder), from another thread while it is
     * shown.
     */
    public static Thread chooseFile(File file) {
        Thread chooser = new Thread(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (w.isVisible() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
                        JFileChooser fc = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                        SwingUtilities.invokeLater(() -> {
                            fc.setSelectedFile(file);
                            fc.approveSelection();
                        });
                        return;
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        });
        chooser.start();
        return chooser;
    }

    /**
     * The value of a field that the owner's class, or else the nearest superclass, declares,
     * private or not.
     */
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                @SuppressWarnings("unchecked")
                T value = (T) f.get(owner);
                return value;
            } catch (NoSuchFieldException ex) {
                // in a superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * The first component of this type in the tree below c, c included, or null.
     */
    public static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the task on the event thread and gives its result or throws its exception.
     */
    public static <T> T onEdt(Callable<T> task) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            return task.call();
        }
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception ex) {
                failure.set(ex);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    public interface Action {

        void run() throws Exception;
    }

    public static void edt(Action task) throws Exception {
        onEdt(() -> {
            task.run();
            return null;
        });
    }

    /**
     * A midnight at least six hours ago: the range of six hours around it holds two daily indices.
     */
    public static long midnight() {
        ZonedDateTime today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS);
        return (System.currentTimeMillis() - today.toInstant().toEpochMilli() < 6 * 3_600_000L ? today.minusDays(1) : today).toInstant().toEpochMilli();
    }

    /**
     * Checks the condition on the event thread every 100 ms until it holds (failing after 30 s),
     * then lets the events queued meanwhile run.
     */
    public static void waitForOnEdt(BooleanSupplier condition) throws Exception {
        long until = System.currentTimeMillis() + 30_000;
        while (!onEdt(condition::getAsBoolean) && System.currentTimeMillis() < until) {
            Thread.sleep(100);
        }
        assertTrue(onEdt(condition::getAsBoolean));
        onEdt(() -> null);
    }

    /**
     * Checks the condition every 100 ms until it holds (failing after 20 s), then waits 300 ms more
     * for what follows it on the event thread.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long until = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            Thread.sleep(100);
        }
        Thread.sleep(300);
    }

}
