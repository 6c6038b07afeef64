/*
 * Holds the getSearchClusterHealthStatsResponse reply as a single string in the return element.
 * The text is stored and returned as received, with no parsing. The field stays null when not set.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Wrapper of the <code>getSearchClusterHealthStatsResponse</code> response element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSearchClusterHealthStatsResponse", propOrder = {"_return"})
public class GetSearchClusterHealthStatsResponse {

    @XmlElement(name = "return")
    protected String _return;

    public String getReturn() {
        return _return;
    }

    public void setReturn(String value) {
        this._return = value;
    }

}
