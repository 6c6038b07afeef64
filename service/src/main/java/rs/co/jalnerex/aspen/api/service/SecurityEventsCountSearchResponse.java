package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for securityEventsCountSearchResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="securityEventsCountSearchResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="securityEventsCountContainer" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityEventsCountSearchResponse", propOrder = {
    "_return"
})
public class SecurityEventsCountSearchResponse {

    // "return" is a keyword, so the field is _return and the element name is set here. A null
    // container is omitted because the element is optional.
    @XmlElement(name = "return")
    protected SecurityEventsCountContainer _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link SecurityEventsCountContainer }
     *
     */
    public SecurityEventsCountContainer getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link SecurityEventsCountContainer }
     *
     */
    public void setReturn(SecurityEventsCountContainer value) {
        this._return = value;
    }

}
