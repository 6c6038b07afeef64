package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDataMapKeysWithLastUpdatedForDataMapResponse", propOrder = {
    "_return"
})
public class GetDataMapKeysWithLastUpdatedForDataMapResponse {

    // The element name is given explicitly because return is a reserved word in Java. The field
    // keeps the underscore, and propOrder uses that field name.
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
        // Filled lazily with an empty ArrayList, so a reply without return elements reads as an
        // empty list rather than null.
        if (_return == null) {
            _return = new ArrayList<DataMapValue>();
        }
        return this._return;
    }

}
