package rs.co.jalnerex.aspen.gui.module.prseditor;

import rs.co.jalnerex.aspen.gui.module.jsoneditor.JsonFileFilter;

/**
 * File chooser filter for rule set exports: the JSON parser editor's filter (folders and *.json
 * files) under the name the rule-set actions use.
 */
public class JSONFileFilter extends JsonFileFilter {
}
