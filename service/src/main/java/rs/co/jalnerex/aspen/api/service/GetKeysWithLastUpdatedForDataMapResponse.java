package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getKeysWithLastUpdatedForDataMapResponse", propOrder = {
    "_return"
})
public class GetKeysWithLastUpdatedForDataMapResponse {

    // Maps _return to the element return. The underscore is needed only because return is a
    // reserved word.
    @XmlElement(name = "return")
    protected List<DataMapValue> _return;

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
     * {@link DataMapValue }
     * 
     * 
     */
    public List<DataMapValue> getReturn() {
        // An absent return element becomes an empty list here, so callers never see null. The same
        // instance is kept for later calls.
        if (_return == null) {
            _return = new ArrayList<DataMapValue>();
        }
        return this._return;
    }

}
