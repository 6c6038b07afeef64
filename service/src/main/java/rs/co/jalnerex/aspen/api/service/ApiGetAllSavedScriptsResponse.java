package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for apiGetAllSavedScriptsResponse complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="apiGetAllSavedScriptsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="listSavedScriptsResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiGetAllSavedScriptsResponse", propOrder = {
    "_return"
})
public class ApiGetAllSavedScriptsResponse {

    // Because return is a Java keyword, the field is called _return and @XmlElement gives the XML
    // name. propOrder must match the field name. The field is null if absent.
    @XmlElement(name = "return")
    protected ListSavedScriptsResponse _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link ListSavedScriptsResponse }
     *
     */
    public ListSavedScriptsResponse getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link ListSavedScriptsResponse }
     *
     */
    public void setReturn(ListSavedScriptsResponse value) {
        this._return = value;
    }

}
