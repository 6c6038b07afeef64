package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchRawLogsWithOffsetResponse complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchRawLogsWithOffsetResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="rawLogsSearchResults" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fetchRawLogsWithOffsetResponse", propOrder = {
    "_return"
})
public class FetchRawLogsWithOffsetResponse {

    // return is reserved in Java, so the field is _return, and name="return" maps it to the
    // schema's element. The two must stay in step.
    @XmlElement(name = "return")
    protected RawLogsSearchResults _return;

    /**
     * Ruft den Wert der return-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RawLogsSearchResults }
     *     
     */
    public RawLogsSearchResults getReturn() {
        // Returns null when the response had no return element.
        return _return;
    }

    /**
     * Legt den Wert der return-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RawLogsSearchResults }
     *     
     */
    public void setReturn(RawLogsSearchResults value) {
        // Null makes marshalling omit the return element.
        this._return = value;
    }

}
