package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for confidenceLevel.
 * <p>
 * <pre>
 * &lt;simpleType name="confidenceLevel">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CONFIDENCE_1"/>
 *     &lt;enumeration value="CONFIDENCE_2"/>
 *     &lt;enumeration value="CONFIDENCE_3"/>
 *     &lt;enumeration value="CONFIDENCE_4"/>
 *     &lt;enumeration value="CONFIDENCE_5"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "confidenceLevel")
@XmlEnum
public enum ConfidenceLevel {

    /**
     * Only the names CONFIDENCE_1 to CONFIDENCE_5 are accepted in XML. fromValue throws for any
     * other text, including null.
     */
    CONFIDENCE_1,
    CONFIDENCE_2,
    CONFIDENCE_3,
    CONFIDENCE_4,
    CONFIDENCE_5;

    public java.lang.String value() {
        return name();
    }

    public static ConfidenceLevel fromValue(java.lang.String v) {
        return valueOf(v);
    }

}
