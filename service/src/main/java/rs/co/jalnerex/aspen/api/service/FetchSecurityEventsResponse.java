package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchSecurityEventsResponse complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchSecurityEventsResponse">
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
@XmlType(name = "fetchSecurityEventsResponse", propOrder = {
    "_return"
})
public class FetchSecurityEventsResponse {

    // The field is _return because return is reserved in Java. The annotation maps it back to the
    // return element; without it the element would be named _return.
    @XmlElement(name = "return")
    protected SecurityEventsSearchResults _return;

    /**
     * Ruft den Wert der return-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SecurityEventsSearchResults }
     *     
     */
    public SecurityEventsSearchResults getReturn() {
        // May be null, because the schema lets the return element be missing.
        return _return;
    }

    /**
     * Legt den Wert der return-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SecurityEventsSearchResults }
     *     
     */
    public void setReturn(SecurityEventsSearchResults value) {
        // Passing null omits the return element on marshalling.
        this._return = value;
    }

}
