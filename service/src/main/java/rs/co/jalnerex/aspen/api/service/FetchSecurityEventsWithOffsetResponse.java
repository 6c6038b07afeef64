package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding is by field, and the field is named _return because return is a reserved word in Java.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fetchSecurityEventsWithOffsetResponse", propOrder = {
"_return"
})
public class FetchSecurityEventsWithOffsetResponse {

 // Maps the Java field to the XML element "return". Nothing initializes it, so it stays null when
 // that element is absent.
 @XmlElement(name = "return")
 protected SecurityEventsSearchResults _return;

 /**
  * Gets the value of the return property.
  * 
  * @return
  * possible object is
  * {@link SecurityEventsSearchResults }
  *     
  */
 public SecurityEventsSearchResults getReturn() {
     return _return;
 }

 /**
  * Sets the value of the return property.
  * 
  * @param value
  * allowed object is
  * {@link SecurityEventsSearchResults }
  *     
  */
 public void setReturn(SecurityEventsSearchResults value) {
     this._return = value;
 }

}
