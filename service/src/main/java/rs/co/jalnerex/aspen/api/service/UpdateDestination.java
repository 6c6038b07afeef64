package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request carrying a session id and a Destination, in that element order. FIELD access binds the
 * fields directly, so renaming one renames its XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateDestination", propOrder = {
    "sessionId",
    "destination"
})
public class UpdateDestination {

    protected String sessionId;
    protected Destination destination;

    /**
     * Gets the value of the sessionId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSessionId(String value) {
        this.sessionId = value;
    }

    /**
     * Gets the value of the destination property.
     *
     * @return possible object is {@link Destination }
     *
     */
    public Destination getDestination() {
        return destination;
    }

    /**
     * Sets the value of the destination property.
     *
     * @param value allowed object is {@link Destination }
     *
     */
    public void setDestination(Destination value) {
        this.destination = value;
    }

}
