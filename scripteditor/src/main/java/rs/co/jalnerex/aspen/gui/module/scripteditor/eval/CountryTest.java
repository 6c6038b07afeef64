/*
 * Returns the country name for an IP, using a fresh LookupServiceTest per call.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

public class CountryTest {

    private LookupServiceTest getLookupService() {
        return new LookupServiceTest();
    }

    public String byIp(String ip) {
        return getLookupService().getCountry(ip).getName();
    }

}
