package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single RawLog response. There is no lazy default, unlike the list responses.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRawLogResponse", propOrder = {
    "_return"
})
public class GetRawLogResponse {

    @XmlElement(name = "return")
    protected RawLog _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link RawLog }
     *     
     */
    public RawLog getReturn() {
        // Null when the reply carried no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link RawLog }
     *     
     */
    public void setReturn(RawLog value) {
        this._return = value;
    }

}
