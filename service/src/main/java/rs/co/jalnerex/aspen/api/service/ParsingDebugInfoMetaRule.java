package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for parsingDebugInfoMetaRule complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="parsingDebugInfoMetaRule">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="matched" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="metaRule" type="parsingRuleMetaRule" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parsingDebugInfoMetaRule", propOrder = { "matched",
		"metaRule" })
public class ParsingDebugInfoMetaRule {

	// matched is a primitive that defaults to false, so a missing element reads as "not matched".
	// Nothing here ties metaRule to matched, so metaRule may be null either way.
	protected boolean matched;
	protected ParsingRuleMetaRule metaRule;

	/**
	 * Gets the value of the matched property.
	 * 
	 */
	public boolean isMatched() {
		return matched;
	}

	/**
	 * Sets the value of the matched property.
	 * 
	 */
	public void setMatched(boolean value) {
		this.matched = value;
	}

	/**
	 * Gets the value of the metaRule property.
	 * 
	 * @return possible object is {@link ParsingRuleMetaRule }
	 * 
	 */
	public ParsingRuleMetaRule getMetaRule() {
		return metaRule;
	}

	/**
	 * Sets the value of the metaRule property.
	 * 
	 * @param value
	 *            allowed object is {@link ParsingRuleMetaRule }
	 * 
	 */
	public void setMetaRule(ParsingRuleMetaRule value) {
		// The meta rule is stored by reference, so later changes to it show through this object.
		this.metaRule = value;
	}

}
