package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly by JAXB, not through the accessors, so logic added to a getter or
 * setter is skipped during marshalling and unmarshalling. propOrder fixes the element sequence on
 * the wire, and every field must appear in it, so renaming a field means editing the matching
 * entry here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fetchSecurityEventsWithOffset", propOrder = {
"sessionId",
"searchString",
"searchState",
"pageLength",
"fromTime",
"toTime"
})
public class FetchSecurityEventsWithOffset {

 protected String sessionId;
 protected String searchString;
 // searchState is a reference and stays null when its element is absent.
 protected SearchState searchState;
 // pageLength, fromTime and toTime are primitives, so a missing element leaves 0, which cannot be
 // told apart from an explicit zero.
 protected int pageLength;
 protected long fromTime;
 protected long toTime;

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
  * Gets the value of the searchString property.
  * 
  * @return
  * possible object is
  * {@link String }
  *     
  */
 public String getSearchString() {
     return searchString;
 }

 /**
  * Sets the value of the searchString property.
  * 
  * @param value
  * allowed object is
  * {@link String }
  *     
  */
 public void setSearchString(String value) {
     this.searchString = value;
 }

 /**
  * Gets the value of the searchState property.
  * 
  * @return
  * possible object is
  * {@link SearchState }
  *     
  */
 public SearchState getSearchState() {
     return searchState;
 }

 /**
  * Sets the value of the searchState property.
  * 
  * @param value
  * allowed object is
  * {@link SearchState }
  *     
  */
 public void setSearchState(SearchState value) {
     this.searchState = value;
 }

 /**
  * Gets the value of the pageLength property.
  * 
  */
 public int getPageLength() {
     return pageLength;
 }

 /**
  * Sets the value of the pageLength property.
  * 
  */
 public void setPageLength(int value) {
     this.pageLength = value;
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

}
