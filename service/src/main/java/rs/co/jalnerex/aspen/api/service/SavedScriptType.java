package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SavedScriptType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="SavedScriptType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ROUTING"/>
 *     &lt;enumeration value="CORRELATION"/>
 *     &lt;enumeration value="SCHEDULED"/>
 *     &lt;enumeration value="NOTIFICATION_PREPROCESSING"/>
 *     &lt;enumeration value="VISUALISATION_RULESET"/>
 *     &lt;enumeration value="VISUALISATION_CONFIGURATION"/>
 *     &lt;enumeration value="UTILITY_FUNCTIONS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "SavedScriptType")
@XmlEnum
public enum SavedScriptType {

    /**
     * These are the same constants in the same order as ScriptType, but in a separate type.
     * Convert between them by name, for example ScriptType.valueOf(t.name()).
     */
    ROUTING,
    CORRELATION,
    SCHEDULED,
    NOTIFICATION_PREPROCESSING,
    VISUALISATION_RULESET,
    VISUALISATION_CONFIGURATION,
    UTILITY_FUNCTIONS;

    public String value() {
        return name();
    }

    /**
     * The match is case-sensitive: "routing" throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static SavedScriptType fromValue(String v) {
        return valueOf(v);
    }

}
