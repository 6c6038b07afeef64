package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for scheduledTask complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="scheduledTask">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cronSpec" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="lastExecuted" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="scriptName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "scheduledTask", propOrder = {
        "cronSpec",
        "enabled",
        "id",
        "lastExecuted",
        "scriptName"
})
public class ScheduledTask {

    // cronSpec is stored as plain text, and nothing here parses or validates it.
    protected String cronSpec;
    // This is a primitive required by the schema, so an unset task is sent as disabled, never as
    // absent.
    protected boolean enabled;
    // The id is optional, so a task with a null id is sent without the id element.
    protected String id;
    // lastExecuted is a required long with no null state, so a task that has never run cannot be
    // told apart from one whose value is 0.
    protected long lastExecuted;
    // The task refers to its script by name, not by id, and the text is stored as given.
    protected String scriptName;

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
     * Gets the value of the lastExecuted property.
     * 
     */
    public long getLastExecuted() {
        return lastExecuted;
    }

    /**
     * Sets the value of the lastExecuted property.
     * 
     */
    public void setLastExecuted(long value) {
        // Any long is accepted, including negative values.
        this.lastExecuted = value;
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

}
