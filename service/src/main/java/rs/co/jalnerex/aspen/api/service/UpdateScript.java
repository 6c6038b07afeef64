package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request carrying a session id and one Script, in that element order. FIELD access binds the
 * fields directly, so renaming one renames its element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateScript", propOrder = {
    "sessionId",
    "script"
})
public class UpdateScript {

    protected String sessionId;
    protected Script script;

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
     * Gets the value of the script property.
     *
     * @return possible object is {@link Script }
     *
     */
    public Script getScript() {
        return script;
    }

    /**
     * Sets the value of the script property.
     *
     * @param value allowed object is {@link Script }
     *
     */
    public void setScript(Script value) {
        this.script = value;
    }

}
