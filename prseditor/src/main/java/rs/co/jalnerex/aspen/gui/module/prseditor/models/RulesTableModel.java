/*
 * Swing table model listing the rules of one group, with three columns whose cells each return the
 * whole rule wrapper. setGroup reloads the rows from RuleSetModel and skips rules marked for
 * deletion. Edits from column 0 go back to the model, and that column is editable only in the
 * model's edit mode.
 */
package rs.co.jalnerex.aspen.gui.module.prseditor.models;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.swing.table.AbstractTableModel;

import org.openide.util.Lookup;
import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.core.module.prsmodel.RuleSetModel;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRuleDTOWrapper;
import rs.co.jalnerex.aspen.core.module.prsmodel.dto.ParsingRulesGroupDTOWrapper;

public class RulesTableModel extends AbstractTableModel {
    
    private static final Logger LOGGER = Logger.getLogger(RulesTableModel.class.getName());
    
	/**
	 * Shared model that supplies group rules and receives cell edits.
	 */
	private final RuleSetModel model = Lookup.getDefault().lookup(RuleSetModel.class);
    /**
     * Listeners registered here are never fired from this class.
     */
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    
    /**
     * The current rows; setGroup replaces this list, so callers holding getRules() may keep a
     * stale list.
     */
    private List<ParsingRuleDTOWrapper> rules = new ArrayList<>();

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcs.addPropertyChangeListener(listener);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        // Every column returns the full wrapper, so renderers and editors pick the field to show.
        return ParsingRuleDTOWrapper.class;
    }


    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int column) {
        switch(column) {
            case 0 : return NbBundle.getMessage(RulesTableModel.class, "rulesTables.col0.title");
            case 1 : return NbBundle.getMessage(RulesTableModel.class, "rulesTables.col1.title");
            case 2 : return NbBundle.getMessage(RulesTableModel.class, "rulesTables.col2.title");
            default : throw new IllegalArgumentException("Invalid column index");
        }
    }
    
    public void setGroup(ParsingRulesGroupDTOWrapper group) {
        // Clears first, so a null group or a null rule list leaves an empty table.
        rules.clear();
        
        if (group != null) {
            List<ParsingRuleDTOWrapper> rulesForGroup = model.getRulesForGroup(group.getId(), false);
            if (rulesForGroup != null) {
                // Rules flagged for deletion are hidden; row indexes therefore differ from
                // positions in the model's list.
                rules = rulesForGroup.stream().filter(r -> !r.isForDelete()).collect(Collectors.toList());
            }
        }
        
        // Tells the table to redraw all rows after any reload, empty or not.
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return rules != null ? rules.size() : 0;
    }

    public int getRowForRule(ParsingRuleDTOWrapper rule) {
        // Matches by id rather than identity, so a different wrapper instance for the same rule
        // still finds its row; with no match the method returns -1.
        Optional<ParsingRuleDTOWrapper> optRule = rules.stream().filter(r -> r.getId().equals(rule.getId())).findFirst();
    
        return optRule.isPresent() ? rules.indexOf(optRule.get()) : -1;
    }    
    
    public ParsingRuleDTOWrapper getRule(int index) {
        
         // Out-of-range or negative indexes give null instead of throwing.
         if (rules != null && index >= 0 && index < rules.size()) {
            return rules.get(index);
        }

        return null;
    }
    
    public List<ParsingRuleDTOWrapper> getRules() {
        return rules;
    }    
    
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Object r = null;
        
        // A negative row index is not guarded here and makes get throw.
        if (rules != null && rowIndex < rules.size()) {
            r = rules.get(rowIndex);
        }

        return r;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {

        switch(columnIndex) {
            // Only the description column can be edited, and only while the model is in edit mode.
            case 0 : return model.isEditMode();
            case 1 : return false;
            case 2 : return false;
        }
        
        return false;
    }
    
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcs.removePropertyChangeListener(listener);
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
       
       // Writes go through the model setters and never change the row list directly.
       if (rules != null && rowIndex < rules.size()) {
            ParsingRuleDTOWrapper dto = rules.get(rowIndex);

            switch(columnIndex) {
                case 0 : model.setRuleDescription(dto, (String)aValue); break;
				// Columns 1 and 2 are never editable through isCellEditable, so these branches run
				// only on direct calls.
				case 1 : model.setRuleContinueParsing(dto, (Boolean)aValue); break;
				case 2 : model.setRuleSilent(dto, (Boolean)aValue); break;
                default : throw new IllegalArgumentException("Invalid column index");
            }
            
       }
    }
}
