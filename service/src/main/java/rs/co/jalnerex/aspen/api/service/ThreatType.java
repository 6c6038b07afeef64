/*
 * XML-bound enum where each constant stores its own XML text, letting constants named like I_PV_4
 * map to text such as IPv4.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "threatType")
@XmlEnum
public enum ThreatType {

    UNKNOWN("UNKNOWN"),
    /**
     * XmlEnumValue gives the XML text that the Java constant name cannot spell.
     */
    @XmlEnumValue("IPv4")
    I_PV_4("IPv4"),
    @XmlEnumValue("IPv6")
    I_PV_6("IPv6"),
    FQDN("FQDN"),
    URL("URL"),
    @XmlEnumValue("MD5")
    MD_5("MD5"),
    @XmlEnumValue("SHA1")
    SHA_1("SHA1"),
    @XmlEnumValue("SHA256")
    SHA_256("SHA256");

    private final String value;

    ThreatType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ThreatType fromValue(String v) {
        // Linear scan of the stored text: "SHA256" returns SHA_256, while "sha256", "SHA_256" or
        // null throw IllegalArgumentException.
        for (ThreatType c : ThreatType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
