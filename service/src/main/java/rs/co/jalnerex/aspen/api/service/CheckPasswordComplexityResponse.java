package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for checkPasswordComplexityResponse complex type.
 * <pre>
 * &lt;complexType name="checkPasswordComplexityResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.api.aspen.jalnerex.co.rs/}complexityViolation" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkPasswordComplexityResponse", propOrder = {
    "_return"
})
public class CheckPasswordComplexityResponse {

    // The reply has one return element per violation. With zero violations there are no elements,
    // and the getter then yields an empty list, not null.
    @XmlElement(name = "return")
    protected List<ComplexityViolation> _return;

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
     * {@link ComplexityViolation }
     * 
     * 
     */
    public List<ComplexityViolation> getReturn() {
        // The list is created on first access, so callers never see null. The same list is
        // returned on every call, so items added to it are marshalled.
        if (_return == null) {
            _return = new ArrayList<ComplexityViolation>();
        }
        return this._return;
    }

}
