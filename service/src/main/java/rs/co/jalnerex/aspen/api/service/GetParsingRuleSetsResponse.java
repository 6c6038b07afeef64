package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParsingRuleSetsResponse", propOrder = {
    "_return"
})
public class GetParsingRuleSetsResponse {

    // The field is named _return because return is a Java keyword. This annotation maps it back to
    // the element return.
    @XmlElement(name = "return")
    protected List<ParsingRuleSetDTO> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.</p>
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
     * {@link ParsingRuleSetDTO }
     * 
     * 
     */
    public List<ParsingRuleSetDTO> getReturn() {
        // A reply with no rule sets yields an empty list here, never null. The list is stored, so
        // later calls and additions share it.
        if (_return == null) {
            _return = new ArrayList<ParsingRuleSetDTO>();
        }
        return this._return;
    }

}
