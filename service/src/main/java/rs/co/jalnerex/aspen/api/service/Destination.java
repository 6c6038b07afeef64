package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for destination complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="destination">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="deliveryPoints" type="deliveryPoint" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "destination", propOrder = {
        "deliveryPoints",
        "id"
})
public class Destination {

    // With nillable, a null entry in deliveryPoints is written as an element marked xsi:nil and
    // read back as null. Readers must allow null items in the list.
    @XmlElement(nillable = true)
    protected List<DeliveryPoint> deliveryPoints;
    // id is optional, null when absent and omitted when null.
    protected String id;

    /**
     * Gets the value of the deliveryPoints property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deliveryPoints property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeliveryPoints().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeliveryPoint }
     */
    public List<DeliveryPoint> getDeliveryPoints() {
        // The list is created on first access, so the getter never returns null. An empty list
        // marshals to no deliveryPoints elements, the same as one never touched.
        if (deliveryPoints == null) {
            deliveryPoints = new ArrayList<>();
        }
        return this.deliveryPoints;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

}
