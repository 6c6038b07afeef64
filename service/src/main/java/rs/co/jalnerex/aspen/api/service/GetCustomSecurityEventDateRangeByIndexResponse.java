package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCustomSecurityEventDateRangeByIndexResponse", propOrder = {
    "_return"
})
public class GetCustomSecurityEventDateRangeByIndexResponse {

    // The field cannot be named return because that is a Java keyword, so the element name is set
    // here. propOrder still refers to the field name _return.
    @XmlElement(name = "return")
    protected List<IndexDateRange> _return;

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
     * {@link IndexDateRange }
     * 
     * 
     */
    public List<IndexDateRange> getReturn() {
        // Never returns null. With no return elements an empty list is created here and kept, so
        // later calls get that same instance.
        if (_return == null) {
            _return = new ArrayList<IndexDateRange>();
        }
        return this._return;
    }

}
