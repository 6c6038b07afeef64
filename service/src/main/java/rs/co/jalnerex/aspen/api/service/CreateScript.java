package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createScript complex type.
 * <pre>
 * &lt;complexType name="createScript">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scriptName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scriptLang" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scriptDesc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scriptType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createScript", propOrder = {
    "sessionId",
    "scriptName",
    "scriptLang",
    "scriptDesc",
    "scriptType"
})
public class CreateScript {

    // Five optional elements are sent in propOrder order: sessionId, scriptName, scriptLang,
    // scriptDesc, scriptType. Each field name is its element name.
    protected String sessionId;
    // CreateScriptDTO carries the same data under other element names (name, language,
    // description, type) and adds scriptText.
    protected String scriptName;
    // scriptLang is a free string, unlike scriptType, so this class accepts any text.
    protected String scriptLang;
    // scriptDesc may be null or empty, and nothing here limits its length.
    protected String scriptDesc;
    // ScriptType is written as its constant name in a plain string element, so renaming a
    // ScriptType constant changes the request.
    @XmlSchemaType(name = "string")
    protected ScriptType scriptType;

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
     * Gets the value of the scriptName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScriptName() {
        return scriptName;
    }

    /**
     * Sets the value of the scriptName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScriptName(String value) {
        this.scriptName = value;
    }

    /**
     * Gets the value of the scriptLang property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScriptLang() {
        return scriptLang;
    }

    /**
     * Sets the value of the scriptLang property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScriptLang(String value) {
        this.scriptLang = value;
    }

    /**
     * Gets the value of the scriptDesc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getScriptDesc() {
        return scriptDesc;
    }

    /**
     * Sets the value of the scriptDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setScriptDesc(String value) {
        this.scriptDesc = value;
    }

    /**
     * Gets the value of the scriptType property.
     * 
     * @return
     *     possible object is
     *     {@link ScriptType }
     *     
     */
    public ScriptType getScriptType() {
        return scriptType;
    }

    /**
     * Sets the value of the scriptType property.
     * 
     * @param value
     *     allowed object is
     *     {@link ScriptType }
     *     
     */
    public void setScriptType(ScriptType value) {
        // A null value leaves scriptType out of the request, and there is no default type here.
        this.scriptType = value;
    }

}
