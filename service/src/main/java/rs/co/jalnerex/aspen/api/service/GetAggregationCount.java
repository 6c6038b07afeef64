package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field in the propOrder sequence. Every field must be listed there, and the order must
 * match what the other end expects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAggregationCount", propOrder = {
"sessionId",
"query",
"field",
"searchState",
"topNResults",
"fromTime",
"toTime",
"sortAsc"
})
public class GetAggregationCount {

 protected String sessionId;
 protected String query;
 protected String field;
 // searchState is an object reference and stays null when absent, unlike the primitive fields
 // after it.
 protected SearchState searchState;
 // topNResults, fromTime and toTime default to 0, and sortAsc to false, whenever their elements
 // are missing. An absent value and an explicit zero or false look the same to code reading this
 // object.
 protected int topNResults;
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
  * Gets the value of the topNResults property.
  * 
  */
 public int getTopNResults() {
     return topNResults;
 }

 /**
  * Sets the value of the topNResults property.
  * 
  */
 public void setTopNResults(int value) {
     this.topNResults = value;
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
