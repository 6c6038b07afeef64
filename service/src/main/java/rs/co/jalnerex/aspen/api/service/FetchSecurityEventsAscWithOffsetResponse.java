package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchSecurityEventsAscWithOffsetResponse complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchSecurityEventsAscWithOffsetResponse">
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
@XmlType(name = "fetchSecurityEventsAscWithOffsetResponse", propOrder = {
    "_return"
})
public class FetchSecurityEventsAscWithOffsetResponse {

    // The Java field cannot be named return, a reserved word. name="return" keeps the element name
    // the schema expects, so the field and the annotation must stay in step.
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
        // Returns null when the return element was absent, which minOccurs=0 allows.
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
        // Null makes marshalling leave out the return element.
        this._return = value;
    }

}
