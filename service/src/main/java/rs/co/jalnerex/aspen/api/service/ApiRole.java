package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Roles an account of the central API can be granted.
 */
@XmlType(name = "apiRole")
@XmlEnum
public enum ApiRole {

    SEARCH,
    DATA_MAPS,
    SCRIPTS,
    ADMIN;

}
