/*
 * Navigation contract for paged results: next, previous, first and last page, each of which may
 * throw the service's exception.
 */
package rs.co.jalnerex.aspen.gui.rawlogs.search;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;

public interface Pageable {

    void next() throws ApiServiceException_Exception;

    void prev() throws ApiServiceException_Exception;

    void first() throws ApiServiceException_Exception;

    void last() throws ApiServiceException_Exception;

}
