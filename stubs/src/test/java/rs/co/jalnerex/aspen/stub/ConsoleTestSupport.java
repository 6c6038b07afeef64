package rs.co.jalnerex.aspen.stub;

import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.netbeans.junit.MockServices;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * What the modules' tests share: the stand-in started in-process on the project's data file, and a
 * DialogDisplayer that records what a module shows instead of showing it.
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

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            MESSAGES.add(descriptor.getMessage());
            return answer;
        }

        @Override
        public Dialog createDialog(DialogDescriptor descriptor) {
            DIALOGS.add(descriptor);
            return new JDialog((Frame) null, descriptor.getTitle());
        }
    }

    /**
     * Installs the recording Dialogs (cleared) and starts the stand-in on free ports with the data
     * file stubs/data/console.json of this checkout (found from the module's basedir).
     */
    public static StubServer start() throws Exception {
        MockServices.setServices(Dialogs.class);
        Dialogs.MESSAGES.clear();
        Dialogs.DIALOGS.clear();
        Dialogs.answer = NotifyDescriptor.OK_OPTION;
        return StubServer.startOnFreePorts(Paths.get(System.getProperty("basedir"), "..", "stubs", "data", "console.json"));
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
     * The value of a field that the owner's class declares, private or not.
     */
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        T value = (T) f.get(owner);
        return value;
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
