/*
 * Maps an IP to a country name through a new lookup service created on each call.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

public class CountryTest	{

	private LookupServiceTest getLookupService() {
		return new LookupServiceTest();
	}
	
	public String byIp(String ip) {
		return getLookupService().getCountry(ip).getName();
	}
}
