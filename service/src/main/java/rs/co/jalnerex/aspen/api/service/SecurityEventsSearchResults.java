package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for securityEventsSearchResults complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="securityEventsSearchResults">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="container" type="securityEventsSearchContainer" minOccurs="0"/>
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
@XmlType(name = "securityEventsSearchResults", propOrder = {
    "container",
    "searchState"
})
public class SecurityEventsSearchResults {

    // Both elements are optional. Either field may be null regardless of the other, so callers
    // should check each one separately.
    protected SecurityEventsSearchContainer container;
    // This state can be passed back in the next search request, because the request types take the
    // same SearchState type.
    protected SearchState searchState;

    /**
     * Gets the value of the container property.
     *
     * @return possible object is {@link SecurityEventsSearchContainer }
     *
     */
    public SecurityEventsSearchContainer getContainer() {
        return container;
    }

    /**
     * Sets the value of the container property.
     *
     * @param value allowed object is {@link SecurityEventsSearchContainer }
     *
     */
    public void setContainer(SecurityEventsSearchContainer value) {
        this.container = value;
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

}
