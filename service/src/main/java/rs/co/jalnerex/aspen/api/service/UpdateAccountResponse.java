package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Result holder with account, errorMessage and success, written in alphabetical propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateAccountResponse", propOrder = {
    "account",
    "errorMessage",
    "success"
})
public class UpdateAccountResponse {

    protected ApiAccount account;
    protected ApiErrorMessage errorMessage;
    // A primitive boolean, so a missing success element reads as false. Nothing in this class ties
    // success to whether account or errorMessage is set.
    protected boolean success;

    /**
     * Gets the value of the account property.
     *
     * @return possible object is {@link ApiAccount }
     *
     */
    public ApiAccount getAccount() {
        return account;
    }

    /**
     * Sets the value of the account property.
     *
     * @param value allowed object is {@link ApiAccount }
     *
     */
    public void setAccount(ApiAccount value) {
        this.account = value;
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
     * @param value allowed object is {@link ApiErrorMessage }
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
