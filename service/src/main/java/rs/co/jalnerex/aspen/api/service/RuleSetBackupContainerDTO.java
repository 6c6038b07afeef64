package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ruleSetBackupContainerDTO complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ruleSetBackupContainerDTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="groups" type="parsingRulesGroupDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="rules" type="parsingRuleDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="rulesets" type="parsingRuleSetDTO" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ruleSetBackupContainerDTO", propOrder = {
        "groups",
        "rules",
        "rulesets"
})
public class RuleSetBackupContainerDTO {

    // These are three independent lists, written in the order groups, rules, rulesets as set by
    // propOrder. Nothing here links entries across them.
    @XmlElement(nillable = true)
    protected List<ParsingRulesGroupDTO> groups;
    // With nillable=true, a null entry is written as an element marked nil, so positions in the
    // list survive a round trip.
    @XmlElement(nillable = true)
    protected List<ParsingRuleDTO> rules;
    @XmlElement(nillable = true)
    protected List<ParsingRuleSetDTO> rulesets;

    /**
     * Gets the value of the groups property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the groups property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGroups().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRulesGroupDTO }
     *
     *
     */
    public List<ParsingRulesGroupDTO> getGroups() {
        // The list is created on first access, so this getter never returns null. An absent
        // element and an empty list read back the same.
        if (groups == null) {
            groups = new ArrayList<ParsingRulesGroupDTO>();
        }
        return this.groups;
    }

    /**
     * Gets the value of the rules property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rules property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRules().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRuleDTO }
     *
     *
     */
    public List<ParsingRuleDTO> getRules() {
        // Unmarshalling fills this field directly, bypassing the getter, so code in this class
        // must not read the field and assume it is non-null.
        if (rules == null) {
            rules = new ArrayList<ParsingRuleDTO>();
        }
        return this.rules;
    }

    /**
     * Gets the value of the rulesets property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rulesets property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRulesets().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRuleSetDTO }
     *
     *
     */
    public List<ParsingRuleSetDTO> getRulesets() {
        // Lazy creation works the same way here, so a container with nothing added marshals with
        // none of the three elements.
        if (rulesets == null) {
            rulesets = new ArrayList<ParsingRuleSetDTO>();
        }
        return this.rulesets;
    }

}
