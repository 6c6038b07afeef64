/*
 * Wraps the operation's ApiResponse in the element return, bound to _return because return is a
 * Java keyword; getReturn gives null when the element was absent.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Wrapper of the <code>apiRenameAccountResponse</code> response element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiRenameAccountResponse", propOrder = {"_return"})
public class ApiRenameAccountResponse {

    @XmlElement(name = "return")
    protected ApiResponse _return;

    public ApiResponse getReturn() {
        return _return;
    }

    public void setReturn(ApiResponse value) {
        this._return = value;
    }

}
