package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List response. The list has no setter, so items are added through the live list that getReturn
 * hands back.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParsingRulesGroupsForParentResponse", propOrder = {
    "_return"
})
public class GetParsingRulesGroupsForParentResponse {

    @XmlElement(name = "return")
    protected List<ParsingRulesGroupDTO> _return;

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
     * {@link ParsingRulesGroupDTO }
     * 
     * 
     */
    public List<ParsingRulesGroupDTO> getReturn() {
        // Created on first call when unmarshalling found no return elements. An empty list then
        // marshals to no elements at all.
        if (_return == null) {
            _return = new ArrayList<ParsingRulesGroupDTO>();
        }
        return this._return;
    }

}
