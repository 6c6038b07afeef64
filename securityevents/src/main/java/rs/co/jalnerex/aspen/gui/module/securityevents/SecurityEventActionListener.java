/*
 * Opens a security-event view when an action fires. It builds a throwaway in-memory file with the
 * securityevent extension, stores the query and the wrapper's time-range options on it as
 * attributes, and asks the platform to open it. The options are read from the wrapper at click
 * time rather than at construction, so later changes to them are picked up.
 */
package rs.co.jalnerex.aspen.gui.module.securityevents;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import org.openide.cookies.OpenCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Exceptions;

public class SecurityEventActionListener implements ActionListener {

    private String query;
    private SecurityEventWrapper securityEventWrapper;

    public SecurityEventActionListener(String query, SecurityEventWrapper securityEventWrapper) {

        this.query = query;
        this.securityEventWrapper = securityEventWrapper;

    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // Create filesystem in memory
        try {
            // A new memory filesystem is created on every click, so the fixed folder and file
            // names below never clash with a file made earlier.
            FileSystem fs = FileUtil.createMemoryFileSystem();
            FileObject root = fs.getRoot();

            FileObject testFolder = root.createFolder("SecurityEventFolder");
            FileObject fileData = testFolder.createData("SecurityEventID", "securityevent");

            // The attributes carry everything the opened view needs. ASC is always stored as
            // false, whatever the wrapper holds.
            fileData.setAttribute("query", this.query);
            fileData.setAttribute("start", this.securityEventWrapper.getOptions().getTimeStart());
            fileData.setAttribute("finish", this.securityEventWrapper.getOptions().getTimeFinish());
            fileData.setAttribute("lastNHours", this.securityEventWrapper.getOptions().isLastNHours());
            fileData.setAttribute("lastNHoursSelectedIndex", this.securityEventWrapper.getOptions().getLastNHoursSelectedIndex());
            fileData.setAttribute("now", this.securityEventWrapper.getOptions().isNow());
            fileData.setAttribute("ASC", false);

            // DataObject.find resolves the data object registered for the securityevent extension,
            // and its OpenCookie opens the view.
            DataObject sedo = DataObject.find(fileData);
            OpenCookie cookie = sedo.getLookup().lookup(OpenCookie.class);
            cookie.open();
        } catch (IOException ex) {
            // Any I/O failure while creating the file or setting its attributes is only reported,
            // and nothing is opened.
            Exceptions.printStackTrace(ex);
        }

    }

}
