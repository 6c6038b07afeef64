package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

/**
 * The value of a data map key, as a validated script sees it.
 */
public class DataMapValueTest {

    private final String mapName;
    private final String keyName;

    public DataMapValueTest(String mapName, String keyName) {
        this.mapName = mapName;
        this.keyName = keyName;
    }
}
