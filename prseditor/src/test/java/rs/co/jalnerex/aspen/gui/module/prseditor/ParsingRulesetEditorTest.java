/*
 * Drives the parsing rule-set editor end to end against a StubServer. Each test logs in, opens the
 * editor top component on the event thread and acts through its panels, buttons and action
 * classes. It then checks both the editor's tree and table and what the server holds after Update.
 * The RuleSetModel and the main explorer manager come from global lookups, so their state outlives
 * a test; setUp clears the model cache, and tearDown closes the editor and turns edit mode off.
 * Private members are reached by name through field, and waitFor polls for tree and table loads
 * that finish later.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static rs.co.jalnerex.aspen.gui.module.prseditor.EditorTestSupport.child;
import static rs.co.jalnerex.aspen.gui.module.prseditor.EditorTestSupport.chooseFile;
import static rs.co.jalnerex.aspen.gui.module.prseditor.EditorTestSupport.names;
import static rs.co.jalnerex.aspen.gui.module.prseditor.EditorTestSupport.waitFor;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.edt;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.field;
import static rs.co.jalnerex.aspen.stub.ConsoleTestSupport.find;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openide.DialogDescriptor;
import org.openide.NotifyDescriptor;
import org.openide.explorer.ExplorerManager;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import com.fasterxml.jackson.databind.ObjectMapper;

import rs.co.jalnerex.aspen.api.service.ApiService;
import rs.co.jalnerex.aspen.api.service.ParsingRuleDTO;
import rs.co.jalnerex.aspen.api.service.ParsingRuleSetDTO;
import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.AddRuleSet;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.CopyToGroupAction;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.CreateGroupAction;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.CreateRuleAction;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.CreateRuleSetAction;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.DeleteRuleAction;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.DuplicateRuleAction;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.DuplicateRulePanel;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.ExportRuleSet;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.ExportRuleSets;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.ImportRuleSets;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.MoveUpRuleAction;
import rs.co.jalnerex.aspen.gui.module.prseditor.actions.ToggleEditModeAction;
import rs.co.jalnerex.aspen.gui.module.prseditor.models.RulesTableModel;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RootNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RuleSetNode;
import rs.co.jalnerex.aspen.gui.module.prseditor.nodes.RulesGroupNode;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport;
import rs.co.jalnerex.aspen.stub.ConsoleTestSupport.Dialogs;
import rs.co.jalnerex.aspen.stub.StubServer;

/**
 * The rule-set editor's jobs, run through its window, panels and actions against the stand-in.
 */
public class ParsingRulesetEditorTest {

    private StubServer stub;
    private ApiService api;
    /**
     * One instance is shared by every test in the run, which is why setUp clears its cache and
     * tearDown turns its edit mode off.
     */
    private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
    /**
     * The main tree's explorer manager; select() sets its selection, and the tests then wait for
     * the editor to load that group's rules into the table.
     */
    private final ExplorerManager tree = PRSTreeExplorerManager.getMainPRSTreeExplorerManager();
    private ParsingRulesetEditorTopComponent editor;
    private RulesPanel rulesPanel;
    private RuleDetailsPanel details;
    private RulesTableModel table;

    @Before
    public void setUp() throws Exception {
        stub = ConsoleTestSupport.start();
        // The ApiService is a global lookup instance; logging in points it at the server just
        // started for this test.
        api = Lookup.getDefault().lookup(ApiService.class);
        api.login(stub.url(false), "admin", "Admin.2026");
        // The model is one for the whole run: a tree refresh still pending when the last test
        // closed its editor may have filled the cache again from that test's server.
        model.clearCache();
        edt(() -> {
            editor = new ParsingRulesetEditorTopComponent();
            editor.open();
            editor.requestActive();
        });
        // These private fields are read by name, so the strings must match the field names in the
        // panels.
        rulesPanel = field(editor, "rulesPanel");
        details = rulesPanel.getRuleDetailsPanel();
        table = field(rulesPanel, "tableModel");
        // The panels listen to the model once they are shown.
        waitFor(details::isShowing);
        // Running an empty task on the event thread returns only after everything queued there
        // before it has run, including work started by showing the panels.
        edt(() -> { });
    }

    @After
    public void tearDown() throws Exception {
        // The editor is closed before edit mode is turned off; leaving edit mode on in the shared
        // model would start the next test in edit mode.
        edt(() -> editor.close());
        edt(() -> model.setEditMode(false));
        // Logging off before stopping the server ends the session while the server can still
        // answer.
        api.logoff();
        stub.stop();
    }

    private Node root() {
        return tree.getRootContext();
    }

    private void select(Node node) throws Exception {
        edt(() -> tree.setSelectedNodes(new Node[]{node}));
    }

