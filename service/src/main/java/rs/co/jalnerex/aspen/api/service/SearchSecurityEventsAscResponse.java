package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for searchSecurityEventsAscResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="searchSecurityEventsAscResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="securityEventsSearchResults" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchSecurityEventsAscResponse", propOrder = {
    "_return"
})
public class SearchSecurityEventsAscResponse {

    // "return" is a Java keyword, so the field is _return and the element name is set here.
    // Renaming it changes the wire format. A null value is omitted.
    @XmlElement(name = "return")
    protected SecurityEventsSearchResults _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link SecurityEventsSearchResults }
     *
     */
    public SecurityEventsSearchResults getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link SecurityEventsSearchResults }
     *
     */
    public void setReturn(SecurityEventsSearchResults value) {
        this._return = value;
    }

}
