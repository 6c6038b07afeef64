/*
 * Combo box model listing every saved script type by its translated label, looked up in the
 * resource bundle under the prefix plus the type's value. translations and scriptTypes share
 * indices, so a selected label maps back to its type through getSelectedIndex and
 * getSelectedItem(int).
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataListener;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.SavedScriptType;
import rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script.CentralizedApiScriptManagerTopComponent;

public class ScriptTypeComboBoxModel extends DefaultComboBoxModel {

    private static final String CONST_KEY = "scrypt.type.";
    private List<String> translations = new ArrayList<>();
    private List<SavedScriptType> scriptTypes = new ArrayList<>(Arrays.asList(SavedScriptType.values()));
    private String selectedItem;
    /**
     * Starts at 1, so the second type is preselected; the constructor needs at least two types.
     */
    private int selectedIndex = 1;

    public ScriptTypeComboBoxModel() {
        selectedItem = NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class,
                CONST_KEY + scriptTypes.get(selectedIndex).value());
        for (SavedScriptType t : scriptTypes) {
            String key = CONST_KEY + t.value();
            String translation = NbBundle.getMessage(CentralizedApiScriptManagerTopComponent.class, key);
            translations.add(translation);
        }
    }

    @Override
    public void setSelectedItem(Object anItem) {
        selectedItem = (String) anItem;
        // indexOf gives -1 for a label that is not in the list, and the first match if two types
        // share a label.
        selectedIndex = translations.indexOf(anItem);
    }

    @Override
    public Object getSelectedItem() {
        return selectedItem;
    }

    public SavedScriptType getSelectedItem(int index) {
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

    /**
     * Listeners are not stored, so nothing is notified through this model when the selection
     * changes.
     */
    @Override
    public void addListDataListener(ListDataListener l) {
    }

    @Override
    public void removeListDataListener(ListDataListener l) {
    }
}
