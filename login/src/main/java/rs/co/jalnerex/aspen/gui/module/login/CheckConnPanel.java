/*
 * Checks whether a server URL can be reached and shows the findings as HTML in a read-only text
 * pane. The constructor first tries a TCP connect to the URL's host and port. Only if that fails
 * does it start ping on one single-thread executor. Ping output is matched against known loss and
 * lookup-failure phrases, and if the verdict is unreachable or unknown host, traceroute (tracert
 * on Windows) runs on a second executor. Both background tasks append to one shared StringBuilder
 * and the shared process field, and push text snapshots to the pane through updateTaLog.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.openide.util.Exceptions;

public class CheckConnPanel extends JPanel {

    /**
     * Holds the child process most recently started: ping first, then traceroute if it runs; both
     * tasks assign it.
     */
    private Process process;
    /**
     * Parsed once in the constructor; only its host and port are used afterwards.
     */
    private URL url;

    /**
     * Creates new form CheckConnPanel
     *
     * @param host server URL to check
     * @throws java.net.MalformedURLException if host is not a valid URL
     */
    public CheckConnPanel(String host) throws MalformedURLException {
        // Must run before the lines below, because taLog is created inside initComponents.
        initComponents();
        this.url = new URL(host);
        taLog.enableInputMethods(false);
        // HTML content type is what makes the br, b and styled p markup appended to the log render
        // as formatting.
        taLog.setContentType("text/html");
        StringBuilder strBuilder = new StringBuilder();
        ExecutorService processExecutor = Executors.newSingleThreadExecutor();
        ExecutorService processTracertExecutor = Executors.newSingleThreadExecutor();
        // Defined here but only submitted from pingTask, and only when the ping verdict asks for a
        // route trace.
        Runnable tracertTask = () -> {
            try {
                strBuilder.append("<br>").append("<b>CHECKING WHERE IS PROBLEM IN ROUTE TO SERVER</b>").append("<br>");
                updateTaLog(strBuilder);
                ProcessBuilder tracertBuilder = new ProcessBuilder();
                List<String> commands = new ArrayList<>();
                String encodedHost = URLEncoder.encode(url.getHost(), "UTF-8");
                // The OS name picks the tool: tracert when it contains "windows", traceroute
                // otherwise.
                if (System.getProperty("os.name").toLowerCase().contains("windows")) {
                    commands.add("tracert");
                } else {
                    commands.add("traceroute");
                }
                commands.add(encodedHost);
                tracertBuilder.command(commands);

                String s = null;
                process = tracertBuilder.start();
                BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Echoes the command list, such as "[traceroute, host]", into the log ahead of its
                // output.
                strBuilder.append(tracertBuilder.command().toString()).append("<br>");
                // Each line read triggers a pane refresh, so the route appears hop by hop instead
                // of all at the end.
                while ((s = stdInput.readLine()) != null) {
                    strBuilder.append(s).append("<br>");
                    updateTaLog(strBuilder);
                }

                // The executor is shut down once traceroute exits.
                process.waitFor();
                System.out.println("SHUTDOWN");
                processTracertExecutor.shutdown();
            } catch (IOException ex) {
                Exceptions.printStackTrace(ex);
            } catch (InterruptedException ex) {
                Exceptions.printStackTrace(ex);
            }
        };
        Runnable pingTask = () -> {
            try {
                ProcessBuilder pingBuilder = new ProcessBuilder();
                String encodedHost = URLEncoder.encode(url.getHost(), "UTF-8");
                if (System.getProperty("os.name").toLowerCase().contains("windows")) {
                    // Windows uses -n for the echo count and sends 3; other systems use -c and
                    // send 4.
                    pingBuilder.command("ping", "-n", "3", encodedHost);
                } else {
                    pingBuilder.command("ping", "-c", "4", encodedHost);
                }

                // Error output is merged into standard output, so failure messages printed on the
                // error stream are read and matched below as well.
                pingBuilder.redirectErrorStream(true);
                String s = null;
                process = pingBuilder.start();
                BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()));
                strBuilder.append(pingBuilder.command().toString()).append("<br>");
                System.out.println(stdInput.toString());
                while ((s = stdInput.readLine()) != null) {
                    strBuilder.append(s).append("<br>");
                    updateTaLog(strBuilder);
                }
                boolean traceRoute = false;
                // The 100% checks must come before the 0% check, because "100% packet loss"
                // contains "0% packet loss"; reversed, a total loss would be reported as
                // reachable. The match runs over the whole log, headers included. If no phrase
                // matches, no verdict is written and traceroute is not started.
                if (strBuilder.toString().contains("100% packet loss") || strBuilder.toString().contains("(100% loss)") || strBuilder.toString().contains("net unreachable")) {
                    strBuilder.append("<p style=\"color:red;\">SERVER IS NOT REACHABLE</p>").append("<br>");
                    traceRoute = true;
                } else if (strBuilder.toString().contains("0% packet loss") || (strBuilder.toString().contains("(0% loss)") && !strBuilder.toString().contains("net unreachable"))) {
                    strBuilder.append("<p style=\"color:green;\">SERVER IS REACHABLE</p>").append("<br>");
                } else if (strBuilder.toString().toLowerCase().contains("could not find host") || strBuilder.toString().toLowerCase().contains("unknown host") || strBuilder.toString().toLowerCase().contains("name or service not known")) {
                    strBuilder.append("<p style=\"color:red;\">SERVER DNS DOES NOT EXISTS</p>").append("<br>");
                    traceRoute = true;
                }
                updateTaLog(strBuilder);
                process.waitFor();
                // Ping's executor ends here; traceroute gets its own executor, so it is submitted
                // only after ping has finished and its verdict is known.
                processExecutor.shutdown();
                if (traceRoute) {
                    processTracertExecutor.execute(tracertTask);
                }
            } catch (IOException | InterruptedException ex) {
                Exceptions.printStackTrace(ex);
            }
        };
        int port = 8080;
        if (url.getPort() != -1) {
            port = url.getPort();
        }
        strBuilder.append("<b>CHECKING IF SERVICE PORT IS AVAILABLE ON ").append(url.getHost()).append(" ").append(port).append("</b><br>");

        // Try-with-resources closes the probe socket either way. Any IOException, such as a
        // refused connection, the 2000 ms connect timeout or an unresolvable host, leads to the
        // ping stage.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(url.getHost(), port), 2000);
            socket.setSoTimeout(2000);

            strBuilder.append("<p style=\"color:green;\">SERVICE PORT IS AVAILABLE<p>").append("<br>");
            // The pane is set directly here, since no background task has started yet.
            taLog.setText(strBuilder.toString());
        } catch (IOException e) {
            strBuilder.append("<p style=\"color:red;\">SERVICE PORT IS NOT AVAILABLE</p>").append("<br>");
            strBuilder.append("<br>").append("<b>CHECKING IF SERVER HOST IS REACHABLE</b>").append("<br>");
            taLog.setText(strBuilder.toString());
            processExecutor.execute(pingTask);
        }
    }

    /**
     * Builds the String on the calling thread, then posts it to the event thread. Later appends by
     * a worker therefore cannot change a text that is already queued.
     */
    private void updateTaLog(StringBuilder strBuilder) {
        String text = strBuilder.toString();
        SwingUtilities.invokeLater(() -> taLog.setText(text));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {


        jScrollPane2 = new JScrollPane();
        taLog = new JTextPane();

        taLog.setEditable(false);
        jScrollPane2.setViewportView(taLog);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 562, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    private JScrollPane jScrollPane2;
    private JTextPane taLog;

}
