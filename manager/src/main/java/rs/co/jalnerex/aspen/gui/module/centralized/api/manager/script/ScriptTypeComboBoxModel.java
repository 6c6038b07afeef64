/*
 * Combo box model that shows ScriptType constants under translated labels from the bundle, keyed
 * by a fixed prefix plus each type's value(). Labels and types sit in two lists in the same order,
 * so one index serves both. Selection is kept as a label plus an index. The listener methods keep
 * no listeners, so no change events are sent.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataListener;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ScriptType;

public class ScriptTypeComboBoxModel extends DefaultComboBoxModel {

    private static final String CONST_KEY = "scrypt.type.";
    private List<String> translations = new ArrayList<>();
    private List<ScriptType> scriptTypes = new ArrayList<>(Arrays.asList(ScriptType.values()));
    private String selectedItem;
    /**
     * Starts at 1, so a second ScriptType must exist, and its label is preselected.
     */
    private int selectedIndex = 1;

    public ScriptTypeComboBoxModel() {
        selectedItem = NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, CONST_KEY + scriptTypes.get(selectedIndex).value());

        for (ScriptType t : scriptTypes) {
            String key = CONST_KEY + t.value();
            String translation = NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, key);
            translations.add(translation);
        }
    }

    @Override
    public void setSelectedItem(Object anItem) {
        selectedItem = (String) anItem;
        // indexOf finds the first equal label; an unknown item gives -1.
        selectedIndex = translations.indexOf(anItem);
    }

    @Override
    public Object getSelectedItem() {
        return selectedItem;
    }

    public ScriptType getSelectedItem(int index) {
        return scriptTypes.get(index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSize() {
        return scriptTypes.size();
    }

    @Override
    public String getElementAt(int index) {
        return translations.get(index);
    }

    @Override
    public void addListDataListener(ListDataListener l) {
    }

    @Override
    public void removeListDataListener(ListDataListener l) {
    }
}
