package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-value response. The PasswordPolicySettings value is written under the element name
 * "return", not under its type name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPasswordPolicySettingsResponse", propOrder = {
    "_return"
})
public class GetPasswordPolicySettingsResponse {

    @XmlElement(name = "return")
    protected PasswordPolicySettings _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link PasswordPolicySettings }
     *     
     */
    public PasswordPolicySettings getReturn() {
        // Null when the reply had no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link PasswordPolicySettings }
     *     
     */
    public void setReturn(PasswordPolicySettings value) {
        this._return = value;
    }

}
