package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for changeType.
 * <p>
 * <pre>
 * &lt;simpleType name="changeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NONE"/>
 *     &lt;enumeration value="BLUE"/>
 *     &lt;enumeration value="GREEN"/>
 *     &lt;enumeration value="YELLOW"/>
 *     &lt;enumeration value="RED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "changeType")
@XmlEnum
public enum ChangeType {

    /**
     * Only the constant names travel in XML, so renaming one breaks exchange with the other side.
     * Reordering changes only ordinal().
     */
    NONE,
    BLUE,
    GREEN,
    YELLOW,
    RED;

    public java.lang.String value() {
        return name();
    }

    /**
     * valueOf throws for text that names no constant, and for null.
     */
    public static ChangeType fromValue(java.lang.String v) {
        return valueOf(v);
    }

}
