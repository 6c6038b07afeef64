package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request carrying a session id and the rules text, in that element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateJsonParserRules", propOrder = {
    "sessionId",
    "jsonRules"
})
public class UpdateJsonParserRules {

    protected String sessionId;
    // The rules travel as one raw string; this class neither parses nor validates the JSON.
    protected String jsonRules;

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
     * Gets the value of the jsonRules property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getJsonRules() {
        return jsonRules;
    }

    /**
     * Sets the value of the jsonRules property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setJsonRules(String value) {
        this.jsonRules = value;
    }

}
