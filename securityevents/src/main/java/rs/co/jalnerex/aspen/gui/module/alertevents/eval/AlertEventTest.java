package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

import java.util.HashMap;
import java.util.Map;

/**
 * The event a validated script sees as SecurityEvent; its extra fields are empty.
 */
public class AlertEventTest {

    private final Map<String, Object> extra = new HashMap<>();

    public Map<String, Object> getExtra() {
        return extra;
    }
}
