package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJsonParserRulesResponse", propOrder = {
    "_return"
})
public class GetJsonParserRulesResponse {

    // Holds one object rather than a list and is not created on demand, so getReturn yields null
    // when no return element arrived.
    @XmlElement(name = "return")
    protected JsonTransformPattern _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link JsonTransformPattern }
     *     
     */
    public JsonTransformPattern getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link JsonTransformPattern }
     *     
     */
    public void setReturn(JsonTransformPattern value) {
        this._return = value;
    }

}
