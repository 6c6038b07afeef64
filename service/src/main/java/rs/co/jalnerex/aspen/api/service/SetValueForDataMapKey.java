package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request with four string elements written in propOrder order. FIELD access makes JAXB read and
 * write these fields directly, so renaming a field renames its XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setValueForDataMapKey", propOrder = {
    "sessionId",
    "mapName",
    "key",
    "value"
})
public class SetValueForDataMapKey {

    protected String sessionId;
    protected String mapName;
    protected String key;
    protected String value;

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
     * Gets the value of the mapName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMapName() {
        return mapName;
    }

    /**
     * Sets the value of the mapName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMapName(String value) {
        this.mapName = value;
    }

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
     * @return possible object is {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setValue(String value) {
        // The parameter shadows the field of the same name; without this. the assignment would
        // change nothing.
        this.value = value;
    }

}
