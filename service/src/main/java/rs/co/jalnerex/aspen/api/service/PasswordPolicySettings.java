package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for passwordPolicySettings complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="passwordPolicySettings">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accountLockPeriod" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="maxAllowedFailedLogins" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="maxAllowedInactivityPeriod" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="maxLength" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="maxSameConsecutive" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="minDigits" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="minLength" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="minLowercase" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="minSpecial" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="minUppercase" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="specialChars" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "passwordPolicySettings", propOrder = {"accountLockPeriod", "maxAllowedFailedLogins", "maxAllowedInactivityPeriod", "maxLength", "maxSameConsecutive", "minDigits", "minLength", "minLowercase", "minSpecial", "minUppercase", "specialChars"})
public class PasswordPolicySettings {

    // Every numeric field is a required primitive, so an omitted element reads back as 0 and a
    // zero cannot be told apart from a missing value. The two period fields are long while the
    // counts and lengths are int. Only specialChars is optional and may be null.
    protected long accountLockPeriod;
    protected int maxAllowedFailedLogins;
    protected long maxAllowedInactivityPeriod;
    // Values are stored exactly as set. Nothing here checks that minLength does not exceed
    // maxLength, or that the minimum counts fit within maxLength. For example, minDigits 2,
    // minLowercase 2, minUppercase 2 and minSpecial 2 need at least 8 characters, so a maxLength
    // of 6 could not be met.
    protected int maxLength;
    protected int maxSameConsecutive;
    protected int minDigits;
    protected int minLength;
    protected int minLowercase;
    protected int minSpecial;
    protected int minUppercase;
    // The allowed special characters are kept as one string, and nothing here relates them to
    // minSpecial.
    protected String specialChars;

    /**
     * Gets the value of the accountLockPeriod property.
     * 
     */
    public long getAccountLockPeriod() {
        return accountLockPeriod;
    }

    /**
     * Sets the value of the accountLockPeriod property.
     * 
     */
    public void setAccountLockPeriod(long value) {
        // No range check is made; zero or negative values are stored as given.
        this.accountLockPeriod = value;
    }

    /**
     * Gets the value of the maxAllowedFailedLogins property.
     * 
     */
    public int getMaxAllowedFailedLogins() {
        return maxAllowedFailedLogins;
    }

    /**
     * Sets the value of the maxAllowedFailedLogins property.
     * 
     */
    public void setMaxAllowedFailedLogins(int value) {
        this.maxAllowedFailedLogins = value;
    }

    /**
     * Gets the value of the maxAllowedInactivityPeriod property.
     * 
     */
    public long getMaxAllowedInactivityPeriod() {
        return maxAllowedInactivityPeriod;
    }

    /**
     * Sets the value of the maxAllowedInactivityPeriod property.
     * 
     */
    public void setMaxAllowedInactivityPeriod(long value) {
        this.maxAllowedInactivityPeriod = value;
    }

    /**
     * Gets the value of the maxLength property.
     * 
     */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Sets the value of the maxLength property.
     * 
     */
    public void setMaxLength(int value) {
        this.maxLength = value;
    }

    /**
     * Gets the value of the maxSameConsecutive property.
     * 
     */
    public int getMaxSameConsecutive() {
        return maxSameConsecutive;
    }

    /**
     * Sets the value of the maxSameConsecutive property.
     * 
     */
    public void setMaxSameConsecutive(int value) {
        this.maxSameConsecutive = value;
    }

    /**
     * Gets the value of the minDigits property.
     * 
     */
    public int getMinDigits() {
        return minDigits;
    }

    /**
     * Sets the value of the minDigits property.
     * 
     */
    public void setMinDigits(int value) {
        this.minDigits = value;
    }

    /**
     * Gets the value of the minLength property.
     * 
     */
    public int getMinLength() {
        return minLength;
    }

    /**
     * Sets the value of the minLength property.
     * 
     */
    public void setMinLength(int value) {
        this.minLength = value;
    }

    /**
     * Gets the value of the minLowercase property.
     * 
     */
    public int getMinLowercase() {
        return minLowercase;
    }

    /**
     * Sets the value of the minLowercase property.
     * 
     */
    public void setMinLowercase(int value) {
        this.minLowercase = value;
    }

    /**
     * Gets the value of the minSpecial property.
     * 
     */
    public int getMinSpecial() {
        return minSpecial;
    }

    /**
     * Sets the value of the minSpecial property.
     * 
     */
    public void setMinSpecial(int value) {
        this.minSpecial = value;
    }

    /**
     * Gets the value of the minUppercase property.
     * 
     */
    public int getMinUppercase() {
        return minUppercase;
    }

    /**
     * Sets the value of the minUppercase property.
     * 
     */
    public void setMinUppercase(int value) {
        this.minUppercase = value;
    }

    /**
     * Gets the value of the specialChars property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpecialChars() {
        return specialChars;
    }

    /**
     * Sets the value of the specialChars property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpecialChars(String value) {
        this.specialChars = value;
    }

}
