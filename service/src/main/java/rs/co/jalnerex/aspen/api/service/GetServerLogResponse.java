package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps one LogFile in a field named _return because return is a Java keyword. The XML element is
 * "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getServerLogResponse", propOrder = {
    "_return"
})
public class GetServerLogResponse {

    @XmlElement(name = "return")
    protected LogFile _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link LogFile }
     *     
     */
    public LogFile getReturn() {
        // Null when no return element was received.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link LogFile }
     *     
     */
    public void setReturn(LogFile value) {
        this._return = value;
    }

}
