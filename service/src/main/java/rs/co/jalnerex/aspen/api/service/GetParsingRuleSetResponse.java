package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParsingRuleSetResponse", propOrder = {
    "_return"
})
public class GetParsingRuleSetResponse {

    // Holds a single ParsingRuleSetDTO that is not created on demand, so getReturn can return null
    // when nothing was sent.
    @XmlElement(name = "return")
    protected ParsingRuleSetDTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ParsingRuleSetDTO }
     *     
     */
    public ParsingRuleSetDTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ParsingRuleSetDTO }
     *     
     */
    public void setReturn(ParsingRuleSetDTO value) {
        this._return = value;
    }

}
