package rs.co.jalnerex.aspen.api.service;

import javax.xml.ws.WebFault;

/**
 * The checked exception every service operation throws; the server's description of the failure
 * is its fault info.
 */
@WebFault(name = "ApiServiceException", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/")
public class ApiServiceException_Exception extends Exception {

    private final ApiServiceException faultInfo;

    public ApiServiceException_Exception(String message, ApiServiceException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ApiServiceException_Exception(String message, ApiServiceException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ApiServiceException getFaultInfo() {
        return faultInfo;
    }

}
