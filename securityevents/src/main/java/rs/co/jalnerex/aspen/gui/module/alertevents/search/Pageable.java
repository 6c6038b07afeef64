/*
 * Paging contract with next, previous, first and last moves, each of which may raise the API
 * service's exception.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.search;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;

public interface Pageable {

    public void next() throws ApiServiceException_Exception;

    public void prev() throws ApiServiceException_Exception;

    public void first() throws ApiServiceException_Exception;

    public void last() throws ApiServiceException_Exception;
}
