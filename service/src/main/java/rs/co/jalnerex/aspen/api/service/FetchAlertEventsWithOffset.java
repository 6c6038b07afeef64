package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchAlertEventsWithOffset complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchAlertEventsWithOffset">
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
@XmlType(name = "fetchAlertEventsWithOffset", propOrder = {
    "sessionId",
    "searchString",
    "searchState",
    "pageLength",
    "fromTime",
    "toTime"
})
public class FetchAlertEventsWithOffset {

    // The order of these fields mirrors propOrder, which sets the element sequence. sessionId is
    // optional and stays null if the request lacks it.
    protected String sessionId;
    // Optional; null omits the searchString element.
    protected String searchString;
    // Optional; null omits the searchState element.
    protected SearchState searchState;
    // A required primitive element: never null and 0 when unset, so zero cannot mean "not given".
    protected int pageLength;
    // fromTime and toTime are required longs, 0 when unset. No ordering between them is enforced
    // in this class.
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
        // Stored as given; a null session id simply leaves the element out.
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
        // Accepts any int without checks, 0 and negatives included.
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
        // Any long is stored, even one later than toTime.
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
        // Any long is stored, even one earlier than fromTime.
        this.toTime = value;
    }

}
