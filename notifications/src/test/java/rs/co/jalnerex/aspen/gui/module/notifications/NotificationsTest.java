/*
 * Drives the notifications window through its buttons, tables and fields on the event thread,
 * against a server started for each test. It checks both what the window shows and what the server
 * stores afterwards. Dialogs are captured by the Displayer registered as the dialog service, so a
 * test reads the last shown descriptor, fills its form and fires OK itself. The window loads
 * destinations asynchronously, so helpers such as waitFor and reloadAfter poll until a reload has
 * replaced the window's list before a test asserts.
 */
package rs.co.jalnerex.aspen.gui.module.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.DeliveryPoint;
import rs.co.jalnerex.aspen.api.service.Destination;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The notification jobs, run through the window against the server stand-in.
 */
public class NotificationsTest {

    /**
     * Records what the window shows and answers Yes.
     */
    public static final class Displayer extends DialogDisplayer {

        /**
         * Static because setUp registers the class rather than an instance. A copy-on-write list
         * lets the test thread read what the event thread adds. setUp clears it, so indices start
         * at 0 in each test.
         */
        static final List<NotifyDescriptor> SHOWN = new CopyOnWriteArrayList<>();

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            SHOWN.add(descriptor);
            // Answering Yes lets every confirmation, such as the delete prompts, go ahead without
            // a user.
            return NotifyDescriptor.YES_OPTION;
        }

