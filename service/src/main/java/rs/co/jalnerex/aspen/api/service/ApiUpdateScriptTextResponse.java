package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for apiUpdateScriptTextResponse complex type.
 * <pre>
 * &lt;complexType name="apiUpdateScriptTextResponse">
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
@XmlType(name = "apiUpdateScriptTextResponse", propOrder = {
    "_return"
})
public class ApiUpdateScriptTextResponse {

    // The element is named "return" here because the keyword cannot be a field name. propOrder
    // refers to the field name "_return", not the element name. A reply without the element leaves
    // this null.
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
