package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchRawLogsAscWithOffset complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchRawLogsAscWithOffset">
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
@XmlType(name = "fetchRawLogsAscWithOffset", propOrder = {
    "sessionId",
    "searchString",
    "searchState",
    "pageLength",
    "fromTime",
    "toTime"
})
public class FetchRawLogsAscWithOffset {

    // Fields follow propOrder, which fixes the element sequence on the wire. An absent sessionId
    // element leaves this null.
    protected String sessionId;
    // Optional filter string; null means no searchString element is written.
    protected String searchString;
    protected SearchState searchState;
    // The schema requires pageLength, but as an int it defaults to 0, so an unset value is sent as
    // 0.
    protected int pageLength;
    // fromTime and toTime are required longs that default to 0. This class does not require
    // fromTime to be at or before toTime.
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
        // No validation: null or empty session ids are stored unchanged.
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
        // Null is allowed and drops the searchState element.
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
        // Zero and negative values are stored and sent without any check.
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
