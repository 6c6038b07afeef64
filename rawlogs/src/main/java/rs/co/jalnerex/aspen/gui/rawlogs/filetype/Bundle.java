package rs.co.jalnerex.aspen.gui.rawlogs.filetype;

import org.openide.util.NbBundle;

/**
 * Accessors for the localized labels; each key is read from this package's message bundle.
 */
class Bundle {

    /**
    *
    * @return the message from the bundle
    */
    static String LBL_RawLog_LOADER() {
        return NbBundle.getMessage(Bundle.class, "LBL_RawLog_LOADER");
    }
    /**
     *
     * @return the message from the bundle
     */
    static String LBL_RawLog_EDITOR() {
        return NbBundle.getMessage(Bundle.class, "LBL_RawLog_EDITOR");
    }

    private void Bundle() {
    }
}
