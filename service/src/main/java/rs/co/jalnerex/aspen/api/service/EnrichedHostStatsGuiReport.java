package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für enrichedHostStatsGuiReport complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="enrichedHostStatsGuiReport">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="hostsPerDomain" type="hostsPerDomainAggObject" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="overview" type="pair" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="sumOfCountsPerHostname" type="hostStatsAgg" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enrichedHostStatsGuiReport", propOrder = {
    "hostsPerDomain",
    "overview",
    "sumOfCountsPerHostname"
})
public class EnrichedHostStatsGuiReport {

    // nillable=true makes a null entry in this list marshal as an element marked xsi:nil rather
    // than being dropped, so item positions survive a round trip.
    @XmlElement(nillable = true)
    protected List<HostsPerDomainAggObject> hostsPerDomain;
    // Same nil handling as hostsPerDomain: null Pair entries are kept as nil elements.
    @XmlElement(nillable = true)
    protected List<Pair> overview;
    // Same nil handling: null HostStatsAgg entries are written and read back as nil elements.
    @XmlElement(nillable = true)
    protected List<HostStatsAgg> sumOfCountsPerHostname;

    /**
     * Gets the value of the hostsPerDomain property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the hostsPerDomain property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHostsPerDomain().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HostsPerDomainAggObject }
     * 
     * 
     */
    public List<HostsPerDomainAggObject> getHostsPerDomain() {
        // Lazy creation means this getter never returns null, even when the report carried no
        // hostsPerDomain elements. Each of the three lists is created on its own.
        if (hostsPerDomain == null) {
            hostsPerDomain = new ArrayList<HostsPerDomainAggObject>();
        }
        return this.hostsPerDomain;
    }

    /**
     * Gets the value of the overview property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the overview property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOverview().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Pair }
     * 
     * 
     */
    public List<Pair> getOverview() {
        // The list is never null after this call. Code that adds items must use the returned list,
        // since there is no setter.
        if (overview == null) {
            overview = new ArrayList<Pair>();
        }
        return this.overview;
    }

    /**
     * Gets the value of the sumOfCountsPerHostname property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sumOfCountsPerHostname property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSumOfCountsPerHostname().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HostStatsAgg }
     * 
     * 
     */
    public List<HostStatsAgg> getSumOfCountsPerHostname() {
        // An empty list and a list never touched both marshal to no sumOfCountsPerHostname
        // elements.
        if (sumOfCountsPerHostname == null) {
            sumOfCountsPerHostname = new ArrayList<HostStatsAgg>();
        }
        return this.sumOfCountsPerHostname;
    }

}
