/*
 * Registers files ending in .alertevent under the text/x-alertevent type and, when one is opened,
 * shows a new alert events window that reruns the search saved in the file's attributes. The time
 * range, relative-time flags, hour-list index and sort order are read from the file. They are
 * copied into the window's display options between two toggleFireEvents calls, and then the stored
 * query is searched over that range. If any of these attributes is absent, the unboxing cast fails
 * and the query is searched without the range.
 */
package rs.co.jalnerex.aspen.gui.module.filetype;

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

import rs.co.jalnerex.aspen.gui.module.alertevents.AlertEventsTopComponent;

@MIMEResolver.ExtensionRegistration(displayName = "#LBL_AlertEvent_LOADER", mimeType = "text/x-alertevent", extension = {"alertevent"})
@DataObject.Registration(mimeType = "text/x-alertevent", displayName = "#LBL_AlertEvent_LOADER", position = 300)
public class AlertEventDataObject extends MultiDataObject implements OpenCookie {

    private final static Logger logger = Logger.getLogger(AlertEventDataObject.class.getName());

    public static MultiViewEditorElement createEditor(Lookup lookup) {
        return new MultiViewEditorElement(lookup);
    }

    public AlertEventDataObject(FileObject pf, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(pf, loader);
        // The true flag makes the text/x-alertevent multiview editor the one used for this object.
        registerEditor("text/x-alertevent", true);
        // Putting this object in its own cookie set lets getLookup below expose it as the
        // OpenCookie, so opening the file calls open().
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
        AlertEventsTopComponent aetc = new AlertEventsTopComponent();
        aetc.open();
        aetc.requestActive();
        try {
            // Attributes come back as Object; a missing one is null, and casting null to long
            // throws the NullPointerException caught below.
            long start = (long) getPrimaryFile().getAttribute("start");
            logger.info(String.format("start %d", start));
            long finish = (long) getPrimaryFile().getAttribute("finish");
            logger.info(String.format("finish %d", finish));
            boolean lastNHours = (boolean) getPrimaryFile().getAttribute("lastNHours");
            logger.info(String.format("lastNHours %s", lastNHours));
            boolean now = (boolean) getPrimaryFile().getAttribute("now");
            logger.info(String.format("now %s", now));
            int lastNHoursSelectedIndex = (int) getPrimaryFile().getAttribute("lastNHoursSelectedIndex");
            logger.info(String.format("lastNHoursSelectedIndex %d", lastNHoursSelectedIndex));
            boolean asc = (boolean) getPrimaryFile().getAttribute("ASC");
            logger.info(String.format("ASC %s", asc));
            // All six values are set between the two toggle calls so that events are handled
            // around the settings as a group rather than per setter.
            aetc.getDisplayOptions().toggleFireEvents();
            aetc.getDisplayOptions().setNow(now);
            aetc.getDisplayOptions().setLastNHours(lastNHours);
            aetc.getDisplayOptions().setLastNHoursSelectedIndex(lastNHoursSelectedIndex);
            aetc.getDisplayOptions().setTimeStart(start);
            aetc.getDisplayOptions().setTimeFinish(finish);
            aetc.getDisplayOptions().toggleFireEvents();
            // Only a stored true changes the order; false leaves the window's default.
            if (asc) {
                aetc.setAsc();
            }
            // The start and finish values read above are passed again here, alongside the stored
            // query text.
            aetc.doSearch((String) getPrimaryFile().getAttribute("query"), start, finish);
        } catch (NullPointerException ex) {
            // some display attributes are missing; search with the query alone
            aetc.doSearch((String) getPrimaryFile().getAttribute("query"));
        }
    }

}
