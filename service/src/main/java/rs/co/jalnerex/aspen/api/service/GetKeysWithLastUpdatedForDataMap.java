package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes sessionId, mapName and keyRegex in that order and must match the field names
 * one for one. Renaming any field also renames its XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getKeysWithLastUpdatedForDataMap", propOrder = {
    "sessionId",
    "mapName",
    "keyRegex"
})
public class GetKeysWithLastUpdatedForDataMap {

    protected String sessionId;
    protected String mapName;
    // All three are plain strings left null when absent. keyRegex is not compiled or checked here,
    // so any text is carried as is.
    protected String keyRegex;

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
     * Gets the value of the mapName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMapName() {
        return mapName;
    }

    /**
     * Sets the value of the mapName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMapName(String value) {
        this.mapName = value;
    }

    /**
     * Gets the value of the keyRegex property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKeyRegex() {
        return keyRegex;
    }

    /**
     * Sets the value of the keyRegex property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKeyRegex(String value) {
        this.keyRegex = value;
    }

}
