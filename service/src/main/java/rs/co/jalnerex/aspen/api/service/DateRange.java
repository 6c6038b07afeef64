package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for dateRange complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="dateRange">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="finishTimeStamp" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="startTimeStamp" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dateRange", propOrder = {
        "finishTimeStamp",
        "startTimeStamp"
})
public class DateRange {

    // Both bounds are primitive longs, so both are always written and an unset bound goes out as 0
    // rather than absent. propOrder puts finishTimeStamp before startTimeStamp in the XML. Nothing
    // here checks that start is not after finish.
    protected long finishTimeStamp;
    protected long startTimeStamp;

    /**
     * Gets the value of the finishTimeStamp property.
     */
    public long getFinishTimeStamp() {
        return finishTimeStamp;
    }

    /**
     * Sets the value of the finishTimeStamp property.
     */
    public void setFinishTimeStamp(long value) {
        this.finishTimeStamp = value;
    }

    /**
     * Gets the value of the startTimeStamp property.
     */
    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * Sets the value of the startTimeStamp property.
     */
    public void setStartTimeStamp(long value) {
        this.startTimeStamp = value;
    }

}
