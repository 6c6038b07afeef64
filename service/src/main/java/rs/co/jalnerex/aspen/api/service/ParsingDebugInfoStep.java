package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for parsingDebugInfoStep complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="parsingDebugInfoStep">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="assignments" type="parsingDebugInfoAssignment" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="continueParsing" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="groupId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="groupName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="matched" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="metaRules" type="parsingDebugInfoMetaRule" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="regexp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="regexpGroups" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="regexpMatched" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="ruleId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ruleName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ruleSetId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ruleSetName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="silenced" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parsingDebugInfoStep", propOrder = {"assignments", "continueParsing", "groupId", "groupName", "matched", "metaRules", "regexp", "regexpGroups", "regexpMatched", "ruleId", "ruleName", "ruleSetId", "ruleSetName", "silenced"})
public class ParsingDebugInfoStep {

    // JAXB binds these fields directly because of FIELD access, so each field must match an entry
    // in propOrder. Renaming or adding a field without updating propOrder makes JAXB context
    // creation fail. Because assignments is nillable, a null entry in the list is written as an
    // element marked nil instead of being dropped.
    @XmlElement(nillable = true)
    protected List<ParsingDebugInfoAssignment> assignments;
    // continueParsing, matched, regexpMatched and silenced are primitives and required in the
    // schema. They are always written, and they read back as false when the element is absent.
    // Unlike the boxed flags on ParsingRuleDTO, they have no "not given" state.
    protected boolean continueParsing;
    protected String groupId;
    protected String groupName;
    protected boolean matched;
    @XmlElement(nillable = true)
    protected List<ParsingDebugInfoMetaRule> metaRules;
    // regexp and regexpGroups are independent fields; nothing here ties the number of groups to
    // the pattern.
    protected String regexp;
    // This has the same nil handling as assignments: a null string inside regexpGroups stays a nil
    // element, so consumers can get null entries back.
    @XmlElement(nillable = true)
    protected List<String> regexpGroups;
    protected boolean regexpMatched;
    protected String ruleId;
    protected String ruleName;
    protected String ruleSetId;
    protected String ruleSetName;
    protected boolean silenced;

    /**
     * Gets the value of the assignments property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the assignments property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAssignments().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingDebugInfoAssignment }
     * 
     * 
     */
    public List<ParsingDebugInfoAssignment> getAssignments() {
        // Lazy creation means this getter never returns null. JAXB fills the field without calling
        // it, so after unmarshalling the field itself stays null until the first call. An absent
        // list and an empty list produce the same XML.
        if (assignments == null) {
            assignments = new ArrayList<ParsingDebugInfoAssignment>();
        }
        // The live list is returned, not a copy, so anything a caller adds becomes part of this
        // step.
        return this.assignments;
    }

    /**
     * Gets the value of the continueParsing property.
     * 
     */
    public boolean isContinueParsing() {
        return continueParsing;
    }

    /**
     * Sets the value of the continueParsing property.
     * 
     */
    public void setContinueParsing(boolean value) {
        this.continueParsing = value;
    }

    /**
     * Gets the value of the groupId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * Sets the value of the groupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupId(String value) {
        this.groupId = value;
    }

    /**
     * Gets the value of the groupName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * Sets the value of the groupName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroupName(String value) {
        this.groupName = value;
    }

    /**
     * Gets the value of the matched property.
     * 
     */
    public boolean isMatched() {
        return matched;
    }

    /**
     * Sets the value of the matched property.
     * 
     */
    public void setMatched(boolean value) {
        this.matched = value;
    }

    /**
     * Gets the value of the metaRules property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the metaRules property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetaRules().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingDebugInfoMetaRule }
     * 
     * 
     */
    public List<ParsingDebugInfoMetaRule> getMetaRules() {
        // This uses the same lazy creation as getAssignments, and entries may be null because the
        // list is nillable.
        if (metaRules == null) {
            metaRules = new ArrayList<ParsingDebugInfoMetaRule>();
        }
        return this.metaRules;
    }

    /**
     * Gets the value of the regexp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegexp() {
        return regexp;
    }

    /**
     * Sets the value of the regexp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegexp(String value) {
        this.regexp = value;
    }

    /**
     * Gets the value of the regexpGroups property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the regexpGroups property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRegexpGroups().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getRegexpGroups() {
        // This uses the same lazy creation as getAssignments; entries may be null.
        if (regexpGroups == null) {
            regexpGroups = new ArrayList<String>();
        }
        return this.regexpGroups;
    }

    /**
     * Gets the value of the regexpMatched property.
     * 
     */
    public boolean isRegexpMatched() {
        return regexpMatched;
    }

    /**
     * Sets the value of the regexpMatched property.
     * 
     */
    public void setRegexpMatched(boolean value) {
        this.regexpMatched = value;
    }

    /**
     * Gets the value of the ruleId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRuleId() {
        return ruleId;
    }

    /**
     * Sets the value of the ruleId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRuleId(String value) {
        this.ruleId = value;
    }

    /**
     * Gets the value of the ruleName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRuleName() {
        return ruleName;
    }

    /**
     * Sets the value of the ruleName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRuleName(String value) {
        this.ruleName = value;
    }

    /**
     * Gets the value of the ruleSetId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRuleSetId() {
        return ruleSetId;
    }

    /**
     * Sets the value of the ruleSetId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRuleSetId(String value) {
        this.ruleSetId = value;
    }

    /**
     * Gets the value of the ruleSetName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRuleSetName() {
        return ruleSetName;
    }

    /**
     * Sets the value of the ruleSetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRuleSetName(String value) {
        this.ruleSetName = value;
    }

    /**
     * Gets the value of the silenced property.
     * 
     */
    public boolean isSilenced() {
        return silenced;
    }

    /**
     * Sets the value of the silenced property.
     * 
     */
    public void setSilenced(boolean value) {
        this.silenced = value;
    }

}
