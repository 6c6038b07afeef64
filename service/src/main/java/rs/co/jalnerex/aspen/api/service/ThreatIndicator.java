package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists the elements alphabetically, matching field order. Any new bound field must be
 * added there too, or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "threatIndicator", propOrder = {
    "confidenceLevel",
    "created",
    "description",
    "id",
    "lastUpdated",
    "sources",
    "tags",
    "type"
})
public class ThreatIndicator {

    // Mapped to a plain string schema type rather than a restricted enumeration, so the schema
    // itself does not limit the allowed values.
    @XmlSchemaType(name = "string")
    protected ConfidenceLevel confidenceLevel;
    // created and lastUpdated are primitive longs: a missing element leaves 0, which cannot be
    // told apart from a real zero value.
    protected long created;
    protected String description;
    protected String id;
    protected long lastUpdated;
    // nillable allows nil entries, so individual items in sources and tags may be null even when
    // the list itself is not.
    @XmlElement(nillable = true)
    protected List<String> sources;
    @XmlElement(nillable = true)
    protected List<String> tags;
    // Same plain string schema mapping as confidenceLevel; on the wire the text is ThreatType's
    // XmlEnumValue spelling, such as IPv4.
    @XmlSchemaType(name = "string")
    protected ThreatType type;

    /**
     * Gets the value of the confidenceLevel property.
     *
     * @return possible object is {@link ConfidenceLevel }
     *
     */
    public ConfidenceLevel getConfidenceLevel() {
        return confidenceLevel;
    }

    /**
     * Sets the value of the confidenceLevel property.
     *
     * @param value allowed object is {@link ConfidenceLevel }
     *
     */
    public void setConfidenceLevel(ConfidenceLevel value) {
        this.confidenceLevel = value;
    }

    /**
     * Gets the value of the created property.
     *
     */
    public long getCreated() {
        return created;
    }

    /**
     * Sets the value of the created property.
     *
     */
    public void setCreated(long value) {
        this.created = value;
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the lastUpdated property.
     *
     */
    public long getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Sets the value of the lastUpdated property.
     *
     */
    public void setLastUpdated(long value) {
        this.lastUpdated = value;
    }

    /**
     * Gets the value of the sources property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the sources property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSources().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getSources() {
        // Never returns null: a never-set list becomes an empty one, and later calls return that
        // same instance.
        if (sources == null) {
            sources = new ArrayList<String>();
        }
        return this.sources;
    }

    /**
     * Gets the value of the tags property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make
     * to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the tags property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getTags().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getTags() {
        // Same lazy creation as getSources; additions go straight into this object.
        if (tags == null) {
            tags = new ArrayList<String>();
        }
        return this.tags;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link ThreatType }
     *
     */
    public ThreatType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link ThreatType }
     *
     */
    public void setType(ThreatType value) {
        this.type = value;
    }

}
