/*
 * Callback that MethodExecutor runs with the session id and service it holds.
 */
package rs.co.jalnerex.aspen.api.service;

public interface MethodImpl<T> {

	public T execute(String sid, AspenApiService apiService) throws ApiServiceException_Exception;

}
