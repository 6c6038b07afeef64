/*
 * Accepts notifications and discards them: the constructor ignores its clustering service and send
 * does nothing.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

import java.util.Map;

public class NotificationManagerTest {

    public NotificationManagerTest(ClusteringServiceTest clusteringService) {
    }

    public void send(String destination, int severity, String text, Map<String, String> meta) {
    }

}
