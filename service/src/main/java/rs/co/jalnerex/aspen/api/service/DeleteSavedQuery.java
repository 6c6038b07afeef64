package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for deleteSavedQuery complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="deleteSavedQuery">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="savedQueryId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteSavedQuery", propOrder = {
        "sessionId",
        "savedQueryId"
})
public class DeleteSavedQuery {

    // Field names double as element names under FIELD access and must match propOrder. Both
    // strings are optional. A null savedQueryId is omitted rather than sent empty, so the receiver
    // sees no id element at all.
    protected String sessionId;
    protected String savedQueryId;

    /**
     * Gets the value of the sessionId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    /**
     * Gets the value of the savedQueryId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSavedQueryId() {
        return savedQueryId;
    }

    /**
     * Sets the value of the savedQueryId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSavedQueryId(String value) {
        this.savedQueryId = value;
    }

}
