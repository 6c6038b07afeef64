/*
 * Carries a failure reported by the service: its kind, a list of string values, and a message.
 * JAXB reads and writes the fields directly, in the order type, data, message.
 */
package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean of every service operation: the kind of failure and the values that describe it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApiServiceException", propOrder = {"type", "data", "message"})
public class ApiServiceException {

    protected ApiServiceExceptionType type;
    protected List<String> data;
    protected String message;

    public ApiServiceExceptionType getType() {
        return type;
    }

    public void setType(ApiServiceExceptionType value) {
        this.type = value;
    }

    // The list is created on the first call and returned live, so callers add values to it, as
    // there is no setter. ApiServiceExceptionMessage uses these values as the {0}, {1} arguments
    // of the type's text.
    public List<String> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return this.data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

}
