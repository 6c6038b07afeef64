package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for securityEventsCountContainer complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="securityEventsCountContainer">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="errors" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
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
@XmlType(name = "securityEventsCountContainer", propOrder = {
    "errors",
    "searchState"
})
public class SecurityEventsCountContainer {

    // Because the element is nillable, a null item in this list is written as an element marked
    // xsi:nil and keeps its position.
    @XmlElement(nillable = true)
    protected List<String> errors;
    // A null searchState is omitted from the XML.
    protected SearchState searchState;

    /**
     * Gets the value of the errors property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the errors property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getErrors().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getErrors() {
        // Created on first read, so this never returns null. An empty list writes no errors
        // elements, so receiving none and receiving an empty list look the same.
        if (errors == null) {
            errors = new ArrayList<String>();
        }
        return this.errors;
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
