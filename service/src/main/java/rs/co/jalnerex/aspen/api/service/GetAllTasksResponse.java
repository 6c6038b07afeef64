package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List result exposed under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllTasksResponse", propOrder = {
"_return"
})
public class GetAllTasksResponse {

 @XmlElement(name = "return")
 protected List<ScheduledTask> _return;

 /**
  * Gets the value of the return property.
  * 
  * <p>
  * This accessor method returns a reference to the live list,
  * not a snapshot. Therefore any modification you make to the
  * returned list will be present inside the JAXB object.
  * This is why there is not a <CODE>set</CODE> method for the return property.
  * 
  * <p>
  * For example, to add a new item, do as follows:
  * <pre>
  *    getReturn().add(newItem);
  * </pre>
  * 
  * 
  * <p>
  * Objects of the following type(s) are allowed in the list
  * {@link ScheduledTask }
  * 
  * 
  */
 public List<ScheduledTask> getReturn() {
     // Lazy creation keeps getReturn from returning null, with an empty list when nothing arrived.
     // Modifying the result modifies this response.
     if (_return == null) {
         _return = new ArrayList<ScheduledTask>();
     }
     return this._return;
 }

}
