package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a ListThreatIndicators. The field name _return avoids the Java keyword, while the XML
 * element stays "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getThreatIndicatorsByResponse", propOrder = {
    "_return"
})
public class GetThreatIndicatorsByResponse {

    @XmlElement(name = "return")
    protected ListThreatIndicators _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ListThreatIndicators }
     *     
     */
    public ListThreatIndicators getReturn() {
        // Null when the response held no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ListThreatIndicators }
     *     
     */
    public void setReturn(ListThreatIndicators value) {
        this._return = value;
    }

}
