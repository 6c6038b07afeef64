package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchSecurityEvents complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchSecurityEvents">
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
@XmlType(name = "fetchSecurityEvents", propOrder = {
    "sessionId",
    "searchString",
    "searchState",
    "pageLength",
    "fromTime",
    "toTime"
})
public class FetchSecurityEvents {

    // Field order follows propOrder and so fixes the element sequence. sessionId is optional and
    // null when absent.
    protected String sessionId;
    // searchString and searchState are optional, and a null value means the element is not
    // written.
    protected String searchString;
    protected SearchState searchState;
    // pageLength, fromTime and toTime are required primitives. Unset, each is sent as 0, which
    // looks the same as a chosen zero.
    protected int pageLength;
    // The relation between fromTime and toTime is not checked here; any pair is sent as set.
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
        // Stored as given; null or blank session ids are not rejected in this class.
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
        // Null is accepted and leaves the searchState element out.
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
        // Any int is accepted, including 0 and negatives, with no range check here.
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
