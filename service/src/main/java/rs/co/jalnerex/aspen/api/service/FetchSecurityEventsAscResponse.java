package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchSecurityEventsAscResponse complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchSecurityEventsAscResponse">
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
@XmlType(name = "fetchSecurityEventsAscResponse", propOrder = {
    "_return"
})
public class FetchSecurityEventsAscResponse {

    // return is a Java keyword, so the field is _return, while name="return" keeps the XML element
    // name. Without the annotation the element name would change.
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
        // Null when the response had no return element, which minOccurs=0 allows.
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
        // Setting null makes marshalling omit the return element.
        this._return = value;
    }

}
