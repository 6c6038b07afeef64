package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for searchState complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="searchState">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="lastSearchDuration" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="offset" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="scrollId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="skippedDateRange" type="dateRange" minOccurs="0"/>
 *         &lt;element name="totalHits" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchState", propOrder = {
    "lastSearchDuration",
    "offset",
    "scrollId",
    "skippedDateRange",
    "totalHits"
})
public class SearchState {

    // Both fields are primitives, so they are always written. When unset, or when the element is
    // absent on input, they are 0.
    protected long lastSearchDuration;
    protected long offset;
    // A null scrollId is omitted from the XML.
    protected String scrollId;
    protected DateRange skippedDateRange;
    // Unlike the two counters above, this is a boxed Long. It can be null, in which case it is
    // omitted. Unboxing a null value throws NullPointerException, so check for null first.
    protected Long totalHits;

    /**
     * Gets the value of the lastSearchDuration property.
     *
     */
    public long getLastSearchDuration() {
        return lastSearchDuration;
    }

    /**
     * Sets the value of the lastSearchDuration property.
     *
     */
    public void setLastSearchDuration(long value) {
        this.lastSearchDuration = value;
    }

    /**
     * Gets the value of the offset property.
     *
     */
    public long getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     *
     */
    public void setOffset(long value) {
        this.offset = value;
    }

    /**
     * Gets the value of the scrollId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getScrollId() {
        return scrollId;
    }

    /**
     * Sets the value of the scrollId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setScrollId(String value) {
        this.scrollId = value;
    }

    /**
     * Gets the value of the skippedDateRange property.
     *
     * @return possible object is {@link DateRange }
     *
     */
    public DateRange getSkippedDateRange() {
        return skippedDateRange;
    }

    /**
     * Sets the value of the skippedDateRange property.
     *
     * @param value allowed object is {@link DateRange }
     *
     */
    public void setSkippedDateRange(DateRange value) {
        this.skippedDateRange = value;
    }

    /**
     * Gets the value of the totalHits property.
     *
     * @return possible object is {@link Long }
     *
     */
    public Long getTotalHits() {
        return totalHits;
    }

    /**
     * Sets the value of the totalHits property.
     *
     * @param value allowed object is {@link Long }
     *
     */
    public void setTotalHits(Long value) {
        this.totalHits = value;
    }

}
