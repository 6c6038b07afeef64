package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Per-host aggregate with the same elements as hostStatsAggObject plus ips and tags. propOrder
 * lists them alphabetically, and each name must match a field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hostStatsAgg", propOrder = {
    "domains",
    "firstActive",
    "fqdns",
    "host",
    "humanFirstActive",
    "humanLastActive",
    "ips",
    "lastActive",
    "perDayCounts",
    "sum",
    "tags"
})
public class HostStatsAgg {

    // With nillable, a null entry in the list is sent as an element marked xsi:nil instead of
    // being dropped. The list has no setter, so callers fill it through getDomains.
    @XmlElement(nillable = true)
    protected List<String> domains;
    // firstActive and lastActive are set independently of humanFirstActive and humanLastActive.
    // Nothing here keeps a number and its text form in step.
    protected long firstActive;
    @XmlElement(nillable = true)
    protected List<String> fqdns;
    protected String host;
    protected String humanFirstActive;
    protected String humanLastActive;
    @XmlElement(nillable = true)
    protected List<String> ips;
    protected long lastActive;
    @XmlElement(nillable = true)
    protected List<PerDayCount> perDayCounts;
    // Stored as given. This class never derives it from perDayCounts, so the two can disagree.
    protected long sum;
    @XmlElement(nillable = true)
    protected List<String> tags;

    /**
     * Gets the value of the domains property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the domains property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDomains().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getDomains() {
        // Never returns null. The first call stores a new empty list, and callers then change that
        // stored list directly, not a copy. An empty list and a missing one marshal the same way,
        // as no elements.
        if (domains == null) {
            domains = new ArrayList<String>();
        }
        return this.domains;
    }

    /**
     * Gets the value of the firstActive property.
     * 
     */
    public long getFirstActive() {
        return firstActive;
    }

    /**
     * Sets the value of the firstActive property.
     * 
     */
    public void setFirstActive(long value) {
        this.firstActive = value;
    }

    /**
     * Gets the value of the fqdns property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fqdns property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFqdns().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getFqdns() {
        if (fqdns == null) {
            fqdns = new ArrayList<String>();
        }
        return this.fqdns;
    }

    /**
     * Gets the value of the host property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHost() {
        return host;
    }

    /**
     * Sets the value of the host property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHost(String value) {
        this.host = value;
    }

    /**
     * Gets the value of the humanFirstActive property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHumanFirstActive() {
        return humanFirstActive;
    }

    /**
     * Sets the value of the humanFirstActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHumanFirstActive(String value) {
        this.humanFirstActive = value;
    }

    /**
     * Gets the value of the humanLastActive property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHumanLastActive() {
        return humanLastActive;
    }

    /**
     * Sets the value of the humanLastActive property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHumanLastActive(String value) {
        this.humanLastActive = value;
    }

    /**
     * Gets the value of the ips property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ips property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIps().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getIps() {
        // Same lazy creation as getDomains. The ips list exists only on this type, not on
        // hostStatsAggObject.
        if (ips == null) {
            ips = new ArrayList<String>();
        }
        return this.ips;
    }

    /**
     * Gets the value of the lastActive property.
     * 
     */
    public long getLastActive() {
        return lastActive;
    }

    /**
     * Sets the value of the lastActive property.
     * 
     */
    public void setLastActive(long value) {
        this.lastActive = value;
    }

    /**
     * Gets the value of the perDayCounts property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the perDayCounts property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPerDayCounts().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PerDayCount }
     * 
     * 
     */
    public List<PerDayCount> getPerDayCounts() {
        // Same lazy creation. Entries are kept in the order added, and nothing here sorts or
        // deduplicates them.
        if (perDayCounts == null) {
            perDayCounts = new ArrayList<PerDayCount>();
        }
        return this.perDayCounts;
    }

    /**
     * Gets the value of the sum property.
     * 
     */
    public long getSum() {
        return sum;
    }

    /**
     * Sets the value of the sum property.
     * 
     */
    public void setSum(long value) {
        this.sum = value;
    }

    /**
     * Gets the value of the tags property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tags property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTags().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getTags() {
        // Same lazy creation. Like ips, tags has no counterpart in hostStatsAggObject.
        if (tags == null) {
            tags = new ArrayList<String>();
        }
        return this.tags;
    }

}
