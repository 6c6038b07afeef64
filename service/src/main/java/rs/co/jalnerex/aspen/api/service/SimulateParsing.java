package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request with elements written in propOrder order. Every bound field must stay listed in
 * propOrder, or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simulateParsing", propOrder = {
    "sessionId",
    "rawLogId",
    "fromTime",
    "toTime"
})
public class SimulateParsing {

    protected String sessionId;
    protected String rawLogId;
    // fromTime and toTime are primitive longs, so a missing element unmarshals as 0 and cannot be
    // told apart from an explicit zero.
    protected long fromTime;
    protected long toTime;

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
     * Gets the value of the rawLogId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRawLogId() {
        return rawLogId;
    }

    /**
     * Sets the value of the rawLogId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setRawLogId(String value) {
        this.rawLogId = value;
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

}
