package rs.co.jalnerex.aspen.gui.module.jsoneditor;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.openide.util.NbBundle;

/**
 * File chooser filter for JSON parser rules: folders and files with the JSON extension.
 */
public class JsonFileFilter extends FileFilter {

    private static final String EXTENSION = "json";

    public static String getExtension() {
        return EXTENSION;
    }

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + EXTENSION);
    }

    @Override
    public String getDescription() {
        return NbBundle.getMessage(JsonFileFilter.class, "JsonFileFilter.description");
    }
}
