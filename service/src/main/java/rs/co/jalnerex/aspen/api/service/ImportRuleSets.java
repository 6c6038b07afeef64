package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for importRuleSets complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="importRuleSets">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="rsbc" type="ruleSetBackupContainerDTO" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importRuleSets", propOrder = { "sessionId", "rsbc" })
public class ImportRuleSets {

	// The session id travels in the same element as the rule-set container. Both are optional in
	// the schema, so either may be null after unmarshalling.
	protected String sessionId;
	protected RuleSetBackupContainerDTO rsbc;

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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSessionId(String value) {
		this.sessionId = value;
	}

	/**
	 * Gets the value of the rsbc property.
	 * 
	 * @return possible object is {@link RuleSetBackupContainerDTO }
	 * 
	 */
	public RuleSetBackupContainerDTO getRsbc() {
		return rsbc;
	}

	/**
	 * Sets the value of the rsbc property.
	 * 
	 * @param value
	 *            allowed object is {@link RuleSetBackupContainerDTO }
	 * 
	 */
	public void setRsbc(RuleSetBackupContainerDTO value) {
		// The container is kept by reference, so later changes to it show up when this element is
		// marshalled.
		this.rsbc = value;
	}

}
