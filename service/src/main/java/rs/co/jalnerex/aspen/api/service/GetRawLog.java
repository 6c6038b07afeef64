package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request for a single raw log by id within a time window. Element order on the wire follows
 * propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRawLog", propOrder = {
    "sessionId",
    "rawLogId",
    "timeStart",
    "timeFinish"
})
public class GetRawLog {

    protected String sessionId;
    protected String rawLogId;
    // Primitive longs: unset means 0, they are always written out, and an absent element also
    // reads back as 0. No ordering between timeStart and timeFinish is checked here.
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
     * Gets the value of the rawLogId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRawLogId() {
        return rawLogId;
    }

    /**
     * Sets the value of the rawLogId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRawLogId(String value) {
        this.rawLogId = value;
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
