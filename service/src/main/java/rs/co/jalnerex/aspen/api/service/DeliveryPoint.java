package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deliveryPoint complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="deliveryPoint">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="active" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="data" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="minSeverity" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deliveryPoint", propOrder = {
        "active",
        "data",
        "id",
        "minSeverity",
        "type"
})
public class DeliveryPoint {

    // active and minSeverity are required primitives, so they are always written. Unset, they go
    // out as false and 0.
    protected boolean active;
    // data and id are optional strings, null when absent and omitted when null.
    protected String data;
    protected String id;
    // No range is enforced on minSeverity; any int, negative included, is stored and marshalled as
    // given.
    protected int minSeverity;
    // type travels as xs:string holding the DeliveryPointType constant, so the only text carried
    // is "EMAIL". It is null when absent.
    @XmlSchemaType(name = "string")
    protected DeliveryPointType type;

    /**
     * Gets the value of the active property.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Sets the value of the active property.
     */
    public void setActive(boolean value) {
        this.active = value;
    }

    /**
     * Gets the value of the data property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setData(String value) {
        this.data = value;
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

    /**
     * Gets the value of the minSeverity property.
     */
    public int getMinSeverity() {
        return minSeverity;
    }

    /**
     * Sets the value of the minSeverity property.
     */
    public void setMinSeverity(int value) {
        this.minSeverity = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link DeliveryPointType }
     */
    public DeliveryPointType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link DeliveryPointType }
     */
    public void setType(DeliveryPointType value) {
        this.type = value;
    }

}
