package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Same fields as hostCsvReport minus the delimeter. propOrder fixes the five elements in this
 * order, and each listed name must match a field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hostGuiReport", propOrder = {
    "sessionId",
    "hostRegex",
    "domainRegex",
    "start",
    "finish"
})
public class HostGuiReport {

    protected String sessionId;
    // Regex strings are stored and sent as given, not compiled or checked here. Null leaves the
    // element out.
    protected String hostRegex;
    protected String domainRegex;
    // An unset start or finish is sent as 0, and no order between the two is enforced.
    protected long start;
    protected long finish;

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
     * Gets the value of the hostRegex property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHostRegex() {
        return hostRegex;
    }

    /**
     * Sets the value of the hostRegex property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHostRegex(String value) {
        this.hostRegex = value;
    }

    /**
     * Gets the value of the domainRegex property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDomainRegex() {
        return domainRegex;
    }

    /**
     * Sets the value of the domainRegex property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDomainRegex(String value) {
        this.domainRegex = value;
    }

    /**
     * Gets the value of the start property.
     * 
     */
    public long getStart() {
        return start;
    }

    /**
     * Sets the value of the start property.
     * 
     */
    public void setStart(long value) {
        this.start = value;
    }

    /**
     * Gets the value of the finish property.
     * 
     */
    public long getFinish() {
        return finish;
    }

    /**
     * Sets the value of the finish property.
     * 
     */
    public void setFinish(long value) {
        this.finish = value;
    }

}
