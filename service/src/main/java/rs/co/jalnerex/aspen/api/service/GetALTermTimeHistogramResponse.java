package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a list result under the element name "return", because the field itself cannot be called
 * return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getALTermTimeHistogramResponse", propOrder = {
"_return"
})
public class GetALTermTimeHistogramResponse {

 @XmlElement(name = "return")
 protected List<TermTimeHistogram> _return;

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
  * {@link TermTimeHistogram }
  * 
  * 
  */
 public List<TermTimeHistogram> getReturn() {
     // Creates the list on first access, so getReturn never yields null, and a response without
     // return elements reads as an empty list. The live list is handed out and there is no setter.
     if (_return == null) {
         _return = new ArrayList<TermTimeHistogram>();
     }
     return this._return;
 }

}
