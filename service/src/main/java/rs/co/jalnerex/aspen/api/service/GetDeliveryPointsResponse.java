package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDeliveryPointsResponse", propOrder = {
    "_return"
})
public class GetDeliveryPointsResponse {

    // The element name return is set explicitly since the field cannot use that keyword. The
    // underscore name is what propOrder lists.
    @XmlElement(name = "return")
    protected List<DeliveryPoint> _return;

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
     * {@link DeliveryPoint }
     * 
     * 
     */
    public List<DeliveryPoint> getReturn() {
        // Substitutes an empty list for null, so a reply with no delivery points reads as empty
        // instead of failing on dereference.
        if (_return == null) {
            _return = new ArrayList<DeliveryPoint>();
        }
        return this._return;
    }

}
