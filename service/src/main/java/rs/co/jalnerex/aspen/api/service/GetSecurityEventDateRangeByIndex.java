package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request with the same fields and order as GetRawLogDateRangeByIndex. Element order follows
 * propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSecurityEventDateRangeByIndex", propOrder = {
    "sessionId",
    "fromTime",
    "toTime",
    "sortAsc"
})
public class GetSecurityEventDateRangeByIndex {

    protected String sessionId;
    // fromTime and toTime default to 0 and are always written, so 0 cannot be told from a missing
    // value. fromTime greater than toTime passes unchecked.
    protected long fromTime;
    protected long toTime;
    // False when unset or when the element is absent.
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
