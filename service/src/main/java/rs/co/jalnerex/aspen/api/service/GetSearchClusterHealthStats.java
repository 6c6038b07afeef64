package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSearchClusterHealthStats complex type.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 *
 * <pre>
 * &lt;complexType name="getSearchClusterHealthStats"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSearchClusterHealthStats", propOrder = {

  "sessionId"

})
public class GetSearchClusterHealthStats {

  // The field is bound directly, so renaming it means changing propOrder too. A null value leaves
  // sessionId out of the request, which minOccurs=0 allows. This type carries no other element.
  protected String sessionId;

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

}
