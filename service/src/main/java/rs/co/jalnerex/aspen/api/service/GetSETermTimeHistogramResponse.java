package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List response of TermTimeHistogram. Field access means JAXB fills _return directly, bypassing
 * getReturn.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSETermTimeHistogramResponse", propOrder = {
    "_return"
})
public class GetSETermTimeHistogramResponse {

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
        // Created on demand so callers never get null. The live list is returned, so changes show
        // in the next marshal.
        if (_return == null) {
            _return = new ArrayList<TermTimeHistogram>();
        }
        return this._return;
    }

}
