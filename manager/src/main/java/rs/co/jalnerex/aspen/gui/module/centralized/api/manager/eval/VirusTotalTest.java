/*
 * Report client whose setUpProxy ignores its settings and whose getReport returns an empty string
 * for any API, key and set of hashes.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.eval;

import java.util.Set;

public class VirusTotalTest {

    public enum API {

        VIRUSTOTAL, VIRUSBOOK
    };

    public VirusTotalTest() {

    }

    public void setUpProxy(String proxyHost, String proxyPort) {

    }

    public String getReport(API api, String apiKey, Set<String> sha256s) {
        return "";
    }
}
