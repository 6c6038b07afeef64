package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for apiGetAllAccountsResponse complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="apiGetAllAccountsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="listAccountsResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiGetAllAccountsResponse", propOrder = {
    "_return"
})
public class ApiGetAllAccountsResponse {

    // _return stands for the element return, a Java keyword; @XmlElement maps the name. propOrder
    // keeps the field name. The field is null when the response omits it.
    @XmlElement(name = "return")
    protected ListAccountsResponse _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link ListAccountsResponse }
     *
     */
    public ListAccountsResponse getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link ListAccountsResponse }
     *
     */
    public void setReturn(ListAccountsResponse value) {
        this._return = value;
    }

}
