/*
 * Helpers that let the module's tests drive the editor as a user would. start brings up the
 * StubServer, hands Dialogs to setServices, resets the dialog state and logs in again.
 * NotifyDescriptor prompts are then answered from the static text and answer fields. Swing
 * JOptionPane and JFileChooser dialogs are answered by a background thread that polls the open
 * windows. Component lookups and clicks go through edt and onEdt.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import static org.junit.Assert.fail;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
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
 * What the module's tests share: the stand-in with a logged-in admin, dialogs answered as a user
 * would (TEXT typed into an input line or the rename panel, then ANSWER), and the window's parts
 * found and used from the event thread.
 */
final class EditorTestSupport {

    /**
     * notify shows nothing: it records the message, fills in the typed text and returns answer.
     * createDialog throws, so any code path that builds a full DialogDescriptor dialog fails the
     * test at once.
     */
    public static final class Dialogs extends DialogDisplayer {

        static final List<Object> MESSAGES = new CopyOnWriteArrayList<>();
        /**
         * Both fields are set by the test thread and read in notify, which may run on another
         * thread such as the event thread; volatile makes the latest value visible there.
         */
        static volatile String text;
        static volatile Object answer;

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            MESSAGES.add(descriptor.getMessage());
            // An InputLine gets the text directly. A RenameScriptPanel gets it in its first
            // JTextField, found depth first, because the predicate accepts any field.
            if (descriptor instanceof NotifyDescriptor.InputLine) {
                ((NotifyDescriptor.InputLine) descriptor).setInputText(text);
            } else if (descriptor.getMessage() instanceof RenameScriptPanel) {
                find((Container) descriptor.getMessage(), JTextField.class, c -> true).setText(text);
            }
            // The same answer is returned for every prompt, so a test must set answer before the
            // click that raises the prompt, as ScriptEditorTest does with OK_OPTION before Rename.
            return answer;
        }

        @Override
        public java.awt.Dialog createDialog(org.openide.DialogDescriptor descriptor) {
            throw new UnsupportedOperationException();
        }
    }

    private EditorTestSupport() {
    }

    /**
     * The statics outlive a test, so MESSAGES and answer are reset here. Logging off before
     * logging in drops any session left by an earlier test.
     */
    static StubServer start() throws Exception {
        StubServer stub = ConsoleTestSupport.start();
        ConsoleTestSupport.setServices(Dialogs.class);
        Dialogs.MESSAGES.clear();
        Dialogs.answer = NotifyDescriptor.YES_OPTION;
        api().logoff();
        api().login(stub.url(false), "admin", "Admin.2026");
        return stub;
    }

    static ApiService api() {
        return Lookup.getDefault().lookup(ApiService.class);
    }

    /**
     * Waits (10 s at most) until the condition, read on the event thread, holds.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 50 ms. For example, a condition that turns true at 120 ms is read about
        // three times; fail throws and ends the loop after 10 s.
        long until = System.currentTimeMillis() + 10_000;
        while (!onEdt(condition)) {
            if (System.currentTimeMillis() > until) {
                fail("timed out");
            }
            Thread.sleep(50);
        }
    }

    /**
     * Searches pre-order: a matching child wins before anything inside it, and earlier siblings'
     * subtrees are searched before later siblings. It returns null when nothing matches.
     */
    static <T extends Component> T find(Container c, Class<T> type, java.util.function.Predicate<T> which) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && which.test(type.cast(child))) {
                return type.cast(child);
            }
            T found = child instanceof Container ? find((Container) child, type, which) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Clicks the button or menu item with this text or tool tip, as a user does.
     */
    static void click(Container c, String label) throws Exception {
        // If no button matches, find returns null and doClick throws a NullPointerException inside
        // edt.
        edt(() -> find(c, AbstractButton.class, b -> label.equals(b.getText()) || label.equals(b.getToolTipText())).doClick());
    }

    /**
     * Returns the first opened TopComponent of the type in registry order, or null when none is
     * open.
     */
    static <T extends TopComponent> T opened(Class<T> type) {
        return WindowManager.getDefault().getRegistry().getOpened().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElse(null);
    }

    /**
     * Double-clicks the tree's node with this label.
     */
    static void doubleClick(JTree tree, String label) throws Exception {
        // getRowCount counts only visible rows, so a label under a collapsed node is not found and
        // the test fails.
        edt(() -> {
            for (int row = 0; row < tree.getRowCount(); row++) {
                if (tree.getPathForRow(row).getLastPathComponent().toString().equals(label)) {
                    Rectangle r = tree.getRowBounds(row);
                    // Sends a single MOUSE_CLICKED with a click count of 2 and no press or
                    // release. It lands 5 px into the row at mid height: bounds with y 40 and
                    // height 20 give y 50.
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                            r.x + 5, r.y + r.height / 2, 2, false, MouseEvent.BUTTON1));
                    return;
                }
            }
            fail("no node " + label);
        });
    }

    /**
     * Answers the next modal dialog that holds a T, on the event thread.
     */
    private static <T extends Component> void answer(Class<T> type, Consumer<T> answer) {
        // A modal dialog shown during a click does not return until it is closed, so the answer
        // must come from another thread. This thread checks every visible JDialog each 50 ms for
        // up to 30 s, then gives up silently. Once it finds the dialog, it answers on the event
        // thread and stops.
        Thread t = new Thread(() -> {
            long until = System.currentTimeMillis() + 30_000;
            while (System.currentTimeMillis() < until) {
                for (Window w : Window.getWindows()) {
                    T found = w.isVisible() && w instanceof JDialog ? find((JDialog) w, type, c -> true) : null;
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
        // As a daemon, the thread does not keep the JVM alive if the dialog never appears.
        t.setDaemon(true);
        t.start();
    }

    /**
     * Closes the next message box with OK; its message is added to the list.
     */
    static List<Object> optionPane() {
        // The list stays empty until the box is answered, so read it after the click that showed
        // it. Setting the value closes a pane shown through JOptionPane's show methods.
        List<Object> message = new CopyOnWriteArrayList<>();
        answer(JOptionPane.class, pane -> {
            message.add(pane.getMessage());
            pane.setValue(JOptionPane.OK_OPTION);
        });
        return message;
    }

    /**
     * Call this before the click that opens the chooser. Approving the selection closes the
     * chooser with that file chosen.
     */
    static void fileChooser(File file) {
        answer(JFileChooser.class, chooser -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }
}
