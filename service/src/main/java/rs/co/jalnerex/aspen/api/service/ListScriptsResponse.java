package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for listScriptsResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="listScriptsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="errorMessage" type="apiErrorMessage" minOccurs="0"/>
 *         &lt;element name="scripts" type="script" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="success" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listScriptsResponse", propOrder = { "errorMessage",
		"scripts", "success" })
public class ListScriptsResponse {

	// This has the same layout as listSavedScriptsResponse, but its entries are Script rather than
	// SavedScript. Mixing the two types in one list would not match the schema element type.
	protected ApiErrorMessage errorMessage;
	// The getter creates scripts on first access, so it is never null. Null entries are written as
	// nil elements.
	@XmlElement(nillable = true)
	protected List<Script> scripts;
	protected boolean success;

	/**
	 * Gets the value of the errorMessage property.
	 * 
	 * @return possible object is {@link ApiErrorMessage }
	 * 
	 */
	public ApiErrorMessage getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Sets the value of the errorMessage property.
	 * 
	 * @param value
	 *            allowed object is {@link ApiErrorMessage }
	 * 
	 */
	public void setErrorMessage(ApiErrorMessage value) {
		this.errorMessage = value;
	}

	/**
	 * Gets the value of the scripts property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the scripts property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getScripts().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Script }
	 * 
	 * 
	 */
	public List<Script> getScripts() {
		// The list is created here on first access. Callers add to it directly because there is no
		// setter.
		if (scripts == null) {
			scripts = new ArrayList<Script>();
		}
		return this.scripts;
	}

	/**
	 * Gets the value of the success property.
	 * 
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * Sets the value of the success property.
	 * 
	 */
	public void setSuccess(boolean value) {
		this.success = value;
	}

}
