package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-value wrapper bound by field under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAlertEventResponse", propOrder = {
"_return"
})
public class GetAlertEventResponse {

 // Left null when the response has no return element.
 @XmlElement(name = "return")
 protected SecurityEvent _return;

 /**
  * Gets the value of the return property.
  * 
  * @return
  * possible object is
  * {@link SecurityEvent }
  *     
  */
 public SecurityEvent getReturn() {
     return _return;
 }

 /**
  * Sets the value of the return property.
  * 
  * @param value
  * allowed object is
  * {@link SecurityEvent }
  *     
  */
 public void setReturn(SecurityEvent value) {
     this._return = value;
 }

}
