/*
 * Opens a security event view for a query when an action fires. It creates a new in-memory file
 * with the securityevent extension, stores the query and the time options read from the wrapper's
 * options as attributes on it, then looks up the data object for that file and asks its OpenCookie
 * to open it. The settings reach the opened object only through those file attributes.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents;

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
    private AlertEventWrapper alertEventWrapper;
    
    public SecurityEventActionListener(String query, AlertEventWrapper alertEventWrapper) {
        this.query = query;
        this.alertEventWrapper = alertEventWrapper;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // A new memory file system for each action keeps the fixed folder and file names from
            // clashing with ones made by an earlier action.
            FileSystem fs = FileUtil.createMemoryFileSystem();
            FileObject root = fs.getRoot();
            FileObject testFolder = root.createFolder("SecurityEventFolder");
            FileObject fileData = testFolder.createData("SecurityEventID", "securityevent");
            fileData.setAttribute("query", query);
            fileData.setAttribute("start", alertEventWrapper.getOptions().getTimeStart());
            fileData.setAttribute("finish", alertEventWrapper.getOptions().getTimeFinish());
            fileData.setAttribute("lastNHours", alertEventWrapper.getOptions().isLastNHours());
            fileData.setAttribute("lastNHoursSelectedIndex", alertEventWrapper.getOptions().getLastNHoursSelectedIndex());
            fileData.setAttribute("now", alertEventWrapper.getOptions().isNow());
            fileData.setAttribute("ASC", false);
            // The data object is chosen by the file's extension; a failure while creating the
            // folder or file or finding its data object surfaces as an IOException and is only
            // printed.
            DataObject sedo = DataObject.find(fileData);
            OpenCookie oc = sedo.getLookup().lookup(OpenCookie.class);
            oc.open();
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
