package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps one HostStatsGuiReport. The field is _return because return is a Java keyword, but the
 * element stays "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hostGuiReportResponse", propOrder = {
    "_return"
})
public class HostGuiReportResponse {

    @XmlElement(name = "return")
    protected HostStatsGuiReport _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link HostStatsGuiReport }
     *     
     */
    public HostStatsGuiReport getReturn() {
        // Null when the response held no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link HostStatsGuiReport }
     *     
     */
    public void setReturn(HostStatsGuiReport value) {
        this._return = value;
    }

}
