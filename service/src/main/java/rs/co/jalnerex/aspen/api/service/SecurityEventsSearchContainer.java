package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for securityEventsSearchContainer complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="securityEventsSearchContainer">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="errors" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="itemsPerTimePeriod" type="itemsPerTimePeriod" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="securityEvents" type="securityEvent" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityEventsSearchContainer", propOrder = {
    "errors",
    "itemsPerTimePeriod",
    "securityEvents"
})
public class SecurityEventsSearchContainer {

    // All three lists are nillable. A null item is written as an element marked xsi:nil instead of
    // being dropped, so positions survive a round trip.
    @XmlElement(nillable = true)
    protected List<String> errors;
    @XmlElement(nillable = true)
    protected List<ItemsPerTimePeriod> itemsPerTimePeriod;
    @XmlElement(nillable = true)
    protected List<SecurityEvent> securityEvents;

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
        // Created on first read, so this never returns null. With no items, no errors elements are
        // written.
        if (errors == null) {
            errors = new ArrayList<String>();
        }
        return this.errors;
    }

    /**
     * Gets the value of the itemsPerTimePeriod property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the itemsPerTimePeriod property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getItemsPerTimePeriod().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link ItemsPerTimePeriod }
     *
     *
     */
    public List<ItemsPerTimePeriod> getItemsPerTimePeriod() {
        // Created on first read. This returns the live list, so additions become part of the XML.
        if (itemsPerTimePeriod == null) {
            itemsPerTimePeriod = new ArrayList<ItemsPerTimePeriod>();
        }
        return this.itemsPerTimePeriod;
    }

    /**
     * Gets the value of the securityEvents property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the securityEvents property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getSecurityEvents().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link SecurityEvent }
     *
     *
     */
    public List<SecurityEvent> getSecurityEvents() {
        // Created on first read. An empty list and an untouched field marshal the same way, with
        // no securityEvents elements.
        if (securityEvents == null) {
            securityEvents = new ArrayList<SecurityEvent>();
        }
        return this.securityEvents;
    }

}
