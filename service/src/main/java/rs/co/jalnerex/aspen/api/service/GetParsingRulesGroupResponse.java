package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-value response. Unlike the list responses, there is no lazy default here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParsingRulesGroupResponse", propOrder = {
    "_return"
})
public class GetParsingRulesGroupResponse {

    @XmlElement(name = "return")
    protected ParsingRulesGroupDTO _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ParsingRulesGroupDTO }
     *     
     */
    public ParsingRulesGroupDTO getReturn() {
        // Null when the reply held no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ParsingRulesGroupDTO }
     *     
     */
    public void setReturn(ParsingRulesGroupDTO value) {
        this._return = value;
    }

}
