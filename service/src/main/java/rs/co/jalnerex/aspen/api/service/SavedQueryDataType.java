package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SavedQueryDataType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SavedQueryDataType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="RAW_LOGS_QUERY"/>
 *     &lt;enumeration value="SECURITY_EVENTS_QUERY"/>
 *     &lt;enumeration value="ALERT_EVENTS_QUERY"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SavedQueryDataType")
@XmlEnum
public enum SavedQueryDataType {

    RAW_LOGS_QUERY,
    SECURITY_EVENTS_QUERY,
    ALERT_EVENTS_QUERY;

    /**
     * Returns the constant name, which is also the XML value.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf needs an exact, case-sensitive match. An unknown name throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static SavedQueryDataType fromValue(String v) {
        return valueOf(v);
    }

}
