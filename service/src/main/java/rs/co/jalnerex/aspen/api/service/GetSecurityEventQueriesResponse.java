package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper. The field is named _return because return is a Java keyword, but the XML
 * element is still "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSecurityEventQueriesResponse", propOrder = {
    "_return"
})
public class GetSecurityEventQueriesResponse {

    @XmlElement(name = "return")
    protected List<SavedQueryData> _return;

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
     * {@link SavedQueryData }
     * 
     * 
     */
    public List<SavedQueryData> getReturn() {
        // Never returns null. The first call stores a new empty list, and later calls and
        // additions share that same list.
        if (_return == null) {
            _return = new ArrayList<SavedQueryData>();
        }
        return this._return;
    }

}
