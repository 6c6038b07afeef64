package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for dataMapAggValue complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="dataMapAggValue">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="total" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="values" type="dataMapKeyResult" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataMapAggValue", propOrder = {
        "total",
        "values"
})
public class DataMapAggValue {

    // total is a primitive int that the schema marks required. It is always marshalled and reads 0
    // when unset. Nothing here keeps it equal to the size of values.
    protected int total;
    // With nillable, a null entry in values is written as an element marked xsi:nil and read back
    // as null. Readers of the list must allow null items as well as an empty list.
    @XmlElement(nillable = true)
    protected List<DataMapKeyResult> values;

    /**
     * Gets the value of the total property.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Sets the value of the total property.
     */
    public void setTotal(int value) {
        this.total = value;
    }

    /**
     * Gets the value of the values property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the values property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValues().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataMapKeyResult }
     */
    public List<DataMapKeyResult> getValues() {
        // The list is created on first access, so the getter never returns null. An empty list
        // marshals to no values elements at all, the same as a list never touched.
        if (values == null) {
            values = new ArrayList<>();
        }
        return this.values;
    }

}
