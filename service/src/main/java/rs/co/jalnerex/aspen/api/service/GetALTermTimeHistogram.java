package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field, so accessor changes never reach the XML. propOrder lists all eight elements in
 * wire order. A field added without an entry here makes JAXB reject the class when the context is
 * built, and reordering the entries changes the element sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getALTermTimeHistogram", propOrder = {
"sessionId",
"query",
"field",
"timeStart",
"timeFinish",
"noOfTerms",
"interval",
"sortAsc"
})
public class GetALTermTimeHistogram {

 protected String sessionId;
 // query, field and interval are plain strings. Their format is not checked here, and each is null
 // when its element is absent.
 protected String query;
 protected String field;
 // timeStart, timeFinish and noOfTerms are primitives, so an absent element leaves 0 rather than
 // null. Callers cannot distinguish "not sent" from zero.
 protected long timeStart;
 protected long timeFinish;
 protected int noOfTerms;
 protected String interval;
 // sortAsc defaults to false when absent. Its getter uses the is prefix, as for any boolean
 // property.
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
  * Gets the value of the query property.
  * 
  * @return
  * possible object is
  * {@link String }
  *     
  */
 public String getQuery() {
     return query;
 }

 /**
  * Sets the value of the query property.
  * 
  * @param value
  * allowed object is
  * {@link String }
  *     
  */
 public void setQuery(String value) {
     this.query = value;
 }

 /**
  * Gets the value of the field property.
  * 
  * @return
  * possible object is
  * {@link String }
  *     
  */
 public String getField() {
     return field;
 }

 /**
  * Sets the value of the field property.
  * 
  * @param value
  * allowed object is
  * {@link String }
  *     
  */
 public void setField(String value) {
     this.field = value;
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

 /**
  * Gets the value of the noOfTerms property.
  * 
  */
 public int getNoOfTerms() {
     return noOfTerms;
 }

 /**
  * Sets the value of the noOfTerms property.
  * 
  */
 public void setNoOfTerms(int value) {
     this.noOfTerms = value;
 }

 /**
  * Gets the value of the interval property.
  * 
  * @return
  * possible object is
  * {@link String }
  *     
  */
 public String getInterval() {
     return interval;
 }

 /**
  * Sets the value of the interval property.
  * 
  * @param value
  * allowed object is
  * {@link String }
  *     
  */
 public void setInterval(String value) {
     this.interval = value;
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
