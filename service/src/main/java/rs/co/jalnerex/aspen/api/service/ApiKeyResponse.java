/*
 * JAXB reads and writes the three fields directly, in the order success, errorMessage, apiKey, and
 * the accessors get and set them without checks. After unmarshalling, an absent element leaves
 * success false and errorMessage or apiKey null. The first two fields match ApiResponse's.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Outcome of an API account operation that issues a key: its new API key.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "apiKeyResponse", propOrder = {"success", "errorMessage", "apiKey"})
public class ApiKeyResponse {

    protected boolean success;
    protected ApiErrorMessage errorMessage;
    protected String apiKey;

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

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String value) {
        this.apiKey = value;
    }

}
