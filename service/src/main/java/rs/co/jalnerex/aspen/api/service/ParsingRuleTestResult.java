package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for parsingRuleTestResult complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="parsingRuleTestResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="failedChecks" type="parsingRuleTestCaseCheck" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="succedeed" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="testCase" type="parsingRuleTestCase" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parsingRuleTestResult", propOrder = {
    "failedChecks",
    "succedeed",
    "testCase"
})
public class ParsingRuleTestResult {

    // nillable = true lets the list hold null items. Each one is written as an element with
    // xsi:nil rather than dropped, so readers must allow for null checks.
    @XmlElement(nillable = true)
    protected List<ParsingRuleTestCaseCheck> failedChecks;
    // The field name, spelled as it is, is also the element name. Correcting the spelling here
    // would change the element and stop it matching the schema.
    protected boolean succedeed;
    protected ParsingRuleTestCase testCase;

    /**
     * Gets the value of the failedChecks property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the failedChecks property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFailedChecks().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParsingRuleTestCaseCheck }
     * 
     * 
     */
    public List<ParsingRuleTestCaseCheck> getFailedChecks() {
        // This never returns null. With no failedChecks elements it yields an empty list, and
        // edits to that list change this result.
        if (failedChecks == null) {
            failedChecks = new ArrayList<>();
        }
        return this.failedChecks;
    }

    /**
     * Gets the value of the succedeed property.
     * 
     */
    public boolean isSuccedeed() {
        // This is a primitive, so it defaults to false when unset. Nothing here ties it to whether
        // failedChecks is empty, so the two can disagree.
        return succedeed;
    }

    /**
     * Sets the value of the succedeed property.
     * 
     */
    public void setSuccedeed(boolean value) {
        this.succedeed = value;
    }

    /**
     * Gets the value of the testCase property.
     * 
     * @return
     *     possible object is
     *     {@link ParsingRuleTestCase }
     *     
     */
    public ParsingRuleTestCase getTestCase() {
        return testCase;
    }

    /**
     * Sets the value of the testCase property.
     * 
     * @param value
     *     allowed object is
     *     {@link ParsingRuleTestCase }
     *     
     */
    public void setTestCase(ParsingRuleTestCase value) {
        this.testCase = value;
    }

}
