package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single LogFile response, with no lazy default here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getScriptsLogResponse", propOrder = {
    "_return"
})
public class GetScriptsLogResponse {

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
        // Null when the reply had no return element.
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
