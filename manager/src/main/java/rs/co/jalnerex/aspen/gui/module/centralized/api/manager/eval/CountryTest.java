/*
 * Looks up an IP's country name through a new LookupServiceTest created for each call.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.eval;

public class CountryTest {

    private LookupServiceTest getLookupService() {
        return new LookupServiceTest();
    }

    public String byIp(String ip) {
        return getLookupService().getCountry(ip).getName();
    }

}
