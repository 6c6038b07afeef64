package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request for getSETermTimeHistogram. It mirrors GetRLTermTimeHistogram field for field, and the
 * XML element order is fixed by propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSETermTimeHistogram", propOrder = {
    "sessionId",
    "query",
    "field",
    "timeStart",
    "timeFinish",
    "noOfTerms",
    "interval",
    "sortAsc"
})
public class GetSETermTimeHistogram {

    protected String sessionId;
    protected String query;
    protected String field;
    // Primitive longs default to 0 and are always marshalled, so a missing timeStart or timeFinish
    // reads as 0. Nothing here ensures timeStart is at most timeFinish.
    protected long timeStart;
    protected long timeFinish;
    // 0 when unset. There is no range check, so zero or negative values are passed on as given.
    protected int noOfTerms;
    // Sent as plain text with no format check in this class.
    protected String interval;
    // Reads as false both when never set and when absent from incoming XML.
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
     * Gets the value of the query property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuery() {
        return query;
    }

    /**
     * Sets the value of the query property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuery(String value) {
        this.query = value;
    }

    /**
     * Gets the value of the field property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getField() {
        return field;
    }

    /**
     * Sets the value of the field property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setField(String value) {
        this.field = value;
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

    /**
     * Gets the value of the noOfTerms property.
     * 
     */
    public int getNoOfTerms() {
        return noOfTerms;
    }

    /**
     * Sets the value of the noOfTerms property.
     * 
     */
    public void setNoOfTerms(int value) {
        this.noOfTerms = value;
    }

    /**
     * Gets the value of the interval property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInterval() {
        return interval;
    }

    /**
     * Sets the value of the interval property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInterval(String value) {
        this.interval = value;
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
