/*
 * Accepts entries for a Swing file chooser by directory status or extension, and supplies the
 * chooser's filter label from the NetBeans message bundle.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.openide.util.NbBundle;

/**
 * Lets a file chooser show folders and ".js" files only.
 */
public class JavaScriptFileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        // Lowercasing first makes the match ignore case, so "A.JS" passes; directories pass so the
        // user can still browse into them.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".js");
    }

    @Override
    public String getDescription() {
        return NbBundle.getMessage(JavaScriptFileFilter.class, "JavaScriptFileFilter.description");
    }
}
