package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for alertEventsCountSearch complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="alertEventsCountSearch">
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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alertEventsCountSearch", propOrder = {
    "sessionId",
    "searchString",
    "searchState",
    "fromTime",
    "toTime"
})
public class AlertEventsCountSearch {

    // Fields map one to one onto elements in propOrder order. sessionId, searchString and
    // searchState are optional and arrive as null when absent.
    protected String sessionId;
    protected String searchString;
    // Optional, so it is null when the element is absent; the shape of its content is defined by
    // SearchState.
    protected SearchState searchState;
    // This is a primitive long, so a missing fromTime unmarshals to 0 and cannot be told apart
    // from an explicit 0. This class enforces no ordering between fromTime and toTime.
    protected long fromTime;
    // Required in the schema, like fromTime, while the other three elements are optional; it also
    // defaults to 0 when missing.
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
