package rs.co.jalnerex.aspen.gui.rawlogs;

import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.waitForOnEdt;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.openide.util.Lookup;
import org.openide.util.NbPreferences;
import org.openide.util.Utilities;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.GlobalContext;
import rs.co.jalnerex.aspen.stub.Events;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * What the module's tests share: the stand-in started and logged in to, with ConsoleTestSupport's
 * Dialogs pressing OK on a dialog with a button listener (after its fill hook has filled it in) and
 * its GlobalContext, and waits for the windows' searches.
 */
public final class RawLogsTestSupport {

    static final long HOUR = 3_600_000L;

    private RawLogsTestSupport() {
    }

    static StubServer start() throws Exception {
        NbPreferences.forModule(DisplayOptions.class).putInt("pageSize", 100);
        NbPreferences.forModule(DisplayOptions.class).putInt("autoRefresh", 0);
        // The windows read their module's version, which starts the module system's lookup: it is
        // started before the services are put into it.
        ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.RAWLOGS);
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

    static void stop(StubServer stub) throws Exception {
        edt(() -> new ArrayList<>(TopComponent.getRegistry().getOpened()).forEach(TopComponent::close));
        stub.stop();
    }

    static Events events(StubServer stub) {
        return stub.getStub().part(Events.class);
    }

    static RawLogsTopComponent open() throws Exception {
        return onEdt(() -> {
            RawLogsTopComponent tc = new RawLogsTopComponent();
            tc.open();
            return tc;
        });
    }

    /**
     * Runs the action and waits until the window's search has finished (its paging buttons come
     * back).
     */
    static void searchAndWait(RawLogsTopComponent tc, Runnable action) throws Exception {
        JButton bTop = field(tc, "bTop");
        edt(() -> bTop.setEnabled(false));
        edt(action::run);
        waitForOnEdt(bTop::isEnabled);
    }

    static void search(RawLogsTopComponent tc, String query) throws Exception {
        JTextField tfSearch = field(tc, "tfSearch");
        searchAndWait(tc, () -> {
            tfSearch.setText(query);
            tc.startSearch();
        });
    }

    /**
     * Searches within a fixed time range.
     */
    static void search(RawLogsTopComponent tc, String query, long start, long finish) throws Exception {
        DisplayOptions options = tc.getDisplayOptions();
        edt(() -> {
            options.toggleFireEvents();
            options.setLastNHours(false);
            options.setNow(false);
            options.setTimeStart(start);
            options.setTimeFinish(finish);
            options.toggleFireEvents();
        });
        search(tc, query);
    }

    static List<RawLog> rows(RawLogsTopComponent tc) throws Exception {
        RawLogsTableModel model = field(tc, "tableModel");
        return onEdt(() -> IntStream.range(0, model.getRowCount()).mapToObj(model::getRawLog).collect(Collectors.toList()));
    }

    static List<String> ids(List<?> logs) {
        return logs.stream().map(l -> ((RawLog) l).getId()).collect(Collectors.toList());
    }

    /**
     * The components of this type inside the container, in depth-first order.
     */
    static <T> List<T> components(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(components((Container) c, type));
            }
        }
        return found;
    }
}
