package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so each field name is also its XML element name. The entries in
 * propOrder must match the field names exactly, and they fix the order in which the elements are
 * written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCustomSecurityEventDateRangeByIndex", propOrder = {
    "sessionId",
    "fromTime",
    "toTime",
    "split",
    "sortAsc"
})
public class GetCustomSecurityEventDateRangeByIndex {

    protected String sessionId;
    // These primitive fields cannot be null. A missing element leaves fromTime, toTime and split
    // at 0 and sortAsc at false, which looks the same as those values sent on purpose.
    protected long fromTime;
    protected long toTime;
    protected long split;
    protected boolean sortAsc;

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
     * Gets the value of the fromTime property.
     * 
     */
    public long getFromTime() {
        return fromTime;
    }

    /**
     * Sets the value of the fromTime property.
     * 
     */
    public void setFromTime(long value) {
        this.fromTime = value;
    }

    /**
     * Gets the value of the toTime property.
     * 
     */
    public long getToTime() {
        return toTime;
    }

    /**
     * Sets the value of the toTime property.
     * 
     */
    public void setToTime(long value) {
        this.toTime = value;
    }

    /**
     * Gets the value of the split property.
     * 
     */
    public long getSplit() {
        return split;
    }

    /**
     * Sets the value of the split property.
     * 
     */
    public void setSplit(long value) {
        this.split = value;
    }

    /**
     * Gets the value of the sortAsc property.
     * 
     */
    public boolean isSortAsc() {
        return sortAsc;
    }

    /**
     * Sets the value of the sortAsc property.
     * 
     */
    public void setSortAsc(boolean value) {
        this.sortAsc = value;
    }

}
