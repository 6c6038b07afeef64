/*
 * Notification manager whose constructor ignores its clustering service and whose send method
 * discards every message.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.eval;

import java.util.Map;

public class NotificationManagerTest {

    public NotificationManagerTest(ClusteringServiceTest clusteringService) {

    }

    public void send(String destination, int severity, String text, Map<String, String> meta) {

    }
}
