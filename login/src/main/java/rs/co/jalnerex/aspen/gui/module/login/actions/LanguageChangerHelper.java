/*
 * Switches the application's locale by rewriting the default_options entry of a configuration
 * file. The file is found relative to the working directory: etc/aspen_console.conf on Windows and
 * ../etc/aspen_console.conf on every other system. changeLanguage loads the file into Properties,
 * replaces or appends the locale in default_options, and writes all entries back. The shared
 * success flag stops the run when loading fails and shows the confirmation message only when both
 * steps worked.
 */
package rs.co.jalnerex.aspen.gui.module.login.actions;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

public class LanguageChangerHelper {
    
    /**
     * Created lazily on the first getInstance call and shared after that.
     */
    private static LanguageChangerHelper instance;
    private static final String DEFAULT_OPTIONS = "default_options";
    private static final String ASPEN_CONSOLECONF = "aspen_console.conf";
    private static final String LOCALE = " --locale ";
    private static final String LINUX_UP_FOLDER = "..";
    private static final String ETC = "etc";
    private static final String QUOTES = "\"";
    /**
     * Read once when the class loads; it is used for the Windows check.
     */
    private static final String OS = System.getProperty("os.name").toLowerCase();
    /**
     * Reset at the start of each change and set to false when reading or writing the file fails.
     */
    private boolean success = true;
    

    private LanguageChangerHelper() {}

    public static LanguageChangerHelper getInstance() {
        if (instance == null) {
            instance = new LanguageChangerHelper();
        }
        return instance;
    }

    public void changeLanguage(String local) {
        success = true;
        Properties props = new Properties();
        Path path;
        if (isWindows()) {
            path = Paths.get(ETC, ASPEN_CONSOLECONF);
        } else {
            path = Paths.get(LINUX_UP_FOLDER, ETC, ASPEN_CONSOLECONF);
        }
        loadProperties(path, props);
        // Stops here when loading failed, so a partly read file is never written back.
        if (!success) {
            return;
        }
        String changed_def_options = changeLocal(props, local);
        writePropertiesToFile(props, changed_def_options, path);
        if(success){
             JOptionPane.showMessageDialog(null, NbBundle.getMessage(LanguageChangerHelper.class, "languageChangerHelperMessage"));
        }
       
    }

    /**
     * Example with local sr:RS: "-J-Xms64m --locale en:US" becomes "-J-Xms64m --locale sr:RS", and
     * "-J-Xms64m" with no locale becomes "-J-Xms64m --locale sr:RS".
     */
    private String changeLocal(Properties props, String local) {
        String def_options = props.getProperty(DEFAULT_OPTIONS);

        // Tests whether a lowercase:uppercase pair such as en:US appears anywhere in the options.
        Matcher matcher = Pattern.compile(".*([a-z]{2}:[A-Z]{2}).*").matcher(def_options);
        String changed_def_options;
        if (matcher.matches()) {
            // Replaces every such pair, not just the first one.
            changed_def_options = def_options.replaceAll("([a-z]{2}:[A-Z]{2})", local);
        }else{
            // No locale yet: insert the option before the closing quote
            changed_def_options = def_options.substring(0, def_options.lastIndexOf(QUOTES))+ LOCALE + local + QUOTES;
        }
        return changed_def_options;

    }

    private void writePropertiesToFile(Properties props, String changed_def_options, Path path) {
        props.setProperty(DEFAULT_OPTIONS, changed_def_options);
        // Opening a PrintWriter on the file name truncates the file; entries come out as raw
        // key=value lines in Properties iteration order, not in the file's original order.
        try (PrintWriter pw = new PrintWriter(path.toFile().getCanonicalPath())) {
            props.forEach((k, v) -> {
                pw.append(k.toString());
                pw.append("=");
                pw.append(v.toString());
                pw.append(System.lineSeparator());
            });
            pw.flush();
        } catch (IOException ex) {
            success = false;
            Exceptions.printStackTrace(ex);
        }
    }

    private void loadProperties(Path path, Properties props) {
        // Backslashes are doubled before loading, so the values keep them as written in the file
        // and are written back unchanged.
        try (Reader in = new StringReader(new String(Files.readAllBytes(Paths.get(path.toFile().getCanonicalPath()))).replace("\\", "\\\\"))) {
            props.load(in);
        } catch (IOException ex) {
            success = false;
            Exceptions.printStackTrace(ex);
        }
    }

    private static boolean isWindows() {

        // Any OS name containing "win" counts as Windows.
        return (OS.contains("win"));
    }

    private static boolean isMac() {

        return (OS.contains("mac"));

    }

    private static boolean isUnix() {

        return (OS.contains("nux"));
    }

}
