package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for rawLogsCountSearch complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="rawLogsCountSearch">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="searchString" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="searchState" type="searchState" minOccurs="0"/>
 *         &lt;element name="fromTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="toTime" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rawLogsCountSearch", propOrder = {
        "sessionId",
        "searchString",
        "searchState",
        "fromTime",
        "toTime"
})
public class RawLogsCountSearch {

    // Under field access each field name is also its element name and must match an entry in
    // propOrder, so renaming a field changes the message. A null sessionId, searchString or
    // searchState leaves that element out.
    protected String sessionId;
    protected String searchString;
    protected SearchState searchState;
    // fromTime and toTime are primitives and required by the schema, so they are never absent. An
    // unset bound is sent as 0.
    protected long fromTime;
    // Both bounds are stored as given, and nothing in this class checks that fromTime is not after
    // toTime.
    protected long toTime;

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
     * Gets the value of the searchString property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSearchString() {
        return searchString;
    }

    /**
     * Sets the value of the searchString property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSearchString(String value) {
        this.searchString = value;
    }

    /**
     * Gets the value of the searchState property.
     * 
     * @return
     *     possible object is
     *     {@link SearchState }
     *     
     */
    public SearchState getSearchState() {
        // Returns the stored instance, so changes made to it after setting still show in this
        // request.
        return searchState;
    }

    /**
     * Sets the value of the searchState property.
     * 
     * @param value
     *     allowed object is
     *     {@link SearchState }
     *     
     */
    public void setSearchState(SearchState value) {
        this.searchState = value;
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
