package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ScriptType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ScriptType">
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
@XmlType(name = "ScriptType")
@XmlEnum
public enum ScriptType {

    /**
     * The constant names are the XML values, so renaming or removing one breaks messages that use
     * the old text. SavedScriptType lists the same names.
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
     * Only an exact match is accepted: an unknown or null value throws instead of returning null.
     */
    public static ScriptType fromValue(String v) {
        return valueOf(v);
    }

}
