package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound request whose only element is sessionId. sessionId is null if the element is absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAlertEventQueries", propOrder = {
"sessionId"
})
public class GetAlertEventQueries {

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
