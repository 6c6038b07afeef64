/*
 * Proxy setup and report lookup that do nothing: setUpProxy ignores its arguments and getReport
 * returns the same fixed result for any input.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor.eval;

import java.util.Set;

public class VirusTotalTest {

    public enum API {
        VIRUSTOTAL, VIRUSBOOK;
    }

    public void setUpProxy(String proxyHost, String proxyPort) {

    }

    public String getReport(API api, String apiKey, Set<String> sha256s) {
        return "";
    }

}
