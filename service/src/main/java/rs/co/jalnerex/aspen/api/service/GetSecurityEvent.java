package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request for a single security event by id within a time window. It has the same shape as
 * GetRawLog, with the id field named securityEventId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSecurityEvent", propOrder = {
    "sessionId",
    "securityEventId",
    "timeStart",
    "timeFinish"
})
public class GetSecurityEvent {

    protected String sessionId;
    protected String securityEventId;
    // Both times are primitive longs: 0 when unset, always marshalled, and read back as 0 when
    // absent. No check that timeStart is not after timeFinish.
    protected long timeStart;
    protected long timeFinish;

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
     * Gets the value of the securityEventId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSecurityEventId() {
        return securityEventId;
    }

    /**
     * Sets the value of the securityEventId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSecurityEventId(String value) {
        this.securityEventId = value;
    }

    /**
     * Gets the value of the timeStart property.
     * 
     */
    public long getTimeStart() {
        return timeStart;
    }

    /**
     * Sets the value of the timeStart property.
     * 
     */
    public void setTimeStart(long value) {
        this.timeStart = value;
    }

    /**
     * Gets the value of the timeFinish property.
     * 
     */
    public long getTimeFinish() {
        return timeFinish;
    }

    /**
     * Sets the value of the timeFinish property.
     * 
     */
    public void setTimeFinish(long value) {
        this.timeFinish = value;
    }

}
