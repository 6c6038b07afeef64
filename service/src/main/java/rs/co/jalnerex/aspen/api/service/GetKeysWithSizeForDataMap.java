package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getKeysWithSizeForDataMap complex type.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 *
 * <pre>
 * &lt;complexType name="getKeysWithSizeForDataMap"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="mapName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="keyRegex" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getKeysWithSizeForDataMap", propOrder = {

  "sessionId",
  "mapName",
  "keyRegex"

})
public class GetKeysWithSizeForDataMap {

  // Fields are bound directly and written in propOrder, so sessionId, mapName and keyRegex appear
  // in that order in the XML. Renaming a field needs the same change in propOrder.
  protected String sessionId;
  protected String mapName;
  // This is carried as a plain string, and nothing here compiles or checks it as a pattern. A null
  // value omits the element, as it does for sessionId and mapName.
  protected String keyRegex;

  /**
   * Gets the value of the sessionId property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getSessionId() {
    return sessionId;
  }

  /**
   * Sets the value of the sessionId property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setSessionId(String value) {
    this.sessionId = value;
  }

  /**
   * Gets the value of the mapName property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getMapName() {
    return mapName;
  }

  /**
   * Sets the value of the mapName property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setMapName(String value) {
    this.mapName = value;
  }

  /**
   * Gets the value of the keyRegex property.
   *
   * @return possible object is {@link String }
   *
   */
  public String getKeyRegex() {
    return keyRegex;
  }

  /**
   * Sets the value of the keyRegex property.
   *
   * @param value allowed object is {@link String }
   *
   */
  public void setKeyRegex(String value) {
    this.keyRegex = value;
  }

}
