package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createScriptWithText complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="createScriptWithText">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scriptName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scriptText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scriptLang" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scriptDesc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scriptType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createScriptWithText", propOrder = {
        "sessionId",
        "scriptName",
        "scriptText",
        "scriptLang",
        "scriptDesc",
        "scriptType"
})
public class CreateScriptWithText {

    // Under FIELD access JAXB binds these fields directly and skips the getters and setters. Each
    // field name is therefore its element name, and it must also appear in propOrder. Renaming a
    // field without changing propOrder makes JAXB context creation fail.
    protected String sessionId;
    // Every String here is null when its optional element is absent. On marshalling a null field
    // is left out rather than written as an empty element.
    protected String scriptName;
    protected String scriptText;
    protected String scriptLang;
    protected String scriptDesc;
    // The schema type is set to xs:string here rather than taken from ScriptType, so scriptType
    // travels as plain text. It is null when the element is absent, and a null value omits the
    // element.
    @XmlSchemaType(name = "string")
    protected ScriptType scriptType;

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
     * Gets the value of the scriptName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getScriptName() {
        return scriptName;
    }

    /**
     * Sets the value of the scriptName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setScriptName(String value) {
        this.scriptName = value;
    }

    /**
     * Gets the value of the scriptText property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getScriptText() {
        return scriptText;
    }

    /**
     * Sets the value of the scriptText property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setScriptText(String value) {
        this.scriptText = value;
    }

    /**
     * Gets the value of the scriptLang property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getScriptLang() {
        return scriptLang;
    }

    /**
     * Sets the value of the scriptLang property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setScriptLang(String value) {
        this.scriptLang = value;
    }

    /**
     * Gets the value of the scriptDesc property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getScriptDesc() {
        return scriptDesc;
    }

    /**
     * Sets the value of the scriptDesc property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setScriptDesc(String value) {
        this.scriptDesc = value;
    }

    /**
     * Gets the value of the scriptType property.
     *
     * @return possible object is
     * {@link ScriptType }
     */
    public ScriptType getScriptType() {
        return scriptType;
    }

    /**
     * Sets the value of the scriptType property.
     *
     * @param value allowed object is
     *              {@link ScriptType }
     */
    public void setScriptType(ScriptType value) {
        // Passing null is allowed and clears the field, so the next marshal drops scriptType from
        // the request.
        this.scriptType = value;
    }

}
