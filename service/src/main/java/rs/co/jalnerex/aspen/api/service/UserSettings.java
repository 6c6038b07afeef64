package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, binding comes from the fields and their XmlElement names, not from the
 * getRLSettings and getSESettings names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userSettings", propOrder = {
    "rlSettings",
    "seSettings"
})
public class UserSettings {

    // The XML names are the upper-case RLSettings and SESettings, while the fields are lower case;
    // changing these names alters the wire format.
    @XmlElement(name = "RLSettings")
    protected RlSettings rlSettings;
    @XmlElement(name = "SESettings")
    protected SeSettings seSettings;

    /**
     * Gets the value of the rlSettings property.
     *
     * @return possible object is {@link RlSettings }
     *
     */
    public RlSettings getRLSettings() {
        return rlSettings;
    }

    /**
     * Sets the value of the rlSettings property.
     *
     * @param value allowed object is {@link RlSettings }
     *
     */
    public void setRLSettings(RlSettings value) {
        this.rlSettings = value;
    }

    /**
     * Gets the value of the seSettings property.
     *
     * @return possible object is {@link SeSettings }
     *
     */
    public SeSettings getSESettings() {
        return seSettings;
    }

    /**
     * Sets the value of the seSettings property.
     *
     * @param value allowed object is {@link SeSettings }
     *
     */
    public void setSESettings(SeSettings value) {
        this.seSettings = value;
    }

}
