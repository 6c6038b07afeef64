package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps one EnrichedHostStatsGuiReport. The field is _return because return is a Java keyword, but
 * the element stays "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hostStatGuiReportResponse", propOrder = {
    "_return"
})
public class HostStatGuiReportResponse {

    @XmlElement(name = "return")
    protected EnrichedHostStatsGuiReport _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link EnrichedHostStatsGuiReport }
     *     
     */
    public EnrichedHostStatsGuiReport getReturn() {
        // Null when the response held no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnrichedHostStatsGuiReport }
     *     
     */
    public void setReturn(EnrichedHostStatsGuiReport value) {
        this._return = value;
    }

}
