package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

public class CountryTest {

    /**
     * Returns null in every case.
     */
    private LookupServiceTest getLookupService() {
        return null;
    }

    public String byIp(String ip) {
        return getLookupService().getCountry(ip).getName();
    }

}
