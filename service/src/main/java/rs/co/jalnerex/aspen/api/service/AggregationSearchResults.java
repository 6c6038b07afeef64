package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for aggregationSearchResults complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="aggregationSearchResults">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="container" type="aggregationSearchContainer" minOccurs="0"/>
 *         &lt;element name="searchState" type="searchState" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aggregationSearchResults", propOrder = {
    "container",
    "searchState"
})
public class AggregationSearchResults {

    // Both parts are optional and can be null independently. A response may carry a searchState
    // with no container, or a container with no searchState.
    protected AggregationSearchContainer container;
    // Marshalled after container, as fixed by propOrder; swapping the names in propOrder changes
    // the element order on the wire.
    protected SearchState searchState;

    /**
     * Gets the value of the container property.
     *
     * @return
     *     possible object is
     *     {@link AggregationSearchContainer }
     *
     */
    public AggregationSearchContainer getContainer() {
        return container;
    }

    /**
     * Sets the value of the container property.
     *
     * @param value
     *     allowed object is
     *     {@link AggregationSearchContainer }
     *
     */
    public void setContainer(AggregationSearchContainer value) {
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
