package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für errorCode.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <pre>
 * &lt;simpleType name="errorCode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="UNKNOWN_ERROR"/>
 *     &lt;enumeration value="GENERIC_APP_ERROR"/>
 *     &lt;enumeration value="GENERIC_AUTH_ERROR"/>
 *     &lt;enumeration value="ACCOUNT_DISABLED"/>
 *     &lt;enumeration value="GENERIC_APIKEY_ERROR"/>
 *     &lt;enumeration value="INVALID_APIKEY"/>
 *     &lt;enumeration value="APIKEY_EXPIRED"/>
 *     &lt;enumeration value="APIKEY_CREATION_ERROR"/>
 *     &lt;enumeration value="GENERIC_RESOURCE_ACCESS_ERROR"/>
 *     &lt;enumeration value="INSUFICIENT_ACCESS_RIGHTS"/>
 *     &lt;enumeration value="NOT_AUTHENTICATED"/>
 *     &lt;enumeration value="NOT_IN_ROLE"/>
 *     &lt;enumeration value="SCRIPT_EXISTS"/>
 *     &lt;enumeration value="SCRIPT_DOESNT_EXIST"/>
 *     &lt;enumeration value="ACCOUNT_DOESNT_EXIST"/>
 *     &lt;enumeration value="ERROR_READING_VERSION_FILE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "errorCode")
@XmlEnum
public enum ErrorCode {

    /**
     * Each constant name is the exact XML value. Renaming a constant changes what goes on the wire
     * and stops it matching the other side.
     */
    UNKNOWN_ERROR,
    GENERIC_APP_ERROR,
    GENERIC_AUTH_ERROR,
    ACCOUNT_DISABLED,
    GENERIC_APIKEY_ERROR,
    INVALID_APIKEY,
    APIKEY_EXPIRED,
    APIKEY_CREATION_ERROR,
    GENERIC_RESOURCE_ACCESS_ERROR,
    INSUFICIENT_ACCESS_RIGHTS,
    NOT_AUTHENTICATED,
    NOT_IN_ROLE,
    SCRIPT_EXISTS,
    SCRIPT_DOESNT_EXIST,
    ACCOUNT_DOESNT_EXIST,
    ERROR_READING_VERSION_FILE;

    /**
     * Returns the constant name unchanged, for example ACCOUNT_DISABLED.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive. It throws IllegalArgumentException for an unknown string and
     * NullPointerException for null.
     */
    public static ErrorCode fromValue(String v) {
        return valueOf(v);
    }

}
