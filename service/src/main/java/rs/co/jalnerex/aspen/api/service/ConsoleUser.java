package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for consoleUser complex type.
 * <pre>
 * &lt;complexType name="consoleUser">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="comment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="disabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="extraData" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="entry" type="{http://service.api.aspen.jalnerex.co.rs/}entry" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="failedLogins" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="lastFailedLogin" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="lastLogin" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="lastPasswordChange" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="locked" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="passwordHash" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="previousPasswordHashes" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="queriesData" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="entry" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="value" type="{http://service.api.aspen.jalnerex.co.rs/}savedQueryData" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="rememberMeToken" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="roles" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="settings" type="{http://service.api.aspen.jalnerex.co.rs/}userSettings" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consoleUser", propOrder = {
    "comment",
    "disabled",
    "email",
    "extraData",
    "failedLogins",
    "id",
    "lastFailedLogin",
    "lastLogin",
    "lastPasswordChange",
    "locked",
    "passwordHash",
    "previousPasswordHashes",
    "queriesData",
    "rememberMeToken",
    "roles",
    "settings"
})
public class ConsoleUser {

    // Field access binds every field below as an element. propOrder fixes their sequence
    // alphabetically by field name, so a new field must be added there too, or building the JAXB
    // context fails.
    protected String comment;
    // This is a primitive boolean, so an absent disabled element reads as false. A missing value
    // cannot be told apart from an explicit false.
    protected boolean disabled;
    // email is kept as given, and nothing in this class checks its form.
    protected String email;
    // The annotation marks it required, yet the getter can still return null, because nothing in
    // this class creates an ExtraData.
    @XmlElement(required = true)
    protected ExtraData extraData;
    // An absent failedLogins element reads as 0. Nothing here bounds the count, so setFailedLogins
    // accepts negatives and values up to Integer.MAX_VALUE.
    protected int failedLogins;
    // id is optional like every element here, so a user read back without it has a null id.
    protected String id;
    // The three long fields default to 0 when their elements are absent, so 0 also stands for
    // "never set". This class does not fix their unit.
    protected long lastFailedLogin;
    protected long lastLogin;
    protected long lastPasswordChange;
    // Like disabled, an absent locked element unmarshals to false.
    protected boolean locked;
    // The hash is stored and sent exactly as given. This class neither computes it nor checks the
    // string.
    protected String passwordHash;
    // nillable lets a null list item be written as an xsi:nil element, so a null hash keeps its
    // position in the list instead of being dropped.
    @XmlElement(nillable = true)
    protected List<String> previousPasswordHashes;
    // The annotation marks it required, but the field is null until set or unmarshalled. Check it
    // before calling getEntry.
    @XmlElement(required = true)
    protected QueriesData queriesData;
    // The token is carried as ordinary element text like the other strings. A null value leaves it
    // out of the message.
    protected String rememberMeToken;
    // Role values are written as their names in string elements. nillable keeps null roles in
    // place as nil elements.
    @XmlElement(nillable = true)
    @XmlSchemaType(name = "string")
    protected List<Role> roles;
    // settings is optional and is null when no settings element is present.
    protected UserSettings settings;

    /**
     * Gets the value of the comment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Gets the value of the disabled property.
     * 
     */
    public boolean isDisabled() {
        // Under field access JAXB binds the field, not this getter, so renaming the getter does
        // not change the XML.
        return disabled;
    }

