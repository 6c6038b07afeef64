/*
 * Opens the JSON parser editor window against a server started for the test and walks its buttons
 * in one scenario: load, validate, beautify, save, export, import and reset. Each click runs on
 * the event thread, messages are read from the list that ConsoleTestSupport.Dialogs collects, and
 * server state is checked through ApiService.
 */
package rs.co.jalnerex.aspen.gui.module.jsoneditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.gui.module.prseditor.EditorTestSupport.chooseFile;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.util.Lookup;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The JSON parser editor's job, run through its window against the stand-in.
 */
public class JsonParserEditorTest {

    private StubServer stub;
    private ApiService api;
    private JsonParserEditorTopComponent editor;
    private RSyntaxTextArea text;

    @Before
    public void setUp() throws Exception {
        stub = ConsoleTestSupport.start();
        api = Lookup.getDefault().lookup(ApiService.class);
        // Logging in before the window opens lets it load the stored rules when it opens.
        api.login(stub.url(false), "admin", "Admin.2026");
        edt(() -> {
            editor = new JsonParserEditorTopComponent();
            editor.open();
        });
        // The editor's text area is read by field name, so the test edits the same component the
        // buttons act on.
        text = field(editor, "taScriptText");
    }

    @After
    public void tearDown() throws Exception {
        // Teardown undoes setUp in reverse order: the window first, then the session, then the
        // server.
        edt(() -> editor.close());
        api.logoff();
        stub.stop();
    }

    private JButton button(String name) throws ReflectiveOperationException {
        return field(editor, name);
    }

    private void click(String name) throws Exception {
        edt(button(name)::doClick);
    }

    /**
     * Fails with an index exception if no message has been shown yet.
     */
    private Object lastMessage() {
        return Dialogs.MESSAGES.get(Dialogs.MESSAGES.size() - 1);
    }

    @Test
    public void loadsValidatesBeautifiesSavesAndExchangesTheRulesWithAFile() throws Exception {
        // The window opened with the stored rules, whose text includes a transforms key.
        assertTrue(text.getText().contains("\"transforms\""));

        text.setText("{\"transforms\": [");
        click("bValidate");
        // A truncated document must be reported as invalid, with the parser's error following the
        // fixed prefix.
        assertTrue(String.valueOf(lastMessage()).startsWith("The JSON is not valid: "));

        text.setText("{\"transforms\":[{\"rename\":{\"uid\":\"who.user\"}}]}");
        click("bValidate");
        assertEquals("The JSON is valid.", lastMessage());
        click("bBeautify");
        // Beautify reindents with two spaces and puts the first array element on the transforms
        // line.
        assertTrue(text.getText(), text.getText().startsWith("{\n  \"transforms\" : [ {\n"));
        click("bSave");
        // Save stores exactly the editor text on the server.
        assertEquals(text.getText(), api.getJsonParserRules().getJson());

        File dir = Files.createTempDirectory("parser").toFile();
        chooseFile(() -> button("bExport").doClick(), new File(dir, "rules.json"));
        assertEquals(text.getText(), Files.readString(new File(dir, "rules.json").toPath()));
        Files.writeString(new File(dir, "other.json").toPath(), "{\"transforms\":[]}");
        chooseFile(() -> button("bImport").doClick(), new File(dir, "other.json"));
        // Import stores the file's JSON on the server, which returns it with a trailing newline.
        // Reset then loads that stored text into the editor.
        assertEquals("{\"transforms\":[]}\n", api.getJsonParserRules().getJson());
        click("bReset");
        assertEquals("{\"transforms\":[]}\n", text.getText());
    }
}
