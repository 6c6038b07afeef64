package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for hostStatsGuiReport complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="hostStatsGuiReport">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="hostsPerDomain" type="hostsPerDomainAggObject" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="overview" type="pair" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="sumOfCountsPerHostname" type="hostStatsAggObject" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hostStatsGuiReport", propOrder = { "hostsPerDomain",
		"overview", "sumOfCountsPerHostname" })
public class HostStatsGuiReport {

	// Each list field stays null until its getter first runs or JAXB fills it while unmarshalling.
	// With nillable set, a null entry in the list is written as an explicit nil element instead of
	// being dropped.
	@XmlElement(nillable = true)
	protected List<HostsPerDomainAggObject> hostsPerDomain;
	@XmlElement(nillable = true)
	protected List<Pair> overview;
	@XmlElement(nillable = true)
	protected List<HostStatsAggObject> sumOfCountsPerHostname;

	/**
	 * Gets the value of the hostsPerDomain property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the hostsPerDomain property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getHostsPerDomain().add(newItem);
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
		// Creating the list on first access means callers never get null, even when the XML had no
		// hostsPerDomain elements, so a missing section and an empty one look the same.
		if (hostsPerDomain == null) {
			hostsPerDomain = new ArrayList<HostsPerDomainAggObject>();
		}
		return this.hostsPerDomain;
	}

	/**
	 * Gets the value of the overview property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the overview property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOverview().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Pair }
	 * 
	 * 
	 */
	public List<Pair> getOverview() {
		// The list is created on first access, as for hostsPerDomain. The returned list is the
		// field itself, so adding to it changes what gets marshalled.
		if (overview == null) {
			overview = new ArrayList<Pair>();
		}
		return this.overview;
	}

	/**
	 * Gets the value of the sumOfCountsPerHostname property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the sumOfCountsPerHostname property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSumOfCountsPerHostname().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link HostStatsAggObject }
	 * 
	 * 
	 */
	public List<HostStatsAggObject> getSumOfCountsPerHostname() {
		// The list is created on first access here too. The element order on the wire is
		// hostsPerDomain, overview, sumOfCountsPerHostname, as fixed by propOrder.
		if (sumOfCountsPerHostname == null) {
			sumOfCountsPerHostname = new ArrayList<HostStatsAggObject>();
		}
		return this.sumOfCountsPerHostname;
	}

}
