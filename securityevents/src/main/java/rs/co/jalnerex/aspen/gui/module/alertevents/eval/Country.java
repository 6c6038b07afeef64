package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

/**
 * A country found for an IP address, as a validated script sees it.
 */
public class Country {

    private final String code;
    private final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
