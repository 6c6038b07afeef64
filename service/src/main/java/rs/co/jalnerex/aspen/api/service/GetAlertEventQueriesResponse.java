package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List result mapped to the element "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAlertEventQueriesResponse", propOrder = {
"_return"
})
public class GetAlertEventQueriesResponse {

 @XmlElement(name = "return")
 protected List<SavedQueryData> _return;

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
  * {@link SavedQueryData }
  * 
  * 
  */
 public List<SavedQueryData> getReturn() {
     // Never returns null: a missing list becomes an empty one on first call. The list is live, so
     // additions go straight into this response.
     if (_return == null) {
         _return = new ArrayList<SavedQueryData>();
     }
     return this._return;
 }

}
