/*
 * JAXB data holder that pairs a term string with a list of ItemsPerTimePeriod entries. The list
 * has no setter; callers fill it through the live list the getter returns.
 */
package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "termTimeHistogram", propOrder = {
    "histogram",
    "term"
})
public class TermTimeHistogram {

    // nillable writes null list entries as nil elements instead of dropping them.
    @XmlElement(nillable = true)
    protected List<ItemsPerTimePeriod> histogram;
    protected String term;

    public List<ItemsPerTimePeriod> getHistogram() {
        // Created lazily, so a new or entry-less unmarshalled object returns an empty list, never
        // null.
        if (histogram == null) {
            histogram = new ArrayList<ItemsPerTimePeriod>();
        }
        return this.histogram;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String value) {
        this.term = value;
    }

}
