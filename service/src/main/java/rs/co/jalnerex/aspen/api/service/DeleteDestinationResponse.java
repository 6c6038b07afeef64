/*
 * Holds the deleteDestinationResponse reply: one boolean, written as an element named return.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Wrapper of the <code>deleteDestinationResponse</code> response element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteDestinationResponse", propOrder = {"_return"})
public class DeleteDestinationResponse {

    // This is a primitive boolean, so an instance whose return was never set holds false, not
    // null.
    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
