package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for pusReport complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="pusReport">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="count" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="finish" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="maxIQBL" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="maxLatency" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="meanIQBL" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="meanLatency" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="minIQBL" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="minLatency" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="nodeName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="processName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="start" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="status" type="status" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pusReport", propOrder = {"count", "finish", "maxIQBL", "maxLatency", "meanIQBL", "meanLatency", "minIQBL", "minLatency", "nodeName", "processName", "start", "status"})
public class PusReport {

    // count, finish and start are long, while the latency and IQBL figures are int. All of them
    // are required primitives, so absent elements read as 0 and a zero cannot be told apart from a
    // missing value.
    protected long count;
    // finish and start are stored independently; nothing here checks that finish is not before
    // start.
    protected long finish;
    // Min, mean and max are set separately; nothing here keeps min no greater than mean and mean
    // no greater than max.
    protected int maxIQBL;
    protected int maxLatency;
    // Means are held as int, so no fractional part is carried.
    protected int meanIQBL;
    protected int meanLatency;
    protected int minIQBL;
    protected int minLatency;
    // nodeName and processName repeat the names held by the enclosing PusNode and PusProcess, and
    // this class does not keep the two copies in step.
    protected String nodeName;
    protected String processName;
    protected long start;
    // status is bound as an XML string. It is optional, so it may be null.
    @XmlSchemaType(name = "string")
    protected Status status;

    /**
     * Gets the value of the count property.
     * 
     */
    public long getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     * 
     */
    public void setCount(long value) {
        this.count = value;
    }

    /**
     * Gets the value of the finish property.
     * 
     */
    public long getFinish() {
        return finish;
    }

    /**
     * Sets the value of the finish property.
     * 
     */
    public void setFinish(long value) {
        this.finish = value;
    }

    /**
     * Gets the value of the maxIQBL property.
     * 
     */
    public int getMaxIQBL() {
        return maxIQBL;
    }

    /**
     * Sets the value of the maxIQBL property.
     * 
     */
    public void setMaxIQBL(int value) {
        this.maxIQBL = value;
    }

    /**
     * Gets the value of the maxLatency property.
     * 
     */
    public int getMaxLatency() {
        return maxLatency;
    }

    /**
     * Sets the value of the maxLatency property.
     * 
     */
    public void setMaxLatency(int value) {
        this.maxLatency = value;
    }

    /**
     * Gets the value of the meanIQBL property.
     * 
     */
    public int getMeanIQBL() {
        return meanIQBL;
    }

    /**
     * Sets the value of the meanIQBL property.
     * 
     */
    public void setMeanIQBL(int value) {
        this.meanIQBL = value;
    }

    /**
     * Gets the value of the meanLatency property.
     * 
     */
    public int getMeanLatency() {
        return meanLatency;
    }

    /**
     * Sets the value of the meanLatency property.
     * 
     */
    public void setMeanLatency(int value) {
        this.meanLatency = value;
    }

    /**
     * Gets the value of the minIQBL property.
     * 
     */
    public int getMinIQBL() {
        return minIQBL;
    }

    /**
     * Sets the value of the minIQBL property.
     * 
     */
    public void setMinIQBL(int value) {
        this.minIQBL = value;
    }

    /**
     * Gets the value of the minLatency property.
     * 
     */
    public int getMinLatency() {
        return minLatency;
    }

    /**
     * Sets the value of the minLatency property.
     * 
     */
    public void setMinLatency(int value) {
        this.minLatency = value;
    }

    /**
     * Gets the value of the nodeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNodeName() {
        return nodeName;
    }

    /**
     * Sets the value of the nodeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNodeName(String value) {
        this.nodeName = value;
    }

    /**
     * Gets the value of the processName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProcessName() {
        return processName;
    }

    /**
     * Sets the value of the processName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProcessName(String value) {
        this.processName = value;
    }

    /**
     * Gets the value of the start property.
     * 
     */
    public long getStart() {
        return start;
    }

    /**
     * Sets the value of the start property.
     * 
     */
    public void setStart(long value) {
        this.start = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link Status }
     *     
     */
    public Status getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link Status }
     *     
     */
    public void setStatus(Status value) {
        this.status = value;
    }

}
