package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field binding with four elements in fixed order. A field missing from propOrder makes the JAXB
 * context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAlertEventDateRangeByIndex", propOrder = {
"sessionId",
"fromTime",
"toTime",
"sortAsc"
})
public class GetAlertEventDateRangeByIndex {

 protected String sessionId;
 // fromTime and toTime fall back to 0, and sortAsc to false, when not sent. Nothing here checks
 // that fromTime precedes toTime.
 protected long fromTime;
 protected long toTime;
 protected boolean sortAsc;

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
  * Gets the value of the fromTime property.
  * 
  */
 public long getFromTime() {
     return fromTime;
 }

 /**
  * Sets the value of the fromTime property.
  * 
  */
 public void setFromTime(long value) {
     this.fromTime = value;
 }

 /**
  * Gets the value of the toTime property.
  * 
  */
 public long getToTime() {
     return toTime;
 }

 /**
  * Sets the value of the toTime property.
  * 
  */
 public void setToTime(long value) {
     this.toTime = value;
 }

 /**
  * Gets the value of the sortAsc property.
  * 
  */
 public boolean isSortAsc() {
     return sortAsc;
 }

 /**
  * Sets the value of the sortAsc property.
  * 
  */
 public void setSortAsc(boolean value) {
     this.sortAsc = value;
 }

}
