/*
 * XML-bound enum whose XML text is the constant name itself; fromValue uses valueOf, so an unknown
 * string throws IllegalArgumentException.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "status")
@XmlEnum
public enum Status {

    STARTING_UP,
    ACTIVE,
    STANDING_BY,
    SHUTTING_DOWN,
    TERMINATED,
    WARNING;

    public String value() {
        return name();
    }

    public static Status fromValue(String v) {
        return Status.valueOf(v);
    }

}
