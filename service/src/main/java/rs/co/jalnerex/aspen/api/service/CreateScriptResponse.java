package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createScriptResponse complex type.
 * <pre>
 * &lt;complexType name="createScriptResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.api.aspen.jalnerex.co.rs/}script" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createScriptResponse", propOrder = {
    "_return"
})
public class CreateScriptResponse {

    // The created Script comes back under the element "return"; the field uses an underscore
    // because return is a keyword. The field is null when the reply omits the element.
    @XmlElement(name = "return")
    protected Script _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link Script }
     *     
     */
    public Script getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link Script }
     *     
     */
    public void setReturn(Script value) {
        this._return = value;
    }

}
