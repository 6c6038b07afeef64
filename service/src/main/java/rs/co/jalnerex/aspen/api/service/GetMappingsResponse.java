package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMappingsResponse", propOrder = {
    "_return"
})
public class GetMappingsResponse {

    // return is a keyword, so the field is _return and this annotation sets the element name
    // actually exchanged.
    @XmlElement(name = "return")
    protected List<MappingObjectDTO> _return;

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
     * {@link MappingObjectDTO }
     * 
     * 
     */
    public List<MappingObjectDTO> getReturn() {
        // Creates the list on the first call, so a reply with no mappings reads as an empty list
        // rather than null.
        if (_return == null) {
            _return = new ArrayList<MappingObjectDTO>();
        }
        return this._return;
    }

}
