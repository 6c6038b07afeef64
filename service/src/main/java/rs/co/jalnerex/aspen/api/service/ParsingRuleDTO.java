package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for parsingRuleDTO complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="parsingRuleDTO">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="assignments" type="parsingRuleAssignment" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="continueParsing" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="matchedGroupId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="metaRules" type="parsingRuleMetaRule" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="parentGroupId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="regexp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="silent" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parsingRuleDTO", propOrder = {"assignments", "continueParsing", "description", "id", "matchedGroupId", "metaRules", "parentGroupId", "regexp", "silent"})
public class ParsingRuleDTO {

    // The booleans here are boxed and optional, unlike the primitive flags on
    // ParsingDebugInfoStep, so a rule can carry continueParsing or silent as null. Null entries in
    // assignments are kept as nil elements.
    @XmlElement(nillable = true)
    protected List<ParsingRuleAssignment> assignments;
    // Null is a third state besides true and false. Writing if (rule.isContinueParsing()) throws
    // NullPointerException when it is null; comparing with Boolean.TRUE avoids that.
    protected Boolean continueParsing;
    protected String description;
    protected String id;
    protected String matchedGroupId;
    // The list is nillable, so metaRules can contain null entries after unmarshalling.
    @XmlElement(nillable = true)
    protected List<ParsingRuleMetaRule> metaRules;
    // Only the ids of the matched and parent groups are held, not the group objects. Nothing here
    // checks that they refer to an existing group.
    protected String parentGroupId;
    protected String regexp;
    // silent follows the same three-state rule as continueParsing.
    protected Boolean silent;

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
     * {@link ParsingRuleAssignment }
     * 
     * 
     */
    public List<ParsingRuleAssignment> getAssignments() {
        // This getter never returns null. JAXB writes the field directly, so an absent assignments
        // element leaves the field null until this first call. The live list is returned.
        if (assignments == null) {
            assignments = new ArrayList<ParsingRuleAssignment>();
        }
        return this.assignments;
    }

    /**
     * Gets the value of the continueParsing property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isContinueParsing() {
        // The getter keeps the is-prefix even though the type is Boolean. Some bean introspection
        // only recognises is-getters for primitive boolean and may not see this property. JAXB is
        // unaffected because it binds fields.
        return continueParsing;
    }

    /**
     * Sets the value of the continueParsing property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setContinueParsing(Boolean value) {
        this.continueParsing = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the matchedGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMatchedGroupId() {
        return matchedGroupId;
    }

    /**
     * Sets the value of the matchedGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMatchedGroupId(String value) {
        this.matchedGroupId = value;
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
     * {@link ParsingRuleMetaRule }
     * 
     * 
     */
    public List<ParsingRuleMetaRule> getMetaRules() {
        // This uses the same lazy creation as getAssignments; entries may be null.
        if (metaRules == null) {
            metaRules = new ArrayList<ParsingRuleMetaRule>();
        }
        return this.metaRules;
    }

    /**
     * Gets the value of the parentGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentGroupId() {
        return parentGroupId;
    }

    /**
     * Sets the value of the parentGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentGroupId(String value) {
        this.parentGroupId = value;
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
     * Gets the value of the silent property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSilent() {
        // This can return null, with the same unboxing hazard as isContinueParsing.
        return silent;
    }

    /**
     * Sets the value of the silent property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSilent(Boolean value) {
        this.silent = value;
    }

}
