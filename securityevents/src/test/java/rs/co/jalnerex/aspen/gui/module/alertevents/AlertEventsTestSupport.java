package rs.co.jalnerex.aspen.gui.module.alertevents;

import static org.junit.Assert.assertEquals;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.waitForOnEdt;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.openide.util.Lookup;
import org.openide.util.NbPreferences;
import org.openide.util.Utilities;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.api.service.SavedQueryDataType;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.GlobalContext;
import rs.co.jalnerex.aspen.stub.Events;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * What the module's tests share: the stand-in started and logged in to, with ConsoleTestSupport's
 * Dialogs pressing OK on the dialogs the windows show (after its fill hook has filled them in) and
 * its GlobalContext, and waits for the windows' searches.
 */
public final class AlertEventsTestSupport {

    private AlertEventsTestSupport() {
    }

    /**
     * Starts the stand-in and logs in; the windows show 100 events a page and don't refresh.
     */
    static StubServer start() throws Exception {
        NbPreferences.forModule(DisplayOptions.class).putInt("pageSize", 100);
        NbPreferences.forModule(DisplayOptions.class).putInt("autoRefresh", 0);
        // The windows look up the module system, whose start replaces the default lookup: it is
        // started first, so that the services set below stay.
        ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.SECURITYEVENTS);
        StubServer stub = ConsoleTestSupport.start();
        ConsoleTestSupport.setServices(Dialogs.class, GlobalContext.class);
        Utilities.actionsGlobalContext();
        Dialogs.fill = message -> {
        };
        ApiService api = Lookup.getDefault().lookup(ApiService.class);
        api.logoff();
        api.login(stub.url(false), "admin", "Admin.2026");
        return stub;
    }

    /**
     * Closes the windows and stops the stand-in.
     */
    static void stop(StubServer stub) throws Exception {
        edt(() -> TopComponent.getRegistry().getOpened().forEach(TopComponent::close));
        stub.stop();
    }

    static Events events(StubServer stub) {
        return stub.getStub().part(Events.class);
    }

    /**
     * Opens a new alert events window, as the toolbar button does.
     */
    static AlertEventsTopComponent openAlertEvents() throws Exception {
        Set<TopComponent> before = new HashSet<>(TopComponent.getRegistry().getOpened());
        edt(() -> new AlertEventsActionListenerToolbar().actionPerformed(null));
        return (AlertEventsTopComponent) opened(before);
    }

    /**
     * The first window opened since before was taken.
     */
    static TopComponent opened(Set<TopComponent> before) {
        return TopComponent.getRegistry().getOpened().stream().filter(t -> !before.contains(t)).findFirst().get();
    }

    /**
     * Runs the action on the EDT and waits until the search window's search has finished (its
     * paging buttons come back).
     */
    static void searchAndWait(TopComponent tc, Runnable action) throws Exception {
        JButton bTop = field(tc, "bTop");
        edt(action::run);
        waitForOnEdt(bTop::isEnabled);
    }

    static void search(AlertEventsTopComponent tc, String query) throws Exception {
        JTextField tfSearch = field(tc, "tfSearch");
        searchAndWait(tc, () -> {
            tfSearch.setText(query);
            tc.startSearch();
        });
    }

    /**
     * Searches within a fixed time range.
     */
    static void search(AlertEventsTopComponent tc, String query, long start, long finish) throws Exception {
        searchAndWait(tc, () -> {
            tc.getDisplayOptions().setLastNHours(false);
            tc.getDisplayOptions().setNow(false);
            tc.doSearch(query, start, finish);
        });
    }

    /**
     * The events that the search window's table shows.
     */
    static List<SecurityEvent> rows(TopComponent tc) {
        try {
            AlertEventsTableModel model = field(tc, "tableModel");
            return onEdt(() -> IntStream.range(0, model.getRowCount()).mapToObj(model::getSecurityEvent).collect(Collectors.toList()));
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Clicks the star of the search window: it bookmarks the query under the name, or deletes the
     * query's bookmark.
     */
    static void clickStar(TopComponent tc, String name) throws Exception {
        Dialogs.fill = message -> {
            try {
                ((JTextField) field(message, "tfName")).setText(name);
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        };
        edt(((JToggleButton) field(tc, "btQueryBookmarked"))::doClick);
    }

    /**
     * Opens the search window's bookmarks, which list one query, picks it and waits for its search.
     */
    static void pickTheOnlyBookmark(TopComponent tc) throws Exception {
        edt(((JButton) field(tc, "bQueryBookmarks"))::doClick);
        SavedQueryDataDialog dialog = (SavedQueryDataDialog) List.of(Window.getWindows()).stream()
                .filter(w -> w instanceof SavedQueryDataDialog && w.isVisible()).findFirst().get();
        JList<?> list = field(dialog, "lQueryBookmarks");
        assertEquals(1, list.getModel().getSize());
        searchAndWait(tc, () -> {
            list.setSelectedIndex(0);
            for (WindowListener l : dialog.getWindowListeners()) {
                l.windowDeactivated(new WindowEvent(dialog, WindowEvent.WINDOW_DEACTIVATED));
            }
        });
    }

    /**
     * The saved security-event queries as name:query.
     */
    static List<String> bookmarks(Events events) {
        return events.savedQueries(SavedQueryDataType.SECURITY_EVENTS_QUERY).stream().map(q -> q.getName() + ":" + q.getQuery()).collect(Collectors.toList());
    }

    static List<String> ids(List<?> events) {
        return events.stream().map(e -> ((SecurityEvent) e).getId()).collect(Collectors.toList());
    }
}
