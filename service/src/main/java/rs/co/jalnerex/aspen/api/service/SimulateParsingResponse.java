package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "simulateParsingResponse", propOrder = {
    "_return"
})
public class SimulateParsingResponse {

    // A field cannot be named return, a Java keyword, so it is named _return and mapped back to
    // the element name return.
    @XmlElement(name = "return")
    protected ParsingDebugInfo _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link ParsingDebugInfo }
     *
     */
    public ParsingDebugInfo getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link ParsingDebugInfo }
     *
     */
    public void setReturn(ParsingDebugInfo value) {
        this._return = value;
    }

}
