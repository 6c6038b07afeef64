package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchAlertEventsAscWithOffset complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchAlertEventsAscWithOffset">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="searchString" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="searchState" type="searchState" minOccurs="0"/>
 *         &lt;element name="pageLength" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
@XmlType(name = "fetchAlertEventsAscWithOffset", propOrder = {
    "sessionId",
    "searchString",
    "searchState",
    "pageLength",
    "fromTime",
    "toTime"
})
public class FetchAlertEventsAscWithOffset {

    // Field order matches propOrder, so the element sequence is sessionId, searchString,
    // searchState, pageLength, fromTime, toTime. sessionId may be absent and is then null.
    protected String sessionId;
    // Both search fields are optional; null means the element is omitted when marshalling.
    protected String searchString;
    protected SearchState searchState;
    // Required by the schema but primitive, so a missing value reads as 0 and an unset one is sent
    // as 0.
    protected int pageLength;
    // fromTime and toTime default to 0. Whether fromTime is at or before toTime is not checked
    // here.
    protected long fromTime;
    protected long toTime;

    /**
     * Ruft den Wert der sessionId-Eigenschaft ab.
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
     * Legt den Wert der sessionId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSessionId(String value) {
        // Stored as given; null or empty values are not rejected here.
        this.sessionId = value;
    }

    /**
     * Ruft den Wert der searchString-Eigenschaft ab.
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
     * Legt den Wert der searchString-Eigenschaft fest.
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
     * Ruft den Wert der searchState-Eigenschaft ab.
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
     * Legt den Wert der searchState-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SearchState }
     *     
     */
    public void setSearchState(SearchState value) {
        // Null removes the searchState element from the request.
        this.searchState = value;
    }

    /**
     * Ruft den Wert der pageLength-Eigenschaft ab.
     * 
     */
    public int getPageLength() {
        return pageLength;
    }

    /**
     * Legt den Wert der pageLength-Eigenschaft fest.
     * 
     */
    public void setPageLength(int value) {
        // There is no range check, so 0 and negative values are stored and sent unchanged.
        this.pageLength = value;
    }

    /**
     * Ruft den Wert der fromTime-Eigenschaft ab.
     * 
     */
    public long getFromTime() {
        return fromTime;
    }

    /**
     * Legt den Wert der fromTime-Eigenschaft fest.
     * 
     */
    public void setFromTime(long value) {
        this.fromTime = value;
    }

    /**
     * Ruft den Wert der toTime-Eigenschaft ab.
     * 
     */
    public long getToTime() {
        return toTime;
    }

    /**
     * Legt den Wert der toTime-Eigenschaft fest.
     * 
     */
    public void setToTime(long value) {
        this.toTime = value;
    }

}
