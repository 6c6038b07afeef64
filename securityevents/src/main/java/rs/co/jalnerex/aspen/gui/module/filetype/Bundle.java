/*
 * Returns localized label text for the loader, editor and visual view, one static accessor per
 * key, read through NbBundle from this package's resource bundle.
 */
package rs.co.jalnerex.aspen.gui.module.filetype;

import org.openide.util.NbBundle;

class Bundle {

    static String LBL_AlertEvent_EDITOR() {
        return NbBundle.getMessage(Bundle.class, "LBL_AlertEvent_EDITOR");
    }

    static String LBL_AlertEvent_LOADER() {
        return NbBundle.getMessage(Bundle.class, "LBL_AlertEvent_LOADER");
    }

    static String LBL_AlertEvent_VISUAL() {
        return NbBundle.getMessage(Bundle.class, "LBL_AlertEvent_VISUAL");
    }

    private void Bundle() {
    }
}
