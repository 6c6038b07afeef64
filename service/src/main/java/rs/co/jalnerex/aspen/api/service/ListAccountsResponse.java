package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for listAccountsResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="listAccountsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="accounts" type="apiAccount" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="errorMessage" type="apiErrorMessage" minOccurs="0"/>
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
@XmlType(name = "listAccountsResponse", propOrder = { "accounts",
		"errorMessage", "success" })
public class ListAccountsResponse {

	// The getter creates accounts on first access, so it is never null, even on a failed response.
	// Check isSuccess before reading an empty list as "no accounts".
	@XmlElement(nillable = true)
	protected List<ApiAccount> accounts;
	// errorMessage is optional, and success is a primitive that defaults to false. A response with
	// no success element therefore reads as a failure.
	protected ApiErrorMessage errorMessage;
	protected boolean success;

	/**
	 * Gets the value of the accounts property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the accounts property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAccounts().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ApiAccount }
	 * 
	 * 
	 */
	public List<ApiAccount> getAccounts() {
		// The list is created on first access. The returned list is the field itself, so changes
		// to it are marshalled.
		if (accounts == null) {
			accounts = new ArrayList<ApiAccount>();
		}
		return this.accounts;
	}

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
