/**
 * Sets the default XML namespace for the JAXB types in this package.
 */
@XmlSchema(namespace = "http://service.api.aspen.jalnerex.co.rs/")
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlSchema;
