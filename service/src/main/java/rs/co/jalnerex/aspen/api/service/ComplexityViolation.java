/*
 * Holds one broken password rule as a single message element. It is read and written by field
 * access, and the message stays null when it is not set.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One rule of the password policy that a password breaks.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "complexityViolation", propOrder = {"message"})
public class ComplexityViolation {

    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

}
