package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für enableScripts complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="enableScripts">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="scripts" type="script" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="enable" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enableScripts", propOrder = {
    "sessionId",
    "scripts",
    "enable"
})
public class EnableScripts {

    // Declaration order matches propOrder, which fixes the XML element sequence sessionId,
    // scripts, enable. sessionId is optional and stays null when absent.
    protected String sessionId;
    // Stays null until getScripts is first called or unmarshalling meets a scripts element. There
    // is no setter, so every change goes through the live list.
    protected List<Script> scripts;
    // This is a primitive, so a missing enable element reads as false, the same as an explicit
    // false.
    protected boolean enable;

    /**
     * Ruft den Wert der sessionId-Eigenschaft ab.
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
     * Legt den Wert der sessionId-Eigenschaft fest.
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
     * Gets the value of the scripts property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the scripts property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getScripts().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Script }
     * 
     * 
     */
    public List<Script> getScripts() {
        // The list is created on demand, so callers never get null. An empty list writes no
        // scripts elements at all.
        if (scripts == null) {
            scripts = new ArrayList<Script>();
        }
        return this.scripts;
    }

    /**
     * Ruft den Wert der enable-Eigenschaft ab.
     * 
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * Legt den Wert der enable-Eigenschaft fest.
     * 
     */
    public void setEnable(boolean value) {
        this.enable = value;
    }

}
