package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for hostsPerDomainAggObject complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="hostsPerDomainAggObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="domain" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="firstActive" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="humanFirstActive" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="humanLastActive" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="lastActive" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hostsPerDomainAggObject", propOrder = { "count", "domain",
		"firstActive", "humanFirstActive", "humanLastActive", "lastActive" })
public class HostsPerDomainAggObject {

	// The three long fields are primitives, so an absent count, firstActive or lastActive reads as
	// 0 rather than null. The schema requires these three, while the String fields may be missing
	// and then stay null.
	protected long count;
	protected String domain;
	protected long firstActive;
	// Nothing in this class derives humanFirstActive or humanLastActive from firstActive or
	// lastActive. Each is set on its own, so the text and the number can disagree.
	protected String humanFirstActive;
	protected String humanLastActive;
	protected long lastActive;

	/**
	 * Gets the value of the count property.
	 * 
	 */
	public long getCount() {
		return count;
	}

	/**
	 * Sets the value of the count property.
	 * 
	 */
	public void setCount(long value) {
		// Any long is accepted, including negatives. No range is enforced here.
		this.count = value;
	}

	/**
	 * Gets the value of the domain property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDomain() {
		return domain;
	}

	/**
	 * Sets the value of the domain property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDomain(String value) {
		this.domain = value;
	}

	/**
	 * Gets the value of the firstActive property.
	 * 
	 */
	public long getFirstActive() {
		return firstActive;
	}

	/**
	 * Sets the value of the firstActive property.
	 * 
	 */
	public void setFirstActive(long value) {
		this.firstActive = value;
	}

	/**
	 * Gets the value of the humanFirstActive property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHumanFirstActive() {
		return humanFirstActive;
	}

	/**
	 * Sets the value of the humanFirstActive property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHumanFirstActive(String value) {
		this.humanFirstActive = value;
	}

	/**
	 * Gets the value of the humanLastActive property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHumanLastActive() {
		return humanLastActive;
	}

	/**
	 * Sets the value of the humanLastActive property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHumanLastActive(String value) {
		this.humanLastActive = value;
	}

	/**
	 * Gets the value of the lastActive property.
	 * 
	 */
	public long getLastActive() {
		return lastActive;
	}

	/**
	 * Sets the value of the lastActive property.
	 * 
	 */
	public void setLastActive(long value) {
		this.lastActive = value;
	}

}
