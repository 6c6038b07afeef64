/*
 * When an action fires, builds a new in-memory file whose attributes hold the query and the
 * wrapper's time-window options, then opens it through the data object the NetBeans platform finds
 * for it. An IOException from creating the folder or file, or from setting attributes, is printed
 * and not rethrown.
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

public class AlertEventActionListener implements ActionListener {

	private String query;
	private AlertEventWrapper alertEventWrapper;
	
	public AlertEventActionListener(String query, AlertEventWrapper alertEventWrapper) {
		this.query = query;
		this.alertEventWrapper = alertEventWrapper;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {

		try {			
			// Each action gets a fresh memory filesystem, so the fixed folder and file names never
			// clash with those of earlier actions.
			FileSystem fs = FileUtil.createMemoryFileSystem();
			FileObject root = fs.getRoot();
			FileObject testFolder = root.createFolder("SecurityEventFolder");
			// The extension decides which loader DataObject.find resolves this file to.
			FileObject fileData = testFolder.createData("SecurityEventID", "securityevent");	
			fileData.setAttribute("query",query);
			fileData.setAttribute("start", alertEventWrapper.getOptions().getTimeStart());
			fileData.setAttribute("finish", alertEventWrapper.getOptions().getTimeFinish());
			fileData.setAttribute("lastNHours", alertEventWrapper.getOptions().isLastNHours());
			fileData.setAttribute("lastNHoursSelectedIndex", alertEventWrapper.getOptions().getLastNHoursSelectedIndex());
			fileData.setAttribute("now", alertEventWrapper.getOptions().isNow());
			// Sort direction is always set to false here.
			fileData.setAttribute("ASC", false);
			DataObject sedo = DataObject.find(fileData);
			// Opening goes through the OpenCookie found in the object's lookup.
			sedo.getLookup().lookup(OpenCookie.class).open();
		} catch (IOException ex) {
			Exceptions.printStackTrace(ex);
		}
	}
	
	
}
