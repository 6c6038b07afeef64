package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {    
    private final static QName _DeleteDataMap_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDataMap");
    private final static QName _DeleteDataMapKey_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDataMapKey");
    private final static QName _DeleteDataMapKeyResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDataMapKeyResponse");
    /**
     * Names come in pairs: an operation name, and the same name with "Response" appended. Each
     * half has its own element, type, constant and method, so adding an operation means adding
     * both halves.
     */
    private final static QName _DeleteDataMapResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDataMapResponse");
    private final static QName _DeleteDestination_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDestination");
    private final static QName _DeleteDestinationResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDestinationResponse");
    private final static QName _DeleteSavedQuery_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteSavedQuery");
    private final static QName _DeleteSavedQueryResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteSavedQueryResponse");
    private final static QName _DeleteScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteScript");
    private final static QName _DeleteScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteScriptResponse");
    private final static QName _DeleteScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteScripts");
    private final static QName _DeleteScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteScriptsResponse");
    private final static QName _DeleteTask_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteTask");
    private final static QName _DeleteTaskResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteTaskResponse");
    private final static QName _DeleteTasks_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteTasks");
    private final static QName _DeleteTasksResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteTasksResponse");
    private final static QName _DisableConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "disableConsoleUser");
    private final static QName _DisableConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "disableConsoleUserResponse");
    private final static QName _EnableConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableConsoleUser");
    private final static QName _EnableConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableConsoleUserResponse");
    private final static QName _EnableScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableScript");
    private final static QName _EnableScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableScriptResponse");
    private final static QName _EnableScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableScripts");
    private final static QName _EnableScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableScriptsResponse");
    private final static QName _FetchAlertEvents_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEvents");
    private final static QName _FetchAlertEventsAsc_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsAsc");
    private final static QName _FetchAlertEventsAscResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsAscResponse");
    private final static QName _FetchAlertEventsAscWithOffset_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsAscWithOffset");
    private final static QName _FetchAlertEventsAscWithOffsetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsAscWithOffsetResponse");
    private final static QName _FetchAlertEventsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsResponse");
    private final static QName _FetchAlertEventsWithOffset_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsWithOffset");
    private final static QName _FetchAlertEventsWithOffsetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsWithOffsetResponse");

    
    /**
     * Every method below follows this pattern. The annotation declares a global element whose
     * namespace and name equal the QName passed to the JAXBElement. Its declared type equals the
     * method's parameter type and the return type argument. If the annotation and the QName drift
     * apart, marshalling writes the QName while the context maps the annotation's name. A round
     * trip then no longer yields the same element.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDataMap")
    public JAXBElement<DeleteDataMap> createDeleteDataMap(DeleteDataMap value) {
        // The third argument is the scope. Null marks a global element rather than one local to an
        // enclosing class. A null value is accepted and gives an element whose isNil() is true. A
        // new wrapper is returned on every call, so one caller's change to its value does not
        // reach another's.
        return new JAXBElement<DeleteDataMap>(_DeleteDataMap_QNAME, DeleteDataMap.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDataMapKey")
    public JAXBElement<DeleteDataMapKey> createDeleteDataMapKey(DeleteDataMapKey value) {
        return new JAXBElement<DeleteDataMapKey>(_DeleteDataMapKey_QNAME, DeleteDataMapKey.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDataMapKeyResponse")
    public JAXBElement<DeleteDataMapKeyResponse> createDeleteDataMapKeyResponse(DeleteDataMapKeyResponse value) {
        return new JAXBElement<DeleteDataMapKeyResponse>(_DeleteDataMapKeyResponse_QNAME, DeleteDataMapKeyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDataMapResponse")
    public JAXBElement<DeleteDataMapResponse> createDeleteDataMapResponse(DeleteDataMapResponse value) {
        return new JAXBElement<DeleteDataMapResponse>(_DeleteDataMapResponse_QNAME, DeleteDataMapResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDestination")
    public JAXBElement<DeleteDestination> createDeleteDestination(DeleteDestination value) {
        return new JAXBElement<DeleteDestination>(_DeleteDestination_QNAME, DeleteDestination.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDestinationResponse")
    public JAXBElement<DeleteDestinationResponse> createDeleteDestinationResponse(DeleteDestinationResponse value) {
        return new JAXBElement<DeleteDestinationResponse>(_DeleteDestinationResponse_QNAME, DeleteDestinationResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteSavedQuery")
    public JAXBElement<DeleteSavedQuery> createDeleteSavedQuery(DeleteSavedQuery value) {
        return new JAXBElement<DeleteSavedQuery>(_DeleteSavedQuery_QNAME, DeleteSavedQuery.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteSavedQueryResponse")
    public JAXBElement<DeleteSavedQueryResponse> createDeleteSavedQueryResponse(DeleteSavedQueryResponse value) {
        return new JAXBElement<DeleteSavedQueryResponse>(_DeleteSavedQueryResponse_QNAME, DeleteSavedQueryResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteScript")
    public JAXBElement<DeleteScript> createDeleteScript(DeleteScript value) {
        return new JAXBElement<DeleteScript>(_DeleteScript_QNAME, DeleteScript.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteScriptResponse")
    public JAXBElement<DeleteScriptResponse> createDeleteScriptResponse(DeleteScriptResponse value) {
        return new JAXBElement<DeleteScriptResponse>(_DeleteScriptResponse_QNAME, DeleteScriptResponse.class, null, value);
    }

    /**
     * deleteScript and deleteScripts are distinct elements with distinct types, and their names
     * differ only by the trailing s. The same holds for enableScript/enableScripts and
     * deleteTask/deleteTasks. Check the plural when wiring a call, since the wrong one still
     * compiles if the types are swapped consistently.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteScripts")
    public JAXBElement<DeleteScripts> createDeleteScripts(DeleteScripts value) {
        return new JAXBElement<DeleteScripts>(_DeleteScripts_QNAME, DeleteScripts.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteScriptsResponse")
    public JAXBElement<DeleteScriptsResponse> createDeleteScriptsResponse(DeleteScriptsResponse value) {
        return new JAXBElement<DeleteScriptsResponse>(_DeleteScriptsResponse_QNAME, DeleteScriptsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteTask")
    public JAXBElement<DeleteTask> createDeleteTask(DeleteTask value) {
        return new JAXBElement<DeleteTask>(_DeleteTask_QNAME, DeleteTask.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteTaskResponse")
    public JAXBElement<DeleteTaskResponse> createDeleteTaskResponse(DeleteTaskResponse value) {
        return new JAXBElement<DeleteTaskResponse>(_DeleteTaskResponse_QNAME, DeleteTaskResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteTasks")
    public JAXBElement<DeleteTasks> createDeleteTasks(DeleteTasks value) {
        return new JAXBElement<DeleteTasks>(_DeleteTasks_QNAME, DeleteTasks.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteTasksResponse")
    public JAXBElement<DeleteTasksResponse> createDeleteTasksResponse(DeleteTasksResponse value) {
        return new JAXBElement<DeleteTasksResponse>(_DeleteTasksResponse_QNAME, DeleteTasksResponse.class, null, value);
    }

    /**
     * Disabling and enabling a console user are separate elements rather than one element with a
     * flag. The element name alone carries which action is requested, and each direction needs its
     * own request and response pair.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "disableConsoleUser")
    public JAXBElement<DisableConsoleUser> createDisableConsoleUser(DisableConsoleUser value) {
        return new JAXBElement<DisableConsoleUser>(_DisableConsoleUser_QNAME, DisableConsoleUser.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "disableConsoleUserResponse")
    public JAXBElement<DisableConsoleUserResponse> createDisableConsoleUserResponse(DisableConsoleUserResponse value) {
        return new JAXBElement<DisableConsoleUserResponse>(_DisableConsoleUserResponse_QNAME, DisableConsoleUserResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableConsoleUser")
    public JAXBElement<EnableConsoleUser> createEnableConsoleUser(EnableConsoleUser value) {
        return new JAXBElement<EnableConsoleUser>(_EnableConsoleUser_QNAME, EnableConsoleUser.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableConsoleUserResponse")
    public JAXBElement<EnableConsoleUserResponse> createEnableConsoleUserResponse(EnableConsoleUserResponse value) {
        return new JAXBElement<EnableConsoleUserResponse>(_EnableConsoleUserResponse_QNAME, EnableConsoleUserResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableScript")
    public JAXBElement<EnableScript> createEnableScript(EnableScript value) {
        return new JAXBElement<EnableScript>(_EnableScript_QNAME, EnableScript.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableScriptResponse")
    public JAXBElement<EnableScriptResponse> createEnableScriptResponse(EnableScriptResponse value) {
        return new JAXBElement<EnableScriptResponse>(_EnableScriptResponse_QNAME, EnableScriptResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableScripts")
    public JAXBElement<EnableScripts> createEnableScripts(EnableScripts value) {
        return new JAXBElement<EnableScripts>(_EnableScripts_QNAME, EnableScripts.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableScriptsResponse")
    public JAXBElement<EnableScriptsResponse> createEnableScriptsResponse(EnableScriptsResponse value) {
        return new JAXBElement<EnableScriptsResponse>(_EnableScriptsResponse_QNAME, EnableScriptsResponse.class, null, value);
    }

    /**
     * Alert events come in four request forms: plain, Asc, WithOffset and AscWithOffset. Each form
     * has its own request and response element. Because these are separate element names, a
     * payload of one form's type cannot be sent under another form's name. A new variant needs its
     * own constant, method and response counterpart like the others.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEvents")
    public JAXBElement<FetchAlertEvents> createFetchAlertEvents(FetchAlertEvents value) {
        return new JAXBElement<FetchAlertEvents>(_FetchAlertEvents_QNAME, FetchAlertEvents.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsAsc")
    public JAXBElement<FetchAlertEventsAsc> createFetchAlertEventsAsc(FetchAlertEventsAsc value) {
        return new JAXBElement<FetchAlertEventsAsc>(_FetchAlertEventsAsc_QNAME, FetchAlertEventsAsc.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsAscResponse")
    public JAXBElement<FetchAlertEventsAscResponse> createFetchAlertEventsAscResponse(FetchAlertEventsAscResponse value) {
        return new JAXBElement<FetchAlertEventsAscResponse>(_FetchAlertEventsAscResponse_QNAME, FetchAlertEventsAscResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsAscWithOffset")
    public JAXBElement<FetchAlertEventsAscWithOffset> createFetchAlertEventsAscWithOffset(FetchAlertEventsAscWithOffset value) {
        return new JAXBElement<FetchAlertEventsAscWithOffset>(_FetchAlertEventsAscWithOffset_QNAME, FetchAlertEventsAscWithOffset.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsAscWithOffsetResponse")
    public JAXBElement<FetchAlertEventsAscWithOffsetResponse> createFetchAlertEventsAscWithOffsetResponse(FetchAlertEventsAscWithOffsetResponse value) {
        return new JAXBElement<FetchAlertEventsAscWithOffsetResponse>(_FetchAlertEventsAscWithOffsetResponse_QNAME, FetchAlertEventsAscWithOffsetResponse.class, null, value);
    }

    /**
     * The plain response is declared after the Asc and WithOffset variants because the methods
     * follow the alphabetical order of the local names, not the order in which operations are
     * grouped. Keep that order when inserting new entries so the constants and methods stay easy
     * to match up.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsResponse")
    public JAXBElement<FetchAlertEventsResponse> createFetchAlertEventsResponse(FetchAlertEventsResponse value) {
        return new JAXBElement<FetchAlertEventsResponse>(_FetchAlertEventsResponse_QNAME, FetchAlertEventsResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsWithOffset")
    public JAXBElement<FetchAlertEventsWithOffset> createFetchAlertEventsWithOffset(FetchAlertEventsWithOffset value) {
        return new JAXBElement<FetchAlertEventsWithOffset>(_FetchAlertEventsWithOffset_QNAME, FetchAlertEventsWithOffset.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsWithOffsetResponse")
    public JAXBElement<FetchAlertEventsWithOffsetResponse> createFetchAlertEventsWithOffsetResponse(FetchAlertEventsWithOffsetResponse value) {
        return new JAXBElement<FetchAlertEventsWithOffsetResponse>(_FetchAlertEventsWithOffsetResponse_QNAME, FetchAlertEventsWithOffsetResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchRawLogsAscWithOffset")
    public JAXBElement<FetchRawLogsAscWithOffset> createFetchRawLogsAscWithOffset(FetchRawLogsAscWithOffset value) {
        return new JAXBElement<FetchRawLogsAscWithOffset>(_FetchRawLogsAscWithOffset_QNAME, FetchRawLogsAscWithOffset.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchRawLogsAscWithOffsetResponse")
    public JAXBElement<FetchRawLogsAscWithOffsetResponse> createFetchRawLogsAscWithOffsetResponse(FetchRawLogsAscWithOffsetResponse value) {
        return new JAXBElement<FetchRawLogsAscWithOffsetResponse>(_FetchRawLogsAscWithOffsetResponse_QNAME, FetchRawLogsAscWithOffsetResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchRawLogsWithOffset")
    public JAXBElement<FetchRawLogsWithOffset> createFetchRawLogsWithOffset(FetchRawLogsWithOffset value) {
        return new JAXBElement<FetchRawLogsWithOffset>(_FetchRawLogsWithOffset_QNAME, FetchRawLogsWithOffset.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchRawLogsWithOffsetResponse")
    public JAXBElement<FetchRawLogsWithOffsetResponse> createFetchRawLogsWithOffsetResponse(FetchRawLogsWithOffsetResponse value) {
        return new JAXBElement<FetchRawLogsWithOffsetResponse>(_FetchRawLogsWithOffsetResponse_QNAME, FetchRawLogsWithOffsetResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEvents")
    public JAXBElement<FetchSecurityEvents> createFetchSecurityEvents(FetchSecurityEvents value) {
        return new JAXBElement<FetchSecurityEvents>(_FetchSecurityEvents_QNAME, FetchSecurityEvents.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsAsc")
    public JAXBElement<FetchSecurityEventsAsc> createFetchSecurityEventsAsc(FetchSecurityEventsAsc value) {
        return new JAXBElement<FetchSecurityEventsAsc>(_FetchSecurityEventsAsc_QNAME, FetchSecurityEventsAsc.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsAscResponse")
    public JAXBElement<FetchSecurityEventsAscResponse> createFetchSecurityEventsAscResponse(FetchSecurityEventsAscResponse value) {
        return new JAXBElement<FetchSecurityEventsAscResponse>(_FetchSecurityEventsAscResponse_QNAME, FetchSecurityEventsAscResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsAscWithOffset")
    public JAXBElement<FetchSecurityEventsAscWithOffset> createFetchSecurityEventsAscWithOffset(FetchSecurityEventsAscWithOffset value) {
        return new JAXBElement<FetchSecurityEventsAscWithOffset>(_FetchSecurityEventsAscWithOffset_QNAME, FetchSecurityEventsAscWithOffset.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsAscWithOffsetResponse")
    public JAXBElement<FetchSecurityEventsAscWithOffsetResponse> createFetchSecurityEventsAscWithOffsetResponse(FetchSecurityEventsAscWithOffsetResponse value) {
        return new JAXBElement<FetchSecurityEventsAscWithOffsetResponse>(_FetchSecurityEventsAscWithOffsetResponse_QNAME, FetchSecurityEventsAscWithOffsetResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsResponse")
    public JAXBElement<FetchSecurityEventsResponse> createFetchSecurityEventsResponse(FetchSecurityEventsResponse value) {
        return new JAXBElement<FetchSecurityEventsResponse>(_FetchSecurityEventsResponse_QNAME, FetchSecurityEventsResponse.class, null, value);
    }
}
