/*
 * Opens a .securityevent file by creating a security events window, loading its display options
 * from the file's attributes and then searching the stored query over the stored range. The
 * constructor adds the object to its own cookie set, and getLookup returns that set's lookup, so
 * the object is found there as its own OpenCookie.
 */
package rs.co.jalnerex.aspen.gui.module.filetype;

import java.io.IOException;

import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.gui.module.securityevents.SecurityEventsTopComponent;

/**
 * A .securityevent file: opening it opens a new security events window that searches the file's
 * query in its range. The file has no content; its attributes (query, start, finish, lastNHours,
 * lastNHoursSelectedIndex, now, ASC) carry the search, as for an .alertevent file.
 */
@MIMEResolver.ExtensionRegistration(displayName = "#LBL_SecurityEvent_LOADER", mimeType = "text/x-securityevent", extension = {"securityevent"})
@DataObject.Registration(mimeType = "text/x-securityevent", displayName = "#LBL_SecurityEvent_LOADER", position = 310)
public class SecurityEventDataObject extends MultiDataObject implements OpenCookie {

    public SecurityEventDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        getCookieSet().add(this);
    }

    @Override
    protected int associateLookup() {
        return 1;
    }

    @Override
    public Lookup getLookup() {
        return getCookieSet().getLookup();
    }

    @Override
    public void open() {
        FileObject file = getPrimaryFile();
        // Each call builds a fresh window, so opening the same file twice gives two windows.
        SecurityEventsTopComponent setc = new SecurityEventsTopComponent();
        setc.open();
        setc.requestActive();
        // The two toggles bracket the five setters, so the fire-events flag ends in the state it
        // started in.
        setc.getDisplayOptions().toggleFireEvents();
        // Each attribute must exist with the cast type; a missing one comes back null and the
        // unboxing cast throws, leaving the window open but unsearched.
        setc.getDisplayOptions().setNow((boolean) file.getAttribute("now"));
        setc.getDisplayOptions().setLastNHours((boolean) file.getAttribute("lastNHours"));
        setc.getDisplayOptions().setLastNHoursSelectedIndex((int) file.getAttribute("lastNHoursSelectedIndex"));
        setc.getDisplayOptions().setTimeStart((long) file.getAttribute("start"));
        setc.getDisplayOptions().setTimeFinish((long) file.getAttribute("finish"));
        setc.getDisplayOptions().toggleFireEvents();
        // The sort order is set before doSearch, so it is already in place when the search runs.
        if ((boolean) file.getAttribute("ASC")) {
            setc.setAsc();
        }
        // Start and finish are read again from the file, not taken back from the display options.
        setc.doSearch((String) file.getAttribute("query"), (long) file.getAttribute("start"), (long) file.getAttribute("finish"));
    }
}
