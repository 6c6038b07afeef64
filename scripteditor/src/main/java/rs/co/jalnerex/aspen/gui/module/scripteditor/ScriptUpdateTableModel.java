/*
 * Holds script updates for a one-column Swing table and switches which subset is shown. setData
 * stores the full list, groups it by script type into scriptsOfType and shows the ROUTING group.
 * The sort and filter methods then replace the shown list, and every row accessor reads that shown
 * list. moveUp and moveDown swap the order values of neighbouring rows in place and return the two
 * scripts they touched. The renderer reads changedScripts to mark rows in bold, so both classes
 * share that map.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

import rs.co.jalnerex.aspen.api.service.ScriptType;

public class ScriptUpdateTableModel extends AbstractTableModel
{

	/**
	 * Full list from setData; an empty or short filter keyword restores the shown list from it.
	 */
	private List<ScriptUpdate> allScripts;
	/**
	 * Rows currently shown; it may be the very list stored in scriptsOfType, so row moves can
	 * change that stored list too.
	 */
	private List<ScriptUpdate> scripts;
	/**
	 * Rebuilt by sortByType from whatever scripts holds at that moment, with one entry per
	 * ScriptType value.
	 */
	private final Map<ScriptType, List<ScriptUpdate>> scriptsOfType = new HashMap<>();
	/**
	 * Keyed by script id, since the renderer looks scripts up with getId().
	 */
	private Map<String, ScriptUpdate> changedScripts = new HashMap<>();

	/**
	 * Shows a copy of the type's list, sorted with ScriptUpdateComparatorByOrder, and returns that
	 * copy. The stored per-type list keeps its order. Returns a new empty list when no list is
	 * stored for the type.
	 */
	public List<ScriptUpdate> sortScriptsByOrder(ScriptType type)
	{
		Collection<ScriptUpdate> s = getScriptsByType(type);
		if (s != null)
		{
			List<ScriptUpdate> list = new ArrayList<>();
			list.addAll(s);
			this.scripts = list;
			Collections.sort(this.scripts, new ScriptUpdateComparatorByOrder());
			fireTableDataChanged();
			return list;
		}
		return new ArrayList<>();

	}

	/**
	 * Works like sortScriptsByOrder but sorts the copy with ScriptUpdateComparatorByName.
	 */
	public List<ScriptUpdate> sortScriptsByName(ScriptType type)
	{
		Collection<ScriptUpdate> s = getScriptsByType(type);
		if (s != null)
		{

			List<ScriptUpdate> list = new ArrayList<>();
			list.addAll(s);
			this.scripts = list;
			Collections.sort(this.scripts, new ScriptUpdateComparatorByName());
			fireTableDataChanged();
			return list;
		}
		return new ArrayList<>();
	}

	@Override
	public Class<?> getColumnClass(int columnIndex)
	{

		return ScriptUpdate.class;

	}

	@Override
	public int getColumnCount()
	{
		return 1;
	}

	@Override
	public String getColumnName(int column)
	{
		return NbBundle.getMessage(ScriptUpdateTableModel.class, "ScriptEditorTopComponent.tScripts.col0.title");
	}

	/**
	 * The ROUTING call's result is dropped; the call is made only to show the routing group,
	 * unsorted and in input order.
	 */
	public void setData(List<ScriptUpdate> scripts)
	{
		this.allScripts = scripts;
		this.scripts = scripts;
		sortByType();
		getScriptsByType(ScriptType.ROUTING);
		fireTableDataChanged();

	}

	@Override
	public int getRowCount()
	{
		return scripts != null ? scripts.size() : 0;
	}

	public Map<ScriptType, List<ScriptUpdate>> getScriptsOfType()
	{
		return scriptsOfType;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		if (rowIndex >= 0 && rowIndex < scripts.size())
		{
			return scripts.get(rowIndex);
		}
		return null;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	/**
	 * Swaps both the order values and the list positions, so row order stays in step with
	 * getOrder. Example: rows 2 and 3 with orders 20 and 30 end with the former row-3 script at
	 * row 2 holding 20. The last row returns an empty list.
	 */
	public List<ScriptUpdate> moveDown(int row)
	{
		List<ScriptUpdate> list = new ArrayList<>();
		if (row < scripts.size() - 1)
		{
			ScriptUpdate script = scripts.get(row);
			ScriptUpdate nscript = scripts.get(row + 1);

			long order = script.getOrder();
			script.setOrder(nscript.getOrder());
			nscript.setOrder(order);

			scripts.set(row, nscript);
			scripts.set(row + 1, script);
			list.add(script);
			list.add(nscript);
			fireTableDataChanged();
		}
		return list;
	}

	/**
	 * Mirrors moveDown; row 0 returns an empty list, and otherwise the moved script comes first in
	 * the result.
	 */
	public List<ScriptUpdate> moveUp(int row)
	{
		List<ScriptUpdate> list = new ArrayList<>();
		if (row > 0)
		{
			ScriptUpdate script = scripts.get(row);
			ScriptUpdate pscript = scripts.get(row - 1);

			long order = script.getOrder();
			script.setOrder(pscript.getOrder());
			pscript.setOrder(order);

			scripts.set(row, pscript);
			scripts.set(row - 1, script);
			list.add(script);
			list.add(pscript);
			fireTableDataChanged();
		}
		return list;
	}

	/**
	 * Exact, case-sensitive name match within the lists built by the last sortByType and within
	 * allScripts of that type, so setData must have run first.
	 */
	public boolean scriptAlreadyExist(String name, ScriptType type)
	{

		List<ScriptUpdate> scriptsOfThisType = this.scriptsOfType.get(type);

		return scriptsOfThisType.stream()
				  .anyMatch((script) -> ( script.getName().equals(name) ))
				  || allScripts.stream()
				  .anyMatch((script) -> ( script.getType().equals(type) && script.getName().equals(name) ));
	}

	/**
	 * Points the shown list at the stored group itself, not a copy, and returns null for a type
	 * with no stored group.
	 */
	private List<ScriptUpdate> getScriptsByType(ScriptType type)
	{

		this.scripts = this.scriptsOfType.get(type);
		fireTableDataChanged();
		return this.scripts;

	}

	private void sortByType()
	{
		for (ScriptType t : ScriptType.values())
		{
			List<ScriptUpdate> list = new ArrayList<>();
			for (ScriptUpdate s : scripts)
			{
				if (s.getType().equals(t))
				{
					list.add(s);
				}
			}
			scriptsOfType.put(t, list);

		}

	}

	public Map<String, ScriptUpdate> getChangedScripts()
	{
		return changedScripts;
	}

	public void setChangedScripts(Map<String, ScriptUpdate> changedScripts)
	{
		this.changedScripts = changedScripts;
	}

	public ScriptUpdate getScriptByRow(int row)
	{
		ScriptUpdate retScript = null;
		if (row >= 0 && row < scripts.size())
		{
			retScript = scripts.get(row);
		}
		return retScript;
	}

	/**
	 * Matches names case-insensitively; the loop does not stop early, so the last matching row
	 * wins, and it returns -1 when none match.
	 */
	public int getRowByScriptName(final String scriptName)
	{
		int ret = -1;
		for (int i = 0; i < scripts.size(); i++)
		{
			if (this.scripts.get(i).getName().equalsIgnoreCase(scriptName))
			{
				ret = i;
			}
		}
		return ret;
	}

	/**
	 * Splits the keyword text on semicolons, and a script matches when any part occurs in its
	 * script, its previous script or its non-null description. The result is then regrouped by
	 * type, cut down to scriptType and sorted by order.
	 */
	public void filterScripts(final String keyword, ScriptType scriptType, boolean caseSensitive)
	{

		// Only keywords of four or more characters filter; shorter or empty text restores the full
		// list.
		if (!keyword.isEmpty() && keyword.length() > 3)
		{
			String keywords[] = keyword.split(";");
			List<ScriptUpdate> filteredScriptsByKeyword = new ArrayList<>();
			// split drops trailing empty strings, so text like ";;;;" gives no parts and leaves
			// the shown list as it was before regrouping.
			if (keywords.length != 0)
			{
				allScripts.stream().
						  filter(s -> stringContainsItemFromList(s.getScript(), keywords, caseSensitive)
									 || stringContainsItemFromList(s.getPrevScript(), keywords, caseSensitive)
									 || s.getDescription() != null && stringContainsItemFromList(s.getDescription(), keywords, caseSensitive))
						  .forEachOrdered(s -> filteredScriptsByKeyword.add(s));
				this.scripts = filteredScriptsByKeyword;
			}
		}
		else
		{
			this.scripts = allScripts;
		}

		// Regrouping uses the filtered list, so scriptsOfType holds only matches until the next
		// setData or filter.
		sortByType();
		getScriptsByType(scriptType);
		sortScriptsByOrder(scriptType);
		fireTableDataChanged();

	}

	/**
	 * An empty part, as from "abcd;;x", is contained in every string and so matches any script.
	 */
	private boolean stringContainsItemFromList(String inputStr, String[] items, boolean caseSensitive)
	{
		for (String item : items)
		{
			// Lowercasing both sides gives case-insensitive matching; it is redone for each item,
			// which does no harm because lowercasing twice gives the same text.
			inputStr = caseSensitive ? inputStr : inputStr.toLowerCase();
			item = caseSensitive ? item : item.toLowerCase();
			if (inputStr.contains(item))
			{
				return true;
			}
		}
		return false;
	}

}
