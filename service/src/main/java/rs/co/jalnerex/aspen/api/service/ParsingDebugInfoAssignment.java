package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for parsingDebugInfoAssignment complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="parsingDebugInfoAssignment">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="assignment" type="parsingRuleAssignment" minOccurs="0"/>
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
@XmlType(name = "parsingDebugInfoAssignment", propOrder = { "assignment",
		"value" })
public class ParsingDebugInfoAssignment {

	// Pairs a rule assignment with a value string. Both are optional and null when absent.
	protected ParsingRuleAssignment assignment;
	protected String value;

	/**
	 * Gets the value of the assignment property.
	 * 
	 * @return possible object is {@link ParsingRuleAssignment }
	 * 
	 */
	public ParsingRuleAssignment getAssignment() {
		return assignment;
	}

	/**
	 * Sets the value of the assignment property.
	 * 
	 * @param value
	 *            allowed object is {@link ParsingRuleAssignment }
	 * 
	 */
	public void setAssignment(ParsingRuleAssignment value) {
		this.assignment = value;
	}

	/**
	 * Gets the value of the value property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Sets the value of the value property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setValue(String value) {
		// The parameter has the same name as the field, so "this." is required. Without it the
		// setter would assign the parameter to itself and leave the field unchanged.
		this.value = value;
	}

}
