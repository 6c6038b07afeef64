package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for apiCreateScript complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="apiCreateScript">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dto" type="createScriptDTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiCreateScript", propOrder = {
    "sessionId",
    "dto"
})
public class ApiCreateScript {

    // Both elements are optional. With field access JAXB sets these fields directly, so any logic
    // added to the setters would not run during unmarshalling.
    protected String sessionId;
    // Null when the dto element is absent. The setter stores the reference it is given without
    // copying.
    protected CreateScriptDTO dto;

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
     * Gets the value of the dto property.
     *
     * @return
     *     possible object is
     *     {@link CreateScriptDTO }
     *
     */
    public CreateScriptDTO getDto() {
        return dto;
    }

    /**
     * Sets the value of the dto property.
     *
     * @param value
     *     allowed object is
     *     {@link CreateScriptDTO }
     *
     */
    public void setDto(CreateScriptDTO value) {
        this.dto = value;
    }

}
