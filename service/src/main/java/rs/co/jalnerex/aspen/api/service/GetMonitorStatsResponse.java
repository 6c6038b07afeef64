package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for getMonitorStatsResponse complex type.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 *
 * <pre>
 * &lt;complexType name="getMonitorStatsResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="prometheusProcessStatus" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMonitorStatsResponse", propOrder = {

  "_return"

})
public class GetMonitorStatsResponse {

  // The field is named _return because return is a Java keyword. The annotation restores the XML
  // name, and propOrder must list the field name, not the element name.
  @XmlElement(name = "return")
  protected List<PrometheusProcessStatus> _return;

  /**
   * Gets the value of the return property.
   *
   * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
   * modification you make to the returned list will be present inside the JAXB object. This is why
   * there is not a <CODE>set</CODE> method for the return property.</p>
   *
   * <p>For example, to add a new item, do as follows:</p>
   * <pre>
   *    getReturn().add(newItem);
   * </pre>
   *
   *
   * <p>Objects of the following type(s) are allowed in the list
   * {@link PrometheusProcessStatus }
   * </p>
   *
   *
   * @return the live list of the return property.
   */
  public List<PrometheusProcessStatus> getReturn() {
    // The list is created on first access, so the result is never null. With no setter, callers
    // add PrometheusProcessStatus items to this live list, and an empty list writes no return
    // elements.
    if (_return == null) {
      _return = new ArrayList<PrometheusProcessStatus>();
    }
    return this._return;
  }

}
