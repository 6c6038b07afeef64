package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request for date ranges by index. fromTime and toTime are its window bounds and go out in
 * propOrder order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRawLogDateRangeByIndex", propOrder = {
    "sessionId",
    "fromTime",
    "toTime",
    "sortAsc"
})
public class GetRawLogDateRangeByIndex {

    protected String sessionId;
    // Both bounds default to 0 and are always marshalled, so 0 and "not given" look the same.
    // fromTime greater than toTime is not rejected here.
    protected long fromTime;
    protected long toTime;
    // False both when unset and when the element is missing.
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
