package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper. propOrder lists the Java name _return, while the element is written as
 * "return", because return is a Java keyword.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParsingRulesForGroupResponse", propOrder = {
    "_return"
})
public class GetParsingRulesForGroupResponse {

    @XmlElement(name = "return")
    protected List<ParsingRuleDTO> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRuleDTO }
     * 
     * 
     */
    public List<ParsingRuleDTO> getReturn() {
        // Never returns null. An absent return element and an empty list both give an empty live
        // list, so callers need no null check.
        if (_return == null) {
            _return = new ArrayList<ParsingRuleDTO>();
        }
        return this._return;
    }

}
