package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for searchRawLogsAscResponse complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="searchRawLogsAscResponse">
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
@XmlType(name = "searchRawLogsAscResponse", propOrder = {
    "_return"
})
public class SearchRawLogsAscResponse {

    // The field is named _return because "return" is a keyword. This annotation restores the
    // element name. A null value is omitted.
    @XmlElement(name = "return")
    protected RawLogsSearchResults _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link RawLogsSearchResults }
     *
     */
    public RawLogsSearchResults getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link RawLogsSearchResults }
     *
     */
    public void setReturn(RawLogsSearchResults value) {
        this._return = value;
    }

}
