package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field binding with five elements in the listed order. Every field must have a propOrder entry,
 * or the JAXB context will not build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCustomAlertEventDateRangeByIndex", propOrder = {
"sessionId",
"fromTime",
"toTime",
"split",
"sortAsc"
})
public class GetCustomAlertEventDateRangeByIndex {

 protected String sessionId;
 protected long fromTime;
 protected long toTime;
 // split, fromTime and toTime are primitives and read 0 when absent, and sortAsc reads false. No
 // relation between split and the time range is checked here.
 protected long split;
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
  * Gets the value of the split property.
  * 
  */
 public long getSplit() {
     return split;
 }

 /**
  * Sets the value of the split property.
  * 
  */
 public void setSplit(long value) {
     this.split = value;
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
