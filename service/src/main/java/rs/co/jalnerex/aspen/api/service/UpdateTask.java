package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request with five elements written in propOrder order. Every bound field must stay listed there,
 * or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTask", propOrder = {
    "sessionId",
    "id",
    "scriptName",
    "cronSpec",
    "enabled"
})
public class UpdateTask {

    protected String sessionId;
    protected String id;
    protected String scriptName;
    // cronSpec and scriptName are opaque strings here; no syntax check or lookup happens in this
    // class.
    protected String cronSpec;
    // A primitive boolean, so a missing enabled element unmarshals as false and cannot be told
    // apart from an explicit false.
    protected boolean enabled;

    /**
     * Gets the value of the sessionId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the scriptName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getScriptName() {
        return scriptName;
    }

    /**
     * Sets the value of the scriptName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setScriptName(String value) {
        this.scriptName = value;
    }

    /**
     * Gets the value of the cronSpec property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCronSpec() {
        return cronSpec;
    }

    /**
     * Sets the value of the cronSpec property.
     *
     * @param value allowed object is {@link String }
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
