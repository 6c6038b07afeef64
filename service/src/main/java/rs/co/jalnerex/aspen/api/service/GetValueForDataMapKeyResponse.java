package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps one DataMapValue. The field is _return because return is a Java keyword, but the element
 * stays "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getValueForDataMapKeyResponse", propOrder = {
    "_return"
})
public class GetValueForDataMapKeyResponse {

    @XmlElement(name = "return")
    protected DataMapValue _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DataMapValue }
     *     
     */
    public DataMapValue getReturn() {
        // Null when no return element was received.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataMapValue }
     *     
     */
    public void setReturn(DataMapValue value) {
        this._return = value;
    }

}
