package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPUSReportsResponse", propOrder = {
    "_return"
})
public class GetPUSReportsResponse {

    // A single PusReports object, not created on demand, so getReturn gives null when no return
    // element arrived.
    @XmlElement(name = "return")
    protected PusReports _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link PusReports }
     *     
     */
    public PusReports getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link PusReports }
     *     
     */
    public void setReturn(PusReports value) {
        this._return = value;
    }

}
