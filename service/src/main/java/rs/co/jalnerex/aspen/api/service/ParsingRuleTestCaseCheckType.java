package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ParsingRuleTestCaseCheckType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ParsingRuleTestCaseCheckType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MUST_MATCH"/>
 *     &lt;enumeration value="MUST_NOT_MATCH"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ParsingRuleTestCaseCheckType")
@XmlEnum
public enum ParsingRuleTestCaseCheckType {

    MUST_MATCH,

    MUST_NOT_MATCH;

    /**
     * The constant names are the XML values, so renaming a constant changes what is read and
     * written.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf is exact and case-sensitive. An unknown string throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static ParsingRuleTestCaseCheckType fromValue(String v) {
        return valueOf(v);
    }

}
