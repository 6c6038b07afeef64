package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for seSettings complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="seSettings">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="extra" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="itemsPerPage" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="what" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="when" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="where" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="who" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "seSettings", propOrder = {
    "extra",
    "itemsPerPage",
    "what",
    "when",
    "where",
    "who"
})
public class SeSettings {

    // Each list maps to a repeated element with the same name. Because the element is nillable, a
    // null item is written as an element marked xsi:nil instead of being dropped. That keeps list
    // positions intact across a round trip.
    @XmlElement(nillable = true)
    protected List<String> extra;
    // This is a boxed Integer, so null means the element is left out entirely. Only a non-null
    // value is sent. Unbox with care.
    protected Integer itemsPerPage;
    @XmlElement(nillable = true)
    protected List<String> what;
    @XmlElement(nillable = true)
    protected List<String> when;
    @XmlElement(nillable = true)
    protected List<String> where;
    @XmlElement(nillable = true)
    protected List<String> who;

    /**
     * Gets the value of the extra property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the extra property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getExtra().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getExtra() {
        // Created on first read. An empty list writes no extra elements, so empty and never-set
        // produce the same XML.
        if (extra == null) {
            extra = new ArrayList<String>();
        }
        return this.extra;
    }

    /**
     * Gets the value of the itemsPerPage property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    /**
     * Sets the value of the itemsPerPage property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setItemsPerPage(Integer value) {
        this.itemsPerPage = value;
    }

    /**
     * Gets the value of the what property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the what property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getWhat().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getWhat() {
        // This follows the same lazy pattern as getExtra. The what, when, where and who lists all
        // behave the same way: each returns its live list, never null.
        if (what == null) {
            what = new ArrayList<String>();
        }
        return this.what;
    }

    /**
     * Gets the value of the when property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the when property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getWhen().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getWhen() {
        if (when == null) {
            when = new ArrayList<String>();
        }
        return this.when;
    }

    /**
     * Gets the value of the where property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the where property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getWhere().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getWhere() {
        if (where == null) {
            where = new ArrayList<String>();
        }
        return this.where;
    }

    /**
     * Gets the value of the who property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the who property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getWho().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     *
     *
     */
    public List<String> getWho() {
        if (who == null) {
            who = new ArrayList<String>();
        }
        return this.who;
    }


}
