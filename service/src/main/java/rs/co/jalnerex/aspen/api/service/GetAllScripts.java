package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound request with sessionId as its only element, null when that element is absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllScripts", propOrder = {
"sessionId"
})
public class GetAllScripts {

 protected String sessionId;

 /**
  * Gets the value of the sessionId property.
  * 
  * @return
  * possible object is
  * {@link String }
  *     
  */
 public String getSessionId() {
     return sessionId;
 }

 /**
  * Sets the value of the sessionId property.
  * 
  * @param value
  * allowed object is
  * {@link String }
  *     
  */
 public void setSessionId(String value) {
     this.sessionId = value;
 }

}
