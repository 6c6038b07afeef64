package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps one Script. The field is _return because return is a Java keyword, but the element stays
 * "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVisualizationRuleSetByNameResponse", propOrder = {
    "_return"
})
public class GetVisualizationRuleSetByNameResponse {

    @XmlElement(name = "return")
    protected Script _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link Script }
     *     
     */
    public Script getReturn() {
        // Null when no return element was received.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link Script }
     *     
     */
    public void setReturn(Script value) {
        this._return = value;
    }

}
