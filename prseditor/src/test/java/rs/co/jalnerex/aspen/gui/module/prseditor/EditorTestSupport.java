/*
 * Helpers shared by the editor tests. waitFor polls a condition while letting the event thread
 * drain, and names and child read a node's children. chooseFile runs an action that opens a modal
 * file chooser, picks a file in it and waits until the action has finished.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.find;

import java.awt.Window;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.openide.nodes.Node;

import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Action;

/**
 * What the editor tests share: the event thread, the lazily created nodes and the modal file
 * choosers that the actions open.
 */
public final class EditorTestSupport {

    private EditorTestSupport() {
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        long until = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > until) {
                // The timeout message lists the visible windows and any dialog titles, which shows
                // what blocked the wait, for example a leftover message dialog.
                throw new AssertionError("timed out; windows: " + Arrays.stream(Window.getWindows()).filter(Window::isVisible)
                        .map(w -> w.getClass().getSimpleName() + (w instanceof JDialog ? " " + ((JDialog) w).getTitle() : "")).collect(Collectors.toList()));
            }
            // Running an empty task on the event thread each round lets queued events finish
            // between checks.
            edt(() -> { });
            Thread.sleep(100);
        }
    }

    static List<String> names(Node parent) {
        // getNodes(true) asks for the full set of children, so lazily created nodes are computed
        // before their names are read.
        return Arrays.stream(parent.getChildren().getNodes(true)).map(Node::getDisplayName).collect(Collectors.toList());
    }

    static Node child(Node parent, String name) {
        // A missing child fails with a list of the names that were there.
        return Arrays.stream(parent.getChildren().getNodes(true)).filter(n -> n.getDisplayName().equals(name)).findFirst()
                .orElseThrow(() -> new AssertionError(name + " not in " + names(parent)));
    }

    /**
     * Starts the action on the event thread (its file chooser is modal) and picks the file in the
     * chooser it opens.
     */
    public static void chooseFile(Action action, File file) throws Exception {
        // invokeLater is used rather than a blocking call because the action's modal chooser
        // blocks until it closes. Exceptions are rethrown unchecked on the event thread.
        SwingUtilities.invokeLater(() -> {
            try {
                action.run();
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        // A one-slot array lets the lambda below hand back the chooser it found.
        JFileChooser[] chooser = new JFileChooser[1];
        waitFor(() -> (chooser[0] = openChooser()) != null);
        edt(() -> {
            chooser[0].setSelectedFile(file);
            // approveSelection closes the chooser as if the user had pressed its approve button.
            chooser[0].approveSelection();
        });
        waitFor(() -> openChooser() == null);
        // The action's own event resumes once the chooser closes, and this empty task runs after
        // it, so the action's work is done when chooseFile returns.
        edt(() -> { });
    }

    /**
     * Returns the first file chooser inside a visible dialog, or null when none is open.
     */
    private static JFileChooser openChooser() {
        for (Window w : Window.getWindows()) {
            if (w.isVisible() && w instanceof JDialog) {
                JFileChooser chooser = find(w, JFileChooser.class);
                if (chooser != null) {
                    return chooser;
                }
            }
        }
        return null;
    }
}
