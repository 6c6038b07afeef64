/*
 * Returns a Country built from two "unknown" strings for any IP.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.eval;

public class LookupServiceTest {
	
	public Country getCountry(String ip) {
		return new Country("unknown", "unknown");
	}

}
