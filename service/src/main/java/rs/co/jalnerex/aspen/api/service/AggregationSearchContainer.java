package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for aggregationSearchContainer complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="aggregationSearchContainer">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="aggregationItems" type="aggregationItem" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="errors" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "aggregationSearchContainer", propOrder = {
    "aggregationItems",
    "errors"
})
public class AggregationSearchContainer {

    // Because of nillable, a null entry in the list is written as an xsi:nil element, and a nil
    // element reads back as a null entry. Loops over the items must allow for null.
    @XmlElement(nillable = true)
    protected List<AggregationItem> aggregationItems;
    @XmlElement(nillable = true)
    protected List<String> errors;

    /**
     * Gets the value of the aggregationItems property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the aggregationItems property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAggregationItems().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AggregationItem }
     *
     */
    public List<AggregationItem> getAggregationItems() {
        // Lazy creation means this getter never returns null. A null field and an empty list both
        // marshal to no elements, so calling the getter does not change the XML.
        if (aggregationItems == null) {
            aggregationItems = new ArrayList<>();
        }
        return this.aggregationItems;
    }

    /**
     * Gets the value of the errors property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the errors property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getErrors().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     *
     */
    public List<String> getErrors() {
        // Same rule as the items list: never null once fetched, and entries may themselves be null
        // because of nillable.
        if (errors == null) {
            errors = new ArrayList<>();
        }
        return this.errors;
    }

}
