package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for apiAccount complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="apiAccount">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="apiKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="apiKeyExpiry" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="created" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="enabled" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="roles" type="apiRole" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiAccount", propOrder = {
    "apiKey",
    "apiKeyExpiry",
    "created",
    "email",
    "enabled",
    "id",
    "name",
    "queryFilter",
    "roles"
})
public class ApiAccount {

    // Fields bind directly to elements in propOrder order, which here is alphabetical. A new field
    // must be added to propOrder as well, or JAXB rejects the class. The optional strings are null
    // when absent.
    protected String apiKey;
    // This is a primitive long, so an absent element gives 0, the same as an explicit 0. This
    // class does not fix the unit of the value.
    protected long apiKeyExpiry;
    // Same as apiKeyExpiry: required in the schema, and 0 when missing.
    protected long created;
    protected String email;
    // This is a primitive boolean, so a missing element reads as false. A disabled account and an
    // omitted flag look the same.
    protected boolean enabled;
    protected String id;
    protected String name;
    protected String queryFilter;
    // @XmlSchemaType maps each ApiRole to xs:string in the schema. nillable lets the list hold
    // null entries, which round-trip as xsi:nil elements.
    @XmlElement(nillable = true)
    @XmlSchemaType(name = "string")
    protected List<ApiRole> roles;

    /**
     * Gets the value of the apiKey property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * Sets the value of the apiKey property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setApiKey(String value) {
        this.apiKey = value;
    }

    /**
     * Gets the value of the apiKeyExpiry property.
     *
     */
    public long getApiKeyExpiry() {
        return apiKeyExpiry;
    }

    /**
     * Sets the value of the apiKeyExpiry property.
     *
     */
    public void setApiKeyExpiry(long value) {
        this.apiKeyExpiry = value;
    }

    /**
     * Gets the value of the created property.
     *
     */
    public long getCreated() {
        return created;
    }

    /**
     * Sets the value of the created property.
     *
     */
    public void setCreated(long value) {
        this.created = value;
    }

    /**
     * Gets the value of the email property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Gets the value of the enabled property.
     *
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     *
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    public String getQueryFilter() {
        return queryFilter;
    }

    public void setQueryFilter(String value) {
        this.queryFilter = value;
    }

    /**
     * Gets the value of the roles property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the roles property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRoles().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ApiRole }
     *
     */
    public List<ApiRole> getRoles() {
        // Never returns null. There is no setter, so roles are replaced by clearing this list and
        // adding to it. An empty list marshals the same as an absent one.
        if (roles == null) {
            roles = new ArrayList<>();
        }
        return this.roles;
    }

}
