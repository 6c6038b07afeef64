package rs.co.jalnerex.aspen.gui.rawlogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.api.service.ParsingDebugInfoAssignment;

/**
 * Keeps every assignment received since the last reset, grouped by category, and builds from it a
 * sorted display view in which the entries from the latest call are marked.
 */
@ServiceProvider(service = AssignmentsManager.class)
public class AssignmentsManager {

	/**
	 * Category to key to value. Grows across addAssignments calls until reset; a later value for
	 * the same category and key replaces the earlier one.
	 */
	private Map<String, Map<String, String>> allAssignments = new HashMap<>();

	/**
	 * Display view built by addAssignments: a sorted copy of allAssignments with the latest
	 * entries wrapped in HTML.
	 */
	private Map<String, Map<String, String>> copyOfAssignments;

	/**
	 * Merges the list into allAssignments and rebuilds the display view. An empty list adds
	 * nothing but still rebuilds the view from what is already held.
	 */
	public void addAssignments(final List<ParsingDebugInfoAssignment> assignments) {
		Map<String, Map<String, String>> newAssignments = new HashMap<>();

		for (ParsingDebugInfoAssignment pdia : assignments) {
			String category = pdia.getAssignment().getCategory();

			Map<String, String> smap = newAssignments.get(category);
			// The existing inner map is updated in place, so earlier keys of the category stay.
			Map<String, String> copySmap = allAssignments.get(category);
			if (smap == null) {
				smap = new HashMap<>();
			}
			if (copySmap == null) {
				copySmap = new HashMap<>();
			}
			smap.put(pdia.getAssignment().getKey(), pdia.getValue());
			newAssignments.put(category, smap);

			copySmap.put(pdia.getAssignment().getKey(), pdia.getValue());
			allAssignments.put(category, copySmap);
		}

		// Both maps go through sortMap with the same category list, so every category left in
		// newAssignments also exists in the view; check4Change depends on that.
		newAssignments = sortMap(newAssignments);
		// sortMap copies each inner map, so the HTML marking lands in the view and allAssignments
		// keeps plain keys.
		copyOfAssignments = sortMap(allAssignments);

		copyOfAssignments = check4Change(newAssignments, copyOfAssignments);
	}

	public Map<String, Map<String, String>> getAllAssignments() {
		return allAssignments;
	}

	public List<AssignmentWrapper> getAssignmentWrappers() {
		return convertMap2List(copyOfAssignments);
	}

	/**
	 * Clears only the accumulated assignments; the last view stays until the next addAssignments.
	 */
	public void reset() {
		this.allAssignments = new HashMap<>();
	}

	/**
	 * Marks the entries of map2check that appear in map by wrapping their key
	 * and value in bold italic HTML.
	 *
	 * @param map newly added assignments
	 * @param map2check all assignments, modified in place
	 * @return map2check
	 */
	private Map<String, Map<String, String>> check4Change(final Map<String, Map<String, String>> map,
			final Map<String, Map<String, String>> map2check) {
		// Shallow copy: the inner maps are shared, so the edits below reach map2check, which is
		// what gets returned.
		Map<String, Map<String, String>> newMapCopy = new HashMap<>(map2check);

		for (Map.Entry entry : map.entrySet()) {
			String key = (String) entry.getKey();
			Map<String, String> value = (Map) entry.getValue();

			for (Map.Entry entry2 : value.entrySet()) {
				String key2 = (String) entry2.getKey();
				String value2 = (String) entry2.getValue();
				Map<String, String> valueCopy = newMapCopy.get(key);
				// The plain key is removed first so the entry appears once, for example key "src"
				// becomes "<html><strong><i>src</i></strong></html>".
				valueCopy.remove(key2);

				valueCopy.put(String.format("<html><strong><i>%s</i></strong></html>", key2),
						String.format("<html><strong><i>%s</i></strong></html>", value2));
			}
		}

		return map2check;
	}

	/**
	 * Method that converts map of maps with String objects to a list of
	 * AssignmentWrapper objects, with a title row for each category
	 *
	 * @param map Map of assignments
	 * @return list of wrappers
	 */
	private List<AssignmentWrapper> convertMap2List(final Map<String, Map<String, String>> map) {
		List<AssignmentWrapper> list = new ArrayList<>();
		// Category rows follow the map's iteration order, which is the sortMap order for the view;
		// rows inside a category follow HashMap order.
		for (Map.Entry entry : map.entrySet()) {
			String key = (String) entry.getKey();
			Map<String, String> value = (Map) entry.getValue();

			// Each category gets a title row with an empty value, followed by its key rows.
			AssignmentWrapper awTitle = new AssignmentWrapper();
			awTitle.setTitle(true);
			awTitle.setCategory(String.format("<html><strong>%s</strong></html>", key));
			awTitle.setValue("");
			list.add(awTitle);

			Map<String, String> subMap = value;
			if (subMap != null) {
				for (Map.Entry entry2 : subMap.entrySet()) {
					String key2 = (String) entry2.getKey();
					String value2 = (String) entry2.getValue();

					AssignmentWrapper awValue = new AssignmentWrapper();
					awValue.setTitle(false);
					awValue.setCategory(key2);
					awValue.setValue(value2);
					list.add(awValue);
				}
			}
		}

		return list;
	}

	/**
	 * Method that sorts map of maps
	 *
	 * @param map
	 * @return
	 */
	private Map<String, Map<String, String>> sortMap(final Map<String, Map<String, String>> map) {

		// This is a map that we will return...
		Map<String, Map<String, String>> sortedMap = new LinkedHashMap<>();

		// This list fixes the display order; any category not named here is dropped.
		LinkedList<String> list = new LinkedList<>();
		list.add("what");
		list.add("who");
		list.add("where");
		list.add("when");
		list.add("extra");
		list.add("meta");

		// We are looping through sorted LinkedList so that the known
		// categories end up in this particular order; other categories are dropped.
		for (String s : list) {
			// And here we just check if data (categories) from received parameter (map)
			// contains one of the "wanted" categories.
			for (Map.Entry entry : map.entrySet()) {
				String key = (String) entry.getKey();
				// The inner map is copied so changes to the result do not touch the input map.
				Map<String, String> value = new HashMap<>((Map) entry.getValue());

				// Once if condition is true, add that category to newly ordered map
				if (key.equals(s)) {
					sortedMap.put(key, value);
				}
			}
		}

		return sortedMap;
	}
}
