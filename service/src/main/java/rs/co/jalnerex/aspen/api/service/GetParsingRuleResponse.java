package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParsingRuleResponse", propOrder = {
    "_return"
})
public class GetParsingRuleResponse {

    // One ParsingRuleDTO, not a list, so getReturn yields null when the reply carries no return
    // element.
    @XmlElement(name = "return")
    protected ParsingRuleDTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ParsingRuleDTO }
     *     
     */
    public ParsingRuleDTO getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ParsingRuleDTO }
     *     
     */
    public void setReturn(ParsingRuleDTO value) {
        this._return = value;
    }

}
