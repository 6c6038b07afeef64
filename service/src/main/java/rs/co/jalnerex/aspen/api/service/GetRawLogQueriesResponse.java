package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List response of SavedQueryData. The element name is "return" while the field is _return, since
 * return is a Java keyword.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRawLogQueriesResponse", propOrder = {
    "_return"
})
public class GetRawLogQueriesResponse {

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
        // Lazily created so the getter never returns null. Empty and absent replies both give an
        // empty list.
        if (_return == null) {
            _return = new ArrayList<SavedQueryData>();
        }
        return this._return;
    }

}
