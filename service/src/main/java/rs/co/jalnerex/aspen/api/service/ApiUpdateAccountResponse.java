/*
 * Holds the apiUpdateAccountResponse reply, whose only content is the UpdateAccountResponse result
 * in a single element.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Wrapper of the <code>apiUpdateAccountResponse</code> response element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiUpdateAccountResponse", propOrder = {"_return"})
public class ApiUpdateAccountResponse {

    // Java does not allow a field named return, so @XmlElement maps _return to the element name
    // return.
    @XmlElement(name = "return")
    protected UpdateAccountResponse _return;

    public UpdateAccountResponse getReturn() {
        return _return;
    }

    public void setReturn(UpdateAccountResponse value) {
        this._return = value;
    }

}
