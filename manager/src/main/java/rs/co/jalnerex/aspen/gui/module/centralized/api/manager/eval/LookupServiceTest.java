package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.eval;

public class LookupServiceTest {

    /**
     * Retrieve country by IP address
     *
     * @param ip
     * @return
     */
    public Country getCountry(String ip) {
        // Every IP resolves to a country built with "unknown" for both arguments.
        return new Country("unknown", "unknown");
    }
}
