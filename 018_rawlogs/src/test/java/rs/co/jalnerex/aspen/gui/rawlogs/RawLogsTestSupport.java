package rs.co.jalnerex.aspen.gui.rawlogs;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.netbeans.junit.MockServices;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.ContextGlobalProvider;
import org.openide.util.Lookup;
import org.openide.util.NbPreferences;
import org.openide.util.Utilities;
import org.openide.util.lookup.ProxyLookup;
import org.openide.windows.TopComponent;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ModuleVersionUtils;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.Events;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * What the module's tests share: the stand-in started and logged in to, a dialog displayer that
 * records messages and created dialogs and presses OK on a dialog with a button listener (after a
 * hook has filled it in), a global context that the tests point at a window's lookup, and waits
 * for the windows' searches.
 */
public final class RawLogsTestSupport {

    static final long HOUR = 3_600_000L;

    private RawLogsTestSupport() {
    }

    public static final class Answering extends DialogDisplayer {

        static final List<Object> MESSAGES = new CopyOnWriteArrayList<>();
        static final List<DialogDescriptor> DIALOGS = new CopyOnWriteArrayList<>();
        static volatile Consumer<Object> fill = message -> {
        };

        @Override
        public Object notify(NotifyDescriptor descriptor) {
            MESSAGES.add(descriptor.getMessage());
            if (descriptor instanceof DialogDescriptor && ((DialogDescriptor) descriptor).getButtonListener() != null) {
                fill.accept(descriptor.getMessage());
                ((DialogDescriptor) descriptor).getButtonListener().actionPerformed(new ActionEvent(DialogDescriptor.OK_OPTION, 0, "OK"));
            }
            return NotifyDescriptor.OK_OPTION;
        }

        @Override
        public Dialog createDialog(DialogDescriptor descriptor) {
            DIALOGS.add(descriptor);
            return new JDialog((Frame) null, descriptor.getTitle());
        }
    }

    public static final class GlobalContext implements ContextGlobalProvider {

        static final Current CURRENT = new Current();

        @Override
        public Lookup createGlobalContext() {
            return CURRENT;
        }

        static final class Current extends ProxyLookup {

            void set(Lookup lookup) {
                setLookups(lookup);
            }
        }
    }

    static StubServer start() throws Exception {
        NbPreferences.forModule(DisplayOptions.class).putInt("pageSize", 100);
        NbPreferences.forModule(DisplayOptions.class).putInt("autoRefresh", 0);
        // The windows read their module's version, which starts the module system's lookup: it is
        // started before the services are put into it.
        ModuleVersionUtils.getModuleVersion(ModuleVersionUtils.CodeName.RAWLOGS);
        StubServer stub = ConsoleTestSupport.start();
        MockServices.setServices(Answering.class, GlobalContext.class);
        Utilities.actionsGlobalContext();
        Answering.fill = message -> {
        };
        Answering.MESSAGES.clear();
        Answering.DIALOGS.clear();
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

    static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                @SuppressWarnings("unchecked")
                T value = (T) f.get(owner);
                return value;
            } catch (NoSuchFieldException ex) {
                // in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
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

    static void edt(Runnable task) throws Exception {
        onEdt(() -> {
            task.run();
            return null;
        });
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        long until = System.currentTimeMillis() + 30_000;
        while (!onEdt(condition::getAsBoolean) && System.currentTimeMillis() < until) {
            Thread.sleep(100);
        }
        assertTrue(onEdt(condition::getAsBoolean));
        onEdt(() -> null);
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
        edt(action);
        waitFor(bTop::isEnabled);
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
