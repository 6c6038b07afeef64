package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for checkScriptsForUpdateResponse complex type.
 * <pre>
 * &lt;complexType name="checkScriptsForUpdateResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://service.api.aspen.jalnerex.co.rs/}scriptsUpdateReport" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkScriptsForUpdateResponse", propOrder = {
    "_return"
})
public class CheckScriptsForUpdateResponse {

    // The field is named _return because return is reserved; the XML element stays "return".
    // propOrder refers to the field name, and the field is null when the reply carries no report.
    @XmlElement(name = "return")
    protected ScriptsUpdateReport _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link ScriptsUpdateReport }
     *     
     */
    public ScriptsUpdateReport getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScriptsUpdateReport }
     *     
     */
    public void setReturn(ScriptsUpdateReport value) {
        this._return = value;
    }

}
