package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for one SecurityEvent. The field is _return because return is reserved in Java,
 * but the element on the wire stays "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSecurityEventResponse", propOrder = {
    "_return"
})
public class GetSecurityEventResponse {

    @XmlElement(name = "return")
    protected SecurityEvent _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link SecurityEvent }
     *     
     */
    public SecurityEvent getReturn() {
        // Null when the response held no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecurityEvent }
     *     
     */
    public void setReturn(SecurityEvent value) {
        this._return = value;
    }

}
