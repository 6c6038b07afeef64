package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes these six elements in this order. Every listed name must match a field, or the
 * JAXB context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hostCsvReport", propOrder = {
    "sessionId",
    "hostRegex",
    "domainRegex",
    "start",
    "finish",
    "delimeter"
})
public class HostCsvReport {

    protected String sessionId;
    // The regex strings are passed on as given. No pattern is compiled or checked here, and null
    // leaves the element out.
    protected String hostRegex;
    protected String domainRegex;
    // Primitive longs, so an unset start or finish goes out as 0. Nothing checks that start is not
    // after finish.
    protected long start;
    protected long finish;
    // The field name, spelled as it stands, is also the XML element name, so renaming the field
    // would change the wire format.
    protected String delimeter;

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

    /**
     * Gets the value of the delimeter property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDelimeter() {
        return delimeter;
    }

    /**
     * Sets the value of the delimeter property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDelimeter(String value) {
        this.delimeter = value;
    }

}
