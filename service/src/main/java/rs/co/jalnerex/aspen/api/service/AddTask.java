package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addTask complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="addTask">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scriptName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cronSpec" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addTask", propOrder = {
    "sessionId",
    "scriptName",
    "cronSpec",
    "enabled"
})
public class AddTask {

    // Fields are written in propOrder order. A field missing from propOrder, or a propOrder name
    // with no matching field, makes JAXB reject the class when the context is built.
    protected String sessionId;
    protected String scriptName;
    // Kept as the raw string received; this class neither parses nor checks the cron expression.
    protected String cronSpec;
    // This is a primitive, so an absent enabled element unmarshals to false and cannot be told
    // apart from an explicit false. The schema marks this element required, unlike the three
    // strings.
    protected boolean enabled;

    /**
     * Gets the value of the sessionId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    /**
     * Gets the value of the scriptName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getScriptName() {
        return scriptName;
    }

    /**
     * Sets the value of the scriptName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setScriptName(String value) {
        this.scriptName = value;
    }

    /**
     * Gets the value of the cronSpec property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCronSpec() {
        return cronSpec;
    }

    /**
     * Sets the value of the cronSpec property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCronSpec(String value) {
        this.cronSpec = value;
    }

    /**
     * Gets the value of the enabled property.
     *
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     *
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

}
