package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchAlertEventsWithOffsetResponse complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchAlertEventsWithOffsetResponse">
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
@XmlType(name = "fetchAlertEventsWithOffsetResponse", propOrder = {
    "_return"
})
public class FetchAlertEventsWithOffsetResponse {

    // return is a Java keyword, so the field carries an underscore. name="return" restores the
    // element name the schema defines, and both must change together.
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
        // Null whenever the response carried no return element, as minOccurs=0 permits.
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
        // A null value leaves the return element out of the marshalled XML.
        this._return = value;
    }

}
