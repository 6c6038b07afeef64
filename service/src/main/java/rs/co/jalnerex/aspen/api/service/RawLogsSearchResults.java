package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for rawLogsSearchResults complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="rawLogsSearchResults">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="container" type="rawLogsSearchContainer" minOccurs="0"/>
 *         &lt;element name="searchState" type="searchState" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rawLogsSearchResults", propOrder = {
        "container",
        "searchState"
})
public class RawLogsSearchResults {

    // Both fields are optional and a null leaves its element out, so readers must handle a missing
    // container as well as a missing searchState.
    protected RawLogsSearchContainer container;
    // This is the same SearchState type as the searchState field of RawLogsCountSearch.
    protected SearchState searchState;

    /**
     * Gets the value of the container property.
     * 
     * @return
     *     possible object is
     *     {@link RawLogsSearchContainer }
     *     
     */
    public RawLogsSearchContainer getContainer() {
        // Returns the stored container itself. Its lists are live, so changes made through them
        // show in this result.
        return container;
    }

    /**
     * Sets the value of the container property.
     * 
     * @param value
     *     allowed object is
     *     {@link RawLogsSearchContainer }
     *     
     */
    public void setContainer(RawLogsSearchContainer value) {
        this.container = value;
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

}
