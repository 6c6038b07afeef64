package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for resendEvent complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="resendEvent">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="rawLog" type="rawLog" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resendEvent", propOrder = {
        "sessionId",
        "rawLog"
})
public class ResendEvent {

    // Both fields are optional, and null ones are left out of the message.
    protected String sessionId;
    // This holds a RawLog, the same type that RawLogsSearchContainer.getRowLogs holds, so an entry
    // taken from search results can be set here directly.
    protected RawLog rawLog;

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
     * Gets the value of the rawLog property.
     * 
     * @return
     *     possible object is
     *     {@link RawLog }
     *     
     */
    public RawLog getRawLog() {
        // Returns the stored instance, so changes made to it after setting still show in this
        // request.
        return rawLog;
    }

    /**
     * Sets the value of the rawLog property.
     * 
     * @param value
     *     allowed object is
     *     {@link RawLog }
     *     
     */
    public void setRawLog(RawLog value) {
        this.rawLog = value;
    }

}
