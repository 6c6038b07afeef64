package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DeliveryPointType.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DeliveryPointType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="EMAIL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "DeliveryPointType")
@XmlEnum
public enum DeliveryPointType {

    EMAIL;

    /**
     * The XML text is the constant name itself, so EMAIL is written as "EMAIL".
     */
    public String value() {
        return name();
    }

    /**
     * valueOf accepts only an exact constant name. "email" throws IllegalArgumentException, and
     * null throws NullPointerException.
     */
    public static DeliveryPointType fromValue(String v) {
        return valueOf(v);
    }

}
