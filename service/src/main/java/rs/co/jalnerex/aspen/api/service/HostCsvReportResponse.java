package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps one HostStatsCsvReport. The field is _return because return is a Java keyword, but the
 * element stays "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hostCsvReportResponse", propOrder = {
    "_return"
})
public class HostCsvReportResponse {

    @XmlElement(name = "return")
    protected HostStatsCsvReport _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link HostStatsCsvReport }
     *     
     */
    public HostStatsCsvReport getReturn() {
        // Null when the response held no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link HostStatsCsvReport }
     *     
     */
    public void setReturn(HostStatsCsvReport value) {
        this._return = value;
    }

}
