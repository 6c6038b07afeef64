package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for listThreatIndicators complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="listThreatIndicators">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="indicators" type="threatIndicator" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="totalCount" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="totalPages" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "listThreatIndicators", propOrder = { "indicators",
		"totalCount", "totalPages" })
public class ListThreatIndicators {

	// The getter creates indicators on first access, so it is never null. Null entries are
	// marshalled as nil elements.
	@XmlElement(nillable = true)
	protected List<ThreatIndicator> indicators;
	// totalCount is a long and totalPages an int. Both are set independently, and nothing here
	// ties them to the size of indicators. Both read as 0 when not set.
	protected long totalCount;
	protected int totalPages;

	/**
	 * Gets the value of the indicators property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the indicators property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getIndicators().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ThreatIndicator }
	 * 
	 * 
	 */
	public List<ThreatIndicator> getIndicators() {
		// The list is created here on first access. Callers add to it directly because there is no
		// setter.
		if (indicators == null) {
			indicators = new ArrayList<ThreatIndicator>();
		}
		return this.indicators;
	}

	/**
	 * Gets the value of the totalCount property.
	 * 
	 */
	public long getTotalCount() {
		return totalCount;
	}

	/**
	 * Sets the value of the totalCount property.
	 * 
	 */
	public void setTotalCount(long value) {
		this.totalCount = value;
	}

	/**
	 * Gets the value of the totalPages property.
	 * 
	 */
	public int getTotalPages() {
		return totalPages;
	}

	/**
	 * Sets the value of the totalPages property.
	 * 
	 */
	public void setTotalPages(int value) {
		this.totalPages = value;
	}

}
