/*
 * Compares the server's API version with the console's API interface version, by major number and
 * then by minor number, and reports which side needs updating. Patch and later version parts never
 * affect the result.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import com.github.zafarkhaja.semver.Version;

public class CompatibilityCheck {

    public static CompatibilityStatus checkVersionCompatibility(String serverApiVersion,
            String apiInterfaceVersion) {

        // An UNKNOWN server version or an empty interface version is treated as compatible and is
        // not parsed.
        if (serverApiVersion.equals("UNKNOWN") || apiInterfaceVersion.isEmpty()) {
            return new CompatibilityStatus(true, false, false);
        }

        Version serverApi = Version.valueOf(serverApiVersion);
        Version apiInterface = Version.valueOf(apiInterfaceVersion);

        // Server 3.0.0 against interface 2.4.1 asks for a console update, while server 2.1.0
        // against 2.4.1 asks for a server update, because there the major numbers match and the
        // minor number decides.
        if (serverApi.getMajorVersion() > apiInterface.getMajorVersion()
                || serverApi.getMajorVersion() < apiInterface.getMajorVersion()) {

            if (serverApi.getMajorVersion() > apiInterface.getMajorVersion()) {
                return new CompatibilityStatus(false, true, false);
            } else {
                return new CompatibilityStatus(false, false, true);
            }

        } else if (serverApi.getMinorVersion() > apiInterface.getMinorVersion()
                || serverApi.getMinorVersion() < apiInterface.getMinorVersion()) {

            if (serverApi.getMinorVersion() > apiInterface.getMinorVersion()) {
                return new CompatibilityStatus(false, true, false);
            } else {
                return new CompatibilityStatus(false, false, true);
            }
        } else {
            // major and minor versions are same
            return new CompatibilityStatus(true, false, false);
        }
    }

    /**
     * Every status built by checkVersionCompatibility has exactly one of its three flags set.
     */
    static class CompatibilityStatus {

        boolean compatible;
        boolean updateConsole;
        boolean updateServer;

        public CompatibilityStatus(boolean compatible, boolean updateConsole,
                boolean updateServer) {
            this.compatible = compatible;
            this.updateConsole = updateConsole;
            this.updateServer = updateServer;
        }

        public boolean isCompatible() {
            return compatible;
        }

        public boolean isUpdateConsole() {
            return updateConsole;
        }

        public boolean isUpdateServer() {
            return updateServer;
        }
    }

}
