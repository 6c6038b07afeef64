package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Outcome of a central API operation: whether it succeeded and, if not, the server's message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiResponse", propOrder = {"success", "errorMessage"})
public class ApiResponse {

    protected boolean success;
    protected ApiErrorMessage errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean value) {
        this.success = value;
    }

    public ApiErrorMessage getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(ApiErrorMessage value) {
        this.errorMessage = value;
    }

}
