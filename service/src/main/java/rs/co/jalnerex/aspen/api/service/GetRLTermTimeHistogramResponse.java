package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List response holding TermTimeHistogram items, the same item type as the SE histogram response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRLTermTimeHistogramResponse", propOrder = {
    "_return"
})
public class GetRLTermTimeHistogramResponse {

    @XmlElement(name = "return")
    protected List<TermTimeHistogram> _return;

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
     * {@link TermTimeHistogram }
     * 
     * 
     */
    public List<TermTimeHistogram> getReturn() {
        // Lazily created so callers never see null. The list is shared, not copied, so edits to it
        // change what gets marshalled.
        if (_return == null) {
            _return = new ArrayList<TermTimeHistogram>();
        }
        return this._return;
    }

}
