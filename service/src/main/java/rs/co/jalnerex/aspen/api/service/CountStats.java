package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for countStats complex type.
 * <pre>
 * &lt;complexType name="countStats">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="countBlue" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="countGreen" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="countNone" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="countRed" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="countYellow" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "countStats", propOrder = {
    "countBlue",
    "countGreen",
    "countNone",
    "countRed",
    "countYellow"
})
public class CountStats {

    // The fields are named after the five ChangeType constants, but propOrder is alphabetical. The
    // elements therefore go out as blue, green, none, red, yellow rather than in the enum's order.
    protected int countBlue;
    protected int countGreen;
    // All counters are primitive ints, so an absent element reads as 0 and a missing count looks
    // the same as a zero count. Nothing here keeps the counters non-negative.
    protected int countNone;
    protected int countRed;
    protected int countYellow;

    /**
     * Gets the value of the countBlue property.
     * 
     */
    public int getCountBlue() {
        return countBlue;
    }

    /**
     * Sets the value of the countBlue property.
     * 
     */
    public void setCountBlue(int value) {
        // This is a plain overwrite and no total is kept. With 3 blue and 2 red, a total of 5
        // exists only if the caller adds them.
        this.countBlue = value;
    }

    /**
     * Gets the value of the countGreen property.
     * 
     */
    public int getCountGreen() {
        return countGreen;
    }

    /**
     * Sets the value of the countGreen property.
     * 
     */
    public void setCountGreen(int value) {
        this.countGreen = value;
    }

    /**
     * Gets the value of the countNone property.
     * 
     */
    public int getCountNone() {
        return countNone;
    }

    /**
     * Sets the value of the countNone property.
     * 
     */
    public void setCountNone(int value) {
        this.countNone = value;
    }

    /**
     * Gets the value of the countRed property.
     * 
     */
    public int getCountRed() {
        return countRed;
    }

    /**
     * Sets the value of the countRed property.
     * 
     */
    public void setCountRed(int value) {
        this.countRed = value;
    }

    /**
     * Gets the value of the countYellow property.
     * 
     */
    public int getCountYellow() {
        return countYellow;
    }

    /**
     * Sets the value of the countYellow property.
     * 
     */
    public void setCountYellow(int value) {
        this.countYellow = value;
    }

}
