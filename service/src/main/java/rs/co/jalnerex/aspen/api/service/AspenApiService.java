/*
 * Declares the SOAP client interface for the remote AspenApiService port, with one Java method per
 * operation. A JAX-WS runtime proxy implements it: each call is wrapped in the request bean named
 * by RequestWrapper, sent, and the reply is unwrapped from the ResponseWrapper bean, taking its
 * "return" element if WebResult is present. The interface holds no state. Each operation except
 * login takes a sessionId string as its first argument, so any session lives only in the strings
 * callers pass. Every method declares ApiServiceException_Exception, through which the service
 * reports its own faults; transport and binding failures surface instead as unchecked
 * WebServiceException.
 */
package rs.co.jalnerex.aspen.api.service;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This interface is the client-side binding of the AspenApiService port type. The name and
 * targetNamespace here must match the service description. Every RequestWrapper and
 * ResponseWrapper below repeats the same namespace, so changing it in one place only breaks the
 * match with the wrapper elements the server expects.
 */
@WebService(name = "AspenApiService", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/")
@XmlSeeAlso({
    // This makes JAXB build its context from ObjectFactory as well as from the types named in the
    // method signatures. Classes that no signature mentions can only be bound if they are
    // reachable from here. Removing ObjectFactory from this list can leave such types unknown, so
    // that marshalling or unmarshalling them fails at run time rather than at compile time.
    ObjectFactory.class
})
public interface AspenApiService {


    /**
     * 
     * @param mapName
     * @param sessionId
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getKeysForDataMap", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetKeysForDataMap")
    @ResponseWrapper(localName = "getKeysForDataMapResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetKeysForDataMapResponse")
    public List<String> getKeysForDataMap(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "mapName", targetNamespace = "")
            String mapName)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ListSavedScriptsResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiGetAllSavedScripts", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiGetAllSavedScripts")
    @ResponseWrapper(localName = "apiGetAllSavedScriptsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiGetAllSavedScriptsResponse")
    public ListSavedScriptsResponse apiGetAllSavedScripts(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.DeleteAllSavedScriptsResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiDeleteAllSavedScripts", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiDeleteAllSavedScripts")
    @ResponseWrapper(localName = "apiDeleteAllSavedScriptsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiDeleteAllSavedScriptsResponse")
    public DeleteAllSavedScriptsResponse apiDeleteAllSavedScripts(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param script
     * @param sessionId
     * @param enable
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "enableScript", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.EnableScript")
    @ResponseWrapper(localName = "enableScriptResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.EnableScriptResponse")
    public void enableScript(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "script", targetNamespace = "")
            Script script,
            @WebParam(name = "enable", targetNamespace = "")
            boolean enable)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param domainRegex
     * @param hostRegex
     * @param finish
     * @param start
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.EnrichedHostStatsGuiReport
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hostStatGuiReport", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.HostStatGuiReport")
    @ResponseWrapper(localName = "hostStatGuiReportResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.HostStatGuiReportResponse")
    public EnrichedHostStatsGuiReport hostStatGuiReport(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "hostRegex", targetNamespace = "")
            String hostRegex,
            @WebParam(name = "domainRegex", targetNamespace = "")
            String domainRegex,
            @WebParam(name = "start", targetNamespace = "")
            long start,
            @WebParam(name = "finish", targetNamespace = "")
            long finish)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param value
     * @param mapName
     * @param key
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "setValueForDataMapKey", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SetValueForDataMapKey")
    @ResponseWrapper(localName = "setValueForDataMapKeyResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SetValueForDataMapKeyResponse")
    public void setValueForDataMapKey(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "mapName", targetNamespace = "")
            String mapName,
            @WebParam(name = "key", targetNamespace = "")
            String key,
            @WebParam(name = "value", targetNamespace = "")
            String value)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.MappingObjectDTO>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getMappings", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetMappings")
    @ResponseWrapper(localName = "getMappingsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetMappingsResponse")
    public List<MappingObjectDTO> getMappings(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param password
     * @param username
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "setConsoleUserPassword", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SetConsoleUserPassword")
    @ResponseWrapper(localName = "setConsoleUserPasswordResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SetConsoleUserPasswordResponse")
    public void setConsoleUserPassword(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "username", targetNamespace = "")
            String username,
            @WebParam(name = "password", targetNamespace = "")
            String password)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param account
     * @param id
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.UpdateAccountResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiUpdateAccount", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiUpdateAccount")
    @ResponseWrapper(localName = "apiUpdateAccountResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiUpdateAccountResponse")
    public UpdateAccountResponse apiUpdateAccount(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "id", targetNamespace = "")
            String id,
            @WebParam(name = "account", targetNamespace = "")
            ApiAccount account)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param id
     * @param cronSpec
     * @param enabled
     * @param scriptName
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateTask", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateTask")
    @ResponseWrapper(localName = "updateTaskResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateTaskResponse")
    public void updateTask(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "id", targetNamespace = "")
            String id,
            @WebParam(name = "scriptName", targetNamespace = "")
            String scriptName,
            @WebParam(name = "cronSpec", targetNamespace = "")
            String cronSpec,
            @WebParam(name = "enabled", targetNamespace = "")
            boolean enabled)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param parsingUpdateObject
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "saveChanges", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SaveChanges")
    @ResponseWrapper(localName = "saveChangesResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SaveChangesResponse")
    public void saveChanges(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "parsingUpdateObject", targetNamespace = "")
            ParsingUpdateObjectDTO parsingUpdateObject)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param password
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.ComplexityViolation>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "checkPasswordComplexity", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.CheckPasswordComplexity")
    @ResponseWrapper(localName = "checkPasswordComplexityResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.CheckPasswordComplexityResponse")
    public List<ComplexityViolation> checkPasswordComplexity(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "password", targetNamespace = "")
            String password)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.SavedQueryData>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRawLogQueries", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetRawLogQueries")
    @ResponseWrapper(localName = "getRawLogQueriesResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetRawLogQueriesResponse")
    public List<SavedQueryData> getRawLogQueries(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param savedQueryId
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteSavedQuery", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteSavedQuery")
    @ResponseWrapper(localName = "deleteSavedQueryResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteSavedQueryResponse")
    public void deleteSavedQuery(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "savedQueryId", targetNamespace = "")
            String savedQueryId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param rsbc
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "importRuleSets", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ImportRuleSets")
    @ResponseWrapper(localName = "importRuleSetsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ImportRuleSetsResponse")
    public void importRuleSets(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "rsbc", targetNamespace = "")
            RuleSetBackupContainerDTO rsbc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.ScheduledTask>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAllTasks", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAllTasks")
    @ResponseWrapper(localName = "getAllTasksResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAllTasksResponse")
    public List<ScheduledTask> getAllTasks(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param destinaionId
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.DeliveryPoint>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDeliveryPoints", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetDeliveryPoints")
    @ResponseWrapper(localName = "getDeliveryPointsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetDeliveryPointsResponse")
    public List<DeliveryPoint> getDeliveryPoints(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "destinaionId", targetNamespace = "")
            String destinaionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param scripts
     * @param enable
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "enableScripts", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.EnableScripts")
    @ResponseWrapper(localName = "enableScriptsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.EnableScriptsResponse")
    public void enableScripts(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "scripts", targetNamespace = "")
            List<Script> scripts,
            @WebParam(name = "enable", targetNamespace = "")
            boolean enable)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "searchSecurityEventsAsc", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchSecurityEventsAsc")
    @ResponseWrapper(localName = "searchSecurityEventsAscResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchSecurityEventsAscResponse")
    public SecurityEventsSearchResults searchSecurityEventsAsc(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param oldPassword
     * @param newPassword
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "setConsoleUserPasswordForSelf", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SetConsoleUserPasswordForSelf")
    @ResponseWrapper(localName = "setConsoleUserPasswordForSelfResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SetConsoleUserPasswordForSelfResponse")
    public void setConsoleUserPasswordForSelf(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "oldPassword", targetNamespace = "")
            String oldPassword,
            @WebParam(name = "newPassword", targetNamespace = "")
            String newPassword)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param split
     * @param fromTime
     * @param sortAsc
     * @param toTime
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.IndexDateRange>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getCustomAlertEventDateRangeByIndex", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetCustomAlertEventDateRangeByIndex")
    @ResponseWrapper(localName = "getCustomAlertEventDateRangeByIndexResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetCustomAlertEventDateRangeByIndexResponse")
    public List<IndexDateRange> getCustomAlertEventDateRangeByIndex(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime,
            @WebParam(name = "split", targetNamespace = "")
            long split,
            @WebParam(name = "sortAsc", targetNamespace = "")
            boolean sortAsc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param script
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ApiResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiUpdateScript", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiUpdateScript")
    @ResponseWrapper(localName = "apiUpdateScriptResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiUpdateScriptResponse")
    public ApiResponse apiUpdateScript(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "script", targetNamespace = "")
            Script script)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param scriptId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteScript", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteScript")
    @ResponseWrapper(localName = "deleteScriptResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteScriptResponse")
    public void deleteScript(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "scriptId", targetNamespace = "")
            String scriptId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param mapName
     * @param sessionId
     * @param key
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteDataMapKey", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteDataMapKey")
    @ResponseWrapper(localName = "deleteDataMapKeyResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteDataMapKeyResponse")
    public void deleteDataMapKey(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "mapName", targetNamespace = "")
            String mapName,
            @WebParam(name = "key", targetNamespace = "")
            String key)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param mapName
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.DataMapValue>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDataMapKeysWithLastUpdatedForDataMap", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetDataMapKeysWithLastUpdatedForDataMap")
    @ResponseWrapper(localName = "getDataMapKeysWithLastUpdatedForDataMapResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetDataMapKeysWithLastUpdatedForDataMapResponse")
    public List<DataMapValue> getDataMapKeysWithLastUpdatedForDataMap(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "mapName", targetNamespace = "")
            String mapName)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param username
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteConsoleUser", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteConsoleUser")
    @ResponseWrapper(localName = "deleteConsoleUserResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteConsoleUserResponse")
    public void deleteConsoleUser(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "username", targetNamespace = "")
            String username)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param sortAsc
     * @param toTime
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.IndexDateRange>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSecurityEventDateRangeByIndex", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSecurityEventDateRangeByIndex")
    @ResponseWrapper(localName = "getSecurityEventDateRangeByIndexResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSecurityEventDateRangeByIndexResponse")
    public List<IndexDateRange> getSecurityEventDateRangeByIndex(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime,
            @WebParam(name = "sortAsc", targetNamespace = "")
            boolean sortAsc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param noOfTerms
     * @param timeStart
     * @param interval
     * @param query
     * @param sessionId
     * @param sortAsc
     * @param timeFinish
     * @param field
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.TermTimeHistogram>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRLTermTimeHistogram", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetRLTermTimeHistogram")
    @ResponseWrapper(localName = "getRLTermTimeHistogramResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetRLTermTimeHistogramResponse")
    public List<TermTimeHistogram> getRLTermTimeHistogram(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "query", targetNamespace = "")
            String query,
            @WebParam(name = "field", targetNamespace = "")
            String field,
            @WebParam(name = "timeStart", targetNamespace = "")
            long timeStart,
            @WebParam(name = "timeFinish", targetNamespace = "")
            long timeFinish,
            @WebParam(name = "noOfTerms", targetNamespace = "")
            int noOfTerms,
            @WebParam(name = "interval", targetNamespace = "")
            String interval,
            @WebParam(name = "sortAsc", targetNamespace = "")
            boolean sortAsc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param id
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ApiResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiDeleteScript", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiDeleteScript")
    @ResponseWrapper(localName = "apiDeleteScriptResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiDeleteScriptResponse")
    public ApiResponse apiDeleteScript(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "id", targetNamespace = "")
            String id)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param rawLog
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "resendEvent", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ResendEvent")
    @ResponseWrapper(localName = "resendEventResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ResendEventResponse")
    public void resendEvent(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "rawLog", targetNamespace = "")
            RawLog rawLog)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param lastNLines
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.LogFile
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getServerLog", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetServerLog")
    @ResponseWrapper(localName = "getServerLogResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetServerLogResponse")
    public LogFile getServerLog(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "lastNLines", targetNamespace = "")
            int lastNLines)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.Script>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAllScripts", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAllScripts")
    @ResponseWrapper(localName = "getAllScriptsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAllScriptsResponse")
    public List<Script> getAllScripts(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsCountContainer
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "securityEventsCountSearch", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SecurityEventsCountSearch")
    @ResponseWrapper(localName = "securityEventsCountSearchResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SecurityEventsCountSearchResponse")
    public SecurityEventsCountContainer securityEventsCountSearch(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param username
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ConsoleUser
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createConsoleUser", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.CreateConsoleUser")
    @ResponseWrapper(localName = "createConsoleUserResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.CreateConsoleUserResponse")
    public ConsoleUser createConsoleUser(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "username", targetNamespace = "")
            String username)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "searchAlertEventsAsc", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchAlertEventsAsc")
    @ResponseWrapper(localName = "searchAlertEventsAscResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchAlertEventsAscResponse")
    public SecurityEventsSearchResults searchAlertEventsAsc(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param id
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ApiResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiDeleteSavedScript", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiDeleteSavedScript")
    @ResponseWrapper(localName = "apiDeleteSavedScriptResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiDeleteSavedScriptResponse")
    public ApiResponse apiDeleteSavedScript(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "id", targetNamespace = "")
            String id)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param mapName
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteDataMap", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteDataMap")
    @ResponseWrapper(localName = "deleteDataMapResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteDataMapResponse")
    public void deleteDataMap(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "mapName", targetNamespace = "")
            String mapName)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.ParsingRuleDTO>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAllParsingRules", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAllParsingRules")
    @ResponseWrapper(localName = "getAllParsingRulesResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAllParsingRulesResponse")
    public List<ParsingRuleDTO> getAllParsingRules(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param script
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateScript", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateScript")
    @ResponseWrapper(localName = "updateScriptResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateScriptResponse")
    public void updateScript(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "script", targetNamespace = "")
            Script script)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param destinationName
     * @param sessionId
     * @return
     *     returns boolean
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "deleteDestination", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteDestination")
    @ResponseWrapper(localName = "deleteDestinationResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteDestinationResponse")
    public boolean deleteDestination(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "destinationName", targetNamespace = "")
            String destinationName)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param id
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteTask", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteTask")
    @ResponseWrapper(localName = "deleteTaskResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteTaskResponse")
    public void deleteTask(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "id", targetNamespace = "")
            String id)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param noOfTerms
     * @param timeStart
     * @param interval
     * @param query
     * @param sessionId
     * @param sortAsc
     * @param timeFinish
     * @param field
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.TermTimeHistogram>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getALTermTimeHistogram", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetALTermTimeHistogram")
    @ResponseWrapper(localName = "getALTermTimeHistogramResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetALTermTimeHistogramResponse")
    public List<TermTimeHistogram> getALTermTimeHistogram(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "query", targetNamespace = "")
            String query,
            @WebParam(name = "field", targetNamespace = "")
            String field,
            @WebParam(name = "timeStart", targetNamespace = "")
            long timeStart,
            @WebParam(name = "timeFinish", targetNamespace = "")
            long timeFinish,
            @WebParam(name = "noOfTerms", targetNamespace = "")
            int noOfTerms,
            @WebParam(name = "interval", targetNamespace = "")
            String interval,
            @WebParam(name = "sortAsc", targetNamespace = "")
            boolean sortAsc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param mapName
     * @param sessionId
     * @param key
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.DataMapValue
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getValueForDataMapKey", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetValueForDataMapKey")
    @ResponseWrapper(localName = "getValueForDataMapKeyResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetValueForDataMapKeyResponse")
    public DataMapValue getValueForDataMapKey(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "mapName", targetNamespace = "")
            String mapName,
            @WebParam(name = "key", targetNamespace = "")
            String key)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ListScriptsResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiGetAllScripts", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiGetAllScripts")
    @ResponseWrapper(localName = "apiGetAllScriptsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiGetAllScriptsResponse")
    public ListScriptsResponse apiGetAllScripts(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.SavedQueryData>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAlertEventQueries", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAlertEventQueries")
    @ResponseWrapper(localName = "getAlertEventQueriesResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAlertEventQueriesResponse")
    public List<SavedQueryData> getAlertEventQueries(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param user
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateConsoleUser", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateConsoleUser")
    @ResponseWrapper(localName = "updateConsoleUserResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateConsoleUserResponse")
    public void updateConsoleUser(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "user", targetNamespace = "")
            ConsoleUser user)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param sortAsc
     * @param toTime
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.IndexDateRange>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAlertEventDateRangeByIndex", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAlertEventDateRangeByIndex")
    @ResponseWrapper(localName = "getAlertEventDateRangeByIndexResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAlertEventDateRangeByIndexResponse")
    public List<IndexDateRange> getAlertEventDateRangeByIndex(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime,
            @WebParam(name = "sortAsc", targetNamespace = "")
            boolean sortAsc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param domainRegex
     * @param hostRegex
     * @param finish
     * @param start
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.HostStatsGuiReport
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hostGuiReport", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.HostGuiReport")
    @ResponseWrapper(localName = "hostGuiReportResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.HostGuiReportResponse")
    public HostStatsGuiReport hostGuiReport(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "hostRegex", targetNamespace = "")
            String hostRegex,
            @WebParam(name = "domainRegex", targetNamespace = "")
            String domainRegex,
            @WebParam(name = "start", targetNamespace = "")
            long start,
            @WebParam(name = "finish", targetNamespace = "")
            long finish)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param savedQueryData
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "saveSavedQuery", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SaveSavedQuery")
    @ResponseWrapper(localName = "saveSavedQueryResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SaveSavedQueryResponse")
    public void saveSavedQuery(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "savedQueryData", targetNamespace = "")
            SavedQueryData savedQueryData)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param query
     * @param sessionId
     * @return
     *     returns java.lang.String
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSavedQueryName", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSavedQueryName")
    @ResponseWrapper(localName = "getSavedQueryNameResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSavedQueryNameResponse")
    public String getSavedQueryName(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "query", targetNamespace = "")
            String query)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param sortAsc
     * @param toTime
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.IndexDateRange>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRawLogDateRangeByIndex", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetRawLogDateRangeByIndex")
    @ResponseWrapper(localName = "getRawLogDateRangeByIndexResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetRawLogDateRangeByIndexResponse")
    public List<IndexDateRange> getRawLogDateRangeByIndex(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime,
            @WebParam(name = "sortAsc", targetNamespace = "")
            boolean sortAsc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param id
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ApiKeyResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiGenerateNewApiKeyForAccount", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiGenerateNewApiKeyForAccount")
    @ResponseWrapper(localName = "apiGenerateNewApiKeyForAccountResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiGenerateNewApiKeyForAccountResponse")
    public ApiKeyResponse apiGenerateNewApiKeyForAccount(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "id", targetNamespace = "")
            String id)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.ParsingRuleSetDTO>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getParsingRuleSets", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRuleSets")
    @ResponseWrapper(localName = "getParsingRuleSetsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRuleSetsResponse")
    public List<ParsingRuleSetDTO> getParsingRuleSets(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fetchAlertEventsAsc", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchAlertEventsAsc")
    @ResponseWrapper(localName = "fetchAlertEventsAscResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchAlertEventsAscResponse")
    public SecurityEventsSearchResults fetchAlertEventsAsc(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param groupId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ParsingRulesGroupDTO
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getParsingRulesGroup", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRulesGroup")
    @ResponseWrapper(localName = "getParsingRulesGroupResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRulesGroupResponse")
    public ParsingRulesGroupDTO getParsingRulesGroup(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "groupId", targetNamespace = "")
            String groupId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param securityEventId
     * @param timeStart
     * @param timeFinish
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEvent
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAlertEvent", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAlertEvent")
    @ResponseWrapper(localName = "getAlertEventResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAlertEventResponse")
    public SecurityEvent getAlertEvent(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "securityEventId", targetNamespace = "")
            String securityEventId,
            @WebParam(name = "timeStart", targetNamespace = "")
            long timeStart,
            @WebParam(name = "timeFinish", targetNamespace = "")
            long timeFinish)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param username
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "unlockConsoleUser", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UnlockConsoleUser")
    @ResponseWrapper(localName = "unlockConsoleUserResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UnlockConsoleUserResponse")
    public void unlockConsoleUser(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "username", targetNamespace = "")
            String username)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fetchSecurityEventsAscWithOffset", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchSecurityEventsAscWithOffset")
    @ResponseWrapper(localName = "fetchSecurityEventsAscWithOffsetResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchSecurityEventsAscWithOffsetResponse")
    public SecurityEventsSearchResults fetchSecurityEventsAscWithOffset(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param timeFinish
     * @param rawLogId
     * @param timeStart
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.RawLog
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRawLog", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetRawLog")
    @ResponseWrapper(localName = "getRawLogResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetRawLogResponse")
    public RawLog getRawLog(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "rawLogId", targetNamespace = "")
            String rawLogId,
            @WebParam(name = "timeStart", targetNamespace = "")
            long timeStart,
            @WebParam(name = "timeFinish", targetNamespace = "")
            long timeFinish)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.RawLogsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fetchRawLogsAscWithOffset", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchRawLogsAscWithOffset")
    @ResponseWrapper(localName = "fetchRawLogsAscWithOffsetResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchRawLogsAscWithOffsetResponse")
    public RawLogsSearchResults fetchRawLogsAscWithOffset(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param parsingRulesGroupId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.ParsingRuleDTO>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getParsingRulesForGroup", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRulesForGroup")
    @ResponseWrapper(localName = "getParsingRulesForGroupResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRulesForGroupResponse")
    public List<ParsingRuleDTO> getParsingRulesForGroup(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "parsingRulesGroupId", targetNamespace = "")
            String parsingRulesGroupId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param tasks
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteTasks", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteTasks")
    @ResponseWrapper(localName = "deleteTasksResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteTasksResponse")
    public void deleteTasks(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "tasks", targetNamespace = "")
            List<ScheduledTask> tasks)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.JsonTransformPattern
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getJsonParserRules", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetJsonParserRules")
    @ResponseWrapper(localName = "getJsonParserRulesResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetJsonParserRulesResponse")
    public JsonTransformPattern getJsonParserRules(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param ruleId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ParsingRuleDTO
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getParsingRule", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRule")
    @ResponseWrapper(localName = "getParsingRuleResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRuleResponse")
    public ParsingRuleDTO getParsingRule(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "ruleId", targetNamespace = "")
            String ruleId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param scriptName
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.Script
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getVisualizationRuleSetByName", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetVisualizationRuleSetByName")
    @ResponseWrapper(localName = "getVisualizationRuleSetByNameResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetVisualizationRuleSetByNameResponse")
    public Script getVisualizationRuleSetByName(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "scriptName", targetNamespace = "")
            String scriptName)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param ruleSetId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ParsingRuleSetDTO
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getParsingRuleSet", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRuleSet")
    @ResponseWrapper(localName = "getParsingRuleSetResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRuleSetResponse")
    public ParsingRuleSetDTO getParsingRuleSet(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "ruleSetId", targetNamespace = "")
            String ruleSetId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param noOfTerms
     * @param timeStart
     * @param interval
     * @param query
     * @param sessionId
     * @param sortAsc
     * @param timeFinish
     * @param field
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.TermTimeHistogram>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSETermTimeHistogram", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSETermTimeHistogram")
    @ResponseWrapper(localName = "getSETermTimeHistogramResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSETermTimeHistogramResponse")
    public List<TermTimeHistogram> getSETermTimeHistogram(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "query", targetNamespace = "")
            String query,
            @WebParam(name = "field", targetNamespace = "")
            String field,
            @WebParam(name = "timeStart", targetNamespace = "")
            long timeStart,
            @WebParam(name = "timeFinish", targetNamespace = "")
            long timeFinish,
            @WebParam(name = "noOfTerms", targetNamespace = "")
            int noOfTerms,
            @WebParam(name = "interval", targetNamespace = "")
            String interval,
            @WebParam(name = "sortAsc", targetNamespace = "")
            boolean sortAsc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param finish
     * @param hostRegex
     * @param delimeter
     * @param domainRegex
     * @param start
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.HostStatsCsvReport
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "hostCsvReport", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.HostCsvReport")
    @ResponseWrapper(localName = "hostCsvReportResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.HostCsvReportResponse")
    public HostStatsCsvReport hostCsvReport(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "hostRegex", targetNamespace = "")
            String hostRegex,
            @WebParam(name = "domainRegex", targetNamespace = "")
            String domainRegex,
            @WebParam(name = "start", targetNamespace = "")
            long start,
            @WebParam(name = "finish", targetNamespace = "")
            long finish,
            @WebParam(name = "delimeter", targetNamespace = "")
            String delimeter)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param keyRegex
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDataMapNamesWithRegex", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetDataMapNamesWithRegex")
    @ResponseWrapper(localName = "getDataMapNamesWithRegexResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetDataMapNamesWithRegexResponse")
    public List<String> getDataMapNamesWithRegex(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "keyRegex", targetNamespace = "")
            String keyRegex)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "logoff", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.Logoff")
    @ResponseWrapper(localName = "logoffResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.LogoffResponse")
    public void logoff(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param split
     * @param fromTime
     * @param sortAsc
     * @param toTime
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.IndexDateRange>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getCustomRawLogDateRangeByIndex", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetCustomRawLogDateRangeByIndex")
    @ResponseWrapper(localName = "getCustomRawLogDateRangeByIndexResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetCustomRawLogDateRangeByIndexResponse")
    public List<IndexDateRange> getCustomRawLogDateRangeByIndex(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime,
            @WebParam(name = "split", targetNamespace = "")
            long split,
            @WebParam(name = "sortAsc", targetNamespace = "")
            boolean sortAsc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param lastNLines
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.LogFile
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getScriptsLog", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetScriptsLog")
    @ResponseWrapper(localName = "getScriptsLogResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetScriptsLogResponse")
    public LogFile getScriptsLog(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "lastNLines", targetNamespace = "")
            int lastNLines)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.ParsingRulesGroupDTO>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAllParsingRulesGroups", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAllParsingRulesGroups")
    @ResponseWrapper(localName = "getAllParsingRulesGroupsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAllParsingRulesGroupsResponse")
    public List<ParsingRulesGroupDTO> getAllParsingRulesGroups(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param lastNLines
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.LogFile
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getTomcatLog", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetTomcatLog")
    @ResponseWrapper(localName = "getTomcatLogResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetTomcatLogResponse")
    public LogFile getTomcatLog(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "lastNLines", targetNamespace = "")
            int lastNLines)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param clientScriptUpdateReport
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ScriptsUpdateReport
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "checkScriptsForUpdate", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.CheckScriptsForUpdate")
    @ResponseWrapper(localName = "checkScriptsForUpdateResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.CheckScriptsForUpdateResponse")
    public ScriptsUpdateReport checkScriptsForUpdate(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "clientScriptUpdateReport", targetNamespace = "")
            ClientScriptsUpdateReport clientScriptUpdateReport)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fetchSecurityEvents", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchSecurityEvents")
    @ResponseWrapper(localName = "fetchSecurityEventsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchSecurityEventsResponse")
    public SecurityEventsSearchResults fetchSecurityEvents(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns boolean
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "heartbeat", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.Heartbeat")
    @ResponseWrapper(localName = "heartbeatResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.HeartbeatResponse")
    public boolean heartbeat(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fetchAlertEventsWithOffset", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchAlertEventsWithOffset")
    @ResponseWrapper(localName = "fetchAlertEventsWithOffsetResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchAlertEventsWithOffsetResponse")
    public SecurityEventsSearchResults fetchAlertEventsWithOffset(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param account
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ApiKeyResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiCreateAccount", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiCreateAccount")
    @ResponseWrapper(localName = "apiCreateAccountResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiCreateAccountResponse")
    public ApiKeyResponse apiCreateAccount(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "account", targetNamespace = "")
            ApiAccount account)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "searchSecurityEvents", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchSecurityEvents")
    @ResponseWrapper(localName = "searchSecurityEventsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchSecurityEventsResponse")
    public SecurityEventsSearchResults searchSecurityEvents(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param username
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "enableConsoleUser", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.EnableConsoleUser")
    @ResponseWrapper(localName = "enableConsoleUserResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.EnableConsoleUserResponse")
    public void enableConsoleUser(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "username", targetNamespace = "")
            String username)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param username
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "disableConsoleUser", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DisableConsoleUser")
    @ResponseWrapper(localName = "disableConsoleUserResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DisableConsoleUserResponse")
    public void disableConsoleUser(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "username", targetNamespace = "")
            String username)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param passwordPolicySettings
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "setPasswordPolicySettings", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SetPasswordPolicySettings")
    @ResponseWrapper(localName = "setPasswordPolicySettingsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SetPasswordPolicySettingsResponse")
    public void setPasswordPolicySettings(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "passwordPolicySettings", targetNamespace = "")
            PasswordPolicySettings passwordPolicySettings)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param scriptType
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.Script>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getScriptsByType", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetScriptsByType")
    @ResponseWrapper(localName = "getScriptsByTypeResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetScriptsByTypeResponse")
    public List<Script> getScriptsByType(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "scriptType", targetNamespace = "")
            ScriptType scriptType)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.RawLogsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "searchRawLogsAsc", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchRawLogsAsc")
    @ResponseWrapper(localName = "searchRawLogsAscResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchRawLogsAscResponse")
    public RawLogsSearchResults searchRawLogsAsc(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.RawLogsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "searchRawLogs", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchRawLogs")
    @ResponseWrapper(localName = "searchRawLogsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchRawLogsResponse")
    public RawLogsSearchResults searchRawLogs(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "searchAlertEvents", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchAlertEvents")
    @ResponseWrapper(localName = "searchAlertEventsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SearchAlertEventsResponse")
    public SecurityEventsSearchResults searchAlertEvents(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param scriptName
     * @param sessionId
     * @param id
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ApiResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiRenameScript", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiRenameScript")
    @ResponseWrapper(localName = "apiRenameScriptResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiRenameScriptResponse")
    public ApiResponse apiRenameScript(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "id", targetNamespace = "")
            String id,
            @WebParam(name = "scriptName", targetNamespace = "")
            String scriptName)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param keyRegex
     * @param skip
     * @param sessionId
     * @param mapName
     * @param pageSize
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.DataMapAggValue
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getKeysWithLastUpdatedForDataMapAgg", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetKeysWithLastUpdatedForDataMapAgg")
    @ResponseWrapper(localName = "getKeysWithLastUpdatedForDataMapAggResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetKeysWithLastUpdatedForDataMapAggResponse")
    public DataMapAggValue getKeysWithLastUpdatedForDataMapAgg(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "mapName", targetNamespace = "")
            String mapName,
            @WebParam(name = "keyRegex", targetNamespace = "")
            String keyRegex,
            @WebParam(name = "skip", targetNamespace = "")
            int skip,
            @WebParam(name = "pageSize", targetNamespace = "")
            int pageSize)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ListAccountsResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiGetAllAccounts", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiGetAllAccounts")
    @ResponseWrapper(localName = "apiGetAllAccountsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiGetAllAccountsResponse")
    public ListAccountsResponse apiGetAllAccounts(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.Destination>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDestinations", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetDestinations")
    @ResponseWrapper(localName = "getDestinationsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetDestinationsResponse")
    public List<Destination> getDestinations(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param dto
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ApiResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiCreateScript", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiCreateScript")
    @ResponseWrapper(localName = "apiCreateScriptResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiCreateScriptResponse")
    public ApiResponse apiCreateScript(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "dto", targetNamespace = "")
            CreateScriptDTO dto)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param mapName
     * @param sessionId
     * @param keyRegex
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.DataMapValue>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getKeysWithLastUpdatedForDataMap", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetKeysWithLastUpdatedForDataMap")
    @ResponseWrapper(localName = "getKeysWithLastUpdatedForDataMapResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetKeysWithLastUpdatedForDataMapResponse")
    public List<DataMapValue> getKeysWithLastUpdatedForDataMap(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "mapName", targetNamespace = "")
            String mapName,
            @WebParam(name = "keyRegex", targetNamespace = "")
            String keyRegex)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.RawLogsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fetchRawLogsWithOffset", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchRawLogsWithOffset")
    @ResponseWrapper(localName = "fetchRawLogsWithOffsetResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchRawLogsWithOffsetResponse")
    public RawLogsSearchResults fetchRawLogsWithOffset(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fetchAlertEvents", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchAlertEvents")
    @ResponseWrapper(localName = "fetchAlertEventsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchAlertEventsResponse")
    public SecurityEventsSearchResults fetchAlertEvents(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param scriptLang
     * @param scriptName
     * @param scriptType
     * @param scriptText
     * @param scriptDesc
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "createScriptWithText", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.CreateScriptWithText")
    @ResponseWrapper(localName = "createScriptWithTextResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.CreateScriptWithTextResponse")
    public void createScriptWithText(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "scriptName", targetNamespace = "")
            String scriptName,
            @WebParam(name = "scriptText", targetNamespace = "")
            String scriptText,
            @WebParam(name = "scriptLang", targetNamespace = "")
            String scriptLang,
            @WebParam(name = "scriptDesc", targetNamespace = "")
            String scriptDesc,
            @WebParam(name = "scriptType", targetNamespace = "")
            ScriptType scriptType)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param toTime
     * @param rawLogId
     * @param fromTime
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ParsingDebugInfo
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "simulateParsing", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SimulateParsing")
    @ResponseWrapper(localName = "simulateParsingResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.SimulateParsingResponse")
    public ParsingDebugInfo simulateParsing(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "rawLogId", targetNamespace = "")
            String rawLogId,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param id
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ApiResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiDeleteAccount", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiDeleteAccount")
    @ResponseWrapper(localName = "apiDeleteAccountResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiDeleteAccountResponse")
    public ApiResponse apiDeleteAccount(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "id", targetNamespace = "")
            String id)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param mapName
     * @param sessionId
     * @param newKey
     * @param oldKey
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "renameDataMapKey", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.RenameDataMapKey")
    @ResponseWrapper(localName = "renameDataMapKeyResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.RenameDataMapKeyResponse")
    public void renameDataMapKey(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "mapName", targetNamespace = "")
            String mapName,
            @WebParam(name = "oldKey", targetNamespace = "")
            String oldKey,
            @WebParam(name = "newKey", targetNamespace = "")
            String newKey)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param topNResults
     * @param query
     * @param fromTime
     * @param sessionId
     * @param searchState
     * @param sortAsc
     * @param toTime
     * @param field
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.AggregationSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getAggregationCount", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAggregationCount")
    @ResponseWrapper(localName = "getAggregationCountResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetAggregationCountResponse")
    public AggregationSearchResults getAggregationCount(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "query", targetNamespace = "")
            String query,
            @WebParam(name = "field", targetNamespace = "")
            String field,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "topNResults", targetNamespace = "")
            int topNResults,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime,
            @WebParam(name = "sortAsc", targetNamespace = "")
            boolean sortAsc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param searchState
     * @param toTime
     * @param searchString
     * @param pageLength
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fetchSecurityEventsAsc", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchSecurityEventsAsc")
    @ResponseWrapper(localName = "fetchSecurityEventsAscResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchSecurityEventsAscResponse")
    public SecurityEventsSearchResults fetchSecurityEventsAsc(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.lang.String
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getRegexpsAndUrls", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetRegexpsAndUrls")
    @ResponseWrapper(localName = "getRegexpsAndUrlsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetRegexpsAndUrlsResponse")
    public String getRegexpsAndUrls(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param scriptLang
     * @param scriptName
     * @param scriptType
     * @param scriptDesc
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.Script
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "createScript", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.CreateScript")
    @ResponseWrapper(localName = "createScriptResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.CreateScriptResponse")
    public Script createScript(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "scriptName", targetNamespace = "")
            String scriptName,
            @WebParam(name = "scriptLang", targetNamespace = "")
            String scriptLang,
            @WebParam(name = "scriptDesc", targetNamespace = "")
            String scriptDesc,
            @WebParam(name = "scriptType", targetNamespace = "")
            ScriptType scriptType)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param id
     * @param sessionId
     * @param accountName
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ApiResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiRenameAccount", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiRenameAccount")
    @ResponseWrapper(localName = "apiRenameAccountResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiRenameAccountResponse")
    public ApiResponse apiRenameAccount(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "id", targetNamespace = "")
            String id,
            @WebParam(name = "accountName", targetNamespace = "")
            String accountName)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param timeFinish
     * @param securityEventId
     * @param timeStart
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEvent
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSecurityEvent", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSecurityEvent")
    @ResponseWrapper(localName = "getSecurityEventResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSecurityEventResponse")
    public SecurityEvent getSecurityEvent(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "securityEventId", targetNamespace = "")
            String securityEventId,
            @WebParam(name = "timeStart", targetNamespace = "")
            long timeStart,
            @WebParam(name = "timeFinish", targetNamespace = "")
            long timeFinish)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param split
     * @param fromTime
     * @param sortAsc
     * @param toTime
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.IndexDateRange>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getCustomSecurityEventDateRangeByIndex", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetCustomSecurityEventDateRangeByIndex")
    @ResponseWrapper(localName = "getCustomSecurityEventDateRangeByIndexResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetCustomSecurityEventDateRangeByIndexResponse")
    public List<IndexDateRange> getCustomSecurityEventDateRangeByIndex(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime,
            @WebParam(name = "split", targetNamespace = "")
            long split,
            @WebParam(name = "sortAsc", targetNamespace = "")
            boolean sortAsc)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.ConsoleUser>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getConsoleUsers", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetConsoleUsers")
    @ResponseWrapper(localName = "getConsoleUsersResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetConsoleUsersResponse")
    public List<ConsoleUser> getConsoleUsers(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param script
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.Script
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "renameScript", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.RenameScript")
    @ResponseWrapper(localName = "renameScriptResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.RenameScriptResponse")
    public Script renameScript(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "script", targetNamespace = "")
            Script script)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.PasswordPolicySettings
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPasswordPolicySettings", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetPasswordPolicySettings")
    @ResponseWrapper(localName = "getPasswordPolicySettingsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetPasswordPolicySettingsResponse")
    public PasswordPolicySettings getPasswordPolicySettings(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param numberOfBytes
     * @return
     *     returns java.util.List<java.lang.Byte>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "ping", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.Ping")
    @ResponseWrapper(localName = "pingResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.PingResponse")
    public List<Byte> ping(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "numberOfBytes", targetNamespace = "")
            int numberOfBytes)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param scripts
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "deleteScripts", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteScripts")
    @ResponseWrapper(localName = "deleteScriptsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.DeleteScriptsResponse")
    public void deleteScripts(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "scripts", targetNamespace = "")
            List<Script> scripts)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fetchSecurityEventsWithOffset", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchSecurityEventsWithOffset")
    @ResponseWrapper(localName = "fetchSecurityEventsWithOffsetResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchSecurityEventsWithOffsetResponse")
    public SecurityEventsSearchResults fetchSecurityEventsWithOffset(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param to
     * @param size
     * @param sessionId
     * @param from
     * @param page
     * @param confidenceLevel
     * @param tag
     * @param type
     * @param source
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ListThreatIndicators
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getThreatIndicatorsBy", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetThreatIndicatorsBy")
    @ResponseWrapper(localName = "getThreatIndicatorsByResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetThreatIndicatorsByResponse")
    public ListThreatIndicators getThreatIndicatorsBy(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "type", targetNamespace = "")
            String type,
            @WebParam(name = "source", targetNamespace = "")
            String source,
            @WebParam(name = "tag", targetNamespace = "")
            String tag,
            @WebParam(name = "confidenceLevel", targetNamespace = "")
            String confidenceLevel,
            @WebParam(name = "from", targetNamespace = "")
            long from,
            @WebParam(name = "to", targetNamespace = "")
            long to,
            @WebParam(name = "page", targetNamespace = "")
            int page,
            @WebParam(name = "size", targetNamespace = "")
            int size)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.RawLogsCountContainer
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "rawLogsCountSearch", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.RawLogsCountSearch")
    @ResponseWrapper(localName = "rawLogsCountSearchResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.RawLogsCountSearchResponse")
    public RawLogsCountContainer rawLogsCountSearch(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsCountContainer
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "alertEventsCountSearch", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.AlertEventsCountSearch")
    @ResponseWrapper(localName = "alertEventsCountSearchResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.AlertEventsCountSearchResponse")
    public SecurityEventsCountContainer alertEventsCountSearch(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param jsonRules
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateJsonParserRules", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateJsonParserRules")
    @ResponseWrapper(localName = "updateJsonParserRulesResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateJsonParserRulesResponse")
    public void updateJsonParserRules(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "jsonRules", targetNamespace = "")
            String jsonRules)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param enabled
     * @param scriptName
     * @param cronSpec
     * @param sessionId
     * @return
     *     returns boolean
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addTask", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.AddTask")
    @ResponseWrapper(localName = "addTaskResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.AddTaskResponse")
    public boolean addTask(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "scriptName", targetNamespace = "")
            String scriptName,
            @WebParam(name = "cronSpec", targetNamespace = "")
            String cronSpec,
            @WebParam(name = "enabled", targetNamespace = "")
            boolean enabled)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getDataMapNames", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetDataMapNames")
    @ResponseWrapper(localName = "getDataMapNamesResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetDataMapNamesResponse")
    public List<String> getDataMapNames(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param username
     * @param password
     * @return
     *     returns java.lang.String
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "login", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.Login")
    @ResponseWrapper(localName = "loginResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.LoginResponse")
    public String login(
            @WebParam(name = "username", targetNamespace = "")
            String username,
            @WebParam(name = "password", targetNamespace = "")
            String password)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param scripts
     * @param sessionId
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "updateScripts", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateScripts")
    @ResponseWrapper(localName = "updateScriptsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateScriptsResponse")
    public void updateScripts(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "scripts", targetNamespace = "")
            List<Script> scripts)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param fromTime
     * @param toTime
     * @param searchString
     * @param pageLength
     * @param searchState
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "fetchAlertEventsAscWithOffset", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchAlertEventsAscWithOffset")
    @ResponseWrapper(localName = "fetchAlertEventsAscWithOffsetResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.FetchAlertEventsAscWithOffsetResponse")
    public SecurityEventsSearchResults fetchAlertEventsAscWithOffset(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "searchString", targetNamespace = "")
            String searchString,
            @WebParam(name = "searchState", targetNamespace = "")
            SearchState searchState,
            @WebParam(name = "pageLength", targetNamespace = "")
            int pageLength,
            @WebParam(name = "fromTime", targetNamespace = "")
            long fromTime,
            @WebParam(name = "toTime", targetNamespace = "")
            long toTime)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param parentId
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.ParsingRulesGroupDTO>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getParsingRulesGroupsForParent", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRulesGroupsForParent")
    @ResponseWrapper(localName = "getParsingRulesGroupsForParentResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetParsingRulesGroupsForParentResponse")
    public List<ParsingRulesGroupDTO> getParsingRulesGroupsForParent(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "parentId", targetNamespace = "")
            String parentId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.PusReports
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getPUSReports", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetPUSReports")
    @ResponseWrapper(localName = "getPUSReportsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetPUSReportsResponse")
    public PusReports getPUSReports(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param destination
     * @param sessionId
     * @return
     *     returns boolean
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "updateDestination", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateDestination")
    @ResponseWrapper(localName = "updateDestinationResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.UpdateDestinationResponse")
    public boolean updateDestination(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "destination", targetNamespace = "")
            Destination destination)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.lang.String
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getServerApiVersion", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetServerApiVersion")
    @ResponseWrapper(localName = "getServerApiVersionResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetServerApiVersionResponse")
    public String getServerApiVersion(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @return
     *     returns java.util.List<rs.co.jalnerex.aspen.api.service.SavedQueryData>
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSecurityEventQueries", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSecurityEventQueries")
    @ResponseWrapper(localName = "getSecurityEventQueriesResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSecurityEventQueriesResponse")
    public List<SavedQueryData> getSecurityEventQueries(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param sessionId
     * @param id
     * @param scriptText
     * @return
     *     returns rs.co.jalnerex.aspen.api.service.ApiResponse
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "apiUpdateScriptText", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiUpdateScriptText")
    @ResponseWrapper(localName = "apiUpdateScriptTextResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.ApiUpdateScriptTextResponse")
    public ApiResponse apiUpdateScriptText(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "id", targetNamespace = "")
            String id,
            @WebParam(name = "scriptText", targetNamespace = "")
            String scriptText)
            throws ApiServiceException_Exception
    ;

    /**
     * 
     * @param destinationName
     * @param sessionId
     * @return
     *     returns boolean
     * @throws ApiServiceException_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "addNewDestination", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.AddNewDestination")
    @ResponseWrapper(localName = "addNewDestinationResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.AddNewDestinationResponse")
    public boolean addNewDestination(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "destinationName", targetNamespace = "")
            String destinationName)
            throws ApiServiceException_Exception
    ;


    // Takes the same sessionId, mapName and keyRegex arguments as getKeysWithLastUpdatedForDataMap
    // but returns DataMapValueSize entries instead of DataMapValue. Choose between the two by the
    // result type needed, not by the arguments. The localName values must match the operation and
    // response element names the service expects, and className must point at the
    // GetKeysWithSizeForDataMap and GetKeysWithSizeForDataMapResponse beans in this package.
    // Renaming either bean therefore needs the matching className edited here, and renaming the
    // method alone leaves the wire names unchanged. keyRegex is sent as a plain string; its
    // meaning is decided by the service.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getKeysWithSizeForDataMap", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetKeysWithSizeForDataMap")
    @ResponseWrapper(localName = "getKeysWithSizeForDataMapResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetKeysWithSizeForDataMapResponse")
    public List<DataMapValueSize> getKeysWithSizeForDataMap(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId,
            @WebParam(name = "mapName", targetNamespace = "")
            String mapName,
            @WebParam(name = "keyRegex", targetNamespace = "")
            String keyRegex)
            throws ApiServiceException_Exception
    ;

    // Only the sessionId is sent. The result list is unmarshalled from the "return" elements of
    // the GetMonitorStatsResponse bean into PrometheusProcessStatus objects. JAXB must therefore
    // be able to bind that type, either because it appears in this signature or because
    // ObjectFactory reaches it. If the element type of the list is changed here, the response
    // bean's field must change with it, or unmarshalling will not fill the list as expected.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getMonitorStats", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetMonitorStats")
    @ResponseWrapper(localName = "getMonitorStatsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetMonitorStatsResponse")
    public List<PrometheusProcessStatus> getMonitorStats(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

    // Returns the cluster health data as one unparsed String rather than a typed bean. Any parsing
    // is left to the caller, and a change in the server's format will not show up as a binding
    // error. Only the sessionId is sent. As with the other operations, faults the service reports
    // arrive as ApiServiceException_Exception, not as a special value in the returned string.
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getSearchClusterHealthStats", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSearchClusterHealthStats")
    @ResponseWrapper(localName = "getSearchClusterHealthStatsResponse", targetNamespace = "http://service.api.aspen.jalnerex.co.rs/", className = "rs.co.jalnerex.aspen.api.service.GetSearchClusterHealthStatsResponse")
    public String getSearchClusterHealthStats(
            @WebParam(name = "sessionId", targetNamespace = "")
            String sessionId)
            throws ApiServiceException_Exception
    ;

}
