package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for rlSettings complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="rlSettings">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="itemsPerPage" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rlSettings", propOrder = {
        "itemsPerPage"
})
public class RlSettings {

    // This is Integer rather than int to match minOccurs=0: null means the element is absent,
    // which stays distinct from 0. Unboxing a null throws NullPointerException, so check it before
    // using it as an int.
    protected Integer itemsPerPage;

    /**
     * Gets the value of the itemsPerPage property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * Sets the value of the itemsPerPage property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setItemsPerPage(Integer value) {
        this.itemsPerPage = value;
    }

}
