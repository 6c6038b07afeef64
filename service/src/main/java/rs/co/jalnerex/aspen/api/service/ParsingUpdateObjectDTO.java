package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for parsingUpdateObjectDTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="parsingUpdateObjectDTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="deleteGroups" type="parsingRulesGroupDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="deleteRuleSets" type="parsingRuleSetDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="deleteRules" type="parsingRuleDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="dirtyGroups" type="parsingRulesGroupDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="dirtyRuleSets" type="parsingRuleSetDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="dirtyRules" type="parsingRuleDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parsingUpdateObjectDTO", propOrder = {"deleteGroups", "deleteRuleSets", "deleteRules", "dirtyGroups", "dirtyRuleSets", "dirtyRules"})
public class ParsingUpdateObjectDTO {

    // These are six independent lists of groups, rule sets and rules, and the class enforces no
    // rule between them. The same object may appear in both a delete list and a dirty list, and
    // nothing here removes duplicates. On the wire the elements follow propOrder, so all delete
    // lists come before all dirty lists.
    @XmlElement(nillable = true)
    protected List<ParsingRulesGroupDTO> deleteGroups;
    @XmlElement(nillable = true)
    protected List<ParsingRuleSetDTO> deleteRuleSets;
    // Every list here is nillable. A null entry is written as a nil element and comes back as
    // null, so code iterating these lists must allow null items.
    @XmlElement(nillable = true)
    protected List<ParsingRuleDTO> deleteRules;
    @XmlElement(nillable = true)
    protected List<ParsingRulesGroupDTO> dirtyGroups;
    @XmlElement(nillable = true)
    protected List<ParsingRuleSetDTO> dirtyRuleSets;
    @XmlElement(nillable = true)
    protected List<ParsingRuleDTO> dirtyRules;

    /**
     * Gets the value of the deleteGroups property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deleteGroups property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeleteGroups().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRulesGroupDTO }
     * 
     * 
     */
    public List<ParsingRulesGroupDTO> getDeleteGroups() {
        // The getter never returns null, but JAXB writes the field directly, so an absent element
        // leaves it null until first access. An empty list and an absent one marshal the same way.
        if (deleteGroups == null) {
            deleteGroups = new ArrayList<ParsingRulesGroupDTO>();
        }
        // The live list is returned, and whatever is added through it is what gets marshalled.
        return this.deleteGroups;
    }

    /**
     * Gets the value of the deleteRuleSets property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deleteRuleSets property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeleteRuleSets().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRuleSetDTO }
     * 
     * 
     */
    public List<ParsingRuleSetDTO> getDeleteRuleSets() {
        // This uses the same lazy creation as getDeleteGroups.
        if (deleteRuleSets == null) {
            deleteRuleSets = new ArrayList<ParsingRuleSetDTO>();
        }
        return this.deleteRuleSets;
    }

    /**
     * Gets the value of the deleteRules property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deleteRules property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeleteRules().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRuleDTO }
     * 
     * 
     */
    public List<ParsingRuleDTO> getDeleteRules() {
        // This uses the same lazy creation as getDeleteGroups.
        if (deleteRules == null) {
            deleteRules = new ArrayList<ParsingRuleDTO>();
        }
        return this.deleteRules;
    }

    /**
     * Gets the value of the dirtyGroups property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dirtyGroups property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDirtyGroups().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRulesGroupDTO }
     * 
     * 
     */
    public List<ParsingRulesGroupDTO> getDirtyGroups() {
        // This uses the same lazy creation as getDeleteGroups.
        if (dirtyGroups == null) {
            dirtyGroups = new ArrayList<ParsingRulesGroupDTO>();
        }
        return this.dirtyGroups;
    }

    /**
     * Gets the value of the dirtyRuleSets property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dirtyRuleSets property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDirtyRuleSets().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRuleSetDTO }
     * 
     * 
     */
    public List<ParsingRuleSetDTO> getDirtyRuleSets() {
        // This uses the same lazy creation as getDeleteGroups.
        if (dirtyRuleSets == null) {
            dirtyRuleSets = new ArrayList<ParsingRuleSetDTO>();
        }
        return this.dirtyRuleSets;
    }

    /**
     * Gets the value of the dirtyRules property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dirtyRules property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDirtyRules().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRuleDTO }
     * 
     * 
     */
    public List<ParsingRuleDTO> getDirtyRules() {
        // This uses the same lazy creation as getDeleteGroups.
        if (dirtyRules == null) {
            dirtyRules = new ArrayList<ParsingRuleDTO>();
        }
        return this.dirtyRules;
    }

}
