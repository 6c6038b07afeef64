package rs.co.jalnerex.aspen.gui.module.prseditor;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.openide.util.NbBundle;

/**
 * File chooser filter for rule set exports: folders and *.json files.
 */
public class JSONFileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".json");
    }

    @Override
    public String getDescription() {
        return NbBundle.getMessage(JSONFileFilter.class, "JSONFileFilter.description");
    }
}
