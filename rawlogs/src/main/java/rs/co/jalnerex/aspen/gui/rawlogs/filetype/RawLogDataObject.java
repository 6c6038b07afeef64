/*
 * Makes rawlog files a data object type whose opening shows a new raw log search window rather
 * than a text view. It adds itself to its cookie set, so an open cookie looked up from its lookup
 * reaches open(), which copies saved search settings from the primary file's attributes into the
 * window and runs the stored query.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.filetype;

import java.io.IOException;
import java.util.logging.Logger;

import org.netbeans.core.spi.multiview.text.MultiViewEditorElement;
import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.MIMEResolver;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.gui.rawlogs.RawLogsTopComponent;

/**
 * The extension rule maps rawlog files to the MIME type, and the loader registration binds that
 * type to this class.
 */
@MIMEResolver.ExtensionRegistration(displayName = "#LBL_RawLog_LOADER", mimeType = "text/x-rawlog", extension = {"rawlog"})
@DataObject.Registration(mimeType = "text/x-rawlog", displayName = "#LBL_RawLog_LOADER", position = 310)
public class RawLogDataObject extends MultiDataObject implements OpenCookie {

    private static final Logger logger = Logger.getLogger(RawLogDataObject.class.getName());

    public static MultiViewEditorElement createEditor(Lookup lkp) {
        return new MultiViewEditorElement(lkp);
    }

    // The false argument registers the text editor for the type without a multiview.
    public RawLogDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        registerEditor("text/x-rawlog", false);
        // In the cookie set, so that the open cookie looked up from the lookup is this object.
        getCookieSet().add(this);
    }

    // Returning the cookie set's lookup is what makes this object the open cookie found there.
    @Override
    public Lookup getLookup() {
        return getCookieSet().getLookup();
    }

    @Override
    public void open() {
        RawLogsTopComponent rltc = new RawLogsTopComponent();
        rltc.open();
        rltc.requestActive();
        try {
            // A missing attribute is null, so its unboxing throws NullPointerException, which the
            // catch below turns into a query-only search.
            long start = (Long) getPrimaryFile().getAttribute("start");
            logger.info(String.format("start %d", start));
            long finish = (Long) getPrimaryFile().getAttribute("finish");
            logger.info(String.format("finish %d", finish));
            boolean lastNHours = (Boolean) getPrimaryFile().getAttribute("lastNHours");
            logger.info(String.format("lastNHours %s", lastNHours));
            boolean now = (Boolean) getPrimaryFile().getAttribute("now");
            logger.info(String.format("now %s", now));
            int lastNHoursSelectedIndex = (Integer) getPrimaryFile().getAttribute("lastNHoursSelectedIndex");
            logger.info(String.format("lastNHoursSelectedIndex %d", lastNHoursSelectedIndex));
            boolean asc = (Boolean) getPrimaryFile().getAttribute("ASC");
            logger.info(String.format("ASC %s", asc));

            // turn off events sending
            rltc.getDisplayOptions().toggleFireEvents();
            // set display options
            rltc.getDisplayOptions().setNow(now);
            rltc.getDisplayOptions().setLastNHours(lastNHours);
            rltc.getDisplayOptions().setLastNHoursSelectedIndex(lastNHoursSelectedIndex);
            rltc.getDisplayOptions().setTimeStart(start);
            rltc.getDisplayOptions().setTimeFinish(finish);
            // turn on events sending
            rltc.getDisplayOptions().toggleFireEvents();
            // set order
            if (asc) {
                // Only ascending order is set here; otherwise the window keeps its own default
                // order.
                rltc.setAsc();
            }
            // search
            rltc.doSearch((String) getPrimaryFile().getAttribute("query"),
                    start,
                    finish);
        } catch (NullPointerException ex) {
            // All attributes are read before any setter runs, so a missing attribute leaves the
            // display options untouched and the stored query runs without a time range.
            rltc.doSearch((String) getPrimaryFile().getAttribute("query"));
        }
    }

    @Override
    protected int associateLookup() {
        return 1;
    }

}
