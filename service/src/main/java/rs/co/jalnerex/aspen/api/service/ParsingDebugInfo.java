package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for parsingDebugInfo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="parsingDebugInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="steps" type="parsingDebugInfoStep" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parsingDebugInfo", propOrder = { "steps" })
public class ParsingDebugInfo {

	// Steps keep the order of the XML elements. The list is created on first access and may hold
	// null entries for nil elements.
	@XmlElement(nillable = true)
	protected List<ParsingDebugInfoStep> steps;

	/**
	 * Gets the value of the steps property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the steps property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSteps().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ParsingDebugInfoStep }
	 * 
	 * 
	 */
	public List<ParsingDebugInfoStep> getSteps() {
		// The list is created here on first access, so callers never get null even when the XML
		// had no steps.
		if (steps == null) {
			steps = new ArrayList<ParsingDebugInfoStep>();
		}
		return this.steps;
	}

}
