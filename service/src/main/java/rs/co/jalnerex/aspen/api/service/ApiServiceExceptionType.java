/*
 * Lists the failure kinds a fault can carry. Each constant's name forms the message key that
 * ApiServiceExceptionMessage looks up.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The kinds of failure the server reports.
 */
@XmlType(name = "apiServiceExceptionType")
@XmlEnum
public enum ApiServiceExceptionType {

    INVALID_SESSION,
    INVALID_CREDENTIALS,
    USER_DISABLED,
    USER_LOCKED,
    INVALID_ARGUMENT,
    NOT_FOUND,
    ALREADY_EXISTS,
    INVALID_QUERY,
    INTERNAL_ERROR;

}
