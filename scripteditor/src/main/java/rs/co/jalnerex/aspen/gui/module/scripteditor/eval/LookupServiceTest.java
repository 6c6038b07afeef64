/*
 * Answers every IP with a Country whose two fields are "unknown".
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

public class LookupServiceTest {

    public Country getCountry(String ip) {
        return new Country("unknown", "unknown");
    }

}
