package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB reads this registry when a context is built for the package. Each createX method's return
 * type tells JAXB which class belongs to the context, so a class whose factory method is removed
 * may no longer be known to a context built from this package. The class holds no state: every
 * method returns a new, empty instance for the caller to fill in, so nothing is shared between
 * calls.
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * Every QName below pairs the service namespace with one element's local name. Both parts are
     * compared as exact, case-sensitive strings, so the namespace must keep its trailing slash and
     * each local name must keep its spelling. Dropping the slash or capitalising "get" gives a
     * different element that no longer matches the service messages. QName is immutable, so these
     * static finals can be shared across threads as they are.
     */
    private final static QName _GetKeysWithLastUpdatedForDataMap_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMap");
    /**
     * Operations come as request and response pairs: the request element uses the operation name
     * and the response element adds "Response". For example, getKeysWithLastUpdatedForDataMap
     * pairs with getKeysWithLastUpdatedForDataMapResponse. A variant such as the Agg form here is
     * a separate element with its own response, not a setting on the base element.
     */
    private final static QName _GetKeysWithLastUpdatedForDataMapAgg_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMapAgg");
    private final static QName _GetKeysWithLastUpdatedForDataMapAggResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMapAggResponse");
    private final static QName _GetKeysWithLastUpdatedForDataMapResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMapResponse");
    private final static QName _GetMappings_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getMappings");
    private final static QName _GetMappingsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getMappingsResponse");
    private final static QName _GetPUSReports_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getPUSReports");
    private final static QName _GetPUSReportsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getPUSReportsResponse");
    private final static QName _GetParsingRule_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRule");
    private final static QName _GetParsingRuleResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRuleResponse");
    private final static QName _GetParsingRuleSet_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRuleSet");
    private final static QName _GetParsingRuleSetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRuleSetResponse");
    private final static QName _GetParsingRuleSets_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRuleSets");
    private final static QName _GetParsingRuleSetsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRuleSetsResponse");
    private final static QName _GetParsingRulesForGroup_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesForGroup");
    private final static QName _GetParsingRulesForGroupResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesForGroupResponse");
    private final static QName _GetParsingRulesGroup_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesGroup");
    private final static QName _GetParsingRulesGroupResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesGroupResponse");
    private final static QName _GetParsingRulesGroupsForParent_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesGroupsForParent");
    private final static QName _GetParsingRulesGroupsForParentResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesGroupsForParentResponse");
    private final static QName _GetPasswordPolicySettings_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getPasswordPolicySettings");
    private final static QName _GetPasswordPolicySettingsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getPasswordPolicySettingsResponse");
    private final static QName _GetRLTermTimeHistogram_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRLTermTimeHistogram");
    private final static QName _GetRLTermTimeHistogramResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRLTermTimeHistogramResponse");
    private final static QName _GetRawLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLog");
    private final static QName _GetRawLogDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogDateRangeByIndex");
    private final static QName _GetRawLogDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogDateRangeByIndexResponse");
    private final static QName _GetRawLogQueries_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogQueries");
    private final static QName _GetRawLogQueriesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogQueriesResponse");
    private final static QName _GetRawLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogResponse");
    private final static QName _GetRegexpsAndUrls_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRegexpsAndUrls");
    private final static QName _GetRegexpsAndUrlsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRegexpsAndUrlsResponse");
    private final static QName _GetSETermTimeHistogram_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSETermTimeHistogram");
    private final static QName _GetSETermTimeHistogramResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSETermTimeHistogramResponse");
    private final static QName _GetSavedQueryName_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSavedQueryName");
    private final static QName _GetSavedQueryNameResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSavedQueryNameResponse");
    private final static QName _GetScriptsByType_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsByType");
    private final static QName _GetScriptsByTypeResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsByTypeResponse");
    private final static QName _GetScriptsLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsLog");
    private final static QName _GetScriptsLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsLogResponse");
    private final static QName _GetSecurityEvent_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEvent");
    private final static QName _GetSecurityEventDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventDateRangeByIndex");
    private final static QName _GetSecurityEventDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventDateRangeByIndexResponse");
    private final static QName _GetSecurityEventQueries_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventQueries");
    private final static QName _GetSecurityEventQueriesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventQueriesResponse");
    private final static QName _GetSecurityEventResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventResponse");
    private final static QName _GetServerApiVersion_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerApiVersion");
    private final static QName _GetServerApiVersionResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerApiVersionResponse");
    private final static QName _GetServerLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerLog");
    private final static QName _GetServerLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerLogResponse");
    private final static QName _GetThreatIndicatorsBy_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getThreatIndicatorsBy");
    private final static QName _GetThreatIndicatorsByResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getThreatIndicatorsByResponse");
    private final static QName _GetTomcatLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getTomcatLog");
    private final static QName _GetTomcatLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getTomcatLogResponse");
    private final static QName _GetValueForDataMapKey_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getValueForDataMapKey");
    private final static QName _GetValueForDataMapKeyResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getValueForDataMapKeyResponse");
    private final static QName _GetVisualizationRuleSetByName_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getVisualizationRuleSetByName");
    private final static QName _GetVisualizationRuleSetByNameResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getVisualizationRuleSetByNameResponse");
    private final static QName _Heartbeat_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "heartbeat");
    private final static QName _HeartbeatResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "heartbeatResponse");
    private final static QName _HostCsvReport_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostCsvReport");
    private final static QName _HostCsvReportResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostCsvReportResponse");
    private final static QName _HostGuiReport_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostGuiReport");
    private final static QName _HostGuiReportResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostGuiReportResponse");
    private final static QName _HostStatGuiReport_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostStatGuiReport");
    private final static QName _HostStatGuiReportResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostStatGuiReportResponse");
    private final static QName _ImportRuleSets_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "importRuleSets");
    private final static QName _ImportRuleSetsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "importRuleSetsResponse");
    private final static QName _Login_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "login");
    private final static QName _LoginResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "loginResponse");
    private final static QName _Logoff_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "logoff");
    private final static QName _LogoffResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "logoffResponse");
    private final static QName _Ping_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "ping");
    private final static QName _PingResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "pingResponse");
    private final static QName _RawLogsCountSearch_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "rawLogsCountSearch");
    private final static QName _RawLogsCountSearchResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "rawLogsCountSearchResponse");
    private final static QName _RenameDataMapKey_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "renameDataMapKey");
    private final static QName _RenameDataMapKeyResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "renameDataMapKeyResponse");
    private final static QName _RenameScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "renameScript");
    private final static QName _RenameScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "renameScriptResponse");
    private final static QName _ResendEvent_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "resendEvent");
    private final static QName _ResendEventResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "resendEventResponse");
    private final static QName _SaveChanges_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveChanges");
    private final static QName _SaveChangesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveChangesResponse");
    private final static QName _SaveSavedQuery_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveSavedQuery");
    private final static QName _SaveSavedQueryResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveSavedQueryResponse");
    private final static QName _SearchAlertEvents_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchAlertEvents");
    /**
     * The Asc forms are distinct elements, each with its own response element. A message under
     * searchAlertEventsAsc is never matched by the searchAlertEvents name, or the reverse, because
     * the local names differ.
     */
    private final static QName _SearchAlertEventsAsc_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchAlertEventsAsc");
    private final static QName _SearchAlertEventsAscResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchAlertEventsAscResponse");
    private final static QName _SearchAlertEventsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchAlertEventsResponse");
    private final static QName _SearchRawLogs_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchRawLogs");
    private final static QName _SearchRawLogsAsc_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchRawLogsAsc");
    private final static QName _SearchRawLogsAscResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchRawLogsAscResponse");
    private final static QName _SearchRawLogsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchRawLogsResponse");
    private final static QName _SearchSecurityEvents_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchSecurityEvents");
    private final static QName _SearchSecurityEventsAsc_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchSecurityEventsAsc");
    private final static QName _SearchSecurityEventsAscResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchSecurityEventsAscResponse");
    private final static QName _SearchSecurityEventsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchSecurityEventsResponse");
    private final static QName _SecurityEventsCountSearch_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "securityEventsCountSearch");
    private final static QName _SecurityEventsCountSearchResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "securityEventsCountSearchResponse");
    private final static QName _SetConsoleUserPassword_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPassword");
    private final static QName _SetConsoleUserPasswordForSelf_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPasswordForSelf");
    private final static QName _SetConsoleUserPasswordForSelfResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPasswordForSelfResponse");
    private final static QName _SetConsoleUserPasswordResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPasswordResponse");
    private final static QName _SetPasswordPolicySettings_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setPasswordPolicySettings");
    private final static QName _SetPasswordPolicySettingsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setPasswordPolicySettingsResponse");
    private final static QName _SetValueForDataMapKey_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setValueForDataMapKey");
    private final static QName _SetValueForDataMapKeyResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setValueForDataMapKeyResponse");
    private final static QName _SimulateParsing_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "simulateParsing");
    private final static QName _SimulateParsingResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "simulateParsingResponse");
    private final static QName _UnlockConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "unlockConsoleUser");
    private final static QName _UnlockConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "unlockConsoleUserResponse");
    private final static QName _UpdateConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateConsoleUser");
    private final static QName _UpdateConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateConsoleUserResponse");
    private final static QName _UpdateDestination_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateDestination");
    private final static QName _UpdateDestinationResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateDestinationResponse");
    private final static QName _UpdateJsonParserRules_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateJsonParserRules");
    private final static QName _UpdateJsonParserRulesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateJsonParserRulesResponse");
    private final static QName _UpdateScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateScript");
    private final static QName _UpdateScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateScriptResponse");
    private final static QName _UpdateScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateScripts");
    private final static QName _UpdateScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateScriptsResponse");
    private final static QName _UpdateTask_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateTask");
    private final static QName _UpdateTaskResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateTaskResponse");
    /**
     * Unlike the operation names above, this local name starts with a capital letter. It has to
     * stay exactly as spelled because the comparison is case-sensitive, and unlike the operation
     * elements it has no matching Response element.
     */
    private final static QName _ApiServiceException_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "ApiServiceException");

    public ScriptsUpdateReport createScriptsUpdateReport() {
        return new ScriptsUpdateReport();
    }

    /**
     * Factory methods for nested classes join the outer and inner class names, so
     * ScriptsUpdateReport.Report becomes createScriptsUpdateReportReport. The nested instance is
     * created on its own, and it is up to the caller to attach it to an outer report.
     */
    public ScriptsUpdateReport.Report createScriptsUpdateReportReport() {
        return new ScriptsUpdateReport.Report();
    }

    public ClientScriptsUpdateReport createClientScriptsUpdateReport() {
        return new ClientScriptsUpdateReport();
    }

    /**
     * ClientScriptsUpdateReport.Report is a separate nested class from ScriptsUpdateReport.Report,
     * even though both are called Report. The two types are not interchangeable, so each has its
     * own factory method.
     */
    public ClientScriptsUpdateReport.Report createClientScriptsUpdateReportReport() {
        return new ClientScriptsUpdateReport.Report();
    }

    public ConsoleUser createConsoleUser() {
        return new ConsoleUser();
    }

    /**
     * ConsoleUser.QueriesData and ConsoleUser.ExtraData are separate nested types. Each call
     * returns a new empty holder that is not yet linked to any ConsoleUser.
     */
    public ConsoleUser.QueriesData createConsoleUserQueriesData() {
        return new ConsoleUser.QueriesData();
    }

    public ConsoleUser.ExtraData createConsoleUserExtraData() {
        return new ConsoleUser.ExtraData();
    }

    public RawLog createRawLog() {
        return new RawLog();
    }

    /**
     * RawLog.MetaData follows the same nested-name rule: the outer and inner names are joined into
     * createRawLogMetaData, and the result stands alone until the caller places it.
     */
    public RawLog.MetaData createRawLogMetaData() {
        return new RawLog.MetaData();
    }

    public SecurityEvent createSecurityEvent() {
        return new SecurityEvent();
    }

    /**
     * SecurityEvent is split into Who, Where, When, What and Extra nested types, and each has its
     * own factory method. Each call returns a fresh standalone part that is not yet linked to any
     * SecurityEvent instance.
     */
    public SecurityEvent.Who createSecurityEventWho() {
        return new SecurityEvent.Who();
    }

    public SecurityEvent.Where createSecurityEventWhere() {
        return new SecurityEvent.Where();
    }

    public SecurityEvent.When createSecurityEventWhen() {
        return new SecurityEvent.When();
    }

    public SecurityEvent.What createSecurityEventWhat() {
        return new SecurityEvent.What();
    }

    public SecurityEvent.Extra createSecurityEventExtra() {
        return new SecurityEvent.Extra();
    }

    public AddNewDestination createAddNewDestination() {
        return new AddNewDestination();
    }

    /**
     * Request and response wrapper classes get factory methods too, so AddNewDestination and
     * AddNewDestinationResponse are both part of the registry. Like the types above, they are
     * created empty through their no-argument constructors.
     */
    public AddNewDestinationResponse createAddNewDestinationResponse() {
        return new AddNewDestinationResponse();
    }

    public AddTask createAddTask() {
        return new AddTask();
    }

    public AddTaskResponse createAddTaskResponse() {
        return new AddTaskResponse();
    }

}
