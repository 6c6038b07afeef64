package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-bound wrapper whose single element is named "return" on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAggregationCountResponse", propOrder = {
"_return"
})
public class GetAggregationCountResponse {

 // Stays null when the response carries no return element, because it is never initialized here.
 @XmlElement(name = "return")
 protected AggregationSearchResults _return;

 /**
  * Gets the value of the return property.
  * 
  * @return
  * possible object is
  * {@link AggregationSearchResults }
  *     
  */
 public AggregationSearchResults getReturn() {
     return _return;
 }

 /**
  * Sets the value of the return property.
  * 
  * @param value
  * allowed object is
  * {@link AggregationSearchResults }
  *     
  */
 public void setReturn(AggregationSearchResults value) {
     this._return = value;
 }

}
