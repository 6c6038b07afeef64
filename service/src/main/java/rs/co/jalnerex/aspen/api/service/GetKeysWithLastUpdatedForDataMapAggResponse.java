package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getKeysWithLastUpdatedForDataMapAggResponse", propOrder = {
    "_return"
})
public class GetKeysWithLastUpdatedForDataMapAggResponse {

    // Holds a single DataMapAggValue rather than a list, so getReturn returns null when the reply
    // has no return element. The annotation supplies the element name the keyword forbids.
    @XmlElement(name = "return")
    protected DataMapAggValue _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DataMapAggValue }
     *     
     */
    public DataMapAggValue getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataMapAggValue }
     *     
     */
    public void setReturn(DataMapAggValue value) {
        this._return = value;
    }

}
