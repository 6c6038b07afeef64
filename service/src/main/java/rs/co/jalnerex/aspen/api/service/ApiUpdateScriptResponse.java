package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for apiUpdateScriptResponse complex type.
 * <pre>
 * &lt;complexType name="apiUpdateScriptResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.api.aspen.jalnerex.co.rs/}apiResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiUpdateScriptResponse", propOrder = {
    "_return"
})
public class ApiUpdateScriptResponse {

    // Return is a Java keyword, so the field takes an underscore and the element name is set here.
    // propOrder lists "_return", so a rename must change both. A missing element leaves this null.
    @XmlElement(name = "return")
    protected ApiResponse _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ApiResponse }
     *     
     */
    public ApiResponse getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ApiResponse }
     *     
     */
    public void setReturn(ApiResponse value) {
        this._return = value;
    }

}
