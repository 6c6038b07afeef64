package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field, with elements in the listed order. A renamed field must be renamed in propOrder
 * too, or the JAXB context will not build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAlertEvent", propOrder = {
"sessionId",
"securityEventId",
"timeStart",
"timeFinish"
})
public class GetAlertEvent {

 protected String sessionId;
 protected String securityEventId;
 // timeStart and timeFinish are primitives: both read 0 if their elements are absent. No ordering
 // between them is enforced here.
 protected long timeStart;
 protected long timeFinish;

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

 /**
  * Gets the value of the securityEventId property.
  * 
  * @return
  * possible object is
  * {@link String }
  *     
  */
 public String getSecurityEventId() {
     return securityEventId;
 }

 /**
  * Sets the value of the securityEventId property.
  * 
  * @param value
  * allowed object is
  * {@link String }
  *     
  */
 public void setSecurityEventId(String value) {
     this.securityEventId = value;
 }

 /**
  * Gets the value of the timeStart property.
  * 
  */
 public long getTimeStart() {
     return timeStart;
 }

 /**
  * Sets the value of the timeStart property.
  * 
  */
 public void setTimeStart(long value) {
     this.timeStart = value;
 }

 /**
  * Gets the value of the timeFinish property.
  * 
  */
 public long getTimeFinish() {
     return timeFinish;
 }

 /**
  * Sets the value of the timeFinish property.
  * 
  */
 public void setTimeFinish(long value) {
     this.timeFinish = value;
 }

}