        @Override
        public Dialog createDialog(DialogDescriptor descriptor) {
            // Only notify is supported, so a window path that builds a dialog through createDialog
            // fails the test with this exception.
            throw new UnsupportedOperationException();
        }
    }

    private StubServer stub;
    private NotificationsTopComponent window;

    @Before
    public void setUp() throws Exception {
        stub = ConsoleTestSupport.start();
        ConsoleTestSupport.setServices(Displayer.class);
        Displayer.SHOWN.clear();
        // Logging off first makes each test start from a fresh login to the newly started server.
        api().logoff();
        api().login(stub.url(false), "admin", "Admin.2026");
        // The window is built and opened on the event thread, like any Swing component.
        SwingUtilities.invokeAndWait(() -> {
            window = new NotificationsTopComponent();
            window.componentOpened();
        });
        // The first destination row becomes selected only once the initial load has filled the
        // table, so this is the signal that setUp is done.
        waitFor(() -> table("tDestinations").getSelectedRow() == 0);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static ApiService api() {
        return Lookup.getDefault().lookup(ApiService.class);
    }

    private JTable table(String name) throws ReflectiveOperationException {
        return field(window, name);
    }

    /**
     * Does this on the event thread, as a user's click would.
     */
    private void edt(Callable<?> step) throws Exception {
        // A one-slot array carries the exception out of the lambda, so it is rethrown on the test
        // thread, where JUnit reports it.
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.call();
            } catch (Exception ex) {
                failure[0] = ex;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    private void click(String button) throws Exception {
        edt(() -> {
            ((AbstractButton) field(window, button)).doClick();
            return null;
        });
    }

    private void text(String textField, String text) throws Exception {
        edt(() -> {
            ((JTextField) field(window, textField)).setText(text);
            return null;
        });
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 50 ms for up to 10 seconds, and the assert fails the test on timeout.
        long until = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            Thread.sleep(50);
        }
        // An empty task run with invokeAndWait lets the events already queued on the event thread
        // finish. Table updates posted along with the change are then in place before the caller
        // asserts.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Fills the form of the dialog the window shows last and presses OK.
     */
    private void ok(Callable<?> fill) throws Exception {
        // The last shown descriptor must be a DialogDescriptor; the cast fails otherwise.
        DialogDescriptor d = (DialogDescriptor) Displayer.SHOWN.get(Displayer.SHOWN.size() - 1);
        edt(() -> {
            fill.call();
            // No real dialog exists, so the window learns the dialog was confirmed only when its
            // button listener is called with OK_OPTION as the event source.
            d.getButtonListener().actionPerformed(new ActionEvent(DialogDescriptor.OK_OPTION, ActionEvent.ACTION_PERFORMED, ""));
            return null;
        });
    }

    private List<String> rows(String table) throws Exception {
        JTable t = table(table);
        // Column 0 holds the whole Destination or DeliveryPoint object, and each row maps to its
        // id. Any other value type fails the cast.
        return java.util.stream.IntStream.range(0, t.getRowCount()).mapToObj(i -> t.getValueAt(i, 0))
                .map(v -> v instanceof Destination ? ((Destination) v).getId() : ((DeliveryPoint) v).getId())
                .collect(Collectors.toList());
    }

    private List<DeliveryPoint> stored(String destination) throws Exception {
        // get() throws if no destination has that id, so a missing destination fails the test.
        return api().getDestinations().stream().filter(d -> d.getId().equals(destination)).findFirst().get().getDeliveryPoints();
    }

    private void selectDeliveryPoint(int row) throws Exception {
        edt(() -> {
            table("tDeliveryPoint").setRowSelectionInterval(row, row);
            return null;
        });
    }

    /**
     * Does the step and waits until the window has loaded the destinations again.
     */
    private void reloadAfter(Callable<?> step) throws Exception {
        // The reference is taken before the step runs. A reload assigns a new list object, which
        // the identity check below detects even if the contents are equal.
        Object before = field(window, "allDestinations");
        step.call();
        waitFor(() -> field(window, "allDestinations") != before);
    }

    private void newDeliveryPoint(String name, String data, int severity) throws Exception {
        click("bNewDeliveryPoint");
        // The message of the dialog just shown is the form, so the test fills the same widgets
        // that the window later reads.
        AddNewDeliveryPoint form = (AddNewDeliveryPoint) Displayer.SHOWN.get(Displayer.SHOWN.size() - 1).getMessage();
        reloadAfter(() -> {
            ok(() -> {
                ((JTextField) field(form, "tfName")).setText(name);
                ((JTextField) field(form, "tfData")).setText(data);
                ((JSpinner) field(form, "sSeverity")).setValue(severity);
                return null;
            });
            return null;
        });
    }

    private void newDestination(String name) throws Exception {
        click("bNewDestination");
        AddNewDestination form = (AddNewDestination) Displayer.SHOWN.get(Displayer.SHOWN.size() - 1).getMessage();
        reloadAfter(() -> {
            ok(() -> {
                ((JTextField) field(form, "tfName")).setText(name);
                return null;
            });
            return null;
        });
    }

    @Test
    public void listsTheDestinationsAndTheSelectedOnesDeliveryPoints() throws Exception {
        // The server starts with one destination, SOC team, holding one delivery point, soc-mail.
        assertEquals(List.of("SOC team"), rows("tDestinations"));
        assertEquals(List.of("soc-mail"), rows("tDeliveryPoint"));
        assertEquals("Destinations", table("tDestinations").getModel().getColumnName(0));
        assertEquals("Delivery points", table("tDeliveryPoint").getModel().getColumnName(0));
    }

    @Test
    public void addsADestination() throws Exception {
        newDestination("Night shift");
        assertEquals(List.of("SOC team", "Night shift"), rows("tDestinations"));
    }

    @Test
    public void deletesADestination() throws Exception {
        reloadAfter(() -> {
            click("bDeleteDestination");
            return null;
        });
        // Index 0 is the delete confirmation, since setUp cleared the list and nothing else was
        // shown before it.
        assertEquals("Delete destination", Displayer.SHOWN.get(0).getTitle());
        assertTrue(rows("tDestinations").isEmpty());
        assertTrue(api().getDestinations().isEmpty());
    }

    @Test
    public void addsAndDeletesADeliveryPoint() throws Exception {
        newDeliveryPoint("on-call", "oncall@example.org", 8);
        assertEquals(List.of("soc-mail", "on-call"), rows("tDeliveryPoint"));
        // The new point is appended after soc-mail, hence index 1 in the stored list.
        DeliveryPoint added = stored("SOC team").get(1);
        assertEquals("oncall@example.org", added.getData());
        assertEquals(8, added.getMinSeverity());

        selectDeliveryPoint(1);
        reloadAfter(() -> {
            click("bDeleteDeliveryPoint");
            return null;
        });
        assertEquals(List.of("soc-mail"), rows("tDeliveryPoint"));
        assertEquals(List.of("soc-mail"), stored("SOC team").stream().map(DeliveryPoint::getId).collect(Collectors.toList()));
    }

    @Test
    public void updatesTheChangedProperties() throws Exception {
        selectDeliveryPoint(0);
        text("tfData", "soc-night@example.org");
        text("tfSeverity", "3");
        edt(() -> {
            ((JCheckBox) field(window, "cbActive")).doClick();
            return null;
        });
        assertTrue(((AbstractButton) field(window, "bUpdateProperties")).isEnabled());
        click("bUpdateProperties");
        DeliveryPoint dp = stored("SOC team").get(0);
        assertEquals("soc-night@example.org", dp.getData());
        assertEquals(3, dp.getMinSeverity());
        assertFalse(dp.isActive());
    }

    @Test
    public void anEmptySeverityKeepsTheStoredOneOnUpdate() throws Exception {
        selectDeliveryPoint(0);
        int severity = stored("SOC team").get(0).getMinSeverity();
        text("tfData", "soc-night@example.org");
        // Clearing the severity field must leave the stored severity unchanged after the update.
        text("tfSeverity", "");
        click("bUpdateProperties");
        assertEquals("soc-night@example.org", stored("SOC team").get(0).getData());
        assertEquals(severity, stored("SOC team").get(0).getMinSeverity());
    }

    @Test
    public void resetDiscardsTheUnsavedEdits() throws Exception {
        selectDeliveryPoint(0);
        text("tfData", "typo@example");
        click("bResetProperties");
        assertEquals("soc@example.org", ((JTextField) field(window, "tfData")).getText());
        assertFalse(((AbstractButton) field(window, "bUpdateProperties")).isEnabled());
        assertEquals("soc@example.org", stored("SOC team").get(0).getData());
    }

    // The rules the jobs rest on.

    @Test
    public void updateIsOfferedOnlyForARealChange() throws Exception {
        selectDeliveryPoint(0);
        AbstractButton update = field(window, "bUpdateProperties");
        // The update button is checked after each edit. An emptied data field counts as no change,
        // and a non-numeric severity keeps the button off. A severity of 6 turns it on, and 5,
        // which must equal the stored severity, turns it off again.
        text("tfData", "");
        assertFalse(update.isEnabled());
        text("tfSeverity", "x");
        assertFalse(update.isEnabled());
        text("tfSeverity", "6");
        assertTrue(update.isEnabled());
        text("tfSeverity", "5");
        assertFalse(update.isEnabled());
    }

    @Test
    public void theSelectedDestinationStaysSelectedAfterAReload() throws Exception {
        newDestination("Night shift");
        edt(() -> {
            // Selecting the second destination, Night shift, before adding makes the new point
            // belong to it.
            table("tDestinations").setRowSelectionInterval(1, 1);
            return null;
        });
        newDeliveryPoint("night-mail", "night@example.org", 1);
        // After the add's reload, row 1 is still selected and the points table shows only Night
        // shift's point, while SOC team still holds its single point.
        assertEquals(1, table("tDestinations").getSelectedRow());
        assertEquals(List.of("night-mail"), rows("tDeliveryPoint"));
        assertEquals(1, stored("SOC team").size());
    }

}
