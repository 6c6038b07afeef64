package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for listSavedScriptsResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="listSavedScriptsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="errorMessage" type="apiErrorMessage" minOccurs="0"/>
 *         &lt;element name="scripts" type="savedScript" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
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
@XmlType(name = "listSavedScriptsResponse", propOrder = { "errorMessage",
		"scripts", "success" })
public class ListSavedScriptsResponse {

	// The element order here is errorMessage, scripts, success. In listAccountsResponse the list
	// comes first. propOrder must match the schema sequence of each type.
	protected ApiErrorMessage errorMessage;
	// The getter creates scripts on first access, so it is never null, even when success is false.
	// Null entries are written as nil elements.
	@XmlElement(nillable = true)
	protected List<SavedScript> scripts;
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
	 * Objects of the following type(s) are allowed in the list
	 * {@link SavedScript }
	 * 
	 * 
	 */
	public List<SavedScript> getScripts() {
		// The list is created here on first access. Callers add to it directly because there is no
		// setter.
		if (scripts == null) {
			scripts = new ArrayList<SavedScript>();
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
		// success is a primitive and defaults to false, so a missing success element reads as a
		// failure.
		this.success = value;
	}

}
