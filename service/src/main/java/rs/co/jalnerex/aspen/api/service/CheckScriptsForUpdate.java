package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for checkScriptsForUpdate complex type.
 * <pre>
 * &lt;complexType name="checkScriptsForUpdate">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="clientScriptUpdateReport" type="{http://service.api.aspen.jalnerex.co.rs/}clientScriptsUpdateReport" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkScriptsForUpdate", propOrder = {
    "sessionId",
    "clientScriptUpdateReport"
})
public class CheckScriptsForUpdate {

    // sessionId is listed first in propOrder, so it comes before the report in every request.
    protected String sessionId;
    // The element is named clientScriptUpdateReport, while the type is ClientScriptsUpdateReport.
    // The field name, not the type name, goes into the message, so keep the field and its
    // propOrder entry in step.
    protected ClientScriptsUpdateReport clientScriptUpdateReport;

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
     * Gets the value of the clientScriptUpdateReport property.
     * 
     * @return
     *     possible object is
     *     {@link ClientScriptsUpdateReport }
     *     
     */
    public ClientScriptsUpdateReport getClientScriptUpdateReport() {
        return clientScriptUpdateReport;
    }

    /**
     * Sets the value of the clientScriptUpdateReport property.
     * 
     * @param value
     *     allowed object is
     *     {@link ClientScriptsUpdateReport }
     *     
     */
    public void setClientScriptUpdateReport(ClientScriptsUpdateReport value) {
        this.clientScriptUpdateReport = value;
    }

}
