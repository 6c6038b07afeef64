package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveChanges complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="saveChanges">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parsingUpdateObject" type="parsingUpdateObjectDTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveChanges", propOrder = {
        "sessionId",
        "parsingUpdateObject"
})
public class SaveChanges {

    // Both elements are optional, so a null is left out of the message rather than sent empty.
    protected String sessionId;
    // The update object is held by reference and the getter returns this same instance, so edits
    // made after setting still go into the request.
    protected ParsingUpdateObjectDTO parsingUpdateObject;

    /**
     * Gets the value of the sessionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    /**
     * Gets the value of the parsingUpdateObject property.
     * 
     * @return
     *     possible object is
     *     {@link ParsingUpdateObjectDTO }
     *     
     */
    public ParsingUpdateObjectDTO getParsingUpdateObject() {
        return parsingUpdateObject;
    }

    /**
     * Sets the value of the parsingUpdateObject property.
     * 
     * @param value
     *     allowed object is
     *     {@link ParsingUpdateObjectDTO }
     *     
     */
    public void setParsingUpdateObject(ParsingUpdateObjectDTO value) {
        // Setting null clears the field, which then drops the element when marshalled.
        this.parsingUpdateObject = value;
    }

}
