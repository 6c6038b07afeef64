package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder entry and the field share the spelling destinaionId. With field access that
 * spelling is also the element name, so changing one without the other breaks binding or alters
 * the message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDeliveryPoints", propOrder = {
    "sessionId",
    "destinaionId"
})
public class GetDeliveryPoints {

    protected String sessionId;
    protected String destinaionId;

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
     * Gets the value of the destinaionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDestinaionId() {
        return destinaionId;
    }

    /**
     * Sets the value of the destinaionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDestinaionId(String value) {
        this.destinaionId = value;
    }

}
