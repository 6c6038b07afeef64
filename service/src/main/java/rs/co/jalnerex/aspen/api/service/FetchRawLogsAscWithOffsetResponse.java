package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für fetchRawLogsAscWithOffsetResponse complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="fetchRawLogsAscWithOffsetResponse">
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
@XmlType(name = "fetchRawLogsAscWithOffsetResponse", propOrder = {
    "_return"
})
public class FetchRawLogsAscWithOffsetResponse {

    // The underscore avoids the reserved word return. The annotation keeps the XML element named
    // return, and removing it would change the wire name.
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
        // Can be null, because minOccurs=0 lets the return element be absent.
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
        // Null leaves the return element out of the marshalled XML.
        this._return = value;
    }

}
