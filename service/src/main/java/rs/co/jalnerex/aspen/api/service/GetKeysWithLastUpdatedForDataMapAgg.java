package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access and this propOrder, elements are written as sessionId, mapName, keyRegex,
 * skip, pageSize. Each entry must equal a field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getKeysWithLastUpdatedForDataMapAgg", propOrder = {
    "sessionId",
    "mapName",
    "keyRegex",
    "skip",
    "pageSize"
})
public class GetKeysWithLastUpdatedForDataMapAgg {

    protected String sessionId;
    protected String mapName;
    protected String keyRegex;
    // skip and pageSize are primitive ints, so an absent element binds as 0. Nothing here rejects
    // negative values or a pageSize of 0.
    protected int skip;
    protected int pageSize;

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

    /**
     * Gets the value of the skip property.
     * 
     */
    public int getSkip() {
        return skip;
    }

    /**
     * Sets the value of the skip property.
     * 
     */
    public void setSkip(int value) {
        this.skip = value;
    }

    /**
     * Gets the value of the pageSize property.
     * 
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Sets the value of the pageSize property.
     * 
     */
    public void setPageSize(int value) {
        this.pageSize = value;
    }

}
