package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getParsingRulesResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getParsingRulesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="parsingRuleDTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParsingRulesResponse", propOrder = {
    "_return"
})
public class GetParsingRulesResponse {

    // "return" cannot be a Java identifier, so the field is named _return and the annotation maps
    // it back to the element name. propOrder must name _return.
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
        // An empty list is created lazily, so this getter never returns null. Callers add or
        // remove items on this same list, not on a copy.
        if (_return == null) {
            _return = new ArrayList<>();
        }
        return this._return;
    }

}
