package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for securityEventsCountSearch complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="securityEventsCountSearch">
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
@XmlType(name = "securityEventsCountSearch", propOrder = {
    "sessionId",
    "searchString",
    "searchState",
    "fromTime",
    "toTime"
})
public class SecurityEventsCountSearch {

    // These fields are optional and omitted when null. Unlike the search requests, this type has
    // no pageLength.
    protected String sessionId;
    protected String searchString;
    // The same SearchState type is returned in SecurityEventsCountContainer, so a state from a
    // count response can be sent back unchanged.
    protected SearchState searchState;
    // fromTime and toTime are primitives. They are always written and default to 0 when unset.
    // This class does not check their order.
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
     * Gets the value of the searchString property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSearchString() {
        return searchString;
    }

    /**
     * Sets the value of the searchString property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSearchString(String value) {
        this.searchString = value;
    }

    /**
     * Gets the value of the searchState property.
     *
     * @return possible object is {@link SearchState }
     *
     */
    public SearchState getSearchState() {
        return searchState;
    }

    /**
     * Sets the value of the searchState property.
     *
     * @param value allowed object is {@link SearchState }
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
