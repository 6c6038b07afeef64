package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The report bytes travel as base64 in the dataHandler element. A null array leaves the element
 * out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hostStatsCsvReport", propOrder = {
    "dataHandler"
})
public class HostStatsCsvReport {

    protected byte[] dataHandler;

    /**
     * Gets the value of the dataHandler property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getDataHandler() {
        return dataHandler;
    }

    /**
     * Sets the value of the dataHandler property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setDataHandler(byte[] value) {
        // Keeps the caller's array itself, so later changes to it show here.
        this.dataHandler = value;
    }

}
