/*
 * Checks three pieces of login logic directly: how CompatibilityCheck classifies a pair of version
 * strings, how JavaVersion entries compare and are looked up, and how LanguageChangerHelper
 * rewrites the locale in a conf file written for the test. Both locale tests go through
 * changeToChineseIn, which writes the file, runs the change to zh:CN and returns the path to read
 * back.
 */
package rs.co.jalnerex.aspen.gui.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;

import org.junit.Test;

import rs.co.jalnerex.aspen.gui.module.login.actions.LanguageChangerHelper;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;

/**
 * The rules the login rests on: the version checks and the locale option.
 */
public class LoginRulesTest {

    @Test
    public void onlyMajorAndMinorDecideCompatibility() {
        // A pair differing only in the patch number is compatible, a higher minor in the first
        // argument asks for a console update, a lower major asks for a server update, and UNKNOWN
        // is accepted.
        assertTrue(CompatibilityCheck.checkVersionCompatibility("7.3.9", "7.3.2").isCompatible());
        assertTrue(CompatibilityCheck.checkVersionCompatibility("UNKNOWN", "7.3.2").isCompatible());
        assertTrue(CompatibilityCheck.checkVersionCompatibility("7.4.0", "7.3.2").isUpdateConsole());
        assertTrue(CompatibilityCheck.checkVersionCompatibility("6.9.0", "7.3.2").isUpdateServer());
    }

    @Test
    public void javaUpToTheRequiredVersionIsAcceptedAndUnlistedOnesAreUnknown() {
        assertTrue(JavaVersion.get("17").get().isCompatible(JavaVersion.JAVA_21));
        assertFalse(JavaVersion.JAVA_21.isCompatible(JavaVersion.JAVA_17));
        // An unlisted version string yields an empty Optional rather than an exception.
        assertEquals(Optional.empty(), JavaVersion.get("25"));
    }

    @Test
    public void anExistingLocaleIsReplaced() throws Exception {
        Path conf = changeToChineseIn("default_options=\"--branding aspen_console --locale ru:RU -J-Xmx1g\"\n");
        assertEquals("default_options=\"--branding aspen_console --locale zh:CN -J-Xmx1g\"",
                Files.readString(conf).trim());
    }

    @Test
    public void aPathWithBackslashesIsWrittenBackAsItStood() throws Exception {
        // The jdkhome value holds single backslashes; the line is found unchanged only if loading
        // neither drops them as escapes nor doubles them on the way back.
        Path conf = changeToChineseIn("default_options=\"--locale ru:RU\"\njdkhome=\"C:\\Program Files\\Java\\tools\"\n");
        assertTrue(Files.readAllLines(conf).contains("jdkhome=\"C:\\Program Files\\Java\\tools\""));
    }

    /**
     * Writes the conf file the language command reads and changes the locale to zh:CN.
     */
    private static Path changeToChineseIn(String text) throws Exception {
        // Matches the path LanguageChangerHelper uses when os.name does not contain win.
        Path conf = Paths.get("..", "etc", "aspen_console.conf");
        Files.createDirectories(conf.getParent());
        Files.writeString(conf, text);
        // On success changeLanguage ends with a modal JOptionPane that would block this thread, so
        // the thread from closeDialogs is started first and interrupted once the call returns.
        Thread closer = ConsoleTestSupport.closeDialogs();
        LanguageChangerHelper.getInstance().changeLanguage("zh:CN");
        closer.interrupt();
        return conf;
    }

}
