package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for rawLogsSearchContainer complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="rawLogsSearchContainer">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="errors" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="itemsPerTimePeriod" type="itemsPerTimePeriod" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="rowLogs" type="rawLog" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rawLogsSearchContainer", propOrder = {
        "errors",
        "itemsPerTimePeriod",
        "rowLogs"
})
public class RawLogsSearchContainer {

    // With nillable=true, a null entry in the list is written as an element marked nil instead of
    // being dropped, so list positions survive the trip.
    @XmlElement(nillable = true)
    protected List<String> errors;
    @XmlElement(nillable = true)
    protected List<ItemsPerTimePeriod> itemsPerTimePeriod;
    // rowLogs is also the element name on the wire, so it must keep this spelling to match the
    // schema and propOrder.
    @XmlElement(nillable = true)
    protected List<RawLog> rowLogs;

    /**
     * Gets the value of the errors property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the errors property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getErrors().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getErrors() {
        // The list is created on first access, so callers never get null. An absent list and an
        // empty list in a message both read back as an empty list.
        if (errors == null) {
            errors = new ArrayList<String>();
        }
        return this.errors;
    }

    /**
     * Gets the value of the itemsPerTimePeriod property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the itemsPerTimePeriod property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItemsPerTimePeriod().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ItemsPerTimePeriod }
     * 
     * 
     */
    public List<ItemsPerTimePeriod> getItemsPerTimePeriod() {
        // Code inside this class must call the getter rather than read the field, because the
        // field stays null until first access or unmarshalling.
        if (itemsPerTimePeriod == null) {
            itemsPerTimePeriod = new ArrayList<ItemsPerTimePeriod>();
        }
        return this.itemsPerTimePeriod;
    }

    /**
     * Gets the value of the rowLogs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rowLogs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRowLogs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RawLog }
     * 
     * 
     */
    public List<RawLog> getRowLogs() {
        // There is no setter, so to replace the contents, clear this list and add to it.
        if (rowLogs == null) {
            rowLogs = new ArrayList<RawLog>();
        }
        return this.rowLogs;
    }

}
