package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for parsingRuleTestCase complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="parsingRuleTestCase">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="checks">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="entry" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="value" type="parsingRuleTestCaseCheck" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="rawLog" type="rawLog" minOccurs="0"/>
 *         &lt;element name="securityEventSilenced" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parsingRuleTestCase", propOrder = {
    "checks",
    "id",
    "rawLog",
    "securityEventSilenced"
})
public class ParsingRuleTestCase {

    // required = true marks checks as a mandatory element, unlike id and rawLog. Nothing here
    // creates the Checks holder, so the field stays null until it is set or unmarshalled.
    @XmlElement(required = true)
    protected Checks checks;
    // id and rawLog are optional elements and may be null; a null value is left out when
    // marshalling.
    protected String id;
    protected RawLog rawLog;
    // This is a primitive, so it is never null. It is false when unset or when the element is
    // absent, and it is always written out.
    protected boolean securityEventSilenced;

    /**
     * Gets the value of the checks property.
     * 
     * @return
     *     possible object is
     *     {@link Checks }
     *     
     */
    public Checks getChecks() {
        // This may return null. Unlike the list getters, there is no lazy creation here, so check
        // for null before calling getEntry().
        return checks;
    }

    /**
     * Sets the value of the checks property.
     * 
     * @param value
     *     allowed object is
     *     {@link Checks }
     *     
     */
    public void setChecks(Checks value) {
        this.checks = value;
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
     * Gets the value of the rawLog property.
     * 
     * @return
     *     possible object is
     *     {@link RawLog }
     *     
     */
    public RawLog getRawLog() {
        // This is null when the test case carries no rawLog element.
        return rawLog;
    }

    /**
     * Sets the value of the rawLog property.
     * 
     * @param value
     *     allowed object is
     *     {@link RawLog }
     *     
     */
    public void setRawLog(RawLog value) {
        this.rawLog = value;
    }

    /**
     * Gets the value of the securityEventSilenced property.
     * 
     */
    public boolean isSecurityEventSilenced() {
        // Because false is also the default, a false value cannot tell an explicit false from a
        // missing element.
        return securityEventSilenced;
    }

    /**
     * Sets the value of the securityEventSilenced property.
     * 
     */
    public void setSecurityEventSilenced(boolean value) {
        this.securityEventSilenced = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="entry" maxOccurs="unbounded" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="value" type="parsingRuleTestCaseCheck" minOccurs="0"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "entry"
    })
    public static class Checks {

        // Checks and Entry are anonymous schema types (name = ""), so they have no global type
        // name and exist only nested here. This list models a string-keyed map as flat key/value
        // entries. It keeps document order and does not reject repeated keys or a null key, so any
        // lookup by key must decide which duplicate wins.
        protected List<Entry> entry;

        /**
         * Gets the value of the entry property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the entry property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getEntry().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Entry }
         * 
         * 
         */
        public List<Entry> getEntry() {
            // The list is created on demand, so a checks element with no entry children yields an
            // empty list rather than null. The list returned is the live one, so edits change what
            // is marshalled.
            if (entry == null) {
                entry = new ArrayList<>();
            }
            return this.entry;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="value" type="parsingRuleTestCaseCheck" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "key",
            "value"
        })
        public static class Entry {

            // Both key and value are optional elements, so an entry may arrive with either one
            // null. Nothing here ties this key to the key field inside the check.
            protected String key;
            protected ParsingRuleTestCaseCheck value;

            /**
             * Gets the value of the key property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getKey() {
                return key;
            }

            /**
             * Sets the value of the key property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setKey(String value) {
                this.key = value;
            }

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link ParsingRuleTestCaseCheck }
             *     
             */
            public ParsingRuleTestCaseCheck getValue() {
                // This is null when the entry has no value element.
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link ParsingRuleTestCaseCheck }
             *     
             */
            public void setValue(ParsingRuleTestCaseCheck value) {
                this.value = value;
            }

        }

    }

}
