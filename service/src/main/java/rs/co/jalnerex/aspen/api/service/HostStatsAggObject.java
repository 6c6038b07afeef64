package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Per-host aggregate without the ips and tags of hostStatsAgg. propOrder keeps the nine elements
 * in alphabetical order, and each name must match a field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hostStatsAggObject", propOrder = {
    "domains",
    "firstActive",
    "fqdns",
    "host",
    "humanFirstActive",
    "humanLastActive",
    "lastActive",
    "perDayCounts",
    "sum"
})
public class HostStatsAggObject {

    // Each nillable list sends null entries as xsi:nil elements rather than skipping them. There
    // are no list setters, so lists are filled through their getters.
    @XmlElement(nillable = true)
    protected List<String> domains;
    // Independent of humanFirstActive. Setting one never updates the other.
    protected long firstActive;
    @XmlElement(nillable = true)
    protected List<String> fqdns;
    protected String host;
    protected String humanFirstActive;
    protected String humanLastActive;
    // lastActive and humanLastActive are likewise stored separately, and nothing ties the number
    // to its text.
    protected long lastActive;
    @XmlElement(nillable = true)
    protected List<PerDayCount> perDayCounts;
    // Not computed from perDayCounts here. Whatever value is set is what gets sent.
    protected long sum;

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
        // Never returns null. The first call creates and stores an empty list, which callers then
        // change in place. Empty and absent lists both marshal to no elements.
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
        // Same lazy creation as getDomains.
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
        // Same lazy creation. Entries are neither sorted nor checked here.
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

}
