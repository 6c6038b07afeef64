/*
 * Offers the ScriptType values in a combo box under labels read from the bundle. The labels and
 * the types sit in two lists that share an index, so a label's position gives its type through
 * getSelectedItem(int). Selection is tracked as a label plus an index, and it starts at the second
 * type.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataListener;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ScriptType;

public class ScriptTypeComboBoxModel extends DefaultComboBoxModel {

  private static final String CONST_KEY = "scrypt.type.";
  private List<String> translations;
  private List<ScriptType> scriptTypes;
  private String selectedItem;
  /**
   * Starts at index 1, so the second ScriptType is selected first.
   */
  private int selectedIndex = 1;

  public ScriptTypeComboBoxModel() {
    translations = new ArrayList<>();
    scriptTypes = new ArrayList<>(Arrays.asList(ScriptType.values()));
    selectedItem = NbBundle.getMessage(ScriptEditorTopComponent.class, CONST_KEY + scriptTypes.get(selectedIndex).value());
    String key;
    String translation;
    for (ScriptType t : scriptTypes) {
      key = CONST_KEY + t.value();
      translation = NbBundle.getMessage(ScriptEditorTopComponent.class, key);
      translations.add(translation);
    }
  }

  @Override
  public void setSelectedItem(Object anItem) {
    selectedItem = (String) anItem;

    // A label not found in the translations gives index -1.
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
