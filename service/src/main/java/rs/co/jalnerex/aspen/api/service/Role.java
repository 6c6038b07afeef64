package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Roles of a console user.
 */
@XmlType(name = "role")
@XmlEnum
public enum Role {

    ADMIN,
    USER;

}
