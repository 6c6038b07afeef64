/*
 * Drives the server status window against a fresh server stub for each test. Each log or status
 * button writes into one text area, and shown clicks a button and splits that area into lines. A
 * script is disabled first, so the server log ends with a known entry. The ping is set to 100
 * bytes three times, and its results are checked in the window and in the stub's own log.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.api;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.click;
import static rs.co.jalnerex.aspen.gui.module.scripteditor.EditorTestSupport.waitFor;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.onEdt;

import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The server status job, run through its window against the server stand-in.
 */
public class ServerStatusTest {

    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        stub = EditorTestSupport.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * The text is read on the event thread right after the click, so the button is expected to
     * fill the area before returning.
     */
    static List<String> shown(PingTopComponent tc, String button) throws Exception {
        click(tc, button);
        return Arrays.asList(onEdt(() -> ((RSyntaxTextArea) field(tc, "taLog")).getText()).split("\n"));
    }

    @Test
    public void showsTheLogsTheClusterHealthTheProcessStatusAndPingTimes() throws Exception {
        // Disabling the first script writes a known last line to the server log.
        api().enableScript(api().getAllScripts().get(0), false);
        PingTopComponent tc = onEdt(PingTopComponent::new);

        List<String> server = shown(tc, "Server Log");
        assertTrue(server.toString(), server.get(server.size() - 1).endsWith(" script disabled: " + api().getAllScripts().get(0).getName()));
        assertTrue(onEdt(() -> ((JLabel) field(tc, "lLastModified")).getText()).startsWith("20"));
        List<String> tomcat = shown(tc, "Tomcat Log");
        assertTrue(tomcat.toString(), tomcat.get(tomcat.size() - 1).endsWith(" session opened for admin"));
        assertTrue(tomcat.stream().allMatch(l -> l.matches("\\S+ \\S+ (listening on|session) .*")));
        // The scripts log is expected to hold only that script-disabled line.
        assertEquals(server.subList(server.size() - 1, server.size()), shown(tc, "Scripts Log"));

        assertTrue(shown(tc, "Cluster Health").contains("  \"status\" : \"green\","));
        assertEquals(List.of("listener_status 1", "scheduler_status 0"), shown(tc, "Process Status"));

        edt(() -> {
            ((JSpinner) field(tc, "sSize")).setValue(100);
            ((JSpinner) field(tc, "sRepeat")).setValue(3);
        });
        click(tc, "Ping");
        // The Ping button is enabled again once the run ends, so the results are read only after
        // that.
        waitFor(() -> ((JButton) field(tc, "bPing")).isEnabled());
        List<String> times = Arrays.asList(onEdt(() -> ((JTextArea) field(tc, "taResults")).getText()).trim().split("\n"));
        assertEquals(times.toString(), 3, times.size());
        assertTrue(times.stream().allMatch(l -> l.matches("\\d\\. size: 100, time: \\d+ ms")));
        // The stub logs each ping it receives, so three lines show that three requests were
        // actually sent.
        assertEquals(3, stub.getStub().logLines().stream().filter(l -> l.endsWith("ping of 100 bytes")).count());
    }
}
