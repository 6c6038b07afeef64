package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getParsingRulesGroupsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getParsingRulesGroupsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="parsingRulesGroupDTO" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParsingRulesGroupsResponse", propOrder = {
    "_return"
})
public class GetParsingRulesGroupsResponse {

    // The element is named "return", which is a Java keyword, so the field carries an underscore
    // and the annotation restores the XML name. propOrder refers to the field name, not the
    // element name.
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
        // The list is created on first access, so callers never get null, even when no return
        // elements were present. Items added to the returned list go straight into this response.
        if (_return == null) {
            _return = new ArrayList<>();
        }
        return this._return;
    }

}
