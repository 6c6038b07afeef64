package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for rawLogsCountSearchResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="rawLogsCountSearchResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="rawLogsCountContainer" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rawLogsCountSearchResponse", propOrder = {
        "_return"
})
public class RawLogsCountSearchResponse {

    // The element is named return, which is a Java keyword, so the field is _return and this
    // annotation maps the element name back. propOrder lists the field name, not the element name.
    @XmlElement(name = "return")
    protected RawLogsCountContainer _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link RawLogsCountContainer }
     *     
     */
    public RawLogsCountContainer getReturn() {
        // This is null when the response carried no return element, which the schema allows.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link RawLogsCountContainer }
     *     
     */
    public void setReturn(RawLogsCountContainer value) {
        this._return = value;
    }

}
