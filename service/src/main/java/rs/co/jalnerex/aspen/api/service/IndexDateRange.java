package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for indexDateRange complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="indexDateRange">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dateRanges" type="dateRange" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="endTimeStamp" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="startTimeStamp" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "indexDateRange", propOrder = { "dateRanges", "endTimeStamp",
		"name", "startTimeStamp" })
public class IndexDateRange {

	// dateRanges is created on first access by its getter. It may hold null entries, which marshal
	// as nil elements.
	@XmlElement(nillable = true)
	protected List<DateRange> dateRanges;
	// The schema sequence is alphabetical, so endTimeStamp comes before name and startTimeStamp.
	// Changing propOrder changes the element order in the XML.
	protected long endTimeStamp;
	protected String name;
	protected long startTimeStamp;

	/**
	 * Gets the value of the dateRanges property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the dateRanges property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDateRanges().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DateRange }
	 * 
	 * 
	 */
	public List<DateRange> getDateRanges() {
		// The list is created here on first access, so the getter never returns null even when no
		// dateRanges element was present.
		if (dateRanges == null) {
			dateRanges = new ArrayList<DateRange>();
		}
		return this.dateRanges;
	}

	/**
	 * Gets the value of the endTimeStamp property.
	 * 
	 */
	public long getEndTimeStamp() {
		return endTimeStamp;
	}

	/**
	 * Sets the value of the endTimeStamp property.
	 * 
	 */
	public void setEndTimeStamp(long value) {
		// No order between startTimeStamp and endTimeStamp is enforced here. Both default to 0
		// when not set.
		this.endTimeStamp = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the startTimeStamp property.
	 * 
	 */
	public long getStartTimeStamp() {
		return startTimeStamp;
	}

	/**
	 * Sets the value of the startTimeStamp property.
	 * 
	 */
	public void setStartTimeStamp(long value) {
		this.startTimeStamp = value;
	}

}
