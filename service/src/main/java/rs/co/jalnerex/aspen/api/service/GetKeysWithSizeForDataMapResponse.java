package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for getKeysWithSizeForDataMapResponse complex type.</p>
 *
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 *
 * <pre>
 * &lt;complexType name="getKeysWithSizeForDataMapResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="dataMapValueSize" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getKeysWithSizeForDataMapResponse", propOrder = {

  "_return"

})
public class GetKeysWithSizeForDataMapResponse {

  // The Java field cannot be called return, which is a reserved word. The element name is set
  // here, while propOrder refers to the field name _return.
  @XmlElement(name = "return")
  protected List<DataMapValueSize> _return;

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
   * {@link DataMapValueSize }
   * </p>
   *
   *
   * @return the live list of the return property.
   */
  public List<DataMapValueSize> getReturn() {
    // The list is created on first call, so callers never get null. There is no setter, so adding
    // to this live list is the only way to fill it. An empty list writes no return elements.
    if (_return == null) {
      _return = new ArrayList<DataMapValueSize>();
    }
    return this._return;
  }

}
