/*
 * Carries a parsing rule set as a flat XML-bound data object: four strings plus a list of group id
 * strings. The element order is fixed by propOrder as description, groupIds, id, name, version.
 * Changing that order changes the XML that is produced and expected.
 */
package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A parsing rule set: its top-level groups are referred to by id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parsingRuleSetDTO", propOrder = {"description", "groupIds", "id", "name", "version"})
public class ParsingRuleSetDTO {

    protected String description;
    // Holds only id strings, not group objects. It stays null until the getter or unmarshalling
    // fills it.
    protected List<String> groupIds;
    protected String id;
    protected String name;
    protected String version;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    // Creates the list on first call and returns that same live list, so callers add or remove ids
    // through it. There is no setter, and an absent element reads as an empty list rather than
    // null.
    public List<String> getGroupIds() {
        if (groupIds == null) {
            groupIds = new ArrayList<>();
        }
        return this.groupIds;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

}
