package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request carrying a session id followed by any number of scripts elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateScripts", propOrder = {
    "sessionId",
    "scripts"
})
public class UpdateScripts {

    protected String sessionId;
    // There is no nillable mapping here, unlike the lists elsewhere; each Script is written as a
    // repeated scripts element.
    protected List<Script> scripts;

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
     * Gets the value of the scripts property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the scripts property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getScripts().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Script }
     *
     *
     */
    public List<Script> getScripts() {
        // Never returns null; the list is created once, returned live, and changed in place since
        // there is no setter.
        if (scripts == null) {
            scripts = new ArrayList<Script>();
        }
        return this.scripts;
    }

}
