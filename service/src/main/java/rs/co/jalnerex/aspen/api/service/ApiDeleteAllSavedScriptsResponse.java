package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for apiDeleteAllSavedScriptsResponse complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="apiDeleteAllSavedScriptsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="deleteAllSavedScriptsResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiDeleteAllSavedScriptsResponse", propOrder = {
    "_return"
})
public class ApiDeleteAllSavedScriptsResponse {

    // return cannot be a Java identifier, so the field is _return and @XmlElement names the
    // element; propOrder holds the field name. The payload is a DeleteAllSavedScriptsResponse
    // rather than an ApiResponse.
    @XmlElement(name = "return")
    protected DeleteAllSavedScriptsResponse _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DeleteAllSavedScriptsResponse }
     *
     */
    public DeleteAllSavedScriptsResponse getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DeleteAllSavedScriptsResponse }
     *
     */
    public void setReturn(DeleteAllSavedScriptsResponse value) {
        this._return = value;
    }

}
