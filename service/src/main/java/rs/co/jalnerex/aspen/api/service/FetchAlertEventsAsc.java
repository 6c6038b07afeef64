package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchAlertEventsAsc complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchAlertEventsAsc">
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
@XmlType(name = "fetchAlertEventsAsc", propOrder = {
    "sessionId",
    "searchString",
    "searchState",
    "pageLength",
    "fromTime",
    "toTime"
})
public class FetchAlertEventsAsc {

    // Declared in propOrder sequence, which fixes the element order on the wire. sessionId is
    // optional and null when missing.
    protected String sessionId;
    // Optional filter text; null leaves the searchString element out.
    protected String searchString;
    protected SearchState searchState;
    // A required int with no null state: unset means 0, and 0 is sent as is.
    protected int pageLength;
    // fromTime and toTime are required longs and both 0 when unset. Their ordering is not checked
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
        // Stored as given; null or empty session ids are not rejected here.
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
        // Null clears the search state, and the element is then omitted.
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
        // There is no bounds check, so zero or negative page lengths pass straight through.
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
        // Any long is accepted, including a value later than toTime.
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
