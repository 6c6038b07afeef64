package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for dataMapValueSize complex type.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 *
 * <pre>
 * &lt;complexType name="dataMapValueSize"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="map" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="size" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataMapValueSize", propOrder = {

  "id",
  "key",
  "map",
  "size"

})
public class DataMapValueSize {

  // JAXB binds these fields directly, so each field name must match its entry in propOrder.
  // Renaming a field without updating propOrder makes JAXB context creation fail.
  protected String id;
  // A null value leaves the element out of the XML, as minOccurs=0 allows. The same holds for id
  // and map.
  protected String key;
  protected String map;
  // This is a primitive long because the schema makes size required. If the element is absent on
  // unmarshal, the field keeps 0, so a missing size and a size of zero look the same.
  protected long size;

  /**
   * Gets the value of the id property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setId(String value) {
    this.id = value;
  }

  /**
   * Gets the value of the key property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getKey() {
    return key;
  }

  /**
   * Sets the value of the key property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setKey(String value) {
    this.key = value;
  }

  /**
   * Gets the value of the map property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getMap() {
    return map;
  }

  /**
   * Sets the value of the map property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setMap(String value) {
    this.map = value;
  }

  /**
   * Gets the value of the size property.
   *
   */
  public long getSize() {
    return size;
  }

  /**
   * Sets the value of the size property.
   *
   */
  public void setSize(long value) {
    this.size = value;
  }

}