    /**
     * Sets the value of the disabled property.
     * 
     */
    public void setDisabled(boolean value) {
        this.disabled = value;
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
     * Gets the value of the extraData property.
     * 
     * @return
     *     possible object is
     *     {@link ExtraData }
     *     
     */
    public ExtraData getExtraData() {
        return extraData;
    }

    /**
     * Sets the value of the extraData property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtraData }
     *     
     */
    public void setExtraData(ExtraData value) {
        // Replacing extraData discards the earlier entry list along with it.
        this.extraData = value;
    }

    /**
     * Gets the value of the failedLogins property.
     * 
     */
    public int getFailedLogins() {
        return failedLogins;
    }

    /**
     * Sets the value of the failedLogins property.
     * 
     */
    public void setFailedLogins(int value) {
        // This overwrites the count. Any increment or reset is left to the caller.
        this.failedLogins = value;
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
     * Gets the value of the lastFailedLogin property.
     * 
     */
    public long getLastFailedLogin() {
        return lastFailedLogin;
    }

    /**
     * Sets the value of the lastFailedLogin property.
     * 
     */
    public void setLastFailedLogin(long value) {
        // lastFailedLogin is separate from failedLogins, and setting one does not touch the other.
        this.lastFailedLogin = value;
    }

    /**
     * Gets the value of the lastLogin property.
     * 
     */
    public long getLastLogin() {
        return lastLogin;
    }

    /**
     * Sets the value of the lastLogin property.
     * 
     */
    public void setLastLogin(long value) {
        this.lastLogin = value;
    }

    /**
     * Gets the value of the lastPasswordChange property.
     * 
     */
    public long getLastPasswordChange() {
        return lastPasswordChange;
    }

    /**
     * Sets the value of the lastPasswordChange property.
     * 
     */
    public void setLastPasswordChange(long value) {
        this.lastPasswordChange = value;
    }

    /**
     * Gets the value of the locked property.
     * 
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * Sets the value of the locked property.
     * 
     */
    public void setLocked(boolean value) {
        // locked and disabled are separate flags, and setting one leaves the other unchanged.
        this.locked = value;
    }

    /**
     * Gets the value of the passwordHash property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPasswordHash() {
        return passwordHash;
    }

    /**
     * Sets the value of the passwordHash property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPasswordHash(String value) {
        this.passwordHash = value;
    }

    /**
     * Gets the value of the previousPasswordHashes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the previousPasswordHashes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPreviousPasswordHashes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getPreviousPasswordHashes() {
        // The first call on an object whose list was never filled creates an empty list, so the
        // result is never null. An empty list marshals no elements.
        if (previousPasswordHashes == null) {
            previousPasswordHashes = new ArrayList<String>();
        }
        return this.previousPasswordHashes;
    }

    /**
     * Gets the value of the queriesData property.
     * 
     * @return
     *     possible object is
     *     {@link QueriesData }
     *     
     */
    public QueriesData getQueriesData() {
        return queriesData;
    }

    /**
     * Sets the value of the queriesData property.
     * 
     * @param value
     *     allowed object is
     *     {@link QueriesData }
     *     
     */
    public void setQueriesData(QueriesData value) {
        // Replacing queriesData drops every saved entry held by the old object.
        this.queriesData = value;
    }

    /**
     * Gets the value of the rememberMeToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRememberMeToken() {
        return rememberMeToken;
    }

    /**
     * Sets the value of the rememberMeToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRememberMeToken(String value) {
        this.rememberMeToken = value;
    }

    /**
     * Gets the value of the roles property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the roles property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRoles().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Role }
     * 
     * 
     */
    public List<Role> getRoles() {
        // This is a list, not a set: the same role can appear twice, and both copies are
        // marshalled.
        if (roles == null) {
            roles = new ArrayList<Role>();
        }
        return this.roles;
    }

    /**
     * Gets the value of the settings property.
     * 
     * @return
     *     possible object is
     *     {@link UserSettings }
     *     
     */
    public UserSettings getSettings() {
        return settings;
    }

    /**
     * Sets the value of the settings property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserSettings }
     *     
     */
    public void setSettings(UserSettings value) {
        this.settings = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="entry" type="{http://service.api.aspen.jalnerex.co.rs/}entry" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "entry"
    })
    public static class ExtraData {

        // ExtraData holds free-form string pairs as repeated entry elements. Keys are not checked
        // for uniqueness, so two entries with the same key both survive a round trip.
        protected List<Entry> entry;

        /**
         * Gets the value of the entry property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the entry property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getEntry().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Entry }
         * 
         * 
         */
        public List<Entry> getEntry() {
            // This returns an empty list rather than null when extraData had no entry elements.
            if (entry == null) {
                entry = new ArrayList<Entry>();
            }
            return this.entry;
        }


        /**
         * <p>Java class for anonymous complex type.
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "key",
            "value"
        })
        public static class Entry {

            // Both key and value may be null. An entry with both null still produces an empty
            // entry element.
            protected String key;
            protected String value;

            /**
             * Gets the value of the key property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getKey() {
                return key;
            }

            /**
             * Sets the value of the key property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setKey(String value) {
                this.key = value;
            }

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setValue(String value) {
                this.value = value;
            }

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="entry" maxOccurs="unbounded" minOccurs="0">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="value" type="{http://service.api.aspen.jalnerex.co.rs/}savedQueryData" minOccurs="0"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "entry"
    })
    public static class QueriesData {

        // QueriesData pairs string keys with SavedQueryData, just as ExtraData pairs strings with
        // strings. Entry order is kept and duplicate keys are not merged.
        protected List<Entry> entry;

        /**
         * Gets the value of the entry property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the entry property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getEntry().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Entry }
         * 
         * 
         */
        public List<Entry> getEntry() {
            // Lazy creation gives an empty list when no entries were received.
            if (entry == null) {
                entry = new ArrayList<Entry>();
            }
            return this.entry;
        }


        /**
         * <p>Java class for anonymous complex type.
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="value" type="{http://service.api.aspen.jalnerex.co.rs/}savedQueryData" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "key",
            "value"
        })
        public static class Entry {

            // Two nested classes are named Entry, one in ExtraData and one in QueriesData. Qualify
            // each with its enclosing class when using it elsewhere.
            protected String key;
            // setValue stores the given SavedQueryData object itself, without copying it.
            protected SavedQueryData value;

            /**
             * Gets the value of the key property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getKey() {
                return key;
            }

            /**
             * Sets the value of the key property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setKey(String value) {
                this.key = value;
            }

            /**
             * Gets the value of the value property.
             * 
             * @return
             *     possible object is
             *     {@link SavedQueryData }
             *     
             */
            public SavedQueryData getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link SavedQueryData }
             *     
             */
            public void setValue(SavedQueryData value) {
                this.value = value;
            }

        }

    }

}
