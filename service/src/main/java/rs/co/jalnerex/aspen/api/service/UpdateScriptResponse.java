/*
 * Empty JAXB reply type for updating one script; it has no fields, so its element has no content.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateScriptResponse")
public class UpdateScriptResponse {

}
