package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createConsoleUserResponse complex type.
 * <pre>
 * &lt;complexType name="createConsoleUserResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.api.aspen.jalnerex.co.rs/}consoleUser" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createConsoleUserResponse", propOrder = {
    "_return"
})
public class CreateConsoleUserResponse {

    // The element name "return" is set explicitly because the keyword cannot be a field name. The
    // whole ConsoleUser comes back in this field, which is null if the reply has no return
    // element.
    @XmlElement(name = "return")
    protected ConsoleUser _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ConsoleUser }
     *     
     */
    public ConsoleUser getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConsoleUser }
     *     
     */
    public void setReturn(ConsoleUser value) {
        this._return = value;
    }

}