    /**
     * Selecting a row in the rules table is how a rule becomes the current one for the details
     * panel.
     */
    private void selectRow(int row) throws Exception {
        JTable rules = field(rulesPanel, "tRules");
        edt(() -> rules.setRowSelectionInterval(row, row));
    }

    private void typeRegexp(String regexp) throws Exception {
        type(field(details, "taRegexp"), regexp);
    }

    /**
     * setText alone fires no key events, so a KEY_RELEASED event for the End key is sent to each
     * key listener by hand; listeners that react to key releases then see the new text, which is
     * how the regexp edit further down marks the rule dirty.
     */
    private void type(JTextComponent area, String text) throws Exception {
        edt(() -> {
            area.setText(text);
            for (KeyListener l : area.getKeyListeners()) {
                l.keyReleased(new KeyEvent(area, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
            }
        });
    }

    private void click(Object owner, String button) throws Exception {
        JButton b = field(owner, button);
        edt(b::doClick);
    }

    /**
     * Descriptions come back in the order the server lists the group's rules.
     */
    private List<String> serverRuleDescriptions(String groupId) throws Exception {
        return api.getParsingRulesForGroup(groupId).stream().map(ParsingRuleDTO::getDescription).collect(Collectors.toList());
    }

    @Test
    public void opensTheTreeOfRuleSetsAndGroupsAndShowsTheRulesOfTheSelectedGroup() throws Exception {
        // The server's data has the rule sets Firewall and Linux; under Linux are the sshd and
        // sudo groups, and sshd authentication holds three rules.
        assertEquals(List.of("Firewall", "Linux"), names(root()));
        Node linux = child(root(), "Linux");
        assertEquals(List.of("sshd", "sudo"), names(linux));

        select(child(child(linux, "sshd"), "sshd authentication"));
        // Rows load after the selection changes, so the row count is polled rather than read at
        // once.
        waitFor(() -> table.getRowCount() == 3);
        assertEquals("Accepted password", table.getRule(0).getDescription());
        JTextArea regexp = field(details, "taRegexp");
        waitFor(() -> regexp.getText().startsWith("Accepted password for"));
    }

    @Test
    public void createsARuleSetGroupAndRuleThatUpdateSavesAndResetRevertsAnEdit() throws Exception {
        // The create actions need edit mode; Update turns it off again, as checked further down.
        edt(() -> new ToggleEditModeAction().actionPerformed(null));
        edt(() -> new CreateRuleSetAction((RootNode) root()).actionPerformed(null));
        RuleSetNode ruleSet = (RuleSetNode) child(root(), "New item");
        select(ruleSet);
        // As a user would, the group is added once the new rule set's (empty) groups are loaded.
        names(ruleSet);
        edt(() -> new CreateGroupAction(ruleSet.getRuleSet()).actionPerformed(null));
        // The new rule set and its group are both named "New item", so the group is found by
        // taking that name twice down the tree.
        RulesGroupNode group = (RulesGroupNode) child(child(root(), "New item"), "New item");
        // The id is kept so the server can be queried for this group after Update.
        String groupId = group.getGroup().getId();
        select(group);
        edt(() -> new CreateRuleAction(group.getGroup()).actionPerformed(null));
        waitFor(() -> table.getRowCount() == 1);
        selectRow(0);
        ParsingRuleDTOWrapper rule = table.getRule(0);
        // Waits until the selected rule is the one published in the global action context, so the
        // details panel acts on this rule.
        waitFor(() -> rule == org.openide.util.Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class));

        // The regexp builder opens as a DialogDescriptor recorded in Dialogs.DIALOGS; the test
        // takes the last one, sets the regexp in its panel and presses OK through the button
        // listener.
        click(details, "bBuildRegexp");
        DialogDescriptor debugging = Dialogs.DIALOGS.get(Dialogs.DIALOGS.size() - 1);
        edt(() -> {
            ((RegExpDebuggerPanel) debugging.getMessage()).setRegExp("Connection closed by (\\S+)");
            debugging.getButtonListener().actionPerformed(new ActionEvent(DialogDescriptor.OK_OPTION, 0, "OK"));
        });
        JRadioButtonMenuItem silent = field(details, "rbSilent");
        // Choosing the silent item changes the action button's label to the bundle's silent
        // message.
        edt(silent::doClick);
        assertEquals(NbBundle.getMessage(ParsingRulesetEditorTopComponent.class, "RuleDetailsPanel.action.silent"), ConsoleTestSupport.<JButton>field(details, "bAction").getText());
        click(details, "bAddMetaRule");
        click(details, "bAddAssignment");
        JPanel assignments = field(details, "pAssignments");
        AssignmentPanel assignment = (AssignmentPanel) assignments.getComponent(0);
        JComboBox<String> category = field(assignment, "cbCategory");
        JComboBox<String> key = field(assignment, "cbKey");
        edt(() -> category.setSelectedItem("who"));
        // Picking the "who" category fills the key combo box, whose third item is "role".
        assertEquals("role", key.getItemAt(2));
        edt(() -> key.setSelectedItem("user"));
        // A value is typed and then cleared, so the assignment is saved with an empty string as
        // its value.
        type(field(assignment, "tfValue"), "x");
        type(field(assignment, "tfValue"), "");
        // Update sends all changes to the server and leaves edit mode.
        click(editor, "bUpdate");

        assertTrue(api.getParsingRuleSets().stream().anyMatch(rs -> rs.getName().equals("New item") && rs.getGroupIds().contains(groupId)));
        ParsingRuleDTO saved = api.getParsingRulesForGroup(groupId).get(0);
        assertEquals("Connection closed by (\\S+)", saved.getRegexp());
        assertEquals(List.of("who", "user", ""), List.of(saved.getAssignments().get(0).getCategory(), saved.getAssignments().get(0).getKey(), saved.getAssignments().get(0).getValue()));
        assertTrue(saved.isSilent());
        assertEquals(1, saved.getMetaRules().size());
        assertFalse(model.isEditMode());

        // Edit mode is entered again and the group reselected, so the table holds rules reloaded
        // after the save.
        edt(() -> new ToggleEditModeAction().actionPerformed(null));
        select(child(child(root(), "New item"), "New item"));
        waitFor(() -> table.getRowCount() == 1);
        selectRow(0);
        ParsingRuleDTOWrapper reloaded = table.getRule(0);
        waitFor(() -> reloaded == org.openide.util.Utilities.actionsGlobalContext().lookup(ParsingRuleDTOWrapper.class));
        typeRegexp("changed");
        assertTrue(reloaded.isDirty());
        // Reset drops the unsaved regexp; after reselecting, the table shows the saved regexp
        // again and the server never saw the change.
        click(editor, "bReset");
        select(child(child(root(), "New item"), "New item"));
        waitFor(() -> table.getRowCount() == 1 && "Connection closed by (\\S+)".equals(table.getRule(0).getRegexp()));
        assertEquals("Connection closed by (\\S+)", api.getParsingRulesForGroup(groupId).get(0).getRegexp());
    }

    @Test
    public void movesDuplicatesAndDeletesRulesCopiesAGroupAndDebugsARegexp() throws Exception {
        edt(() -> new ToggleEditModeAction().actionPerformed(null));
        // With no rule selected, the action menu and the regexp builder change nothing.
        JRadioButtonMenuItem silent = field(details, "rbSilent");
        edt(silent::doClick);
        click(details, "bBuildRegexp");
        assertTrue(Dialogs.DIALOGS.isEmpty());
        Node linux = child(root(), "Linux");
        select(child(child(linux, "sshd"), "sshd authentication"));
        waitFor(() -> table.getRowCount() == 3);
        // A snapshot of the wrappers, since the table's own list changes as rules move, are
        // duplicated or deleted.
        List<ParsingRuleDTOWrapper> rules = List.copyOf(table.getRules());

        // Starting from Accepted password, Failed password, Invalid user: moving the second up,
        // duplicating the third and deleting Accepted password leaves Failed password, Invalid
        // user, Invalid user, the list checked after Update.
        edt(() -> new MoveUpRuleAction(rules.get(1)).actionPerformed(null));
        edt(() -> new DuplicateRuleAction(rules.get(2)).actionPerformed(null));
        // Dialogs answers the delete's confirmation with this option.
        Dialogs.answer = NotifyDescriptor.YES_OPTION;
        edt(() -> new DeleteRuleAction(rules.get(0)).actionPerformed(null));

        select(child(linux, "sudo"));
        RulesGroupNode sudo = (RulesGroupNode) child(linux, "sudo");
        // The copy action shows a real JumpToDialog window, so the visible windows are polled
        // until it appears.
        edt(() -> new CopyToGroupAction(sudo.getGroup()).actionPerformed(null));
        JumpToDialog[] dialog = new JumpToDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isVisible() && w instanceof JumpToDialog) {
                    dialog[0] = (JumpToDialog) w;
                }
            }
            return dialog[0] != null;
        });
        // The dialog uses its own explorer manager; selecting Firewall there picks the target rule
        // set for the copy.
        ExplorerManager jumpTo = PRSTreeExplorerManager.getJumpToPRSTreeExplorerManager();
        Node firewall = child(jumpTo.getRootContext(), "Firewall");
        edt(() -> jumpTo.setSelectedNodes(new Node[]{firewall}));
        waitFor(() -> dialog[0].getSelectedNode() == firewall);
        click(dialog[0], "bOK");
        // If the model still lists only one group under rs-firewall after OK, a window-deactivated
        // event is dispatched to the dialog.
        if (model.getGroupWrappersForParent("rs-firewall", false).size() == 1) {
            edt(() -> dialog[0].dispatchEvent(new WindowEvent(dialog[0], WindowEvent.WINDOW_DEACTIVATED)));
        }

        // A debugger panel built on the moved Failed password rule; parsing the log line fills its
        // table with the three captured groups in rows 0 to 2, column 1.
        RegExpDebuggerPanel debugger = new RegExpDebuggerPanel(rules.get(1));
        debugger.setText("Dec 17 10:00:01 web1 sshd[42]: Failed password for bob from 10.0.0.9 port 2222 ssh2");
        debugger.setRegExp(rules.get(1).getRegexp());
        click(debugger, "guiParse");
        TableModel groups = field(debugger, "tableModel");
        assertEquals(List.of("bob", "10.0.0.9", "2222"), List.of(groups.getValueAt(0, 1), groups.getValueAt(1, 1), groups.getValueAt(2, 1)));

        click(editor, "bUpdate");
        assertEquals(List.of("Failed password", "Invalid user", "Invalid user"), serverRuleDescriptions("g-sshd-auth"));
        // The copy lands under Firewall with the source group's name, sudo, next to iptables; it
        // gets its own id and carries sudo's one rule.
        List<String> firewallGroups = api.getParsingRulesGroupsForParent("rs-firewall").stream().map(g -> g.getName()).sorted().collect(Collectors.toList());
        assertEquals(List.of("iptables", "sudo"), firewallGroups);
        String copyId = api.getParsingRulesGroupsForParent("rs-firewall").stream().filter(g -> g.getName().equals("sudo")).findFirst().get().getId();
        assertEquals(List.of("sudo command"), serverRuleDescriptions(copyId));
    }

    @Test
    public void exportsAllAndOneRuleSetAndImportsThemBackAskingWhenTheNameIsTaken() throws Exception {
        File dir = Files.createTempDirectory("rulesets").toFile();
        ObjectMapper mapper = new ObjectMapper();
        edt(() -> new ToggleEditModeAction().actionPerformed(null));
        RootNode rootNode = (RootNode) root();
        RuleSetNode linux = (RuleSetNode) child(rootNode, "Linux");

        // chooseFile answers the file chooser the action opens with the given file.
        chooseFile(() -> new ExportRuleSets(rootNode).actionPerformed(null), new File(dir, "all.json"));
        // The name is given without an extension, and the file is written as linux.json.
        chooseFile(() -> new ExportRuleSet(linux.getRuleSet()).actionPerformed(null), new File(dir, "linux"));
        assertEquals(List.of("all.json", "linux.json"), List.of(dir.list()).stream().sorted().collect(Collectors.toList()));
        assertEquals(2, mapper.readTree(new File(dir, "all.json")).path("rulesets").size());
        assertEquals("Linux", mapper.readTree(new File(dir, "linux.json")).path("rulesets").path(0).path("name").asText());

        // Adding linux.json, whose rule set name Linux is already taken, asks through a
        // DuplicateRulePanel; the test types "Linux 2", selects the radio button at component
        // index 2 and presses the first option.
        chooseFile(() -> new AddRuleSet(rootNode).actionPerformed(null), new File(dir, "linux.json"));
        waitFor(() -> !Dialogs.DIALOGS.isEmpty());
        DialogDescriptor question = Dialogs.DIALOGS.get(0);
        DuplicateRulePanel panel = (DuplicateRulePanel) question.getMessage();
        edt(() -> {
            find(panel, JTextField.class).setText("Linux 2");
            ((javax.swing.JRadioButton) panel.getComponent(2)).setSelected(true);
            question.getButtonListener().actionPerformed(new ActionEvent(question.getOptions()[0], ActionEvent.ACTION_PERFORMED, "OK"));
        });
        click(editor, "bUpdate");
        assertEquals(List.of("Firewall", "Linux", "Linux 2"), api.getParsingRuleSets().stream().map(ParsingRuleSetDTO::getName).sorted().collect(Collectors.toList()));

        // The Firewall name in the full export is changed, so the import brings in a rule set
        // named Packet filter.
        Files.writeString(new File(dir, "all.json").toPath(), Files.readString(new File(dir, "all.json").toPath()).replace("\"Firewall\"", "\"Packet filter\""));
        Dialogs.answer = NotifyDescriptor.YES_OPTION;
        // With the confirmation answered YES, the import reaches the server without an Update: the
        // server then lists Linux, Linux 2 and Packet filter, and Firewall is gone.
        chooseFile(() -> new ImportRuleSets((RootNode) root()).actionPerformed(null), new File(dir, "all.json"));
        waitFor(() -> names(root()).contains("Packet filter"));
        assertEquals(List.of("Linux", "Linux 2", "Packet filter"), api.getParsingRuleSets().stream().map(ParsingRuleSetDTO::getName).sorted().collect(Collectors.toList()));
    }
}
