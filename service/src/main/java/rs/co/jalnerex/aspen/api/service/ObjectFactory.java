/*
 * Registers the XML element names and Java types of the service's request and response messages
 * with JAXB, so that a JAXBContext built from this package or class can marshal and unmarshal
 * them. A block of static QName constants holds one element name per message, all in one
 * namespace. Each one-argument factory joins one of those constants, its declared class and a
 * caller's value into a new JAXBElement, and its @XmlElementDecl repeats the same name for JAXB's
 * schema model. The no-argument factories just construct empty message and data objects. No method
 * keeps or changes state, so calls can come in any order and one instance can be shared.
 */
package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    private final static QName _GetKeysWithLastUpdatedForDataMap_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMap");
    /**
     * Element name read only by createGetKeysWithLastUpdatedForDataMapAgg(value). The Agg request
     * and its reply form a pair separate from the plain variant.
     */
    private final static QName _GetKeysWithLastUpdatedForDataMapAgg_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMapAgg");
    /**
     * Reply tag for the Agg variant; createGetKeysWithLastUpdatedForDataMapAggResponse(value) puts
     * it on every JAXBElement it returns.
     */
    private final static QName _GetKeysWithLastUpdatedForDataMapAggResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMapAggResponse");
    /**
     * Reply tag for the plain keys-with-last-updated request, used by the factory of the same name
     * so that replies carry this exact local part.
     */
    private final static QName _GetKeysWithLastUpdatedForDataMapResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMapResponse");
    /**
     * Request element name for getMappings. QName is immutable, so this single static instance is
     * shared by every JAXBElement the wrapper creates.
     */
    private final static QName _GetMappings_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getMappings");
    /**
     * Reply counterpart of getMappings. It must match the name in createGetMappingsResponse's
     * annotation character for character, case included, since XML names are case-sensitive.
     */
    private final static QName _GetMappingsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getMappingsResponse");
    /**
     * Request element for the PUS reports; the run of capitals in the local part is part of the
     * name and has to be kept as written.
     */
    private final static QName _GetPUSReports_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getPUSReports");
    /**
     * Reply tag for the PUS reports request, read only by createGetPUSReportsResponse(value).
     */
    private final static QName _GetPUSReportsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getPUSReportsResponse");
    /**
     * Element name for the single parsing-rule request; its reply tag is the next constant.
     */
    private final static QName _GetParsingRule_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRule");
    /**
     * Reply tag for getParsingRule. If this local part is renamed, the matching annotation must
     * change too, or marshalled output and the context's model disagree.
     */
    private final static QName _GetParsingRuleResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRuleResponse");
    /**
     * Element for fetching one parsing rule set; the plural getParsingRuleSets below is a separate
     * element with its own wrapper.
     */
    private final static QName _GetParsingRuleSet_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRuleSet");
    /**
     * Reply tag for the single rule-set request, applied by
     * createGetParsingRuleSetResponse(value).
     */
    private final static QName _GetParsingRuleSetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRuleSetResponse");
    /**
     * Element for the plural rule-sets request. It differs from getParsingRuleSet only by the
     * trailing s, so keep the two apart when editing.
     */
    private final static QName _GetParsingRuleSets_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRuleSets");
    /**
     * Reply tag for the plural rule-sets request.
     */
    private final static QName _GetParsingRuleSetsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRuleSetsResponse");
    /**
     * Request element for the parsing rules of one group, wrapped by
     * createGetParsingRulesForGroup(value).
     */
    private final static QName _GetParsingRulesForGroup_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesForGroup");
    /**
     * Reply tag paired with the group-rules request above.
     */
    private final static QName _GetParsingRulesForGroupResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesForGroupResponse");
    /**
     * Request element for a single parsing-rules group; its word order differs from
     * getParsingRulesForGroup, and the two must not be swapped.
     */
    private final static QName _GetParsingRulesGroup_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesGroup");
    /**
     * Reply tag for the single-group request.
     */
    private final static QName _GetParsingRulesGroupResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesGroupResponse");
    /**
     * Request element for the child groups of a parent group, wrapped by
     * createGetParsingRulesGroupsForParent(value).
     */
    private final static QName _GetParsingRulesGroupsForParent_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesGroupsForParent");
    /**
     * Reply tag for the groups-for-parent request.
     */
    private final static QName _GetParsingRulesGroupsForParentResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getParsingRulesGroupsForParentResponse");
    /**
     * Request element for reading the password policy settings; the write side uses
     * setPasswordPolicySettings further down.
     */
    private final static QName _GetPasswordPolicySettings_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getPasswordPolicySettings");
    /**
     * Reply tag for the password policy read.
     */
    private final static QName _GetPasswordPolicySettingsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getPasswordPolicySettingsResponse");
    /**
     * Request element for the RL term-time histogram; the SE and AL histograms each have their own
     * constants.
     */
    private final static QName _GetRLTermTimeHistogram_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRLTermTimeHistogram");
    /**
     * Reply tag for the RL histogram request.
     */
    private final static QName _GetRLTermTimeHistogramResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRLTermTimeHistogramResponse");
    /**
     * Request element for one raw log. Its reply tag comes a few constants below, after the
     * date-range and queries pairs.
     */
    private final static QName _GetRawLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLog");
    /**
     * Request element for the raw-log date range by index, wrapped by
     * createGetRawLogDateRangeByIndex(value).
     */
    private final static QName _GetRawLogDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogDateRangeByIndex");
    /**
     * Reply tag for the raw-log date range request.
     */
    private final static QName _GetRawLogDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogDateRangeByIndexResponse");
    /**
     * Request element for the raw-log queries.
     */
    private final static QName _GetRawLogQueries_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogQueries");
    /**
     * Reply tag for the raw-log queries request.
     */
    private final static QName _GetRawLogQueriesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogQueriesResponse");
    /**
     * Reply tag for the single raw-log request at the start of this group. In this block the
     * constants are sorted by name, not kept in request/reply pairs.
     */
    private final static QName _GetRawLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogResponse");
    /**
     * Request element for regexps and URLs, used by createGetRegexpsAndUrls(value).
     */
    private final static QName _GetRegexpsAndUrls_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRegexpsAndUrls");
    /**
     * Reply tag for the regexps-and-URLs request.
     */
    private final static QName _GetRegexpsAndUrlsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRegexpsAndUrlsResponse");
    /**
     * Request element for the SE term-time histogram.
     */
    private final static QName _GetSETermTimeHistogram_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSETermTimeHistogram");
    /**
     * Reply tag for the SE histogram request.
     */
    private final static QName _GetSETermTimeHistogramResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSETermTimeHistogramResponse");
    /**
     * Request element that asks for a saved query name.
     */
    private final static QName _GetSavedQueryName_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSavedQueryName");
    /**
     * Reply tag for the saved-query-name request.
     */
    private final static QName _GetSavedQueryNameResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSavedQueryNameResponse");
    /**
     * Request element for scripts filtered by type, wrapped by createGetScriptsByType(value).
     */
    private final static QName _GetScriptsByType_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsByType");
    /**
     * Reply tag for the scripts-by-type request; its wrapper is among the tab-indented methods
     * near the end.
     */
    private final static QName _GetScriptsByTypeResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsByTypeResponse");
    /**
     * Request element for the scripts log.
     */
    private final static QName _GetScriptsLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsLog");
    /**
     * Reply tag for the scripts log. GetScriptsLogResponse also has a no-argument factory that
     * builds the bare value to put inside it.
     */
    private final static QName _GetScriptsLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsLogResponse");
    /**
     * Request element for one security event. Like getRawLog, its reply tag comes after the
     * date-range and queries pairs.
     */
    private final static QName _GetSecurityEvent_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEvent");
    /**
     * Request element for the security-event date range by index.
     */
    private final static QName _GetSecurityEventDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventDateRangeByIndex");
    /**
     * Reply tag for the security-event date range request.
     */
    private final static QName _GetSecurityEventDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventDateRangeByIndexResponse");
    /**
     * Request element for the security-event queries.
     */
    private final static QName _GetSecurityEventQueries_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventQueries");
    /**
     * Reply tag for the security-event queries request.
     */
    private final static QName _GetSecurityEventQueriesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventQueriesResponse");
    /**
     * Reply tag for the single security-event request.
     */
    private final static QName _GetSecurityEventResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventResponse");
    /**
     * Request element that asks the server for its API version.
     */
    private final static QName _GetServerApiVersion_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerApiVersion");
    /**
     * Reply tag for the API version request.
     */
    private final static QName _GetServerApiVersionResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerApiVersionResponse");
    /**
     * Request element for the server log.
     */
    private final static QName _GetServerLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerLog");
    /**
     * Reply tag for the server log request.
     */
    private final static QName _GetServerLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerLogResponse");
    /**
     * Request element for threat indicators; the local part ends at By exactly as written, with
     * nothing appended.
     */
    private final static QName _GetThreatIndicatorsBy_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getThreatIndicatorsBy");
    /**
     * Reply tag for the threat-indicator request.
     */
    private final static QName _GetThreatIndicatorsByResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getThreatIndicatorsByResponse");
    /**
     * Request element of the second log-file request pair, wrapped by the matching one-argument
     * factory near the end of the class.
     */
    private final static QName _GetTomcatLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getTomcatLog");
    /**
     * Reply tag paired with the log-file request constant above.
     */
    private final static QName _GetTomcatLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getTomcatLogResponse");
    /**
     * Request element for reading the value stored under a data-map key; the write side is
     * setValueForDataMapKey.
     */
    private final static QName _GetValueForDataMapKey_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getValueForDataMapKey");
    /**
     * Reply tag for the data-map value read.
     */
    private final static QName _GetValueForDataMapKeyResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getValueForDataMapKeyResponse");
    /**
     * Request element for looking up a visualization rule set by name.
     */
    private final static QName _GetVisualizationRuleSetByName_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getVisualizationRuleSetByName");
    /**
     * Reply tag for the visualization rule-set lookup.
     */
    private final static QName _GetVisualizationRuleSetByNameResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getVisualizationRuleSetByNameResponse");
    /**
     * Request element for heartbeat. The local part starts in lower case while the class Heartbeat
     * does not, so the element name cannot be derived from the class name.
     */
    private final static QName _Heartbeat_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "heartbeat");
    /**
     * Reply tag for heartbeat.
     */
    private final static QName _HeartbeatResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "heartbeatResponse");
    /**
     * Request element for the host CSV report.
     */
    private final static QName _HostCsvReport_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostCsvReport");
    /**
     * Reply tag for the host CSV report.
     */
    private final static QName _HostCsvReportResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostCsvReportResponse");
    /**
     * Request element for the host GUI report.
     */
    private final static QName _HostGuiReport_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostGuiReport");
    /**
     * Reply tag for the host GUI report.
     */
    private final static QName _HostGuiReportResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostGuiReportResponse");
    /**
     * Request element for the host stat GUI report. It is spelled hostStat, singular, unlike the
     * HostStats data classes built by the no-argument factories.
     */
    private final static QName _HostStatGuiReport_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostStatGuiReport");
    /**
     * Reply tag for the host stat GUI report.
     */
    private final static QName _HostStatGuiReportResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostStatGuiReportResponse");
    /**
     * Request element for importing rule sets.
     */
    private final static QName _ImportRuleSets_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "importRuleSets");
    /**
     * Reply tag for the rule-set import.
     */
    private final static QName _ImportRuleSetsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "importRuleSetsResponse");
    /**
     * Request element for login.
     */
    private final static QName _Login_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "login");
    /**
     * Reply tag for login.
     */
    private final static QName _LoginResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "loginResponse");
    /**
     * Request element for logoff.
     */
    private final static QName _Logoff_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "logoff");
    /**
     * Reply tag for logoff.
     */
    private final static QName _LogoffResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "logoffResponse");
    /**
     * Request element for ping.
     */
    private final static QName _Ping_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "ping");
    /**
     * Reply tag for ping.
     */
    private final static QName _PingResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "pingResponse");
    /**
     * Request element for counting the raw logs that match a search.
     */
    private final static QName _RawLogsCountSearch_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "rawLogsCountSearch");
    /**
     * Reply tag for the raw-log count.
     */
    private final static QName _RawLogsCountSearchResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "rawLogsCountSearchResponse");
    /**
     * Request element for renaming a data-map key.
     */
    private final static QName _RenameDataMapKey_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "renameDataMapKey");
    /**
     * Reply tag for the key rename.
     */
    private final static QName _RenameDataMapKeyResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "renameDataMapKeyResponse");
    /**
     * Request element for renaming a script; apiRenameScript is a different element with its own
     * constant in the second block.
     */
    private final static QName _RenameScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "renameScript");
    /**
     * Reply tag for the script rename.
     */
    private final static QName _RenameScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "renameScriptResponse");
    /**
     * Request element for resending an event.
     */
    private final static QName _ResendEvent_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "resendEvent");
    /**
     * Reply tag for the resend request.
     */
    private final static QName _ResendEventResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "resendEventResponse");
    /**
     * Request element for saving changes.
     */
    private final static QName _SaveChanges_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveChanges");
    /**
     * Reply tag for saveChanges.
     */
    private final static QName _SaveChangesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveChangesResponse");
    /**
     * Request element for storing a saved query.
     */
    private final static QName _SaveSavedQuery_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveSavedQuery");
    /**
     * Reply tag for storing a saved query.
     */
    private final static QName _SaveSavedQueryResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveSavedQueryResponse");
    /**
     * Request element for the alert-event search; the Asc variant that follows is a different
     * element.
     */
    private final static QName _SearchAlertEvents_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchAlertEvents");
    /**
     * Request element for the Asc alert-event search.
     */
    private final static QName _SearchAlertEventsAsc_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchAlertEventsAsc");
    /**
     * Reply tag for the Asc alert-event search.
     */
    private final static QName _SearchAlertEventsAscResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchAlertEventsAscResponse");
    /**
     * Reply tag for the plain alert-event search. It comes after the Asc pair because constants in
     * this block are alphabetical.
     */
    private final static QName _SearchAlertEventsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchAlertEventsResponse");
    /**
     * Request element for the raw-log search; the Asc search is a separate element.
     */
    private final static QName _SearchRawLogs_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchRawLogs");
    /**
     * Request element for the Asc raw-log search.
     */
    private final static QName _SearchRawLogsAsc_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchRawLogsAsc");
    /**
     * Reply tag for the Asc raw-log search.
     */
    private final static QName _SearchRawLogsAscResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchRawLogsAscResponse");
    /**
     * Reply tag for the plain raw-log search.
     */
    private final static QName _SearchRawLogsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchRawLogsResponse");
    /**
     * Request element for the security-event search.
     */
    private final static QName _SearchSecurityEvents_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchSecurityEvents");
    /**
     * Request element for the Asc security-event search.
     */
    private final static QName _SearchSecurityEventsAsc_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchSecurityEventsAsc");
    /**
     * Reply tag for the Asc security-event search.
     */
    private final static QName _SearchSecurityEventsAscResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchSecurityEventsAscResponse");
    /**
     * Reply tag for the plain security-event search.
     */
    private final static QName _SearchSecurityEventsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchSecurityEventsResponse");
    /**
     * Request element for counting the security events that match a search.
     */
    private final static QName _SecurityEventsCountSearch_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "securityEventsCountSearch");
    /**
     * Reply tag for the security-event count.
     */
    private final static QName _SecurityEventsCountSearchResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "securityEventsCountSearchResponse");
    /**
     * Request element for setting a given console user's password; the ForSelf variant is a
     * distinct element.
     */
    private final static QName _SetConsoleUserPassword_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPassword");
    /**
     * Request element for a console user changing their own password.
     */
    private final static QName _SetConsoleUserPasswordForSelf_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPasswordForSelf");
    /**
     * Reply tag for the self password change.
     */
    private final static QName _SetConsoleUserPasswordForSelfResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPasswordForSelfResponse");
    /**
     * Reply tag for setting another user's password. It is listed after the ForSelf pair only
     * because of alphabetical order.
     */
    private final static QName _SetConsoleUserPasswordResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPasswordResponse");
    /**
     * Request element for writing the password policy settings.
     */
    private final static QName _SetPasswordPolicySettings_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setPasswordPolicySettings");
    /**
     * Reply tag for the password policy write.
     */
    private final static QName _SetPasswordPolicySettingsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setPasswordPolicySettingsResponse");
    /**
     * Request element for writing a value under a data-map key.
     */
    private final static QName _SetValueForDataMapKey_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setValueForDataMapKey");
    /**
     * Reply tag for the data-map value write.
     */
    private final static QName _SetValueForDataMapKeyResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setValueForDataMapKeyResponse");
    /**
     * Request element for simulating parsing.
     */
    private final static QName _SimulateParsing_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "simulateParsing");
    /**
     * Reply tag for the parsing simulation.
     */
    private final static QName _SimulateParsingResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "simulateParsingResponse");
    /**
     * Request element for unlocking a console user.
     */
    private final static QName _UnlockConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "unlockConsoleUser");
    /**
     * Reply tag for the unlock request.
     */
    private final static QName _UnlockConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "unlockConsoleUserResponse");
    /**
     * Request element for updating a console user.
     */
    private final static QName _UpdateConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateConsoleUser");
    /**
     * Reply tag for the console-user update.
     */
    private final static QName _UpdateConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateConsoleUserResponse");
    /**
     * Request element for updating a destination; the add and delete destination constants are in
     * the second block.
     */
    private final static QName _UpdateDestination_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateDestination");
    /**
     * Reply tag for the destination update.
     */
    private final static QName _UpdateDestinationResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateDestinationResponse");
    /**
     * Request element for updating the JSON parser rules; the read side, getJsonParserRules, is
     * near the end of the constants.
     */
    private final static QName _UpdateJsonParserRules_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateJsonParserRules");
    /**
     * Reply tag for the JSON parser rules update.
     */
    private final static QName _UpdateJsonParserRulesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateJsonParserRulesResponse");
    /**
     * Request element for updating one script; updateScripts, plural, is a separate element.
     */
    private final static QName _UpdateScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateScript");
    /**
     * Reply tag for the single-script update.
     */
    private final static QName _UpdateScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateScriptResponse");
    /**
     * Request element for updating several scripts.
     */
    private final static QName _UpdateScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateScripts");
    /**
     * Reply tag for the multi-script update.
     */
    private final static QName _UpdateScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateScriptsResponse");
    /**
     * Request element for updating a task.
     */
    private final static QName _UpdateTask_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateTask");
    /**
     * Reply tag for the task update.
     */
    private final static QName _UpdateTaskResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateTaskResponse");
    /**
     * Element name for ApiServiceException. Unlike every other local part in this class it starts
     * with a capital letter, and it has no Response partner, so copy its case exactly in the
     * annotation.
     */
    private final static QName _ApiServiceException_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "ApiServiceException");

	/**
	 * Request element for adding a destination, read by createAddNewDestination(value); this block
	 * keeps the same one-name-per-element rule.
	 */
	private final static QName _AddNewDestination_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "addNewDestination");
	/**
	 * Reply tag for adding a destination.
	 */
	private final static QName _AddNewDestinationResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "addNewDestinationResponse");
	/**
	 * Request element for adding a task.
	 */
	private final static QName _AddTask_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "addTask");
	/**
	 * Reply tag for adding a task.
	 */
	private final static QName _AddTaskResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "addTaskResponse");
	/**
	 * Request element for counting the alert events that match a search.
	 */
	private final static QName _AlertEventsCountSearch_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "alertEventsCountSearch");
	/**
	 * Reply tag for the alert-event count.
	 */
	private final static QName _AlertEventsCountSearchResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "alertEventsCountSearchResponse");

    /**
     * Request element for creating an API account. Each api-prefixed constant from here through
     * apiUpdateScriptTextResponse is read by the Javadoc-commented wrapper of the same name.
     */
    private final static QName _ApiCreateAccount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiCreateAccount");
    /**
     * Reply tag for creating an API account.
     */
    private final static QName _ApiCreateAccountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiCreateAccountResponse");
    /**
     * Request element for creating a script through the api-prefixed calls, a separate element
     * from createScript.
     */
    private final static QName _ApiCreateScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiCreateScript");
    /**
     * Reply tag for the api script creation.
     */
    private final static QName _ApiCreateScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiCreateScriptResponse");
    /**
     * Request element for deleting an API account.
     */
    private final static QName _ApiDeleteAccount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteAccount");
    /**
     * Reply tag for the account deletion.
     */
    private final static QName _ApiDeleteAccountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteAccountResponse");
    /**
     * Request element for deleting all saved scripts.
     */
    private final static QName _ApiDeleteAllSavedScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteAllSavedScripts");
    /**
     * Reply tag for deleting all saved scripts.
     */
    private final static QName _ApiDeleteAllSavedScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteAllSavedScriptsResponse");
    /**
     * Request element for deleting one saved script.
     */
    private final static QName _ApiDeleteSavedScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteSavedScript");
    /**
     * Reply tag for deleting one saved script.
     */
    private final static QName _ApiDeleteSavedScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteSavedScriptResponse");
    /**
     * Request element for deleting a script through the api-prefixed calls; deleteScript without
     * the prefix is another element.
     */
    private final static QName _ApiDeleteScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteScript");
    /**
     * Reply tag for the api script deletion.
     */
    private final static QName _ApiDeleteScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteScriptResponse");
    /**
     * Request element for generating a new API key for an account.
     */
    private final static QName _ApiGenerateNewApiKeyForAccount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGenerateNewApiKeyForAccount");
    /**
     * Reply tag for the API key generation.
     */
    private final static QName _ApiGenerateNewApiKeyForAccountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGenerateNewApiKeyForAccountResponse");
    /**
     * Request element for listing all API accounts.
     */
    private final static QName _ApiGetAllAccounts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllAccounts");
    /**
     * Reply tag for the account listing.
     */
    private final static QName _ApiGetAllAccountsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllAccountsResponse");
    /**
     * Request element for listing all saved scripts.
     */
    private final static QName _ApiGetAllSavedScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllSavedScripts");
    /**
     * Reply tag for the saved-script listing.
     */
    private final static QName _ApiGetAllSavedScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllSavedScriptsResponse");
    /**
     * Request element for listing all scripts through the api-prefixed calls; getAllScripts is a
     * separate element.
     */
    private final static QName _ApiGetAllScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllScripts");
    /**
     * Reply tag for the api script listing.
     */
    private final static QName _ApiGetAllScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllScriptsResponse");
    /**
     * Request element for renaming an API account.
     */
    private final static QName _ApiRenameAccount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiRenameAccount");
    /**
     * Reply tag for the account rename.
     */
    private final static QName _ApiRenameAccountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiRenameAccountResponse");
    /**
     * Request element for renaming a script through the api-prefixed calls.
     */
    private final static QName _ApiRenameScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiRenameScript");
    /**
     * Reply tag for the api script rename.
     */
    private final static QName _ApiRenameScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiRenameScriptResponse");
    /**
     * Request element for updating an API account.
     */
    private final static QName _ApiUpdateAccount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateAccount");
    /**
     * Reply tag for the account update.
     */
    private final static QName _ApiUpdateAccountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateAccountResponse");
    /**
     * Request element for updating a script through the api-prefixed calls.
     */
    private final static QName _ApiUpdateScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateScript");
    /**
     * Reply tag for the api script update.
     */
    private final static QName _ApiUpdateScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateScriptResponse");
    /**
     * Request element for updating only a script's text.
     */
    private final static QName _ApiUpdateScriptText_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateScriptText");
    /**
     * Reply tag for the script-text update.
     */
    private final static QName _ApiUpdateScriptTextResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateScriptTextResponse");
    /**
     * Request element for deleting a whole data map; deleteDataMapKey, which removes a single key,
     * is next.
     */
    private final static QName _DeleteDataMap_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDataMap");
    /**
     * Request element for deleting one data-map key.
     */
    private final static QName _DeleteDataMapKey_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDataMapKey");
    /**
     * Reply tag for the key deletion.
     */
    private final static QName _DeleteDataMapKeyResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDataMapKeyResponse");
    /**
     * Reply tag for the whole-map deletion; it follows the key pair because of alphabetical order.
     */
    private final static QName _DeleteDataMapResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDataMapResponse");
    /**
     * Request element for deleting a destination.
     */
    private final static QName _DeleteDestination_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDestination");
    /**
     * Reply tag for the destination deletion.
     */
    private final static QName _DeleteDestinationResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteDestinationResponse");
    /**
     * Request element for deleting a saved query.
     */
    private final static QName _DeleteSavedQuery_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteSavedQuery");
    /**
     * Reply tag for the saved-query deletion.
     */
    private final static QName _DeleteSavedQueryResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteSavedQueryResponse");
    /**
     * Request element for deleting one script.
     */
    private final static QName _DeleteScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteScript");
    /**
     * Reply tag for the single-script deletion.
     */
    private final static QName _DeleteScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteScriptResponse");
    /**
     * Request element for deleting several scripts.
     */
    private final static QName _DeleteScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteScripts");
    /**
     * Reply tag for the multi-script deletion.
     */
    private final static QName _DeleteScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteScriptsResponse");
    /**
     * Request element for deleting one task.
     */
    private final static QName _DeleteTask_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteTask");
    /**
     * Reply tag for the single-task deletion.
     */
    private final static QName _DeleteTaskResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteTaskResponse");
    /**
     * Request element for deleting several tasks.
     */
    private final static QName _DeleteTasks_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteTasks");
    /**
     * Reply tag for the multi-task deletion.
     */
    private final static QName _DeleteTasksResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteTasksResponse");
    /**
     * Request element for disabling a console user.
     */
    private final static QName _DisableConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "disableConsoleUser");
    /**
     * Reply tag for disabling a console user.
     */
    private final static QName _DisableConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "disableConsoleUserResponse");
    /**
     * Request element for enabling a console user.
     */
    private final static QName _EnableConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableConsoleUser");
    /**
     * Reply tag for enabling a console user.
     */
    private final static QName _EnableConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableConsoleUserResponse");
    /**
     * Request element for enabling one script.
     */
    private final static QName _EnableScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableScript");
    /**
     * Reply tag for enabling one script.
     */
    private final static QName _EnableScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableScriptResponse");
    /**
     * Request element for enabling several scripts.
     */
    private final static QName _EnableScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableScripts");
    /**
     * Reply tag for enabling several scripts.
     */
    private final static QName _EnableScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "enableScriptsResponse");
    /**
     * Request element for fetching alert events. Four request variants follow: plain, Asc, Asc
     * with offset, and with offset, each with its own reply tag.
     */
    private final static QName _FetchAlertEvents_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEvents");
    /**
     * Request element for the Asc alert-event fetch.
     */
    private final static QName _FetchAlertEventsAsc_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsAsc");
    /**
     * Reply tag for the Asc alert-event fetch.
     */
    private final static QName _FetchAlertEventsAscResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsAscResponse");
    /**
     * Request element for the Asc alert-event fetch with offset.
     */
    private final static QName _FetchAlertEventsAscWithOffset_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsAscWithOffset");
    /**
     * Reply tag for the Asc-with-offset alert-event fetch.
     */
    private final static QName _FetchAlertEventsAscWithOffsetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsAscWithOffsetResponse");
    /**
     * Reply tag for the plain alert-event fetch.
     */
    private final static QName _FetchAlertEventsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsResponse");
    /**
     * Request element for the alert-event fetch with offset.
     */
    private final static QName _FetchAlertEventsWithOffset_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsWithOffset");
    /**
     * Reply tag for the with-offset alert-event fetch.
     */
    private final static QName _FetchAlertEventsWithOffsetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchAlertEventsWithOffsetResponse");

    /**
     * Request element for the AL term-time histogram. The two fetchSecurityEventsWithOffset
     * constants sit between it and its reply tag; order among these static fields has no effect.
     */
    private final static QName _GetALTermTimeHistogram_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getALTermTimeHistogram");
    /**
     * Request element for the security-event fetch with offset, read by the Javadoc-commented
     * createFetchSecurityEventsWithOffset(value).
     */
    private final static QName _FetchSecurityEventsWithOffset_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchSecurityEventsWithOffset");
    /**
     * Reply tag for the with-offset security-event fetch.
     */
    private final static QName _FetchSecurityEventsWithOffsetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchSecurityEventsWithOffsetResponse");
    /**
     * Reply tag for the AL histogram request.
     */
    private final static QName _GetALTermTimeHistogramResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getALTermTimeHistogramResponse");
    /**
     * Request element for an aggregation count.
     */
    private final static QName _GetAggregationCount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAggregationCount");
    /**
     * Reply tag for the aggregation count.
     */
    private final static QName _GetAggregationCountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAggregationCountResponse");
    /**
     * Request element for one alert event; its reply tag follows the date-range and queries pairs.
     */
    private final static QName _GetAlertEvent_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEvent");
    /**
     * Request element for the alert-event date range by index.
     */
    private final static QName _GetAlertEventDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEventDateRangeByIndex");
    /**
     * Reply tag for the alert-event date range.
     */
    private final static QName _GetAlertEventDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEventDateRangeByIndexResponse");
    /**
     * Request element for the alert-event queries.
     */
    private final static QName _GetAlertEventQueries_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEventQueries");
    /**
     * Reply tag for the alert-event queries.
     */
    private final static QName _GetAlertEventQueriesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEventQueriesResponse");
    /**
     * Reply tag for the single alert-event request.
     */
    private final static QName _GetAlertEventResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEventResponse");
    /**
     * Request element for listing all parsing rules.
     */
    private final static QName _GetAllParsingRules_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllParsingRules");
    /**
     * Request element for listing all parsing-rule groups.
     */
    private final static QName _GetAllParsingRulesGroups_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllParsingRulesGroups");
    /**
     * Reply tag for the group listing.
     */
    private final static QName _GetAllParsingRulesGroupsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllParsingRulesGroupsResponse");
    /**
     * Reply tag for the all-rules listing.
     */
    private final static QName _GetAllParsingRulesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllParsingRulesResponse");
    /**
     * Request element for listing all scripts, distinct from apiGetAllScripts.
     */
    private final static QName _GetAllScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllScripts");
    /**
     * Reply tag for the script listing.
     */
    private final static QName _GetAllScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllScriptsResponse");
    /**
     * Request element for listing all tasks.
     */
    private final static QName _GetAllTasks_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllTasks");
    /**
     * Reply tag for the task listing.
     */
    private final static QName _GetAllTasksResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllTasksResponse");
    /**
     * Request element for listing the console users.
     */
    private final static QName _GetConsoleUsers_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getConsoleUsers");
    /**
     * Reply tag for the console-user listing.
     */
    private final static QName _GetConsoleUsersResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getConsoleUsersResponse");
    /**
     * Request element for the custom alert-event date range by index; it is a different element
     * from the non-custom one.
     */
    private final static QName _GetCustomAlertEventDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomAlertEventDateRangeByIndex");
    /**
     * Reply tag for the custom alert-event date range.
     */
    private final static QName _GetCustomAlertEventDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomAlertEventDateRangeByIndexResponse");
    /**
     * Request element for the custom raw-log date range by index.
     */
    private final static QName _GetCustomRawLogDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomRawLogDateRangeByIndex");
    /**
     * Reply tag for the custom raw-log date range.
     */
    private final static QName _GetCustomRawLogDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomRawLogDateRangeByIndexResponse");
    /**
     * Request element for the custom security-event date range by index.
     */
    private final static QName _GetCustomSecurityEventDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomSecurityEventDateRangeByIndex");
    /**
     * Reply tag for the custom security-event date range.
     */
    private final static QName _GetCustomSecurityEventDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomSecurityEventDateRangeByIndexResponse");
    /**
     * Request element for data-map keys with their last-updated times; it is distinct from
     * getKeysWithLastUpdatedForDataMap at the top, despite the similar name.
     */
    private final static QName _GetDataMapKeysWithLastUpdatedForDataMap_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDataMapKeysWithLastUpdatedForDataMap");

    /**
     * Reply tag for the JSON parser rules read; its request constant closes this block.
     */
    private final static QName _GetJsonParserRulesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getJsonParserRulesResponse");
    /**
     * Request element for the keys of a data map.
     */
    private final static QName _GetKeysForDataMap_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysForDataMap");
    /**
     * Reply tag for the data-map key listing.
     */
    private final static QName _GetKeysForDataMapResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysForDataMapResponse");
    /**
     * Reply tag for the password complexity check; in this block replies are listed before their
     * requests.
     */
    private final static QName _CheckPasswordComplexityResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "checkPasswordComplexityResponse");
    /**
     * Request element for checking password complexity.
     */
    private final static QName _CheckPasswordComplexity_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "checkPasswordComplexity");
    /**
     * Reply tag for the check of scripts for updates.
     */
    private final static QName _CheckScriptsForUpdateResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "checkScriptsForUpdateResponse");
    /**
     * Request element for checking scripts for updates.
     */
    private final static QName _CheckScriptsForUpdate_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "checkScriptsForUpdate");
    /**
     * Reply tag for creating a console user.
     */
    private final static QName _CreateConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "createConsoleUserResponse");
    /**
     * Request element for creating a console user, wrapped by createCreateConsoleUser(value) and
     * not by the createConsoleUser() data factory.
     */
    private final static QName _CreateConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "createConsoleUser");
    /**
     * Reply tag for creating a script.
     */
    private final static QName _CreateScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "createScriptResponse");
    /**
     * Reply tag for creating a script with its text.
     */
    private final static QName _CreateScriptWithTextResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "createScriptWithTextResponse");
    /**
     * Request element for creating a script with its text.
     */
    private final static QName _CreateScriptWithText_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "createScriptWithText");
    /**
     * Request element for creating a script, wrapped by createCreateScript(value); createScript()
     * builds the Script data type instead.
     */
    private final static QName _CreateScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "createScript");
    /**
     * Reply tag for deleting a console user.
     */
    private final static QName _DeleteConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteConsoleUserResponse");
    /**
     * Request element for deleting a console user.
     */
    private final static QName _DeleteConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "deleteConsoleUser");
    /**
     * Reply tag for the Asc raw-log fetch with offset.
     */
    private final static QName _FetchRawLogsAscWithOffsetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchRawLogsAscWithOffsetResponse");
    /**
     * Request element for the Asc raw-log fetch with offset.
     */
    private final static QName _FetchRawLogsAscWithOffset_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchRawLogsAscWithOffset");
    /**
     * Reply tag for the raw-log fetch with offset.
     */
    private final static QName _FetchRawLogsWithOffsetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchRawLogsWithOffsetResponse");
    /**
     * Request element for the raw-log fetch with offset.
     */
    private final static QName _FetchRawLogsWithOffset_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchRawLogsWithOffset");
    /**
     * Reply tag for the Asc security-event fetch.
     */
    private final static QName _FetchSecurityEventsAscResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchSecurityEventsAscResponse");
    /**
     * Reply tag for the Asc-with-offset security-event fetch.
     */
    private final static QName _FetchSecurityEventsAscWithOffsetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchSecurityEventsAscWithOffsetResponse");
    /**
     * Request element for the Asc security-event fetch with offset.
     */
    private final static QName _FetchSecurityEventsAscWithOffset_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchSecurityEventsAscWithOffset");
    /**
     * Request element for the Asc security-event fetch.
     */
    private final static QName _FetchSecurityEventsAsc_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchSecurityEventsAsc");
    /**
     * Reply tag for the plain security-event fetch.
     */
    private final static QName _FetchSecurityEventsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchSecurityEventsResponse");
    /**
     * Request element for the plain security-event fetch.
     */
    private final static QName _FetchSecurityEvents_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchSecurityEvents");
    /**
     * Reply tag for the data-map keys-with-last-updated request declared in the previous block.
     */
    private final static QName _GetDataMapKeysWithLastUpdatedForDataMapResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDataMapKeysWithLastUpdatedForDataMapResponse");
    /**
     * Reply tag for the data-map name listing.
     */
    private final static QName _GetDataMapNamesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDataMapNamesResponse");
    /**
     * Reply tag for the regex-filtered data-map name listing.
     */
    private final static QName _GetDataMapNamesWithRegexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDataMapNamesWithRegexResponse");
    /**
     * Request element for data-map names filtered by a regex.
     */
    private final static QName _GetDataMapNamesWithRegex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDataMapNamesWithRegex");
    /**
     * Request element for all data-map names.
     */
    private final static QName _GetDataMapNames_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDataMapNames");
    /**
     * Reply tag for the delivery points listing.
     */
    private final static QName _GetDeliveryPointsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDeliveryPointsResponse");
    /**
     * Request element for the delivery points.
     */
    private final static QName _GetDeliveryPoints_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDeliveryPoints");
    /**
     * Reply tag for the destination listing.
     */
    private final static QName _GetDestinationsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDestinationsResponse");
    /**
     * Request element for the destinations.
     */
    private final static QName _GetDestinations_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDestinations");
    /**
     * Request element for reading the JSON parser rules; the reply tag opens this block.
     */
    private final static QName _GetJsonParserRules_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getJsonParserRules");

    /**
     * The bare factories return plain objects with no element name. To send one as a top-level
     * message, pass it to the one-argument factory of its element, which adds the QName.
     */
    public ScriptsUpdateReport createScriptsUpdateReport() {
        return new ScriptsUpdateReport();
    }

    /**
     * Builds the Report type nested in ScriptsUpdateReport; the method name joins the outer and
     * inner class names so that each nested type gets a unique factory name.
     */
    public ScriptsUpdateReport.Report createScriptsUpdateReportReport() {
        return new ScriptsUpdateReport.Report();
    }

    /**
     * Builds an empty ClientScriptsUpdateReport, whose fields hold whatever its no-argument
     * constructor sets.
     */
    public ClientScriptsUpdateReport createClientScriptsUpdateReport() {
        return new ClientScriptsUpdateReport();
    }

    /**
     * Builds the Report type nested in ClientScriptsUpdateReport; its own Entry type has a factory
     * further down.
     */
    public ClientScriptsUpdateReport.Report createClientScriptsUpdateReportReport() {
        return new ClientScriptsUpdateReport.Report();
    }

    /**
     * Returns the ConsoleUser data type, not the createConsoleUser request; that request is
     * wrapped by createCreateConsoleUser(value).
     */
    public ConsoleUser createConsoleUser() {
        return new ConsoleUser();
    }

    /**
     * Builds the QueriesData type nested in ConsoleUser; its Entry has a separate factory near the
     * end of the bare factories.
     */
    public ConsoleUser.QueriesData createConsoleUserQueriesData() {
        return new ConsoleUser.QueriesData();
    }

    /**
     * Builds the ExtraData type nested in ConsoleUser.
     */
    public ConsoleUser.ExtraData createConsoleUserExtraData() {
        return new ConsoleUser.ExtraData();
    }

    /**
     * Returns the RawLog data type; the getRawLog request is a different class, GetRawLog.
     */
    public RawLog createRawLog() {
        return new RawLog();
    }

    /**
     * Builds the MetaData type nested in RawLog, which in turn nests an Entry type.
     */
    public RawLog.MetaData createRawLogMetaData() {
        return new RawLog.MetaData();
    }

    /**
     * Returns the SecurityEvent data type; the Who, Where, When, What and Extra nested types each
     * have a factory below.
     */
    public SecurityEvent createSecurityEvent() {
        return new SecurityEvent();
    }

    /**
     * Builds the nested Who part of a SecurityEvent.
     */
    public SecurityEvent.Who createSecurityEventWho() {
        return new SecurityEvent.Who();
    }

    /**
     * Builds the nested Where part of a SecurityEvent.
     */
    public SecurityEvent.Where createSecurityEventWhere() {
        return new SecurityEvent.Where();
    }

    /**
     * Builds the nested When part of a SecurityEvent.
     */
    public SecurityEvent.When createSecurityEventWhen() {
        return new SecurityEvent.When();
    }

    /**
     * Builds the nested What part of a SecurityEvent.
     */
    public SecurityEvent.What createSecurityEventWhat() {
        return new SecurityEvent.What();
    }

    /**
     * Builds the nested Extra part of a SecurityEvent.
     */
    public SecurityEvent.Extra createSecurityEventExtra() {
        return new SecurityEvent.Extra();
    }

    /**
     * Bare AddNewDestination request. The overload createAddNewDestination(AddNewDestination)
     * wraps it with its element name; Java picks between the two by the number of arguments.
     */
    public AddNewDestination createAddNewDestination() {
        return new AddNewDestination();
    }

    /**
     * Bare reply object for adding a destination, with fields at their constructor defaults.
     */
    public AddNewDestinationResponse createAddNewDestinationResponse() {
        return new AddNewDestinationResponse();
    }

    /**
     * Bare AddTask request; wrap it with createAddTask(value) before marshalling it on its own.
     */
    public AddTask createAddTask() {
        return new AddTask();
    }

    /**
     * Bare reply object for adding a task.
     */
    public AddTaskResponse createAddTaskResponse() {
        return new AddTaskResponse();
    }


	/**
	 * Fresh reply object for the scripts log; the one-argument overload adds the reply tag.
	 */
	public GetScriptsLogResponse createGetScriptsLogResponse() {
		return new GetScriptsLogResponse();
	}

	/**
	 * Fresh GetSecurityEvent request; createGetSecurityEvent(value) near the end wraps it.
	 */
	public GetSecurityEvent createGetSecurityEvent() {
		return new GetSecurityEvent();
	}


	/**
	 * Fresh request for the security-event date range by index.
	 */
	public GetSecurityEventDateRangeByIndex createGetSecurityEventDateRangeByIndex() {
		return new GetSecurityEventDateRangeByIndex();
	}


	/**
	 * Fresh reply for the security-event date range.
	 */
	public GetSecurityEventDateRangeByIndexResponse createGetSecurityEventDateRangeByIndexResponse() {
		return new GetSecurityEventDateRangeByIndexResponse();
	}


	/**
	 * Fresh request for the security-event queries.
	 */
	public GetSecurityEventQueries createGetSecurityEventQueries() {
		return new GetSecurityEventQueries();
	}


	/**
	 * Fresh reply for the security-event queries.
	 */
	public GetSecurityEventQueriesResponse createGetSecurityEventQueriesResponse() {
		return new GetSecurityEventQueriesResponse();
	}


	/**
	 * Fresh reply for the single security-event request.
	 */
	public GetSecurityEventResponse createGetSecurityEventResponse() {
		return new GetSecurityEventResponse();
	}


	/**
	 * Fresh request for the server API version.
	 */
	public GetServerApiVersion createGetServerApiVersion() {
		return new GetServerApiVersion();
	}


	/**
	 * Fresh reply for the server API version.
	 */
	public GetServerApiVersionResponse createGetServerApiVersionResponse() {
		return new GetServerApiVersionResponse();
	}


	/**
	 * Fresh request for the server log.
	 */
	public GetServerLog createGetServerLog() {
		return new GetServerLog();
	}


	/**
	 * Fresh reply for the server log.
	 */
	public GetServerLogResponse createGetServerLogResponse() {
		return new GetServerLogResponse();
	}


	/**
	 * Fresh request for threat indicators.
	 */
	public GetThreatIndicatorsBy createGetThreatIndicatorsBy() {
		return new GetThreatIndicatorsBy();
	}


	/**
	 * Fresh reply for threat indicators.
	 */
	public GetThreatIndicatorsByResponse createGetThreatIndicatorsByResponse() {
		return new GetThreatIndicatorsByResponse();
	}


	/**
	 * Fresh request of the second log-file pair; its element wrapper is among the tab-indented
	 * methods at the end.
	 */
	public GetTomcatLog createGetTomcatLog() {
		return new GetTomcatLog();
	}


	/**
	 * Fresh reply of the second log-file pair.
	 */
	public GetTomcatLogResponse createGetTomcatLogResponse() {
		return new GetTomcatLogResponse();
	}


	/**
	 * Fresh request for reading a data-map key's value.
	 */
	public GetValueForDataMapKey createGetValueForDataMapKey() {
		return new GetValueForDataMapKey();
	}


	/**
	 * Fresh reply for the data-map value read.
	 */
	public GetValueForDataMapKeyResponse createGetValueForDataMapKeyResponse() {
		return new GetValueForDataMapKeyResponse();
	}


	/**
	 * Fresh request for a visualization rule set by name.
	 */
	public GetVisualizationRuleSetByName createGetVisualizationRuleSetByName() {
		return new GetVisualizationRuleSetByName();
	}


	/**
	 * Fresh reply for the visualization rule-set lookup.
	 */
	public GetVisualizationRuleSetByNameResponse createGetVisualizationRuleSetByNameResponse() {
		return new GetVisualizationRuleSetByNameResponse();
	}


	/**
	 * Fresh heartbeat request; each call returns a new object, never a cached one.
	 */
	public Heartbeat createHeartbeat() {
		return new Heartbeat();
	}


	/**
	 * Fresh heartbeat reply.
	 */
	public HeartbeatResponse createHeartbeatResponse() {
		return new HeartbeatResponse();
	}


	/**
	 * Fresh host CSV report request.
	 */
	public HostCsvReport createHostCsvReport() {
		return new HostCsvReport();
	}


	/**
	 * Fresh host CSV report reply.
	 */
	public HostCsvReportResponse createHostCsvReportResponse() {
		return new HostCsvReportResponse();
	}


	/**
	 * Fresh host GUI report request.
	 */
	public HostGuiReport createHostGuiReport() {
		return new HostGuiReport();
	}


	/**
	 * Fresh host GUI report reply.
	 */
	public HostGuiReportResponse createHostGuiReportResponse() {
		return new HostGuiReportResponse();
	}


	/**
	 * Fresh host stat GUI report request, not to be confused with the HostStatsGuiReport data type
	 * built further down.
	 */
	public HostStatGuiReport createHostStatGuiReport() {
		return new HostStatGuiReport();
	}


	/**
	 * Fresh host stat GUI report reply.
	 */
	public HostStatGuiReportResponse createHostStatGuiReportResponse() {
		return new HostStatGuiReportResponse();
	}


	/**
	 * Fresh request for importing rule sets.
	 */
	public ImportRuleSets createImportRuleSets() {
		return new ImportRuleSets();
	}


	/**
	 * Fresh reply for the rule-set import.
	 */
	public ImportRuleSetsResponse createImportRuleSetsResponse() {
		return new ImportRuleSetsResponse();
	}


	/**
	 * Fresh login request.
	 */
	public Login createLogin() {
		return new Login();
	}


	/**
	 * Fresh login reply.
	 */
	public LoginResponse createLoginResponse() {
		return new LoginResponse();
	}


	/**
	 * Fresh logoff request.
	 */
	public Logoff createLogoff() {
		return new Logoff();
	}


	/**
	 * Fresh logoff reply.
	 */
	public LogoffResponse createLogoffResponse() {
		return new LogoffResponse();
	}


	/**
	 * Fresh ping request.
	 */
	public Ping createPing() {
		return new Ping();
	}


	/**
	 * Fresh ping reply.
	 */
	public PingResponse createPingResponse() {
		return new PingResponse();
	}


	/**
	 * Fresh request for the raw-log count search.
	 */
	public RawLogsCountSearch createRawLogsCountSearch() {
		return new RawLogsCountSearch();
	}


	/**
	 * Fresh reply for the raw-log count search.
	 */
	public RawLogsCountSearchResponse createRawLogsCountSearchResponse() {
		return new RawLogsCountSearchResponse();
	}


	/**
	 * Fresh request for renaming a data-map key.
	 */
	public RenameDataMapKey createRenameDataMapKey() {
		return new RenameDataMapKey();
	}


	/**
	 * Fresh reply for the key rename.
	 */
	public RenameDataMapKeyResponse createRenameDataMapKeyResponse() {
		return new RenameDataMapKeyResponse();
	}


	/**
	 * Fresh request for renaming a script.
	 */
	public RenameScript createRenameScript() {
		return new RenameScript();
	}


	/**
	 * Fresh reply for the script rename.
	 */
	public RenameScriptResponse createRenameScriptResponse() {
		return new RenameScriptResponse();
	}


	/**
	 * Fresh request for resending an event.
	 */
	public ResendEvent createResendEvent() {
		return new ResendEvent();
	}


	/**
	 * Fresh reply for the resend.
	 */
	public ResendEventResponse createResendEventResponse() {
		return new ResendEventResponse();
	}


	/**
	 * Fresh request for saving changes.
	 */
	public SaveChanges createSaveChanges() {
		return new SaveChanges();
	}


	/**
	 * Fresh reply for saving changes.
	 */
	public SaveChangesResponse createSaveChangesResponse() {
		return new SaveChangesResponse();
	}


	/**
	 * Fresh request for storing a saved query.
	 */
	public SaveSavedQuery createSaveSavedQuery() {
		return new SaveSavedQuery();
	}


	/**
	 * Fresh reply for storing a saved query.
	 */
	public SaveSavedQueryResponse createSaveSavedQueryResponse() {
		return new SaveSavedQueryResponse();
	}


	/**
	 * Fresh alert-event search request.
	 */
	public SearchAlertEvents createSearchAlertEvents() {
		return new SearchAlertEvents();
	}


	/**
	 * Fresh Asc alert-event search request.
	 */
	public SearchAlertEventsAsc createSearchAlertEventsAsc() {
		return new SearchAlertEventsAsc();
	}


	/**
	 * Fresh reply for the Asc alert-event search.
	 */
	public SearchAlertEventsAscResponse createSearchAlertEventsAscResponse() {
		return new SearchAlertEventsAscResponse();
	}


	/**
	 * Fresh reply for the plain alert-event search.
	 */
	public SearchAlertEventsResponse createSearchAlertEventsResponse() {
		return new SearchAlertEventsResponse();
	}


	/**
	 * Fresh raw-log search request.
	 */
	public SearchRawLogs createSearchRawLogs() {
		return new SearchRawLogs();
	}


	/**
	 * Fresh Asc raw-log search request.
	 */
	public SearchRawLogsAsc createSearchRawLogsAsc() {
		return new SearchRawLogsAsc();
	}


	/**
	 * Fresh reply for the Asc raw-log search.
	 */
	public SearchRawLogsAscResponse createSearchRawLogsAscResponse() {
		return new SearchRawLogsAscResponse();
	}


	/**
	 * Fresh reply for the plain raw-log search.
	 */
	public SearchRawLogsResponse createSearchRawLogsResponse() {
		return new SearchRawLogsResponse();
	}


	/**
	 * Fresh security-event search request.
	 */
	public SearchSecurityEvents createSearchSecurityEvents() {
		return new SearchSecurityEvents();
	}


	/**
	 * Fresh Asc security-event search request.
	 */
	public SearchSecurityEventsAsc createSearchSecurityEventsAsc() {
		return new SearchSecurityEventsAsc();
	}


	/**
	 * Fresh reply for the Asc security-event search.
	 */
	public SearchSecurityEventsAscResponse createSearchSecurityEventsAscResponse() {
		return new SearchSecurityEventsAscResponse();
	}


	/**
	 * Fresh reply for the plain security-event search.
	 */
	public SearchSecurityEventsResponse createSearchSecurityEventsResponse() {
		return new SearchSecurityEventsResponse();
	}


	/**
	 * Fresh request for the security-event count search.
	 */
	public SecurityEventsCountSearch createSecurityEventsCountSearch() {
		return new SecurityEventsCountSearch();
	}


	/**
	 * Fresh reply for the security-event count search.
	 */
	public SecurityEventsCountSearchResponse createSecurityEventsCountSearchResponse() {
		return new SecurityEventsCountSearchResponse();
	}


	/**
	 * Fresh request for setting a given console user's password.
	 */
	public SetConsoleUserPassword createSetConsoleUserPassword() {
		return new SetConsoleUserPassword();
	}


	/**
	 * Fresh request for a console user changing their own password.
	 */
	public SetConsoleUserPasswordForSelf createSetConsoleUserPasswordForSelf() {
		return new SetConsoleUserPasswordForSelf();
	}


	/**
	 * Fresh reply for the self password change.
	 */
	public SetConsoleUserPasswordForSelfResponse createSetConsoleUserPasswordForSelfResponse() {
		return new SetConsoleUserPasswordForSelfResponse();
	}


	/**
	 * Fresh reply for setting another user's password.
	 */
	public SetConsoleUserPasswordResponse createSetConsoleUserPasswordResponse() {
		return new SetConsoleUserPasswordResponse();
	}


	/**
	 * Fresh request for writing the password policy settings; the settings value itself comes from
	 * createPasswordPolicySettings().
	 */
	public SetPasswordPolicySettings createSetPasswordPolicySettings() {
		return new SetPasswordPolicySettings();
	}


	/**
	 * Fresh reply for the password policy write.
	 */
	public SetPasswordPolicySettingsResponse createSetPasswordPolicySettingsResponse() {
		return new SetPasswordPolicySettingsResponse();
	}


	/**
	 * Fresh request for writing a data-map key's value.
	 */
	public SetValueForDataMapKey createSetValueForDataMapKey() {
		return new SetValueForDataMapKey();
	}


	/**
	 * Fresh reply for the data-map value write.
	 */
	public SetValueForDataMapKeyResponse createSetValueForDataMapKeyResponse() {
		return new SetValueForDataMapKeyResponse();
	}


	/**
	 * Fresh request for simulating parsing.
	 */
	public SimulateParsing createSimulateParsing() {
		return new SimulateParsing();
	}


	/**
	 * Fresh reply for the parsing simulation.
	 */
	public SimulateParsingResponse createSimulateParsingResponse() {
		return new SimulateParsingResponse();
	}


	/**
	 * Fresh request for unlocking a console user.
	 */
	public UnlockConsoleUser createUnlockConsoleUser() {
		return new UnlockConsoleUser();
	}


	/**
	 * Fresh reply for the unlock.
	 */
	public UnlockConsoleUserResponse createUnlockConsoleUserResponse() {
		return new UnlockConsoleUserResponse();
	}


	/**
	 * Fresh request for updating a console user.
	 */
	public UpdateConsoleUser createUpdateConsoleUser() {
		return new UpdateConsoleUser();
	}


	/**
	 * Fresh reply for the console-user update.
	 */
	public UpdateConsoleUserResponse createUpdateConsoleUserResponse() {
		return new UpdateConsoleUserResponse();
	}


	/**
	 * Fresh request for updating a destination.
	 */
	public UpdateDestination createUpdateDestination() {
		return new UpdateDestination();
	}


	/**
	 * Fresh reply for the destination update.
	 */
	public UpdateDestinationResponse createUpdateDestinationResponse() {
		return new UpdateDestinationResponse();
	}


	/**
	 * Fresh request for updating the JSON parser rules.
	 */
	public UpdateJsonParserRules createUpdateJsonParserRules() {
		return new UpdateJsonParserRules();
	}


	/**
	 * Fresh reply for the JSON parser rules update.
	 */
	public UpdateJsonParserRulesResponse createUpdateJsonParserRulesResponse() {
		return new UpdateJsonParserRulesResponse();
	}


	/**
	 * Fresh request for updating one script.
	 */
	public UpdateScript createUpdateScript() {
		return new UpdateScript();
	}


	/**
	 * Fresh reply for the single-script update.
	 */
	public UpdateScriptResponse createUpdateScriptResponse() {
		return new UpdateScriptResponse();
	}


	/**
	 * Fresh request for updating several scripts.
	 */
	public UpdateScripts createUpdateScripts() {
		return new UpdateScripts();
	}


	/**
	 * Fresh reply for the multi-script update.
	 */
	public UpdateScriptsResponse createUpdateScriptsResponse() {
		return new UpdateScriptsResponse();
	}


	/**
	 * Fresh request for updating a task.
	 */
	public UpdateTask createUpdateTask() {
		return new UpdateTask();
	}


	/**
	 * Fresh reply for the task update.
	 */
	public UpdateTaskResponse createUpdateTaskResponse() {
		return new UpdateTaskResponse();
	}


	/**
	 * Builds an ApiServiceException with its no-argument constructor;
	 * createApiServiceException(value) at the end gives it its capitalised element name.
	 */
	public ApiServiceException createApiServiceException() {
		return new ApiServiceException();
	}


	/**
	 * Builds the listing result for saved scripts.
	 */
	public ListSavedScriptsResponse createListSavedScriptsResponse() {
		return new ListSavedScriptsResponse();
	}


	/**
	 * Builds an ApiErrorMessage with constructor defaults.
	 */
	public ApiErrorMessage createApiErrorMessage() {
		return new ApiErrorMessage();
	}


	/**
	 * Builds a SavedScript data object.
	 */
	public SavedScript createSavedScript() {
		return new SavedScript();
	}


	/**
	 * Builds the result of deleting all saved scripts.
	 */
	public DeleteAllSavedScriptsResponse createDeleteAllSavedScriptsResponse() {
		return new DeleteAllSavedScriptsResponse();
	}


	/**
	 * Returns the Script data type. The createScript request is wrapped by
	 * createCreateScript(value), whose doubled prefix comes from the request's own name starting
	 * with create.
	 */
	public Script createScript() {
		return new Script();
	}


	/**
	 * Builds an enriched host-stats GUI report object.
	 */
	public EnrichedHostStatsGuiReport createEnrichedHostStatsGuiReport() {
		return new EnrichedHostStatsGuiReport();
	}


	/**
	 * Builds a hosts-per-domain aggregation object.
	 */
	public HostsPerDomainAggObject createHostsPerDomainAggObject() {
		return new HostsPerDomainAggObject();
	}


	/**
	 * Builds a Pair with constructor defaults.
	 */
	public Pair createPair() {
		return new Pair();
	}


	/**
	 * Builds a host-stats aggregation object.
	 */
	public HostStatsAgg createHostStatsAgg() {
		return new HostStatsAgg();
	}


	/**
	 * Builds a per-day count object.
	 */
	public PerDayCount createPerDayCount() {
		return new PerDayCount();
	}


	/**
	 * Builds a mapping DTO.
	 */
	public MappingObjectDTO createMappingObjectDTO() {
		return new MappingObjectDTO();
	}


	/**
	 * Builds an ApiAccount data object.
	 */
	public ApiAccount createApiAccount() {
		return new ApiAccount();
	}


	/**
	 * Builds the result of an account update, a different class from ApiUpdateAccountResponse.
	 */
	public UpdateAccountResponse createUpdateAccountResponse() {
		return new UpdateAccountResponse();
	}


	/**
	 * Builds a parsing update DTO.
	 */
	public ParsingUpdateObjectDTO createParsingUpdateObjectDTO() {
		return new ParsingUpdateObjectDTO();
	}


	/**
	 * Builds a parsing-rules group DTO.
	 */
	public ParsingRulesGroupDTO createParsingRulesGroupDTO() {
		return new ParsingRulesGroupDTO();
	}


	/**
	 * Builds a parsing rule-set DTO.
	 */
	public ParsingRuleSetDTO createParsingRuleSetDTO() {
		return new ParsingRuleSetDTO();
	}


	/**
	 * Builds a single parsing-rule DTO.
	 */
	public ParsingRuleDTO createParsingRuleDTO() {
		return new ParsingRuleDTO();
	}


	/**
	 * Builds a parsing-rule assignment.
	 */
	public ParsingRuleAssignment createParsingRuleAssignment() {
		return new ParsingRuleAssignment();
	}


	/**
	 * Builds a parsing-rule meta rule.
	 */
	public ParsingRuleMetaRule createParsingRuleMetaRule() {
		return new ParsingRuleMetaRule();
	}


	/**
	 * Builds a complexity violation object.
	 */
	public ComplexityViolation createComplexityViolation() {
		return new ComplexityViolation();
	}


	/**
	 * Builds saved-query data.
	 */
	public SavedQueryData createSavedQueryData() {
		return new SavedQueryData();
	}


	/**
	 * Builds a rule-set backup container DTO.
	 */
	public RuleSetBackupContainerDTO createRuleSetBackupContainerDTO() {
		return new RuleSetBackupContainerDTO();
	}


	/**
	 * Builds a scheduled task object.
	 */
	public ScheduledTask createScheduledTask() {
		return new ScheduledTask();
	}


	/**
	 * Builds a delivery point object.
	 */
	public DeliveryPoint createDeliveryPoint() {
		return new DeliveryPoint();
	}


	/**
	 * Builds a search state object.
	 */
	public SearchState createSearchState() {
		return new SearchState();
	}


	/**
	 * Builds a date range object.
	 */
	public DateRange createDateRange() {
		return new DateRange();
	}


	/**
	 * Builds an index info object.
	 */
	public IndexInfo createIndexInfo() {
		return new IndexInfo();
	}


	/**
	 * Builds a security-events search result object.
	 */
	public SecurityEventsSearchResults createSecurityEventsSearchResults() {
		return new SecurityEventsSearchResults();
	}


	/**
	 * Builds a security-events search container.
	 */
	public SecurityEventsSearchContainer createSecurityEventsSearchContainer() {
		return new SecurityEventsSearchContainer();
	}


	/**
	 * Builds an items-per-time-period object.
	 */
	public ItemsPerTimePeriod createItemsPerTimePeriod() {
		return new ItemsPerTimePeriod();
	}


	/**
	 * Builds an index date range object, a different class from DateRange.
	 */
	public IndexDateRange createIndexDateRange() {
		return new IndexDateRange();
	}


	/**
	 * Builds a generic ApiResponse.
	 */
	public ApiResponse createApiResponse() {
		return new ApiResponse();
	}


	/**
	 * Builds a data-map value.
	 */
	public DataMapValue createDataMapValue() {
		return new DataMapValue();
	}


	/**
	 * Builds a term-time histogram object.
	 */
	public TermTimeHistogram createTermTimeHistogram() {
		return new TermTimeHistogram();
	}


	/**
	 * Builds a log file object.
	 */
	public LogFile createLogFile() {
		return new LogFile();
	}


	/**
	 * Builds a security-events count container.
	 */
	public SecurityEventsCountContainer createSecurityEventsCountContainer() {
		return new SecurityEventsCountContainer();
	}


	/**
	 * Builds a user settings object.
	 */
	public UserSettings createUserSettings() {
		return new UserSettings();
	}


	/**
	 * Builds an RlSettings object.
	 */
	public RlSettings createRlSettings() {
		return new RlSettings();
	}


	/**
	 * Builds an SeSettings object.
	 */
	public SeSettings createSeSettings() {
		return new SeSettings();
	}


	/**
	 * Builds the script listing result, a different class from ListSavedScriptsResponse.
	 */
	public ListScriptsResponse createListScriptsResponse() {
		return new ListScriptsResponse();
	}


	/**
	 * Builds a host-stats GUI report object.
	 */
	public HostStatsGuiReport createHostStatsGuiReport() {
		return new HostStatsGuiReport();
	}


	/**
	 * Builds a host-stats aggregation item.
	 */
	public HostStatsAggObject createHostStatsAggObject() {
		return new HostStatsAggObject();
	}


	/**
	 * Builds an API key result.
	 */
	public ApiKeyResponse createApiKeyResponse() {
		return new ApiKeyResponse();
	}


	/**
	 * Builds a raw-logs search result object.
	 */
	public RawLogsSearchResults createRawLogsSearchResults() {
		return new RawLogsSearchResults();
	}


	/**
	 * Builds a raw-logs search container.
	 */
	public RawLogsSearchContainer createRawLogsSearchContainer() {
		return new RawLogsSearchContainer();
	}


	/**
	 * Builds a JSON transform pattern.
	 */
	public JsonTransformPattern createJsonTransformPattern() {
		return new JsonTransformPattern();
	}


	/**
	 * Builds a host-stats CSV report object.
	 */
	public HostStatsCsvReport createHostStatsCsvReport() {
		return new HostStatsCsvReport();
	}


	/**
	 * Builds a script transfer object.
	 */
	public ScriptTransfer createScriptTransfer() {
		return new ScriptTransfer();
	}


	/**
	 * Builds a count statistics object.
	 */
	public CountStats createCountStats() {
		return new CountStats();
	}


	/**
	 * Builds a PasswordPolicySettings value for use inside the set-policy request.
	 */
	public PasswordPolicySettings createPasswordPolicySettings() {
		return new PasswordPolicySettings();
	}


	/**
	 * Builds an aggregated data-map value.
	 */
	public DataMapAggValue createDataMapAggValue() {
		return new DataMapAggValue();
	}


	/**
	 * Builds a data-map key result.
	 */
	public DataMapKeyResult createDataMapKeyResult() {
		return new DataMapKeyResult();
	}


	/**
	 * Builds the account listing result.
	 */
	public ListAccountsResponse createListAccountsResponse() {
		return new ListAccountsResponse();
	}


	/**
	 * Builds a Destination data object.
	 */
	public Destination createDestination() {
		return new Destination();
	}


	/**
	 * Builds a create-script DTO, separate from the CreateScript request class.
	 */
	public CreateScriptDTO createCreateScriptDTO() {
		return new CreateScriptDTO();
	}


	/**
	 * Builds a parsing debug info object; its step, assignment and meta-rule parts have the next
	 * three factories.
	 */
	public ParsingDebugInfo createParsingDebugInfo() {
		return new ParsingDebugInfo();
	}


	/**
	 * Builds one parsing debug step.
	 */
	public ParsingDebugInfoStep createParsingDebugInfoStep() {
		return new ParsingDebugInfoStep();
	}


	/**
	 * Builds one parsing debug assignment.
	 */
	public ParsingDebugInfoAssignment createParsingDebugInfoAssignment() {
		return new ParsingDebugInfoAssignment();
	}


	/**
	 * Builds one parsing debug meta rule.
	 */
	public ParsingDebugInfoMetaRule createParsingDebugInfoMetaRule() {
		return new ParsingDebugInfoMetaRule();
	}


	/**
	 * Builds an aggregation search result.
	 */
	public AggregationSearchResults createAggregationSearchResults() {
		return new AggregationSearchResults();
	}


	/**
	 * Builds an aggregation search container.
	 */
	public AggregationSearchContainer createAggregationSearchContainer() {
		return new AggregationSearchContainer();
	}


	/**
	 * Builds one aggregation item.
	 */
	public AggregationItem createAggregationItem() {
		return new AggregationItem();
	}


	/**
	 * Builds a threat-indicator list.
	 */
	public ListThreatIndicators createListThreatIndicators() {
		return new ListThreatIndicators();
	}


	/**
	 * Builds one threat indicator.
	 */
	public ThreatIndicator createThreatIndicator() {
		return new ThreatIndicator();
	}


	/**
	 * Builds a raw-logs count container.
	 */
	public RawLogsCountContainer createRawLogsCountContainer() {
		return new RawLogsCountContainer();
	}


	/**
	 * Builds a PusReports object, named as it stands.
	 */
	public PusReports createPusReports() {
		return new PusReports();
	}


	/**
	 * Builds a PusNode object.
	 */
	public PusNode createPusNode() {
		return new PusNode();
	}


	/**
	 * Builds a PusProcess object.
	 */
	public PusProcess createPusProcess() {
		return new PusProcess();
	}


	/**
	 * Builds a single PusReport.
	 */
	public PusReport createPusReport() {
		return new PusReport();
	}


	/**
	 * Builds the Entry nested two levels down in ScriptsUpdateReport.Report, so the method name
	 * joins all three class names.
	 */
	public ScriptsUpdateReport.Report.Entry createScriptsUpdateReportReportEntry() {
		return new ScriptsUpdateReport.Report.Entry();
	}


	/**
	 * Builds the Entry nested in ClientScriptsUpdateReport.Report.
	 */
	public ClientScriptsUpdateReport.Report.Entry createClientScriptsUpdateReportReportEntry() {
		return new ClientScriptsUpdateReport.Report.Entry();
	}


	/**
	 * Builds the Entry nested in ConsoleUser.QueriesData.
	 */
	public ConsoleUser.QueriesData.Entry createConsoleUserQueriesDataEntry() {
		return new ConsoleUser.QueriesData.Entry();
	}


	/**
	 * Builds the Entry nested in ConsoleUser.ExtraData.
	 */
	public ConsoleUser.ExtraData.Entry createConsoleUserExtraDataEntry() {
		return new ConsoleUser.ExtraData.Entry();
	}


	/**
	 * Builds the Entry nested in RawLog.MetaData.
	 */
	public RawLog.MetaData.Entry createRawLogMetaDataEntry() {
		return new RawLog.MetaData.Entry();
	}


	/**
	 * Builds the Entry nested in SecurityEvent.Who.
	 */
	public SecurityEvent.Who.Entry createSecurityEventWhoEntry() {
		return new SecurityEvent.Who.Entry();
	}


	/**
	 * Builds the Entry nested in SecurityEvent.Where.
	 */
	public SecurityEvent.Where.Entry createSecurityEventWhereEntry() {
		return new SecurityEvent.Where.Entry();
	}


	/**
	 * Builds the Entry nested in SecurityEvent.When.
	 */
	public SecurityEvent.When.Entry createSecurityEventWhenEntry() {
		return new SecurityEvent.When.Entry();
	}


	/**
	 * Builds the Entry nested in SecurityEvent.What.
	 */
	public SecurityEvent.What.Entry createSecurityEventWhatEntry() {
		return new SecurityEvent.What.Entry();
	}


	/**
	 * Builds the Entry nested in SecurityEvent.Extra; it is the last of the bare-instance
	 * factories.
	 */
	public SecurityEvent.Extra.Entry createSecurityEventExtraEntry() {
		return new SecurityEvent.Extra.Entry();
	}

	/**
	 * The annotation and the QName passed below must name the same element, because JAXB builds
	 * its model from the annotation but marshals with whatever QName the JAXBElement carries.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "addNewDestination")
	public JAXBElement<AddNewDestination> createAddNewDestination(AddNewDestination value) {
		// A null scope marks a global element; the JAXBElement constructor turns null into its
		// GlobalScope marker. A null value is accepted and makes isNil() report true.
		return new JAXBElement<AddNewDestination>(_AddNewDestination_QNAME, AddNewDestination.class, null, value);
	}

	/**
	 * Reply wrapper for adding a destination. An unmarshaller using this registry returns a
	 * JAXBElement of this declared type for that element.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "addNewDestinationResponse")
	public JAXBElement<AddNewDestinationResponse> createAddNewDestinationResponse(AddNewDestinationResponse value) {
		// The declared type is fixed to AddNewDestinationResponse.class, so a subclass instance
		// passed in is written with an xsi:type attribute.
		return new JAXBElement<AddNewDestinationResponse>(_AddNewDestinationResponse_QNAME, AddNewDestinationResponse.class, null, value);
	}

	/**
	 * Wraps an AddTask request under its element name.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "addTask")
	public JAXBElement<AddTask> createAddTask(AddTask value) {
		// The wrapper keeps a reference to value rather than a copy, so changes made to it before
		// marshalling appear in the output.
		return new JAXBElement<AddTask>(_AddTask_QNAME, AddTask.class, null, value);
	}

	/**
	 * Reply wrapper for adding a task.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "addTaskResponse")
	public JAXBElement<AddTaskResponse> createAddTaskResponse(AddTaskResponse value) {
		// Each call makes a new JAXBElement; only the static QName is shared between calls.
		return new JAXBElement<AddTaskResponse>(_AddTaskResponse_QNAME, AddTaskResponse.class, null, value);
	}

	/**
	 * Wraps the alert-event count search request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "alertEventsCountSearch")
	public JAXBElement<AlertEventsCountSearch> createAlertEventsCountSearch(AlertEventsCountSearch value) {
		// getValue() on the result returns the argument, and setValue can swap it later without
		// changing the element name.
		return new JAXBElement<AlertEventsCountSearch>(_AlertEventsCountSearch_QNAME, AlertEventsCountSearch.class, null, value);
	}

	/**
	 * Reply wrapper for the alert-event count; it is the last of the unannotated wrappers before
	 * the Javadoc-commented ones.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "alertEventsCountSearchResponse")
	public JAXBElement<AlertEventsCountSearchResponse> createAlertEventsCountSearchResponse(AlertEventsCountSearchResponse value) {
		// The declared type passed here is what an unmarshaller uses to bind this element's
		// content.
		return new JAXBElement<AlertEventsCountSearchResponse>(_AlertEventsCountSearchResponse_QNAME, AlertEventsCountSearchResponse.class, null, value);
	}

    /**
    * This object contains factory methods for each
    * Java content interface and Java element interface
    * generated in the rs.co.jalnerex.aspen.api.service package.
    * <p>An ObjectFactory allows you to programatically
    * construct new instances of the Java representation
    * for XML content. The Java representation of XML
    * content can consist of schema derived interfaces
    * and classes representing the binding of schema
    * type definitions, element declarations and model
    * groups.  Factory methods for each of these are
    * provided in this class.
    *
    */

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiCreateAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiCreateAccount")
    public JAXBElement<ApiCreateAccount> createApiCreateAccount(ApiCreateAccount value) {
        // Same pattern as every wrapper: fixed QName, the declared class, global scope through
        // null, and the caller's value.
        return new JAXBElement<ApiCreateAccount>(_ApiCreateAccount_QNAME, ApiCreateAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiCreateAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiCreateAccountResponse")
    public JAXBElement<ApiCreateAccountResponse> createApiCreateAccountResponse(ApiCreateAccountResponse value) {
        // The reply element name is taken from the constant, not from the value's class, so a
        // value of the right type always comes out under this tag.
        return new JAXBElement<ApiCreateAccountResponse>(_ApiCreateAccountResponse_QNAME, ApiCreateAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiCreateScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiCreateScript")
    public JAXBElement<ApiCreateScript> createApiCreateScript(ApiCreateScript value) {
        // Wraps the api-prefixed script creation request; this is a different element from
        // createScript.
        return new JAXBElement<ApiCreateScript>(_ApiCreateScript_QNAME, ApiCreateScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiCreateScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiCreateScriptResponse")
    public JAXBElement<ApiCreateScriptResponse> createApiCreateScriptResponse(ApiCreateScriptResponse value) {
        // Reply wrapper for the api script creation.
        return new JAXBElement<ApiCreateScriptResponse>(_ApiCreateScriptResponse_QNAME, ApiCreateScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteAccount")
    public JAXBElement<ApiDeleteAccount> createApiDeleteAccount(ApiDeleteAccount value) {
        // Wraps the account deletion request; a null value gives a nil element.
        return new JAXBElement<ApiDeleteAccount>(_ApiDeleteAccount_QNAME, ApiDeleteAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteAccountResponse")
    public JAXBElement<ApiDeleteAccountResponse> createApiDeleteAccountResponse(ApiDeleteAccountResponse value) {
        // Reply wrapper for the account deletion.
        return new JAXBElement<ApiDeleteAccountResponse>(_ApiDeleteAccountResponse_QNAME, ApiDeleteAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteAllSavedScripts }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteAllSavedScripts")
    public JAXBElement<ApiDeleteAllSavedScripts> createApiDeleteAllSavedScripts(ApiDeleteAllSavedScripts value) {
        // Wraps the request to delete all saved scripts.
        return new JAXBElement<ApiDeleteAllSavedScripts>(_ApiDeleteAllSavedScripts_QNAME, ApiDeleteAllSavedScripts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteAllSavedScriptsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteAllSavedScriptsResponse")
    public JAXBElement<ApiDeleteAllSavedScriptsResponse> createApiDeleteAllSavedScriptsResponse(ApiDeleteAllSavedScriptsResponse value) {
        // Reply wrapper for deleting all saved scripts; its content class differs from
        // DeleteAllSavedScriptsResponse, which has a bare factory.
        return new JAXBElement<ApiDeleteAllSavedScriptsResponse>(_ApiDeleteAllSavedScriptsResponse_QNAME, ApiDeleteAllSavedScriptsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteSavedScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteSavedScript")
    public JAXBElement<ApiDeleteSavedScript> createApiDeleteSavedScript(ApiDeleteSavedScript value) {
        // Wraps the request to delete one saved script.
        return new JAXBElement<ApiDeleteSavedScript>(_ApiDeleteSavedScript_QNAME, ApiDeleteSavedScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteSavedScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteSavedScriptResponse")
    public JAXBElement<ApiDeleteSavedScriptResponse> createApiDeleteSavedScriptResponse(ApiDeleteSavedScriptResponse value) {
        // Reply wrapper for deleting one saved script.
        return new JAXBElement<ApiDeleteSavedScriptResponse>(_ApiDeleteSavedScriptResponse_QNAME, ApiDeleteSavedScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteScript")
    public JAXBElement<ApiDeleteScript> createApiDeleteScript(ApiDeleteScript value) {
        // Wraps the api-prefixed script deletion, which is separate from deleteScript.
        return new JAXBElement<ApiDeleteScript>(_ApiDeleteScript_QNAME, ApiDeleteScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteScriptResponse")
    public JAXBElement<ApiDeleteScriptResponse> createApiDeleteScriptResponse(ApiDeleteScriptResponse value) {
        // Reply wrapper for the api script deletion.
        return new JAXBElement<ApiDeleteScriptResponse>(_ApiDeleteScriptResponse_QNAME, ApiDeleteScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGenerateNewApiKeyForAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGenerateNewApiKeyForAccount")
    public JAXBElement<ApiGenerateNewApiKeyForAccount> createApiGenerateNewApiKeyForAccount(ApiGenerateNewApiKeyForAccount value) {
        // Wraps the request that generates a new API key for an account.
        return new JAXBElement<ApiGenerateNewApiKeyForAccount>(_ApiGenerateNewApiKeyForAccount_QNAME, ApiGenerateNewApiKeyForAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGenerateNewApiKeyForAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGenerateNewApiKeyForAccountResponse")
    public JAXBElement<ApiGenerateNewApiKeyForAccountResponse> createApiGenerateNewApiKeyForAccountResponse(ApiGenerateNewApiKeyForAccountResponse value) {
        // Reply wrapper for the key generation.
        return new JAXBElement<ApiGenerateNewApiKeyForAccountResponse>(_ApiGenerateNewApiKeyForAccountResponse_QNAME, ApiGenerateNewApiKeyForAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllAccounts }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllAccounts")
    public JAXBElement<ApiGetAllAccounts> createApiGetAllAccounts(ApiGetAllAccounts value) {
        // Wraps the request that lists all API accounts.
        return new JAXBElement<ApiGetAllAccounts>(_ApiGetAllAccounts_QNAME, ApiGetAllAccounts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllAccountsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllAccountsResponse")
    public JAXBElement<ApiGetAllAccountsResponse> createApiGetAllAccountsResponse(ApiGetAllAccountsResponse value) {
        // Reply wrapper for the account listing.
        return new JAXBElement<ApiGetAllAccountsResponse>(_ApiGetAllAccountsResponse_QNAME, ApiGetAllAccountsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllSavedScripts }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllSavedScripts")
    public JAXBElement<ApiGetAllSavedScripts> createApiGetAllSavedScripts(ApiGetAllSavedScripts value) {
        // Wraps the request that lists all saved scripts.
        return new JAXBElement<ApiGetAllSavedScripts>(_ApiGetAllSavedScripts_QNAME, ApiGetAllSavedScripts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllSavedScriptsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllSavedScriptsResponse")
    public JAXBElement<ApiGetAllSavedScriptsResponse> createApiGetAllSavedScriptsResponse(ApiGetAllSavedScriptsResponse value) {
        // Reply wrapper for the saved-script listing.
        return new JAXBElement<ApiGetAllSavedScriptsResponse>(_ApiGetAllSavedScriptsResponse_QNAME, ApiGetAllSavedScriptsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllScripts }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllScripts")
    public JAXBElement<ApiGetAllScripts> createApiGetAllScripts(ApiGetAllScripts value) {
        // Wraps the api-prefixed all-scripts request, which is separate from getAllScripts.
        return new JAXBElement<ApiGetAllScripts>(_ApiGetAllScripts_QNAME, ApiGetAllScripts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllScriptsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllScriptsResponse")
    public JAXBElement<ApiGetAllScriptsResponse> createApiGetAllScriptsResponse(ApiGetAllScriptsResponse value) {
        // Reply wrapper for the api script listing.
        return new JAXBElement<ApiGetAllScriptsResponse>(_ApiGetAllScriptsResponse_QNAME, ApiGetAllScriptsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiRenameAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiRenameAccount")
    public JAXBElement<ApiRenameAccount> createApiRenameAccount(ApiRenameAccount value) {
        // Wraps the account rename request.
        return new JAXBElement<ApiRenameAccount>(_ApiRenameAccount_QNAME, ApiRenameAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiRenameAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiRenameAccountResponse")
    public JAXBElement<ApiRenameAccountResponse> createApiRenameAccountResponse(ApiRenameAccountResponse value) {
        // Reply wrapper for the account rename.
        return new JAXBElement<ApiRenameAccountResponse>(_ApiRenameAccountResponse_QNAME, ApiRenameAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiRenameScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiRenameScript")
    public JAXBElement<ApiRenameScript> createApiRenameScript(ApiRenameScript value) {
        // Wraps the api-prefixed script rename, which is separate from renameScript.
        return new JAXBElement<ApiRenameScript>(_ApiRenameScript_QNAME, ApiRenameScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiRenameScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiRenameScriptResponse")
    public JAXBElement<ApiRenameScriptResponse> createApiRenameScriptResponse(ApiRenameScriptResponse value) {
        // Reply wrapper for the api script rename.
        return new JAXBElement<ApiRenameScriptResponse>(_ApiRenameScriptResponse_QNAME, ApiRenameScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateAccount")
    public JAXBElement<ApiUpdateAccount> createApiUpdateAccount(ApiUpdateAccount value) {
        // Wraps the account update request.
        return new JAXBElement<ApiUpdateAccount>(_ApiUpdateAccount_QNAME, ApiUpdateAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateAccountResponse")
    public JAXBElement<ApiUpdateAccountResponse> createApiUpdateAccountResponse(ApiUpdateAccountResponse value) {
        // Reply wrapper for the account update.
        return new JAXBElement<ApiUpdateAccountResponse>(_ApiUpdateAccountResponse_QNAME, ApiUpdateAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateScript")
    public JAXBElement<ApiUpdateScript> createApiUpdateScript(ApiUpdateScript value) {
        // Wraps the api-prefixed script update.
        return new JAXBElement<ApiUpdateScript>(_ApiUpdateScript_QNAME, ApiUpdateScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateScriptResponse")
    public JAXBElement<ApiUpdateScriptResponse> createApiUpdateScriptResponse(ApiUpdateScriptResponse value) {
        // Reply wrapper for the api script update.
        return new JAXBElement<ApiUpdateScriptResponse>(_ApiUpdateScriptResponse_QNAME, ApiUpdateScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateScriptText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateScriptText")
    public JAXBElement<ApiUpdateScriptText> createApiUpdateScriptText(ApiUpdateScriptText value) {
        // Wraps the request that updates only a script's text.
        return new JAXBElement<ApiUpdateScriptText>(_ApiUpdateScriptText_QNAME, ApiUpdateScriptText.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateScriptTextResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateScriptTextResponse")
    public JAXBElement<ApiUpdateScriptTextResponse> createApiUpdateScriptTextResponse(ApiUpdateScriptTextResponse value) {
        // Reply wrapper for the script-text update; it is the last of the api-prefixed elements.
        return new JAXBElement<ApiUpdateScriptTextResponse>(_ApiUpdateScriptTextResponse_QNAME, ApiUpdateScriptTextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckPasswordComplexity }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "checkPasswordComplexity")
    public JAXBElement<CheckPasswordComplexity> createCheckPasswordComplexity(CheckPasswordComplexity value) {
        // Wraps the password complexity check request.
        return new JAXBElement<CheckPasswordComplexity>(_CheckPasswordComplexity_QNAME, CheckPasswordComplexity.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckPasswordComplexityResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "checkPasswordComplexityResponse")
    public JAXBElement<CheckPasswordComplexityResponse> createCheckPasswordComplexityResponse(CheckPasswordComplexityResponse value) {
        // Reply wrapper for the password complexity check.
        return new JAXBElement<CheckPasswordComplexityResponse>(_CheckPasswordComplexityResponse_QNAME, CheckPasswordComplexityResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckScriptsForUpdate }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "checkScriptsForUpdate")
    public JAXBElement<CheckScriptsForUpdate> createCheckScriptsForUpdate(CheckScriptsForUpdate value) {
        // Wraps the request that checks scripts for updates.
        return new JAXBElement<CheckScriptsForUpdate>(_CheckScriptsForUpdate_QNAME, CheckScriptsForUpdate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckScriptsForUpdateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "checkScriptsForUpdateResponse")
    public JAXBElement<CheckScriptsForUpdateResponse> createCheckScriptsForUpdateResponse(CheckScriptsForUpdateResponse value) {
        // Reply wrapper for the script update check.
        return new JAXBElement<CheckScriptsForUpdateResponse>(_CheckScriptsForUpdateResponse_QNAME, CheckScriptsForUpdateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateConsoleUser }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createConsoleUser")
    public JAXBElement<CreateConsoleUser> createCreateConsoleUser(CreateConsoleUser value) {
        // Wraps the console-user creation request; the ConsoleUser data object itself comes from
        // createConsoleUser().
        return new JAXBElement<CreateConsoleUser>(_CreateConsoleUser_QNAME, CreateConsoleUser.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateConsoleUserResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createConsoleUserResponse")
    public JAXBElement<CreateConsoleUserResponse> createCreateConsoleUserResponse(CreateConsoleUserResponse value) {
        // Reply wrapper for the console-user creation.
        return new JAXBElement<CreateConsoleUserResponse>(_CreateConsoleUserResponse_QNAME, CreateConsoleUserResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createScript")
    public JAXBElement<CreateScript> createCreateScript(CreateScript value) {
        // Wraps the CreateScript request. The doubled create in the method name is needed because
        // createScript() already builds the Script data type.
        return new JAXBElement<CreateScript>(_CreateScript_QNAME, CreateScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createScriptResponse")
    public JAXBElement<CreateScriptResponse> createCreateScriptResponse(CreateScriptResponse value) {
        // Reply wrapper for the script creation.
        return new JAXBElement<CreateScriptResponse>(_CreateScriptResponse_QNAME, CreateScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateScriptWithText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createScriptWithText")
    public JAXBElement<CreateScriptWithText> createCreateScriptWithText(CreateScriptWithText value) {
        // Wraps the request that creates a script with its text.
        return new JAXBElement<CreateScriptWithText>(_CreateScriptWithText_QNAME, CreateScriptWithText.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateScriptWithTextResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createScriptWithTextResponse")
    public JAXBElement<CreateScriptWithTextResponse> createCreateScriptWithTextResponse(CreateScriptWithTextResponse value) {
        // Reply wrapper for the create-with-text request.
        return new JAXBElement<CreateScriptWithTextResponse>(_CreateScriptWithTextResponse_QNAME, CreateScriptWithTextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteConsoleUser }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteConsoleUser")
    public JAXBElement<DeleteConsoleUser> createDeleteConsoleUser(DeleteConsoleUser value) {
        // Wraps the console-user deletion request.
        return new JAXBElement<DeleteConsoleUser>(_DeleteConsoleUser_QNAME, DeleteConsoleUser.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteConsoleUserResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteConsoleUserResponse")
    public JAXBElement<DeleteConsoleUserResponse> createDeleteConsoleUserResponse(DeleteConsoleUserResponse value) {
        // Reply wrapper for the console-user deletion.
        return new JAXBElement<DeleteConsoleUserResponse>(_DeleteConsoleUserResponse_QNAME, DeleteConsoleUserResponse.class, null, value);
    }

    
    /**
     * Wraps the whole-data-map deletion request; the annotation's name must stay in step with its
     * constant.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDataMap")
    public JAXBElement<DeleteDataMap> createDeleteDataMap(DeleteDataMap value) {
        // The declared class fixes how an unmarshaller binds the content of this element.
        return new JAXBElement<DeleteDataMap>(_DeleteDataMap_QNAME, DeleteDataMap.class, null, value);
    }

    /**
     * Wraps the single-key deletion request.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDataMapKey")
    public JAXBElement<DeleteDataMapKey> createDeleteDataMapKey(DeleteDataMapKey value) {
        return new JAXBElement<DeleteDataMapKey>(_DeleteDataMapKey_QNAME, DeleteDataMapKey.class, null, value);
    }

    /**
     * Reply wrapper for the key deletion.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDataMapKeyResponse")
    public JAXBElement<DeleteDataMapKeyResponse> createDeleteDataMapKeyResponse(DeleteDataMapKeyResponse value) {
        return new JAXBElement<DeleteDataMapKeyResponse>(_DeleteDataMapKeyResponse_QNAME, DeleteDataMapKeyResponse.class, null, value);
    }

    /**
     * Reply wrapper for the whole-map deletion.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDataMapResponse")
    public JAXBElement<DeleteDataMapResponse> createDeleteDataMapResponse(DeleteDataMapResponse value) {
        return new JAXBElement<DeleteDataMapResponse>(_DeleteDataMapResponse_QNAME, DeleteDataMapResponse.class, null, value);
    }

    /**
     * Wraps the destination deletion request.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDestination")
    public JAXBElement<DeleteDestination> createDeleteDestination(DeleteDestination value) {
        return new JAXBElement<DeleteDestination>(_DeleteDestination_QNAME, DeleteDestination.class, null, value);
    }

    /**
     * Reply wrapper for the destination deletion.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteDestinationResponse")
    public JAXBElement<DeleteDestinationResponse> createDeleteDestinationResponse(DeleteDestinationResponse value) {
        return new JAXBElement<DeleteDestinationResponse>(_DeleteDestinationResponse_QNAME, DeleteDestinationResponse.class, null, value);
    }

    /**
     * Wraps the saved-query deletion request.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteSavedQuery")
    public JAXBElement<DeleteSavedQuery> createDeleteSavedQuery(DeleteSavedQuery value) {
        return new JAXBElement<DeleteSavedQuery>(_DeleteSavedQuery_QNAME, DeleteSavedQuery.class, null, value);
    }

    /**
     * Reply wrapper for the saved-query deletion.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteSavedQueryResponse")
    public JAXBElement<DeleteSavedQueryResponse> createDeleteSavedQueryResponse(DeleteSavedQueryResponse value) {
        return new JAXBElement<DeleteSavedQueryResponse>(_DeleteSavedQueryResponse_QNAME, DeleteSavedQueryResponse.class, null, value);
    }

    /**
     * Wraps the single-script deletion request.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteScript")
    public JAXBElement<DeleteScript> createDeleteScript(DeleteScript value) {
        return new JAXBElement<DeleteScript>(_DeleteScript_QNAME, DeleteScript.class, null, value);
    }

    /**
     * Reply wrapper for the single-script deletion.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteScriptResponse")
    public JAXBElement<DeleteScriptResponse> createDeleteScriptResponse(DeleteScriptResponse value) {
        return new JAXBElement<DeleteScriptResponse>(_DeleteScriptResponse_QNAME, DeleteScriptResponse.class, null, value);
    }

    /**
     * Wraps the multi-script deletion request.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteScripts")
    public JAXBElement<DeleteScripts> createDeleteScripts(DeleteScripts value) {
        return new JAXBElement<DeleteScripts>(_DeleteScripts_QNAME, DeleteScripts.class, null, value);
    }

    /**
     * Reply wrapper for the multi-script deletion.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteScriptsResponse")
    public JAXBElement<DeleteScriptsResponse> createDeleteScriptsResponse(DeleteScriptsResponse value) {
        return new JAXBElement<DeleteScriptsResponse>(_DeleteScriptsResponse_QNAME, DeleteScriptsResponse.class, null, value);
    }

    /**
     * Wraps the single-task deletion request.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteTask")
    public JAXBElement<DeleteTask> createDeleteTask(DeleteTask value) {
        return new JAXBElement<DeleteTask>(_DeleteTask_QNAME, DeleteTask.class, null, value);
    }

    /**
     * Reply wrapper for the single-task deletion.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteTaskResponse")
    public JAXBElement<DeleteTaskResponse> createDeleteTaskResponse(DeleteTaskResponse value) {
        return new JAXBElement<DeleteTaskResponse>(_DeleteTaskResponse_QNAME, DeleteTaskResponse.class, null, value);
    }

    /**
     * Wraps the multi-task deletion request.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteTasks")
    public JAXBElement<DeleteTasks> createDeleteTasks(DeleteTasks value) {
        return new JAXBElement<DeleteTasks>(_DeleteTasks_QNAME, DeleteTasks.class, null, value);
    }

    /**
     * Reply wrapper for the multi-task deletion.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteTasksResponse")
    public JAXBElement<DeleteTasksResponse> createDeleteTasksResponse(DeleteTasksResponse value) {
        return new JAXBElement<DeleteTasksResponse>(_DeleteTasksResponse_QNAME, DeleteTasksResponse.class, null, value);
    }

    /**
     * Wraps the request that disables a console user.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "disableConsoleUser")
    public JAXBElement<DisableConsoleUser> createDisableConsoleUser(DisableConsoleUser value) {
        return new JAXBElement<DisableConsoleUser>(_DisableConsoleUser_QNAME, DisableConsoleUser.class, null, value);
    }

    /**
     * Reply wrapper for disabling a console user.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "disableConsoleUserResponse")
    public JAXBElement<DisableConsoleUserResponse> createDisableConsoleUserResponse(DisableConsoleUserResponse value) {
        return new JAXBElement<DisableConsoleUserResponse>(_DisableConsoleUserResponse_QNAME, DisableConsoleUserResponse.class, null, value);
    }

    /**
     * Wraps the request that enables a console user.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableConsoleUser")
    public JAXBElement<EnableConsoleUser> createEnableConsoleUser(EnableConsoleUser value) {
        return new JAXBElement<EnableConsoleUser>(_EnableConsoleUser_QNAME, EnableConsoleUser.class, null, value);
    }

    /**
     * Reply wrapper for enabling a console user.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableConsoleUserResponse")
    public JAXBElement<EnableConsoleUserResponse> createEnableConsoleUserResponse(EnableConsoleUserResponse value) {
        return new JAXBElement<EnableConsoleUserResponse>(_EnableConsoleUserResponse_QNAME, EnableConsoleUserResponse.class, null, value);
    }

    /**
     * Wraps the request that enables one script.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableScript")
    public JAXBElement<EnableScript> createEnableScript(EnableScript value) {
        return new JAXBElement<EnableScript>(_EnableScript_QNAME, EnableScript.class, null, value);
    }

    /**
     * Reply wrapper for enabling one script.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableScriptResponse")
    public JAXBElement<EnableScriptResponse> createEnableScriptResponse(EnableScriptResponse value) {
        return new JAXBElement<EnableScriptResponse>(_EnableScriptResponse_QNAME, EnableScriptResponse.class, null, value);
    }

    /**
     * Wraps the request that enables several scripts.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableScripts")
    public JAXBElement<EnableScripts> createEnableScripts(EnableScripts value) {
        return new JAXBElement<EnableScripts>(_EnableScripts_QNAME, EnableScripts.class, null, value);
    }

    /**
     * Reply wrapper for enabling several scripts.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "enableScriptsResponse")
    public JAXBElement<EnableScriptsResponse> createEnableScriptsResponse(EnableScriptsResponse value) {
        return new JAXBElement<EnableScriptsResponse>(_EnableScriptsResponse_QNAME, EnableScriptsResponse.class, null, value);
    }

    /**
     * Wraps the plain alert-event fetch; the Asc and offset variants that follow each use their
     * own element name.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEvents")
    public JAXBElement<FetchAlertEvents> createFetchAlertEvents(FetchAlertEvents value) {
        return new JAXBElement<FetchAlertEvents>(_FetchAlertEvents_QNAME, FetchAlertEvents.class, null, value);
    }

    /**
     * Wraps the Asc alert-event fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsAsc")
    public JAXBElement<FetchAlertEventsAsc> createFetchAlertEventsAsc(FetchAlertEventsAsc value) {
        return new JAXBElement<FetchAlertEventsAsc>(_FetchAlertEventsAsc_QNAME, FetchAlertEventsAsc.class, null, value);
    }

    /**
     * Reply wrapper for the Asc alert-event fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsAscResponse")
    public JAXBElement<FetchAlertEventsAscResponse> createFetchAlertEventsAscResponse(FetchAlertEventsAscResponse value) {
        return new JAXBElement<FetchAlertEventsAscResponse>(_FetchAlertEventsAscResponse_QNAME, FetchAlertEventsAscResponse.class, null, value);
    }

    /**
     * Wraps the Asc alert-event fetch with offset.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsAscWithOffset")
    public JAXBElement<FetchAlertEventsAscWithOffset> createFetchAlertEventsAscWithOffset(FetchAlertEventsAscWithOffset value) {
        return new JAXBElement<FetchAlertEventsAscWithOffset>(_FetchAlertEventsAscWithOffset_QNAME, FetchAlertEventsAscWithOffset.class, null, value);
    }

    /**
     * Reply wrapper for the Asc-with-offset fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsAscWithOffsetResponse")
    public JAXBElement<FetchAlertEventsAscWithOffsetResponse> createFetchAlertEventsAscWithOffsetResponse(FetchAlertEventsAscWithOffsetResponse value) {
        return new JAXBElement<FetchAlertEventsAscWithOffsetResponse>(_FetchAlertEventsAscWithOffsetResponse_QNAME, FetchAlertEventsAscWithOffsetResponse.class, null, value);
    }

    /**
     * Reply wrapper for the plain alert-event fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsResponse")
    public JAXBElement<FetchAlertEventsResponse> createFetchAlertEventsResponse(FetchAlertEventsResponse value) {
        return new JAXBElement<FetchAlertEventsResponse>(_FetchAlertEventsResponse_QNAME, FetchAlertEventsResponse.class, null, value);
    }

    /**
     * Wraps the alert-event fetch with offset.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsWithOffset")
    public JAXBElement<FetchAlertEventsWithOffset> createFetchAlertEventsWithOffset(FetchAlertEventsWithOffset value) {
        return new JAXBElement<FetchAlertEventsWithOffset>(_FetchAlertEventsWithOffset_QNAME, FetchAlertEventsWithOffset.class, null, value);
    }

    /**
     * Reply wrapper for the with-offset alert-event fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchAlertEventsWithOffsetResponse")
    public JAXBElement<FetchAlertEventsWithOffsetResponse> createFetchAlertEventsWithOffsetResponse(FetchAlertEventsWithOffsetResponse value) {
        return new JAXBElement<FetchAlertEventsWithOffsetResponse>(_FetchAlertEventsWithOffsetResponse_QNAME, FetchAlertEventsWithOffsetResponse.class, null, value);
    }

    /**
     * Wraps the Asc raw-log fetch with offset.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchRawLogsAscWithOffset")
    public JAXBElement<FetchRawLogsAscWithOffset> createFetchRawLogsAscWithOffset(FetchRawLogsAscWithOffset value) {
        return new JAXBElement<FetchRawLogsAscWithOffset>(_FetchRawLogsAscWithOffset_QNAME, FetchRawLogsAscWithOffset.class, null, value);
    }

    /**
     * Reply wrapper for the Asc-with-offset raw-log fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchRawLogsAscWithOffsetResponse")
    public JAXBElement<FetchRawLogsAscWithOffsetResponse> createFetchRawLogsAscWithOffsetResponse(FetchRawLogsAscWithOffsetResponse value) {
        return new JAXBElement<FetchRawLogsAscWithOffsetResponse>(_FetchRawLogsAscWithOffsetResponse_QNAME, FetchRawLogsAscWithOffsetResponse.class, null, value);
    }

    /**
     * Wraps the raw-log fetch with offset.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchRawLogsWithOffset")
    public JAXBElement<FetchRawLogsWithOffset> createFetchRawLogsWithOffset(FetchRawLogsWithOffset value) {
        return new JAXBElement<FetchRawLogsWithOffset>(_FetchRawLogsWithOffset_QNAME, FetchRawLogsWithOffset.class, null, value);
    }

    /**
     * Reply wrapper for the with-offset raw-log fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchRawLogsWithOffsetResponse")
    public JAXBElement<FetchRawLogsWithOffsetResponse> createFetchRawLogsWithOffsetResponse(FetchRawLogsWithOffsetResponse value) {
        return new JAXBElement<FetchRawLogsWithOffsetResponse>(_FetchRawLogsWithOffsetResponse_QNAME, FetchRawLogsWithOffsetResponse.class, null, value);
    }

    /**
     * Wraps the plain security-event fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEvents")
    public JAXBElement<FetchSecurityEvents> createFetchSecurityEvents(FetchSecurityEvents value) {
        return new JAXBElement<FetchSecurityEvents>(_FetchSecurityEvents_QNAME, FetchSecurityEvents.class, null, value);
    }

    /**
     * Wraps the Asc security-event fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsAsc")
    public JAXBElement<FetchSecurityEventsAsc> createFetchSecurityEventsAsc(FetchSecurityEventsAsc value) {
        return new JAXBElement<FetchSecurityEventsAsc>(_FetchSecurityEventsAsc_QNAME, FetchSecurityEventsAsc.class, null, value);
    }

    /**
     * Reply wrapper for the Asc security-event fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsAscResponse")
    public JAXBElement<FetchSecurityEventsAscResponse> createFetchSecurityEventsAscResponse(FetchSecurityEventsAscResponse value) {
        return new JAXBElement<FetchSecurityEventsAscResponse>(_FetchSecurityEventsAscResponse_QNAME, FetchSecurityEventsAscResponse.class, null, value);
    }

    /**
     * Wraps the Asc security-event fetch with offset.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsAscWithOffset")
    public JAXBElement<FetchSecurityEventsAscWithOffset> createFetchSecurityEventsAscWithOffset(FetchSecurityEventsAscWithOffset value) {
        return new JAXBElement<FetchSecurityEventsAscWithOffset>(_FetchSecurityEventsAscWithOffset_QNAME, FetchSecurityEventsAscWithOffset.class, null, value);
    }

    /**
     * Reply wrapper for the Asc-with-offset security-event fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsAscWithOffsetResponse")
    public JAXBElement<FetchSecurityEventsAscWithOffsetResponse> createFetchSecurityEventsAscWithOffsetResponse(FetchSecurityEventsAscWithOffsetResponse value) {
        return new JAXBElement<FetchSecurityEventsAscWithOffsetResponse>(_FetchSecurityEventsAscWithOffsetResponse_QNAME, FetchSecurityEventsAscWithOffsetResponse.class, null, value);
    }

    /**
     * Reply wrapper for the plain security-event fetch.
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsResponse")
    public JAXBElement<FetchSecurityEventsResponse> createFetchSecurityEventsResponse(FetchSecurityEventsResponse value) {
        return new JAXBElement<FetchSecurityEventsResponse>(_FetchSecurityEventsResponse_QNAME, FetchSecurityEventsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link FetchSecurityEventsWithOffset }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsWithOffset")
    public JAXBElement<FetchSecurityEventsWithOffset> createFetchSecurityEventsWithOffset(FetchSecurityEventsWithOffset value) {
        // The wrapped value is returned as given by getValue(); nothing in the wrapper checks or
        // changes its fields.
        return new JAXBElement<FetchSecurityEventsWithOffset>(_FetchSecurityEventsWithOffset_QNAME, FetchSecurityEventsWithOffset.class, null, value);
    }

    /**
     * Create an instance of {@link FetchSecurityEventsWithOffsetResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsWithOffsetResponse")
    public JAXBElement<FetchSecurityEventsWithOffsetResponse> createFetchSecurityEventsWithOffsetResponse(FetchSecurityEventsWithOffsetResponse value) {
        // Reply wrapper for the with-offset security-event fetch, tagged with the constant
        // declared next to the AL histogram.
        return new JAXBElement<FetchSecurityEventsWithOffsetResponse>(_FetchSecurityEventsWithOffsetResponse_QNAME, FetchSecurityEventsWithOffsetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetALTermTimeHistogram }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getALTermTimeHistogram")
    public JAXBElement<GetALTermTimeHistogram> createGetALTermTimeHistogram(GetALTermTimeHistogram value) {
        // Wraps the AL term-time histogram request.
        return new JAXBElement<GetALTermTimeHistogram>(_GetALTermTimeHistogram_QNAME, GetALTermTimeHistogram.class, null, value);
    }

    /**
     * Create an instance of {@link GetALTermTimeHistogramResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getALTermTimeHistogramResponse")
    public JAXBElement<GetALTermTimeHistogramResponse> createGetALTermTimeHistogramResponse(GetALTermTimeHistogramResponse value) {
        // Reply wrapper for the AL histogram.
        return new JAXBElement<GetALTermTimeHistogramResponse>(_GetALTermTimeHistogramResponse_QNAME, GetALTermTimeHistogramResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetAggregationCount }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAggregationCount")
    public JAXBElement<GetAggregationCount> createGetAggregationCount(GetAggregationCount value) {
        // Wraps the aggregation count request.
        return new JAXBElement<GetAggregationCount>(_GetAggregationCount_QNAME, GetAggregationCount.class, null, value);
    }

    /**
     * Create an instance of {@link GetAggregationCountResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAggregationCountResponse")
    public JAXBElement<GetAggregationCountResponse> createGetAggregationCountResponse(GetAggregationCountResponse value) {
        // Reply wrapper for the aggregation count.
        return new JAXBElement<GetAggregationCountResponse>(_GetAggregationCountResponse_QNAME, GetAggregationCountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetAlertEvent }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAlertEvent")
    public JAXBElement<GetAlertEvent> createGetAlertEvent(GetAlertEvent value) {
        // Wraps the single alert-event request.
        return new JAXBElement<GetAlertEvent>(_GetAlertEvent_QNAME, GetAlertEvent.class, null, value);
    }

    /**
     * Create an instance of {@link GetAlertEventDateRangeByIndex }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAlertEventDateRangeByIndex")
    public JAXBElement<GetAlertEventDateRangeByIndex> createGetAlertEventDateRangeByIndex(GetAlertEventDateRangeByIndex value) {
        // Wraps the alert-event date range request.
        return new JAXBElement<GetAlertEventDateRangeByIndex>(_GetAlertEventDateRangeByIndex_QNAME, GetAlertEventDateRangeByIndex.class, null, value);
    }

    /**
     * Create an instance of {@link GetAlertEventDateRangeByIndexResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAlertEventDateRangeByIndexResponse")
    public JAXBElement<GetAlertEventDateRangeByIndexResponse> createGetAlertEventDateRangeByIndexResponse(GetAlertEventDateRangeByIndexResponse value) {
        // Reply wrapper for the alert-event date range.
        return new JAXBElement<GetAlertEventDateRangeByIndexResponse>(_GetAlertEventDateRangeByIndexResponse_QNAME, GetAlertEventDateRangeByIndexResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetAlertEventQueries }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAlertEventQueries")
    public JAXBElement<GetAlertEventQueries> createGetAlertEventQueries(GetAlertEventQueries value) {
        // Wraps the alert-event queries request.
        return new JAXBElement<GetAlertEventQueries>(_GetAlertEventQueries_QNAME, GetAlertEventQueries.class, null, value);
    }

    /**
     * Create an instance of {@link GetAlertEventQueriesResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAlertEventQueriesResponse")
    public JAXBElement<GetAlertEventQueriesResponse> createGetAlertEventQueriesResponse(GetAlertEventQueriesResponse value) {
        // Reply wrapper for the alert-event queries.
        return new JAXBElement<GetAlertEventQueriesResponse>(_GetAlertEventQueriesResponse_QNAME, GetAlertEventQueriesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetAlertEventResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAlertEventResponse")
    public JAXBElement<GetAlertEventResponse> createGetAlertEventResponse(GetAlertEventResponse value) {
        // Reply wrapper for the single alert-event request.
        return new JAXBElement<GetAlertEventResponse>(_GetAlertEventResponse_QNAME, GetAlertEventResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetAllParsingRules }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAllParsingRules")
    public JAXBElement<GetAllParsingRules> createGetAllParsingRules(GetAllParsingRules value) {
        // Wraps the all-parsing-rules request.
        return new JAXBElement<GetAllParsingRules>(_GetAllParsingRules_QNAME, GetAllParsingRules.class, null, value);
    }

    /**
     * Create an instance of {@link GetAllParsingRulesGroups }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAllParsingRulesGroups")
    public JAXBElement<GetAllParsingRulesGroups> createGetAllParsingRulesGroups(GetAllParsingRulesGroups value) {
        // Wraps the all-groups request.
        return new JAXBElement<GetAllParsingRulesGroups>(_GetAllParsingRulesGroups_QNAME, GetAllParsingRulesGroups.class, null, value);
    }

    /**
     * Create an instance of {@link GetAllParsingRulesGroupsResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAllParsingRulesGroupsResponse")
    public JAXBElement<GetAllParsingRulesGroupsResponse> createGetAllParsingRulesGroupsResponse(GetAllParsingRulesGroupsResponse value) {
        // Reply wrapper for the group listing.
        return new JAXBElement<GetAllParsingRulesGroupsResponse>(_GetAllParsingRulesGroupsResponse_QNAME, GetAllParsingRulesGroupsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetAllParsingRulesResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAllParsingRulesResponse")
    public JAXBElement<GetAllParsingRulesResponse> createGetAllParsingRulesResponse(GetAllParsingRulesResponse value) {
        // Reply wrapper for the all-rules listing.
        return new JAXBElement<GetAllParsingRulesResponse>(_GetAllParsingRulesResponse_QNAME, GetAllParsingRulesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetAllScripts }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAllScripts")
    public JAXBElement<GetAllScripts> createGetAllScripts(GetAllScripts value) {
        // Wraps the getAllScripts request, which is separate from apiGetAllScripts.
        return new JAXBElement<GetAllScripts>(_GetAllScripts_QNAME, GetAllScripts.class, null, value);
    }

    /**
     * Create an instance of {@link GetAllScriptsResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAllScriptsResponse")
    public JAXBElement<GetAllScriptsResponse> createGetAllScriptsResponse(GetAllScriptsResponse value) {
        // Reply wrapper for the script listing.
        return new JAXBElement<GetAllScriptsResponse>(_GetAllScriptsResponse_QNAME, GetAllScriptsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetAllTasks }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAllTasks")
    public JAXBElement<GetAllTasks> createGetAllTasks(GetAllTasks value) {
        // Wraps the all-tasks request.
        return new JAXBElement<GetAllTasks>(_GetAllTasks_QNAME, GetAllTasks.class, null, value);
    }

    /**
     * Create an instance of {@link GetAllTasksResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getAllTasksResponse")
    public JAXBElement<GetAllTasksResponse> createGetAllTasksResponse(GetAllTasksResponse value) {
        // Reply wrapper for the task listing.
        return new JAXBElement<GetAllTasksResponse>(_GetAllTasksResponse_QNAME, GetAllTasksResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetConsoleUsers }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getConsoleUsers")
    public JAXBElement<GetConsoleUsers> createGetConsoleUsers(GetConsoleUsers value) {
        // Wraps the console-user listing request.
        return new JAXBElement<GetConsoleUsers>(_GetConsoleUsers_QNAME, GetConsoleUsers.class, null, value);
    }

    /**
     * Create an instance of {@link GetConsoleUsersResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getConsoleUsersResponse")
    public JAXBElement<GetConsoleUsersResponse> createGetConsoleUsersResponse(GetConsoleUsersResponse value) {
        // Reply wrapper for the console-user listing.
        return new JAXBElement<GetConsoleUsersResponse>(_GetConsoleUsersResponse_QNAME, GetConsoleUsersResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCustomAlertEventDateRangeByIndex }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getCustomAlertEventDateRangeByIndex")
    public JAXBElement<GetCustomAlertEventDateRangeByIndex> createGetCustomAlertEventDateRangeByIndex(GetCustomAlertEventDateRangeByIndex value) {
        // Wraps the custom alert-event date range request.
        return new JAXBElement<GetCustomAlertEventDateRangeByIndex>(_GetCustomAlertEventDateRangeByIndex_QNAME, GetCustomAlertEventDateRangeByIndex.class, null, value);
    }

    /**
     * Create an instance of {@link GetCustomAlertEventDateRangeByIndexResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getCustomAlertEventDateRangeByIndexResponse")
    public JAXBElement<GetCustomAlertEventDateRangeByIndexResponse> createGetCustomAlertEventDateRangeByIndexResponse(GetCustomAlertEventDateRangeByIndexResponse value) {
        // Reply wrapper for the custom alert-event date range.
        return new JAXBElement<GetCustomAlertEventDateRangeByIndexResponse>(_GetCustomAlertEventDateRangeByIndexResponse_QNAME, GetCustomAlertEventDateRangeByIndexResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCustomRawLogDateRangeByIndex }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getCustomRawLogDateRangeByIndex")
    public JAXBElement<GetCustomRawLogDateRangeByIndex> createGetCustomRawLogDateRangeByIndex(GetCustomRawLogDateRangeByIndex value) {
        // Wraps the custom raw-log date range request.
        return new JAXBElement<GetCustomRawLogDateRangeByIndex>(_GetCustomRawLogDateRangeByIndex_QNAME, GetCustomRawLogDateRangeByIndex.class, null, value);
    }

    /**
     * Create an instance of {@link GetCustomRawLogDateRangeByIndexResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getCustomRawLogDateRangeByIndexResponse")
    public JAXBElement<GetCustomRawLogDateRangeByIndexResponse> createGetCustomRawLogDateRangeByIndexResponse(GetCustomRawLogDateRangeByIndexResponse value) {
        // Reply wrapper for the custom raw-log date range.
        return new JAXBElement<GetCustomRawLogDateRangeByIndexResponse>(_GetCustomRawLogDateRangeByIndexResponse_QNAME, GetCustomRawLogDateRangeByIndexResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetCustomSecurityEventDateRangeByIndex }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getCustomSecurityEventDateRangeByIndex")
    public JAXBElement<GetCustomSecurityEventDateRangeByIndex> createGetCustomSecurityEventDateRangeByIndex(GetCustomSecurityEventDateRangeByIndex value) {
        // Wraps the custom security-event date range request.
        return new JAXBElement<GetCustomSecurityEventDateRangeByIndex>(_GetCustomSecurityEventDateRangeByIndex_QNAME, GetCustomSecurityEventDateRangeByIndex.class, null, value);
    }

    /**
     * Create an instance of {@link GetCustomSecurityEventDateRangeByIndexResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getCustomSecurityEventDateRangeByIndexResponse")
    public JAXBElement<GetCustomSecurityEventDateRangeByIndexResponse> createGetCustomSecurityEventDateRangeByIndexResponse(GetCustomSecurityEventDateRangeByIndexResponse value) {
        // Reply wrapper for the custom security-event date range.
        return new JAXBElement<GetCustomSecurityEventDateRangeByIndexResponse>(_GetCustomSecurityEventDateRangeByIndexResponse_QNAME, GetCustomSecurityEventDateRangeByIndexResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetDataMapKeysWithLastUpdatedForDataMap }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getDataMapKeysWithLastUpdatedForDataMap")
    public JAXBElement<GetDataMapKeysWithLastUpdatedForDataMap> createGetDataMapKeysWithLastUpdatedForDataMap(GetDataMapKeysWithLastUpdatedForDataMap value) {
        // Wraps the data-map keys-with-last-updated request; keep it apart from the similarly
        // named getKeysWithLastUpdatedForDataMap.
        return new JAXBElement<GetDataMapKeysWithLastUpdatedForDataMap>(_GetDataMapKeysWithLastUpdatedForDataMap_QNAME, GetDataMapKeysWithLastUpdatedForDataMap.class, null, value);
    }

    /**
     * Create an instance of {@link GetDataMapKeysWithLastUpdatedForDataMapResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getDataMapKeysWithLastUpdatedForDataMapResponse")
    public JAXBElement<GetDataMapKeysWithLastUpdatedForDataMapResponse> createGetDataMapKeysWithLastUpdatedForDataMapResponse(GetDataMapKeysWithLastUpdatedForDataMapResponse value) {
        // Reply wrapper for the data-map keys-with-last-updated request.
        return new JAXBElement<GetDataMapKeysWithLastUpdatedForDataMapResponse>(_GetDataMapKeysWithLastUpdatedForDataMapResponse_QNAME, GetDataMapKeysWithLastUpdatedForDataMapResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetDataMapNames }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getDataMapNames")
    public JAXBElement<GetDataMapNames> createGetDataMapNames(GetDataMapNames value) {
        // Wraps the data-map name listing request.
        return new JAXBElement<GetDataMapNames>(_GetDataMapNames_QNAME, GetDataMapNames.class, null, value);
    }

    /**
     * Create an instance of {@link GetDataMapNamesResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getDataMapNamesResponse")
    public JAXBElement<GetDataMapNamesResponse> createGetDataMapNamesResponse(GetDataMapNamesResponse value) {
        // Reply wrapper for the data-map name listing.
        return new JAXBElement<GetDataMapNamesResponse>(_GetDataMapNamesResponse_QNAME, GetDataMapNamesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetDataMapNamesWithRegex }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getDataMapNamesWithRegex")
    public JAXBElement<GetDataMapNamesWithRegex> createGetDataMapNamesWithRegex(GetDataMapNamesWithRegex value) {
        // Wraps the regex-filtered data-map name request.
        return new JAXBElement<GetDataMapNamesWithRegex>(_GetDataMapNamesWithRegex_QNAME, GetDataMapNamesWithRegex.class, null, value);
    }

    /**
     * Create an instance of {@link GetDataMapNamesWithRegexResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getDataMapNamesWithRegexResponse")
    public JAXBElement<GetDataMapNamesWithRegexResponse> createGetDataMapNamesWithRegexResponse(GetDataMapNamesWithRegexResponse value) {
        // Reply wrapper for the regex-filtered name listing.
        return new JAXBElement<GetDataMapNamesWithRegexResponse>(_GetDataMapNamesWithRegexResponse_QNAME, GetDataMapNamesWithRegexResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetDeliveryPoints }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getDeliveryPoints")
    public JAXBElement<GetDeliveryPoints> createGetDeliveryPoints(GetDeliveryPoints value) {
        // Wraps the delivery points request.
        return new JAXBElement<GetDeliveryPoints>(_GetDeliveryPoints_QNAME, GetDeliveryPoints.class, null, value);
    }

    /**
     * Create an instance of {@link GetDeliveryPointsResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getDeliveryPointsResponse")
    public JAXBElement<GetDeliveryPointsResponse> createGetDeliveryPointsResponse(GetDeliveryPointsResponse value) {
        // Reply wrapper for the delivery points.
        return new JAXBElement<GetDeliveryPointsResponse>(_GetDeliveryPointsResponse_QNAME, GetDeliveryPointsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetDestinations }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getDestinations")
    public JAXBElement<GetDestinations> createGetDestinations(GetDestinations value) {
        // Wraps the destinations request.
        return new JAXBElement<GetDestinations>(_GetDestinations_QNAME, GetDestinations.class, null, value);
    }

    /**
     * Create an instance of {@link GetDestinationsResponse }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getDestinationsResponse")
    public JAXBElement<GetDestinationsResponse> createGetDestinationsResponse(GetDestinationsResponse value) {
        // Reply wrapper for the destinations.
        return new JAXBElement<GetDestinationsResponse>(_GetDestinationsResponse_QNAME, GetDestinationsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link GetJsonParserRules }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getJsonParserRules")
    public JAXBElement<GetJsonParserRules> createGetJsonParserRules(GetJsonParserRules value) {
        // Wraps the JSON parser rules read request.
        return new JAXBElement<GetJsonParserRules>(_GetJsonParserRules_QNAME, GetJsonParserRules.class, null, value);
    }

// Factory methods that wrap service request and response objects in JAXBElement instances.

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJsonParserRulesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getJsonParserRulesResponse")
    public JAXBElement<GetJsonParserRulesResponse> createGetJsonParserRulesResponse(GetJsonParserRulesResponse value) {
        // Reply wrapper for the JSON parser rules read.
        return new JAXBElement<GetJsonParserRulesResponse>(_GetJsonParserRulesResponse_QNAME, GetJsonParserRulesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysForDataMap }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysForDataMap")
    public JAXBElement<GetKeysForDataMap> createGetKeysForDataMap(GetKeysForDataMap value) {
        // Wraps the data-map key listing request.
        return new JAXBElement<GetKeysForDataMap>(_GetKeysForDataMap_QNAME, GetKeysForDataMap.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysForDataMapResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysForDataMapResponse")
    public JAXBElement<GetKeysForDataMapResponse> createGetKeysForDataMapResponse(GetKeysForDataMapResponse value) {
        // Reply wrapper for the data-map key listing.
        return new JAXBElement<GetKeysForDataMapResponse>(_GetKeysForDataMapResponse_QNAME, GetKeysForDataMapResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysWithLastUpdatedForDataMap }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysWithLastUpdatedForDataMap")
    public JAXBElement<GetKeysWithLastUpdatedForDataMap> createGetKeysWithLastUpdatedForDataMap(GetKeysWithLastUpdatedForDataMap value) {
        // Wraps the plain keys-with-last-updated request named by the first constant in the class.
        return new JAXBElement<GetKeysWithLastUpdatedForDataMap>(_GetKeysWithLastUpdatedForDataMap_QNAME, GetKeysWithLastUpdatedForDataMap.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysWithLastUpdatedForDataMapAgg }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysWithLastUpdatedForDataMapAgg")
    public JAXBElement<GetKeysWithLastUpdatedForDataMapAgg> createGetKeysWithLastUpdatedForDataMapAgg(GetKeysWithLastUpdatedForDataMapAgg value) {
        // Wraps the Agg keys-with-last-updated request.
        return new JAXBElement<GetKeysWithLastUpdatedForDataMapAgg>(_GetKeysWithLastUpdatedForDataMapAgg_QNAME, GetKeysWithLastUpdatedForDataMapAgg.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysWithLastUpdatedForDataMapAggResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysWithLastUpdatedForDataMapAggResponse")
    public JAXBElement<GetKeysWithLastUpdatedForDataMapAggResponse> createGetKeysWithLastUpdatedForDataMapAggResponse(GetKeysWithLastUpdatedForDataMapAggResponse value) {
        // Reply wrapper for the Agg variant.
        return new JAXBElement<GetKeysWithLastUpdatedForDataMapAggResponse>(_GetKeysWithLastUpdatedForDataMapAggResponse_QNAME, GetKeysWithLastUpdatedForDataMapAggResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysWithLastUpdatedForDataMapResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysWithLastUpdatedForDataMapResponse")
    public JAXBElement<GetKeysWithLastUpdatedForDataMapResponse> createGetKeysWithLastUpdatedForDataMapResponse(GetKeysWithLastUpdatedForDataMapResponse value) {
        // Reply wrapper for the plain keys-with-last-updated request.
        return new JAXBElement<GetKeysWithLastUpdatedForDataMapResponse>(_GetKeysWithLastUpdatedForDataMapResponse_QNAME, GetKeysWithLastUpdatedForDataMapResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMappings }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getMappings")
    public JAXBElement<GetMappings> createGetMappings(GetMappings value) {
        // Wraps the mappings request.
        return new JAXBElement<GetMappings>(_GetMappings_QNAME, GetMappings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMappingsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getMappingsResponse")
    public JAXBElement<GetMappingsResponse> createGetMappingsResponse(GetMappingsResponse value) {
        // Reply wrapper for the mappings.
        return new JAXBElement<GetMappingsResponse>(_GetMappingsResponse_QNAME, GetMappingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPUSReports }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getPUSReports")
    public JAXBElement<GetPUSReports> createGetPUSReports(GetPUSReports value) {
        // Wraps the PUS reports request.
        return new JAXBElement<GetPUSReports>(_GetPUSReports_QNAME, GetPUSReports.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPUSReportsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getPUSReportsResponse")
    public JAXBElement<GetPUSReportsResponse> createGetPUSReportsResponse(GetPUSReportsResponse value) {
        // Reply wrapper for the PUS reports.
        return new JAXBElement<GetPUSReportsResponse>(_GetPUSReportsResponse_QNAME, GetPUSReportsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRule }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRule")
    public JAXBElement<GetParsingRule> createGetParsingRule(GetParsingRule value) {
        // Wraps the single parsing-rule request.
        return new JAXBElement<GetParsingRule>(_GetParsingRule_QNAME, GetParsingRule.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRuleResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRuleResponse")
    public JAXBElement<GetParsingRuleResponse> createGetParsingRuleResponse(GetParsingRuleResponse value) {
        // Reply wrapper for the single parsing rule.
        return new JAXBElement<GetParsingRuleResponse>(_GetParsingRuleResponse_QNAME, GetParsingRuleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRuleSet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRuleSet")
    public JAXBElement<GetParsingRuleSet> createGetParsingRuleSet(GetParsingRuleSet value) {
        // Wraps the single rule-set request.
        return new JAXBElement<GetParsingRuleSet>(_GetParsingRuleSet_QNAME, GetParsingRuleSet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRuleSetResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRuleSetResponse")
    public JAXBElement<GetParsingRuleSetResponse> createGetParsingRuleSetResponse(GetParsingRuleSetResponse value) {
        // Reply wrapper for the single rule set.
        return new JAXBElement<GetParsingRuleSetResponse>(_GetParsingRuleSetResponse_QNAME, GetParsingRuleSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRuleSets }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRuleSets")
    public JAXBElement<GetParsingRuleSets> createGetParsingRuleSets(GetParsingRuleSets value) {
        // Wraps the plural rule-sets request.
        return new JAXBElement<GetParsingRuleSets>(_GetParsingRuleSets_QNAME, GetParsingRuleSets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRuleSetsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRuleSetsResponse")
    public JAXBElement<GetParsingRuleSetsResponse> createGetParsingRuleSetsResponse(GetParsingRuleSetsResponse value) {
        // Reply wrapper for the plural rule sets.
        return new JAXBElement<GetParsingRuleSetsResponse>(_GetParsingRuleSetsResponse_QNAME, GetParsingRuleSetsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesForGroup }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesForGroup")
    public JAXBElement<GetParsingRulesForGroup> createGetParsingRulesForGroup(GetParsingRulesForGroup value) {
        // Wraps the rules-for-group request.
        return new JAXBElement<GetParsingRulesForGroup>(_GetParsingRulesForGroup_QNAME, GetParsingRulesForGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesForGroupResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesForGroupResponse")
    public JAXBElement<GetParsingRulesForGroupResponse> createGetParsingRulesForGroupResponse(GetParsingRulesForGroupResponse value) {
        // Reply wrapper for the rules-for-group request.
        return new JAXBElement<GetParsingRulesForGroupResponse>(_GetParsingRulesForGroupResponse_QNAME, GetParsingRulesForGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesGroup }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesGroup")
    public JAXBElement<GetParsingRulesGroup> createGetParsingRulesGroup(GetParsingRulesGroup value) {
        // Wraps the single-group request.
        return new JAXBElement<GetParsingRulesGroup>(_GetParsingRulesGroup_QNAME, GetParsingRulesGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesGroupResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesGroupResponse")
    public JAXBElement<GetParsingRulesGroupResponse> createGetParsingRulesGroupResponse(GetParsingRulesGroupResponse value) {
        // Reply wrapper for the single group.
        return new JAXBElement<GetParsingRulesGroupResponse>(_GetParsingRulesGroupResponse_QNAME, GetParsingRulesGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesGroupsForParent }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesGroupsForParent")
    public JAXBElement<GetParsingRulesGroupsForParent> createGetParsingRulesGroupsForParent(GetParsingRulesGroupsForParent value) {
        // Wraps the groups-for-parent request.
        return new JAXBElement<GetParsingRulesGroupsForParent>(_GetParsingRulesGroupsForParent_QNAME, GetParsingRulesGroupsForParent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesGroupsForParentResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesGroupsForParentResponse")
    public JAXBElement<GetParsingRulesGroupsForParentResponse> createGetParsingRulesGroupsForParentResponse(GetParsingRulesGroupsForParentResponse value) {
        // Reply wrapper for the groups-for-parent request.
        return new JAXBElement<GetParsingRulesGroupsForParentResponse>(_GetParsingRulesGroupsForParentResponse_QNAME, GetParsingRulesGroupsForParentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPasswordPolicySettings }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getPasswordPolicySettings")
    public JAXBElement<GetPasswordPolicySettings> createGetPasswordPolicySettings(GetPasswordPolicySettings value) {
        // Wraps the password policy read request.
        return new JAXBElement<GetPasswordPolicySettings>(_GetPasswordPolicySettings_QNAME, GetPasswordPolicySettings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPasswordPolicySettingsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getPasswordPolicySettingsResponse")
    public JAXBElement<GetPasswordPolicySettingsResponse> createGetPasswordPolicySettingsResponse(GetPasswordPolicySettingsResponse value) {
        // Reply wrapper for the password policy read.
        return new JAXBElement<GetPasswordPolicySettingsResponse>(_GetPasswordPolicySettingsResponse_QNAME, GetPasswordPolicySettingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRLTermTimeHistogram }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRLTermTimeHistogram")
    public JAXBElement<GetRLTermTimeHistogram> createGetRLTermTimeHistogram(GetRLTermTimeHistogram value) {
        // Wraps the RL histogram request.
        return new JAXBElement<GetRLTermTimeHistogram>(_GetRLTermTimeHistogram_QNAME, GetRLTermTimeHistogram.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRLTermTimeHistogramResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRLTermTimeHistogramResponse")
    public JAXBElement<GetRLTermTimeHistogramResponse> createGetRLTermTimeHistogramResponse(GetRLTermTimeHistogramResponse value) {
        // Reply wrapper for the RL histogram.
        return new JAXBElement<GetRLTermTimeHistogramResponse>(_GetRLTermTimeHistogramResponse_QNAME, GetRLTermTimeHistogramResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLog }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLog")
    public JAXBElement<GetRawLog> createGetRawLog(GetRawLog value) {
        // Wraps the single raw-log request.
        return new JAXBElement<GetRawLog>(_GetRawLog_QNAME, GetRawLog.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLogDateRangeByIndex }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLogDateRangeByIndex")
    public JAXBElement<GetRawLogDateRangeByIndex> createGetRawLogDateRangeByIndex(GetRawLogDateRangeByIndex value) {
        // Wraps the raw-log date range request.
        return new JAXBElement<GetRawLogDateRangeByIndex>(_GetRawLogDateRangeByIndex_QNAME, GetRawLogDateRangeByIndex.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLogDateRangeByIndexResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLogDateRangeByIndexResponse")
    public JAXBElement<GetRawLogDateRangeByIndexResponse> createGetRawLogDateRangeByIndexResponse(GetRawLogDateRangeByIndexResponse value) {
        // Reply wrapper for the raw-log date range.
        return new JAXBElement<GetRawLogDateRangeByIndexResponse>(_GetRawLogDateRangeByIndexResponse_QNAME, GetRawLogDateRangeByIndexResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLogQueries }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLogQueries")
    public JAXBElement<GetRawLogQueries> createGetRawLogQueries(GetRawLogQueries value) {
        // Wraps the raw-log queries request.
        return new JAXBElement<GetRawLogQueries>(_GetRawLogQueries_QNAME, GetRawLogQueries.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLogQueriesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLogQueriesResponse")
    public JAXBElement<GetRawLogQueriesResponse> createGetRawLogQueriesResponse(GetRawLogQueriesResponse value) {
        // Reply wrapper for the raw-log queries.
        return new JAXBElement<GetRawLogQueriesResponse>(_GetRawLogQueriesResponse_QNAME, GetRawLogQueriesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLogResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLogResponse")
    public JAXBElement<GetRawLogResponse> createGetRawLogResponse(GetRawLogResponse value) {
        // Reply wrapper for the single raw-log request.
        return new JAXBElement<GetRawLogResponse>(_GetRawLogResponse_QNAME, GetRawLogResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRegexpsAndUrls }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRegexpsAndUrls")
    public JAXBElement<GetRegexpsAndUrls> createGetRegexpsAndUrls(GetRegexpsAndUrls value) {
        // Wraps the regexps-and-URLs request.
        return new JAXBElement<GetRegexpsAndUrls>(_GetRegexpsAndUrls_QNAME, GetRegexpsAndUrls.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRegexpsAndUrlsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRegexpsAndUrlsResponse")
    public JAXBElement<GetRegexpsAndUrlsResponse> createGetRegexpsAndUrlsResponse(GetRegexpsAndUrlsResponse value) {
        // Reply wrapper for the regexps and URLs.
        return new JAXBElement<GetRegexpsAndUrlsResponse>(_GetRegexpsAndUrlsResponse_QNAME, GetRegexpsAndUrlsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSETermTimeHistogram }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSETermTimeHistogram")
    public JAXBElement<GetSETermTimeHistogram> createGetSETermTimeHistogram(GetSETermTimeHistogram value) {
        // Wraps the SE histogram request.
        return new JAXBElement<GetSETermTimeHistogram>(_GetSETermTimeHistogram_QNAME, GetSETermTimeHistogram.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSETermTimeHistogramResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSETermTimeHistogramResponse")
    public JAXBElement<GetSETermTimeHistogramResponse> createGetSETermTimeHistogramResponse(GetSETermTimeHistogramResponse value) {
        // Reply wrapper for the SE histogram.
        return new JAXBElement<GetSETermTimeHistogramResponse>(_GetSETermTimeHistogramResponse_QNAME, GetSETermTimeHistogramResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSavedQueryName }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSavedQueryName")
    public JAXBElement<GetSavedQueryName> createGetSavedQueryName(GetSavedQueryName value) {
        // Wraps the saved-query-name request.
        return new JAXBElement<GetSavedQueryName>(_GetSavedQueryName_QNAME, GetSavedQueryName.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSavedQueryNameResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSavedQueryNameResponse")
    public JAXBElement<GetSavedQueryNameResponse> createGetSavedQueryNameResponse(GetSavedQueryNameResponse value) {
        // Reply wrapper for the saved query name.
        return new JAXBElement<GetSavedQueryNameResponse>(_GetSavedQueryNameResponse_QNAME, GetSavedQueryNameResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetScriptsByType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getScriptsByType")
    public JAXBElement<GetScriptsByType> createGetScriptsByType(GetScriptsByType value) {
        // Wraps the scripts-by-type request.
        return new JAXBElement<GetScriptsByType>(_GetScriptsByType_QNAME, GetScriptsByType.class, null, value);
    }

    /**
    * Factory methods that wrap service request and response objects in
    * JAXBElement instances, using the qualified names of the service elements.
    */

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetScriptsByTypeResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getScriptsByTypeResponse")
	public JAXBElement<GetScriptsByTypeResponse> createGetScriptsByTypeResponse(GetScriptsByTypeResponse value) {
		// Reply wrapper for scripts by type; the tab-indented wrappers from here on follow the
		// same pattern as those above.
		return new JAXBElement<GetScriptsByTypeResponse>(_GetScriptsByTypeResponse_QNAME, GetScriptsByTypeResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetScriptsLog }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getScriptsLog")
	public JAXBElement<GetScriptsLog> createGetScriptsLog(GetScriptsLog value) {
		// Wraps the scripts log request.
		return new JAXBElement<GetScriptsLog>(_GetScriptsLog_QNAME, GetScriptsLog.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetScriptsLogResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getScriptsLogResponse")
	public JAXBElement<GetScriptsLogResponse> createGetScriptsLogResponse(GetScriptsLogResponse value) {
		// Reply wrapper for the scripts log; the bare value can come from
		// createGetScriptsLogResponse().
		return new JAXBElement<GetScriptsLogResponse>(_GetScriptsLogResponse_QNAME, GetScriptsLogResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEvent }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEvent")
	public JAXBElement<GetSecurityEvent> createGetSecurityEvent(GetSecurityEvent value) {
		// Wraps the single security-event request; createGetSecurityEvent() with no argument
		// builds the value.
		return new JAXBElement<GetSecurityEvent>(_GetSecurityEvent_QNAME, GetSecurityEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEventDateRangeByIndex }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEventDateRangeByIndex")
	public JAXBElement<GetSecurityEventDateRangeByIndex> createGetSecurityEventDateRangeByIndex(GetSecurityEventDateRangeByIndex value) {
		// Wraps the security-event date range request.
		return new JAXBElement<GetSecurityEventDateRangeByIndex>(_GetSecurityEventDateRangeByIndex_QNAME, GetSecurityEventDateRangeByIndex.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEventDateRangeByIndexResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEventDateRangeByIndexResponse")
	public JAXBElement<GetSecurityEventDateRangeByIndexResponse> createGetSecurityEventDateRangeByIndexResponse(GetSecurityEventDateRangeByIndexResponse value) {
		// Reply wrapper for the security-event date range.
		return new JAXBElement<GetSecurityEventDateRangeByIndexResponse>(_GetSecurityEventDateRangeByIndexResponse_QNAME, GetSecurityEventDateRangeByIndexResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEventQueries }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEventQueries")
	public JAXBElement<GetSecurityEventQueries> createGetSecurityEventQueries(GetSecurityEventQueries value) {
		// Wraps the security-event queries request.
		return new JAXBElement<GetSecurityEventQueries>(_GetSecurityEventQueries_QNAME, GetSecurityEventQueries.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEventQueriesResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEventQueriesResponse")
	public JAXBElement<GetSecurityEventQueriesResponse> createGetSecurityEventQueriesResponse(GetSecurityEventQueriesResponse value) {
		// Reply wrapper for the security-event queries.
		return new JAXBElement<GetSecurityEventQueriesResponse>(_GetSecurityEventQueriesResponse_QNAME, GetSecurityEventQueriesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEventResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEventResponse")
	public JAXBElement<GetSecurityEventResponse> createGetSecurityEventResponse(GetSecurityEventResponse value) {
		// Reply wrapper for the single security-event request.
		return new JAXBElement<GetSecurityEventResponse>(_GetSecurityEventResponse_QNAME, GetSecurityEventResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServerApiVersion }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getServerApiVersion")
	public JAXBElement<GetServerApiVersion> createGetServerApiVersion(GetServerApiVersion value) {
		// Wraps the API version request.
		return new JAXBElement<GetServerApiVersion>(_GetServerApiVersion_QNAME, GetServerApiVersion.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServerApiVersionResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getServerApiVersionResponse")
	public JAXBElement<GetServerApiVersionResponse> createGetServerApiVersionResponse(GetServerApiVersionResponse value) {
		// Reply wrapper for the API version.
		return new JAXBElement<GetServerApiVersionResponse>(_GetServerApiVersionResponse_QNAME, GetServerApiVersionResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServerLog }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getServerLog")
	public JAXBElement<GetServerLog> createGetServerLog(GetServerLog value) {
		// Wraps the server log request.
		return new JAXBElement<GetServerLog>(_GetServerLog_QNAME, GetServerLog.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServerLogResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getServerLogResponse")
	public JAXBElement<GetServerLogResponse> createGetServerLogResponse(GetServerLogResponse value) {
		// Reply wrapper for the server log.
		return new JAXBElement<GetServerLogResponse>(_GetServerLogResponse_QNAME, GetServerLogResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetThreatIndicatorsBy }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getThreatIndicatorsBy")
	public JAXBElement<GetThreatIndicatorsBy> createGetThreatIndicatorsBy(GetThreatIndicatorsBy value) {
		// Wraps the threat-indicator request.
		return new JAXBElement<GetThreatIndicatorsBy>(_GetThreatIndicatorsBy_QNAME, GetThreatIndicatorsBy.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetThreatIndicatorsByResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getThreatIndicatorsByResponse")
	public JAXBElement<GetThreatIndicatorsByResponse> createGetThreatIndicatorsByResponse(GetThreatIndicatorsByResponse value) {
		// Reply wrapper for the threat indicators.
		return new JAXBElement<GetThreatIndicatorsByResponse>(_GetThreatIndicatorsByResponse_QNAME, GetThreatIndicatorsByResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetTomcatLog }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getTomcatLog")
	public JAXBElement<GetTomcatLog> createGetTomcatLog(GetTomcatLog value) {
		// Wraps the second log-file request under its element name.
		return new JAXBElement<GetTomcatLog>(_GetTomcatLog_QNAME, GetTomcatLog.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetTomcatLogResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getTomcatLogResponse")
	public JAXBElement<GetTomcatLogResponse> createGetTomcatLogResponse(GetTomcatLogResponse value) {
		// Reply wrapper for the second log-file request.
		return new JAXBElement<GetTomcatLogResponse>(_GetTomcatLogResponse_QNAME, GetTomcatLogResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetValueForDataMapKey }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getValueForDataMapKey")
	public JAXBElement<GetValueForDataMapKey> createGetValueForDataMapKey(GetValueForDataMapKey value) {
		// Wraps the data-map value read request.
		return new JAXBElement<GetValueForDataMapKey>(_GetValueForDataMapKey_QNAME, GetValueForDataMapKey.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetValueForDataMapKeyResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getValueForDataMapKeyResponse")
	public JAXBElement<GetValueForDataMapKeyResponse> createGetValueForDataMapKeyResponse(GetValueForDataMapKeyResponse value) {
		// Reply wrapper for the data-map value read.
		return new JAXBElement<GetValueForDataMapKeyResponse>(_GetValueForDataMapKeyResponse_QNAME, GetValueForDataMapKeyResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetVisualizationRuleSetByName }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getVisualizationRuleSetByName")
	public JAXBElement<GetVisualizationRuleSetByName> createGetVisualizationRuleSetByName(GetVisualizationRuleSetByName value) {
		// Wraps the visualization rule-set lookup.
		return new JAXBElement<GetVisualizationRuleSetByName>(_GetVisualizationRuleSetByName_QNAME, GetVisualizationRuleSetByName.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetVisualizationRuleSetByNameResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getVisualizationRuleSetByNameResponse")
	public JAXBElement<GetVisualizationRuleSetByNameResponse> createGetVisualizationRuleSetByNameResponse(GetVisualizationRuleSetByNameResponse value) {
		// Reply wrapper for the visualization rule-set lookup.
		return new JAXBElement<GetVisualizationRuleSetByNameResponse>(_GetVisualizationRuleSetByNameResponse_QNAME, GetVisualizationRuleSetByNameResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Heartbeat }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "heartbeat")
	public JAXBElement<Heartbeat> createHeartbeat(Heartbeat value) {
		// Wraps the heartbeat request; createHeartbeat() with no argument builds the unwrapped
		// value.
		return new JAXBElement<Heartbeat>(_Heartbeat_QNAME, Heartbeat.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HeartbeatResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "heartbeatResponse")
	public JAXBElement<HeartbeatResponse> createHeartbeatResponse(HeartbeatResponse value) {
		// Reply wrapper for heartbeat.
		return new JAXBElement<HeartbeatResponse>(_HeartbeatResponse_QNAME, HeartbeatResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostCsvReport }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostCsvReport")
	public JAXBElement<HostCsvReport> createHostCsvReport(HostCsvReport value) {
		// Wraps the host CSV report request.
		return new JAXBElement<HostCsvReport>(_HostCsvReport_QNAME, HostCsvReport.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostCsvReportResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostCsvReportResponse")
	public JAXBElement<HostCsvReportResponse> createHostCsvReportResponse(HostCsvReportResponse value) {
		// Reply wrapper for the host CSV report.
		return new JAXBElement<HostCsvReportResponse>(_HostCsvReportResponse_QNAME, HostCsvReportResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostGuiReport }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostGuiReport")
	public JAXBElement<HostGuiReport> createHostGuiReport(HostGuiReport value) {
		// Wraps the host GUI report request.
		return new JAXBElement<HostGuiReport>(_HostGuiReport_QNAME, HostGuiReport.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostGuiReportResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostGuiReportResponse")
	public JAXBElement<HostGuiReportResponse> createHostGuiReportResponse(HostGuiReportResponse value) {
		// Reply wrapper for the host GUI report.
		return new JAXBElement<HostGuiReportResponse>(_HostGuiReportResponse_QNAME, HostGuiReportResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostStatGuiReport }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostStatGuiReport")
	public JAXBElement<HostStatGuiReport> createHostStatGuiReport(HostStatGuiReport value) {
		// Wraps the host stat GUI report request.
		return new JAXBElement<HostStatGuiReport>(_HostStatGuiReport_QNAME, HostStatGuiReport.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostStatGuiReportResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostStatGuiReportResponse")
	public JAXBElement<HostStatGuiReportResponse> createHostStatGuiReportResponse(HostStatGuiReportResponse value) {
		// Reply wrapper for the host stat GUI report.
		return new JAXBElement<HostStatGuiReportResponse>(_HostStatGuiReportResponse_QNAME, HostStatGuiReportResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ImportRuleSets }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "importRuleSets")
	public JAXBElement<ImportRuleSets> createImportRuleSets(ImportRuleSets value) {
		// Wraps the rule-set import request.
		return new JAXBElement<ImportRuleSets>(_ImportRuleSets_QNAME, ImportRuleSets.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ImportRuleSetsResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "importRuleSetsResponse")
	public JAXBElement<ImportRuleSetsResponse> createImportRuleSetsResponse(ImportRuleSetsResponse value) {
		// Reply wrapper for the rule-set import.
		return new JAXBElement<ImportRuleSetsResponse>(_ImportRuleSetsResponse_QNAME, ImportRuleSetsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Login }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "login")
	public JAXBElement<Login> createLogin(Login value) {
		// Wraps the login request.
		return new JAXBElement<Login>(_Login_QNAME, Login.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LoginResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "loginResponse")
	public JAXBElement<LoginResponse> createLoginResponse(LoginResponse value) {
		// Reply wrapper for login.
		return new JAXBElement<LoginResponse>(_LoginResponse_QNAME, LoginResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Logoff }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "logoff")
	public JAXBElement<Logoff> createLogoff(Logoff value) {
		// Wraps the logoff request.
		return new JAXBElement<Logoff>(_Logoff_QNAME, Logoff.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LogoffResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "logoffResponse")
	public JAXBElement<LogoffResponse> createLogoffResponse(LogoffResponse value) {
		// Reply wrapper for logoff.
		return new JAXBElement<LogoffResponse>(_LogoffResponse_QNAME, LogoffResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Ping }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "ping")
	public JAXBElement<Ping> createPing(Ping value) {
		// Wraps the ping request.
		return new JAXBElement<Ping>(_Ping_QNAME, Ping.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link PingResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "pingResponse")
	public JAXBElement<PingResponse> createPingResponse(PingResponse value) {
		// Reply wrapper for ping.
		return new JAXBElement<PingResponse>(_PingResponse_QNAME, PingResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RawLogsCountSearch }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "rawLogsCountSearch")
	public JAXBElement<RawLogsCountSearch> createRawLogsCountSearch(RawLogsCountSearch value) {
		// Wraps the raw-log count search request.
		return new JAXBElement<RawLogsCountSearch>(_RawLogsCountSearch_QNAME, RawLogsCountSearch.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RawLogsCountSearchResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "rawLogsCountSearchResponse")
	public JAXBElement<RawLogsCountSearchResponse> createRawLogsCountSearchResponse(RawLogsCountSearchResponse value) {
		// Reply wrapper for the raw-log count.
		return new JAXBElement<RawLogsCountSearchResponse>(_RawLogsCountSearchResponse_QNAME, RawLogsCountSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RenameDataMapKey }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "renameDataMapKey")
	public JAXBElement<RenameDataMapKey> createRenameDataMapKey(RenameDataMapKey value) {
		// Wraps the data-map key rename request.
		return new JAXBElement<RenameDataMapKey>(_RenameDataMapKey_QNAME, RenameDataMapKey.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RenameDataMapKeyResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "renameDataMapKeyResponse")
	public JAXBElement<RenameDataMapKeyResponse> createRenameDataMapKeyResponse(RenameDataMapKeyResponse value) {
		// Reply wrapper for the key rename.
		return new JAXBElement<RenameDataMapKeyResponse>(_RenameDataMapKeyResponse_QNAME, RenameDataMapKeyResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RenameScript }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "renameScript")
	public JAXBElement<RenameScript> createRenameScript(RenameScript value) {
		// Wraps the script rename request, which is separate from apiRenameScript.
		return new JAXBElement<RenameScript>(_RenameScript_QNAME, RenameScript.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RenameScriptResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "renameScriptResponse")
	public JAXBElement<RenameScriptResponse> createRenameScriptResponse(RenameScriptResponse value) {
		// Reply wrapper for the script rename.
		return new JAXBElement<RenameScriptResponse>(_RenameScriptResponse_QNAME, RenameScriptResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ResendEvent }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "resendEvent")
	public JAXBElement<ResendEvent> createResendEvent(ResendEvent value) {
		// Wraps the resend request.
		return new JAXBElement<ResendEvent>(_ResendEvent_QNAME, ResendEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ResendEventResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "resendEventResponse")
	public JAXBElement<ResendEventResponse> createResendEventResponse(ResendEventResponse value) {
		// Reply wrapper for the resend.
		return new JAXBElement<ResendEventResponse>(_ResendEventResponse_QNAME, ResendEventResponse.class, null, value);
	}
	
	/**
	 * Wraps the saveChanges request; as for every wrapper, the annotation name and the constant
	 * must agree.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "saveChanges")
	public JAXBElement<SaveChanges> createSaveChanges(SaveChanges value) {
		// A subclass of SaveChanges passed here is marshalled with xsi:type, because the declared
		// class is fixed.
		return new JAXBElement<SaveChanges>(_SaveChanges_QNAME, SaveChanges.class, null, value);
	}

	/**
	 * Reply wrapper for saveChanges.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "saveChangesResponse")
	public JAXBElement<SaveChangesResponse> createSaveChangesResponse(SaveChangesResponse value) {
		return new JAXBElement<SaveChangesResponse>(_SaveChangesResponse_QNAME, SaveChangesResponse.class, null, value);
	}

	/**
	 * Wraps the request that stores a saved query.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "saveSavedQuery")
	public JAXBElement<SaveSavedQuery> createSaveSavedQuery(SaveSavedQuery value) {
		return new JAXBElement<SaveSavedQuery>(_SaveSavedQuery_QNAME, SaveSavedQuery.class, null, value);
	}

	/**
	 * Reply wrapper for storing a saved query.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "saveSavedQueryResponse")
	public JAXBElement<SaveSavedQueryResponse> createSaveSavedQueryResponse(SaveSavedQueryResponse value) {
		return new JAXBElement<SaveSavedQueryResponse>(_SaveSavedQueryResponse_QNAME, SaveSavedQueryResponse.class, null, value);
	}

	/**
	 * Wraps the plain alert-event search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchAlertEvents")
	public JAXBElement<SearchAlertEvents> createSearchAlertEvents(SearchAlertEvents value) {
		return new JAXBElement<SearchAlertEvents>(_SearchAlertEvents_QNAME, SearchAlertEvents.class, null, value);
	}

	/**
	 * Wraps the Asc alert-event search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchAlertEventsAsc")
	public JAXBElement<SearchAlertEventsAsc> createSearchAlertEventsAsc(SearchAlertEventsAsc value) {
		return new JAXBElement<SearchAlertEventsAsc>(_SearchAlertEventsAsc_QNAME, SearchAlertEventsAsc.class, null, value);
	}

	/**
	 * Reply wrapper for the Asc alert-event search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchAlertEventsAscResponse")
	public JAXBElement<SearchAlertEventsAscResponse> createSearchAlertEventsAscResponse(SearchAlertEventsAscResponse value) {
		return new JAXBElement<SearchAlertEventsAscResponse>(_SearchAlertEventsAscResponse_QNAME, SearchAlertEventsAscResponse.class, null, value);
	}

	/**
	 * Reply wrapper for the plain alert-event search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchAlertEventsResponse")
	public JAXBElement<SearchAlertEventsResponse> createSearchAlertEventsResponse(SearchAlertEventsResponse value) {
		return new JAXBElement<SearchAlertEventsResponse>(_SearchAlertEventsResponse_QNAME, SearchAlertEventsResponse.class, null, value);
	}

	/**
	 * Wraps the plain raw-log search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchRawLogs")
	public JAXBElement<SearchRawLogs> createSearchRawLogs(SearchRawLogs value) {
		return new JAXBElement<SearchRawLogs>(_SearchRawLogs_QNAME, SearchRawLogs.class, null, value);
	}

	/**
	 * Wraps the Asc raw-log search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchRawLogsAsc")
	public JAXBElement<SearchRawLogsAsc> createSearchRawLogsAsc(SearchRawLogsAsc value) {
		return new JAXBElement<SearchRawLogsAsc>(_SearchRawLogsAsc_QNAME, SearchRawLogsAsc.class, null, value);
	}

	/**
	 * Reply wrapper for the Asc raw-log search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchRawLogsAscResponse")
	public JAXBElement<SearchRawLogsAscResponse> createSearchRawLogsAscResponse(SearchRawLogsAscResponse value) {
		return new JAXBElement<SearchRawLogsAscResponse>(_SearchRawLogsAscResponse_QNAME, SearchRawLogsAscResponse.class, null, value);
	}

	/**
	 * Reply wrapper for the plain raw-log search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchRawLogsResponse")
	public JAXBElement<SearchRawLogsResponse> createSearchRawLogsResponse(SearchRawLogsResponse value) {
		return new JAXBElement<SearchRawLogsResponse>(_SearchRawLogsResponse_QNAME, SearchRawLogsResponse.class, null, value);
	}

	/**
	 * Wraps the plain security-event search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchSecurityEvents")
	public JAXBElement<SearchSecurityEvents> createSearchSecurityEvents(SearchSecurityEvents value) {
		return new JAXBElement<SearchSecurityEvents>(_SearchSecurityEvents_QNAME, SearchSecurityEvents.class, null, value);
	}

	/**
	 * Wraps the Asc security-event search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchSecurityEventsAsc")
	public JAXBElement<SearchSecurityEventsAsc> createSearchSecurityEventsAsc(SearchSecurityEventsAsc value) {
		return new JAXBElement<SearchSecurityEventsAsc>(_SearchSecurityEventsAsc_QNAME, SearchSecurityEventsAsc.class, null, value);
	}

	/**
	 * Reply wrapper for the Asc security-event search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchSecurityEventsAscResponse")
	public JAXBElement<SearchSecurityEventsAscResponse> createSearchSecurityEventsAscResponse(SearchSecurityEventsAscResponse value) {
		return new JAXBElement<SearchSecurityEventsAscResponse>(_SearchSecurityEventsAscResponse_QNAME, SearchSecurityEventsAscResponse.class, null, value);
	}

	/**
	 * Reply wrapper for the plain security-event search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchSecurityEventsResponse")
	public JAXBElement<SearchSecurityEventsResponse> createSearchSecurityEventsResponse(SearchSecurityEventsResponse value) {
		return new JAXBElement<SearchSecurityEventsResponse>(_SearchSecurityEventsResponse_QNAME, SearchSecurityEventsResponse.class, null, value);
	}

	/**
	 * Wraps the security-event count search.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "securityEventsCountSearch")
	public JAXBElement<SecurityEventsCountSearch> createSecurityEventsCountSearch(SecurityEventsCountSearch value) {
		return new JAXBElement<SecurityEventsCountSearch>(_SecurityEventsCountSearch_QNAME, SecurityEventsCountSearch.class, null, value);
	}

	/**
	 * Reply wrapper for the security-event count.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "securityEventsCountSearchResponse")
	public JAXBElement<SecurityEventsCountSearchResponse> createSecurityEventsCountSearchResponse(SecurityEventsCountSearchResponse value) {
		return new JAXBElement<SecurityEventsCountSearchResponse>(_SecurityEventsCountSearchResponse_QNAME, SecurityEventsCountSearchResponse.class, null, value);
	}

	/**
	 * Wraps the request that sets a given console user's password.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setConsoleUserPassword")
	public JAXBElement<SetConsoleUserPassword> createSetConsoleUserPassword(SetConsoleUserPassword value) {
		return new JAXBElement<SetConsoleUserPassword>(_SetConsoleUserPassword_QNAME, SetConsoleUserPassword.class, null, value);
	}

	/**
	 * Wraps the request for a console user changing their own password.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setConsoleUserPasswordForSelf")
	public JAXBElement<SetConsoleUserPasswordForSelf> createSetConsoleUserPasswordForSelf(SetConsoleUserPasswordForSelf value) {
		return new JAXBElement<SetConsoleUserPasswordForSelf>(_SetConsoleUserPasswordForSelf_QNAME, SetConsoleUserPasswordForSelf.class, null, value);
	}

	/**
	 * Reply wrapper for the self password change.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setConsoleUserPasswordForSelfResponse")
	public JAXBElement<SetConsoleUserPasswordForSelfResponse> createSetConsoleUserPasswordForSelfResponse(SetConsoleUserPasswordForSelfResponse value) {
		return new JAXBElement<SetConsoleUserPasswordForSelfResponse>(_SetConsoleUserPasswordForSelfResponse_QNAME, SetConsoleUserPasswordForSelfResponse.class, null, value);
	}

	/**
	 * Reply wrapper for setting another user's password.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setConsoleUserPasswordResponse")
	public JAXBElement<SetConsoleUserPasswordResponse> createSetConsoleUserPasswordResponse(SetConsoleUserPasswordResponse value) {
		return new JAXBElement<SetConsoleUserPasswordResponse>(_SetConsoleUserPasswordResponse_QNAME, SetConsoleUserPasswordResponse.class, null, value);
	}

	/**
	 * Wraps the password policy write request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setPasswordPolicySettings")
	public JAXBElement<SetPasswordPolicySettings> createSetPasswordPolicySettings(SetPasswordPolicySettings value) {
		return new JAXBElement<SetPasswordPolicySettings>(_SetPasswordPolicySettings_QNAME, SetPasswordPolicySettings.class, null, value);
	}

	/**
	 * Reply wrapper for the password policy write.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setPasswordPolicySettingsResponse")
	public JAXBElement<SetPasswordPolicySettingsResponse> createSetPasswordPolicySettingsResponse(SetPasswordPolicySettingsResponse value) {
		return new JAXBElement<SetPasswordPolicySettingsResponse>(_SetPasswordPolicySettingsResponse_QNAME, SetPasswordPolicySettingsResponse.class, null, value);
	}

	/**
	 * Wraps the data-map value write request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setValueForDataMapKey")
	public JAXBElement<SetValueForDataMapKey> createSetValueForDataMapKey(SetValueForDataMapKey value) {
		return new JAXBElement<SetValueForDataMapKey>(_SetValueForDataMapKey_QNAME, SetValueForDataMapKey.class, null, value);
	}

	/**
	 * Reply wrapper for the data-map value write.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setValueForDataMapKeyResponse")
	public JAXBElement<SetValueForDataMapKeyResponse> createSetValueForDataMapKeyResponse(SetValueForDataMapKeyResponse value) {
		return new JAXBElement<SetValueForDataMapKeyResponse>(_SetValueForDataMapKeyResponse_QNAME, SetValueForDataMapKeyResponse.class, null, value);
	}

	/**
	 * Wraps the parsing simulation request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "simulateParsing")
	public JAXBElement<SimulateParsing> createSimulateParsing(SimulateParsing value) {
		return new JAXBElement<SimulateParsing>(_SimulateParsing_QNAME, SimulateParsing.class, null, value);
	}

	/**
	 * Reply wrapper for the parsing simulation.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "simulateParsingResponse")
	public JAXBElement<SimulateParsingResponse> createSimulateParsingResponse(SimulateParsingResponse value) {
		return new JAXBElement<SimulateParsingResponse>(_SimulateParsingResponse_QNAME, SimulateParsingResponse.class, null, value);
	}

	/**
	 * Wraps the console-user unlock request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "unlockConsoleUser")
	public JAXBElement<UnlockConsoleUser> createUnlockConsoleUser(UnlockConsoleUser value) {
		return new JAXBElement<UnlockConsoleUser>(_UnlockConsoleUser_QNAME, UnlockConsoleUser.class, null, value);
	}

	/**
	 * Reply wrapper for the unlock.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "unlockConsoleUserResponse")
	public JAXBElement<UnlockConsoleUserResponse> createUnlockConsoleUserResponse(UnlockConsoleUserResponse value) {
		return new JAXBElement<UnlockConsoleUserResponse>(_UnlockConsoleUserResponse_QNAME, UnlockConsoleUserResponse.class, null, value);
	}

	/**
	 * Wraps the console-user update request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateConsoleUser")
	public JAXBElement<UpdateConsoleUser> createUpdateConsoleUser(UpdateConsoleUser value) {
		return new JAXBElement<UpdateConsoleUser>(_UpdateConsoleUser_QNAME, UpdateConsoleUser.class, null, value);
	}

	/**
	 * Reply wrapper for the console-user update.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateConsoleUserResponse")
	public JAXBElement<UpdateConsoleUserResponse> createUpdateConsoleUserResponse(UpdateConsoleUserResponse value) {
		return new JAXBElement<UpdateConsoleUserResponse>(_UpdateConsoleUserResponse_QNAME, UpdateConsoleUserResponse.class, null, value);
	}

	/**
	 * Wraps the destination update request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateDestination")
	public JAXBElement<UpdateDestination> createUpdateDestination(UpdateDestination value) {
		return new JAXBElement<UpdateDestination>(_UpdateDestination_QNAME, UpdateDestination.class, null, value);
	}

	/**
	 * Reply wrapper for the destination update.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateDestinationResponse")
	public JAXBElement<UpdateDestinationResponse> createUpdateDestinationResponse(UpdateDestinationResponse value) {
		return new JAXBElement<UpdateDestinationResponse>(_UpdateDestinationResponse_QNAME, UpdateDestinationResponse.class, null, value);
	}

	/**
	 * Wraps the JSON parser rules update request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateJsonParserRules")
	public JAXBElement<UpdateJsonParserRules> createUpdateJsonParserRules(UpdateJsonParserRules value) {
		return new JAXBElement<UpdateJsonParserRules>(_UpdateJsonParserRules_QNAME, UpdateJsonParserRules.class, null, value);
	}

	/**
	 * Reply wrapper for the JSON parser rules update.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateJsonParserRulesResponse")
	public JAXBElement<UpdateJsonParserRulesResponse> createUpdateJsonParserRulesResponse(UpdateJsonParserRulesResponse value) {
		return new JAXBElement<UpdateJsonParserRulesResponse>(_UpdateJsonParserRulesResponse_QNAME, UpdateJsonParserRulesResponse.class, null, value);
	}

	/**
	 * Wraps the single-script update request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateScript")
	public JAXBElement<UpdateScript> createUpdateScript(UpdateScript value) {
		return new JAXBElement<UpdateScript>(_UpdateScript_QNAME, UpdateScript.class, null, value);
	}

	/**
	 * Reply wrapper for the single-script update.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateScriptResponse")
	public JAXBElement<UpdateScriptResponse> createUpdateScriptResponse(UpdateScriptResponse value) {
		return new JAXBElement<UpdateScriptResponse>(_UpdateScriptResponse_QNAME, UpdateScriptResponse.class, null, value);
	}

	/**
	 * Wraps the multi-script update request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateScripts")
	public JAXBElement<UpdateScripts> createUpdateScripts(UpdateScripts value) {
		return new JAXBElement<UpdateScripts>(_UpdateScripts_QNAME, UpdateScripts.class, null, value);
	}

	/**
	 * Reply wrapper for the multi-script update.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateScriptsResponse")
	public JAXBElement<UpdateScriptsResponse> createUpdateScriptsResponse(UpdateScriptsResponse value) {
		return new JAXBElement<UpdateScriptsResponse>(_UpdateScriptsResponse_QNAME, UpdateScriptsResponse.class, null, value);
	}

	/**
	 * Wraps the task update request.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateTask")
	public JAXBElement<UpdateTask> createUpdateTask(UpdateTask value) {
		return new JAXBElement<UpdateTask>(_UpdateTask_QNAME, UpdateTask.class, null, value);
	}

	/**
	 * Reply wrapper for the task update.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateTaskResponse")
	public JAXBElement<UpdateTaskResponse> createUpdateTaskResponse(UpdateTaskResponse value) {
		return new JAXBElement<UpdateTaskResponse>(_UpdateTaskResponse_QNAME, UpdateTaskResponse.class, null, value);
	}

	/**
	 * The element name here keeps the leading capital of ApiServiceException, matching its
	 * constant; changing the case in only one place would split the marshalled tag from the
	 * declared one.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "ApiServiceException")
	public JAXBElement<ApiServiceException> createApiServiceException(ApiServiceException value) {
		// Wraps an ApiServiceException value like any other message; the no-argument overload
		// builds the bare instance.
		return new JAXBElement<ApiServiceException>(_ApiServiceException_QNAME, ApiServiceException.class, null, value);
	}

}
