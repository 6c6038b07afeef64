package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for scriptsUpdateReport complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="scriptsUpdateReport">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="errorMessage" type="apiErrorMessage" minOccurs="0"/>
 *         &lt;element name="report">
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
 *                             &lt;element name="value" type="scriptTransfer" minOccurs="0"/>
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
 *         &lt;element name="stats" type="countStats" minOccurs="0"/>
 *         &lt;element name="success" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "scriptsUpdateReport", propOrder = {
    "errorMessage",
    "report",
    "stats",
    "success"
})
public class ScriptsUpdateReport {

    // Field access means JAXB reads and writes these fields directly and bypasses the getters and
    // setters. Element order in the XML follows propOrder, not the order of the fields. A null
    // errorMessage is left out of the output, which matches minOccurs="0".
    protected ApiErrorMessage errorMessage;
    // Report is the only mandatory element of this type. Set a Report before marshalling, even an
    // empty one, so the document keeps the required element.
    @XmlElement(required = true)
    protected Report report;
    // A null stats value is omitted from the XML.
    protected CountStats stats;
    // This is a primitive, so success is always written. An object that never had it set marshals
    // as false. A document without the element unmarshals to false, so absent and false cannot be
    // told apart.
    protected boolean success;

    /**
     * Gets the value of the errorMessage property.
     *
     * @return possible object is {@link ApiErrorMessage }
     *
     */
    public ApiErrorMessage getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     *
     * @param value allowed object is {@link ApiErrorMessage }
     *
     */
    public void setErrorMessage(ApiErrorMessage value) {
        this.errorMessage = value;
    }

    /**
     * Gets the value of the report property.
     *
     * @return possible object is {@link ScriptsUpdateReport.Report }
     *
     */
    public Report getReport() {
        return report;
    }

    /**
     * Sets the value of the report property.
     *
     * @param value allowed object is {@link ScriptsUpdateReport.Report }
     *
     */
    public void setReport(Report value) {
        this.report = value;
    }

    /**
     * Gets the value of the stats property.
     *
     * @return possible object is {@link CountStats }
     *
     */
    public CountStats getStats() {
        return stats;
    }

    /**
     * Sets the value of the stats property.
     *
     * @param value allowed object is {@link CountStats }
     *
     */
    public void setStats(CountStats value) {
        this.stats = value;
    }

    /**
     * Gets the value of the success property.
     *
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Sets the value of the success property.
     *
     */
    public void setSuccess(boolean value) {
        this.success = value;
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
     *                   &lt;element name="value" type="scriptTransfer" minOccurs="0"/>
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
    public static class Report {

        // A string-keyed map travels as a list of key/value entry elements. Entries keep the order
        // they were received in. Nothing here stops two entries from sharing a key, so a reader
        // that builds a map from them may keep only one.
        protected List<Report.Entry> entry;

        /**
         * Gets the value of the entry property.
         *
         * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
         * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the entry property.
         *
         * <p>For example, to add a new item, do as follows:
         *
         * <pre>
         *    getEntry().add(newItem);
         * </pre>
         *
         *
         * <p>Objects of the following type(s) are allowed in the list {@link ScriptsUpdateReport.Report.Entry }
         *
         */
        public List<Report.Entry> getEntry() {
            // The list is created on first read so callers never get null. An untouched field and
            // an empty list both marshal to an empty report element.
            if (entry == null) {
                entry = new ArrayList<Report.Entry>();
            }
            // This is the live list, so anything added through it becomes part of this object and
            // of its XML.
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
         *         &lt;element name="value" type="scriptTransfer" minOccurs="0"/>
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

            // Key and value are both optional, so either half of an entry may be null.
            protected String key;
            protected ScriptTransfer value;

            /**
             * Gets the value of the key property.
             *
             * @return possible object is {@link String }
             *
             */
            public String getKey() {
                return key;
            }

            /**
             * Sets the value of the key property.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setKey(String value) {
                this.key = value;
            }

            /**
             * Gets the value of the value property.
             *
             * @return possible object is {@link ScriptTransfer }
             *
             */
            public ScriptTransfer getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value allowed object is {@link ScriptTransfer }
             *
             */
            public void setValue(ScriptTransfer value) {
                this.value = value;
            }

        }

    }

}
