/*
 * Declares the calls of the server facade, grouped by concern: event and raw log search, data
 * maps, scripts, console users, destinations and tasks, parsing rules, saved queries, histograms,
 * logs and reports, and the api-prefixed account and script calls. Every method declares
 * ApiServiceException_Exception as its one failure type. The security event, alert event and raw
 * log searches share one parameter shape: a query string, a SearchState, a page length where rows
 * come back, and a start and finish. Direction and paging are chosen by method name rather than by
 * a flag. Several api-prefixed calls return response objects that report success and an error
 * message.
 */
package rs.co.jalnerex.aspen.api.service;

import java.util.List;
import java.util.Map;

/**
 * The console's facade to the monitoring server: every screen looks it up with
 * {@code Lookup.getDefault().lookup(ApiService.class)}. The session id is kept by the
 * implementation, so no method takes it.
 */
public interface ApiService {

    /**
     * The requested size is an int, while the result is a list of boxed Byte values.
     */
    List<Byte> ping(int numberOfBytes) throws ApiServiceException_Exception;

    /**
     * Returns nothing, so a rejected login can only show as a thrown exception.
     */
    void login(String host, String username, String password) throws ApiServiceException_Exception;

    void logoff() throws ApiServiceException_Exception;

    /**
     * The descending and ascending forms take identical parameters; the direction is chosen by
     * calling the Asc method, not by a flag.
     */
    SecurityEventsSearchResults searchSecurityEvents(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEventsSearchResults searchSecurityEventsAsc(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    /**
     * The WithOffset pair has the same parameters as the search pair; with no offset parameter,
     * any offset can only travel inside the SearchState.
     */
    SecurityEventsSearchResults fetchSecurityEventsWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEventsSearchResults fetchSecurityEventsAscWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    /**
     * Counting takes no page length and returns a SecurityEventsCountContainer instead of rows.
     */
    SecurityEventsCountContainer securityEventsCountSearch(String search, SearchState state, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEventsSearchResults fetchSecurityEvents(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEventsSearchResults fetchSecurityEventsAsc(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    /**
     * A single event is fetched by id together with a time window.
     */
    SecurityEvent getSecurityEvent(String securityEventId, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    /**
     * Raw log counterparts of the security event calls, with the same parameter order and raw log
     * result types.
     */
    RawLogsCountContainer rawLogsCountSearch(String search, SearchState state, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    RawLogsSearchResults fetchRawLogsWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    RawLogsSearchResults fetchRawLogsAscWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    RawLogsSearchResults searchRawLogs(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    RawLogsSearchResults searchRawLogsAsc(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    RawLog getRawLog(String RawLogId, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    List<String> getDataMapNames() throws ApiServiceException_Exception;

    List<String> getKeysForDataMap(String mapName) throws ApiServiceException_Exception;

    /**
     * Two listing forms: all keys of a map with their last update, or only the keys matched by
     * keyRegex.
     */
    List<DataMapValue> getDataMapKeysWithLastUpdatedForDataMap(String mapName) throws ApiServiceException_Exception;

    List<DataMapValue> getKeysWithLastUpdatedForDataMap(String mapName, String keyRegex) throws ApiServiceException_Exception;

    DataMapValue getValueForDataMapKey(String mapName, String key) throws ApiServiceException_Exception;

    /**
     * The data map writes return nothing, so failures can only surface as exceptions.
     */
    void setValueForDataMapKey(String mapName, String key, String value) throws ApiServiceException_Exception;

    void deleteDataMapKey(String mapName, String key) throws ApiServiceException_Exception;

    void renameDataMapKey(String mapName, String oldKey, String newKey) throws ApiServiceException_Exception;

    void deleteDataMap(String mapName) throws ApiServiceException_Exception;

    /**
     * createScript returns the Script it created, while createScriptWithText, which also takes the
     * text, returns nothing.
     */
    Script createScript(String scriptName, String scriptLang, String scriptDesc, ScriptType scriptType) throws ApiServiceException_Exception;

    void createScriptWithText(String scriptName, String scriptText, String scriptLang, String scriptDesc, ScriptType scriptType) throws ApiServiceException_Exception;

    /**
     * Takes and returns a whole Script; apiRenameScript further down renames by id and name and
     * answers with an ApiResponse instead.
     */
    Script renameScript(Script script) throws ApiServiceException_Exception;

    void deleteScript(String scriptId) throws ApiServiceException_Exception;

    /**
     * Batch forms take a List<Script>, while deleteScript takes an id string.
     */
    void deleteScripts(List<Script> scripts) throws ApiServiceException_Exception;

    void updateScript(Script script) throws ApiServiceException_Exception;

    void updateScripts(List<Script> scripts) throws ApiServiceException_Exception;

    /**
     * One boolean both enables and disables, so the same call serves both.
     */
    void enableScript(Script script, boolean enable) throws ApiServiceException_Exception;

    void enableScripts(List<Script> scripts, boolean enable) throws ApiServiceException_Exception;

    List<Script> getAllScripts() throws ApiServiceException_Exception;

    Script getVisualizationRuleSetByName(String scriptName) throws ApiServiceException_Exception;

    List<Script> getScriptsByType(ScriptType scriptType) throws ApiServiceException_Exception;

    List<ConsoleUser> getConsoleUsers() throws ApiServiceException_Exception;

    /**
     * Creating a user takes only the name; a password goes through setConsoleUserPassword.
     */
    ConsoleUser createConsoleUser(String username) throws ApiServiceException_Exception;

    void deleteConsoleUser(String username) throws ApiServiceException_Exception;

    void setConsoleUserPassword(String username, String password) throws ApiServiceException_Exception;

    void updateConsoleUser(ConsoleUser user) throws ApiServiceException_Exception;

    PusReports getPUSReports() throws ApiServiceException_Exception;

    List<Destination> getDestinations() throws ApiServiceException_Exception;

    List<DeliveryPoint> getDeliveryPoints(String destinationName) throws ApiServiceException_Exception;

    /**
     * The destination changes answer with a boolean, the same type AddNewDestinationResponse
     * carries in its return element.
     */
    boolean addNewDestination(String destinationName) throws ApiServiceException_Exception;

    boolean deleteDestination(String destinationName) throws ApiServiceException_Exception;

    boolean updateDestination(Destination destination) throws ApiServiceException_Exception;

    List<ScheduledTask> getAllTasks() throws ApiServiceException_Exception;

    /**
     * updateTask names the task by id and sets script name, cron spec and enabled together;
     * addTask has no id and answers with a boolean, like the one in AddTaskResponse.
     */
    void updateTask(String id, String scriptName, String cronSpec, boolean enabled) throws ApiServiceException_Exception;

    void deleteTask(String id) throws ApiServiceException_Exception;

    void deleteTasks(List<ScheduledTask> tasks) throws ApiServiceException_Exception;

    boolean addTask(String scriptName, String cronSpec, boolean enabled) throws ApiServiceException_Exception;

    /**
     * Parsing rules are read level by level, rule sets, then groups by parent id, then rules by
     * group id, and each level can also be read by its own id.
     */
    List<ParsingRuleSetDTO> getParsingRuleSets() throws ApiServiceException_Exception;

    ParsingRuleSetDTO getParsingRuleSet(String ruleSetId) throws ApiServiceException_Exception;

    void importRuleSets(RuleSetBackupContainerDTO rsbc) throws ApiServiceException_Exception;

    List<ParsingRulesGroupDTO> getParsingRulesGroupsForParent(String parentId) throws ApiServiceException_Exception;

    ParsingRulesGroupDTO getParsingRulesGroup(String groupId) throws ApiServiceException_Exception;

    List<ParsingRuleDTO> getParsingRulesForGroup(String parsingRulesGroupId) throws ApiServiceException_Exception;

    ParsingRuleDTO getParsingRule(String ruleId) throws ApiServiceException_Exception;

    /**
     * All parsing edits are sent together in one ParsingUpdateObjectDTO.
     */
    void saveChanges(ParsingUpdateObjectDTO puo) throws ApiServiceException_Exception;

    List<ParsingRulesGroupDTO> getAllParsingRulesGroups() throws ApiServiceException_Exception;

    List<ParsingRuleDTO> getAllParsingRules() throws ApiServiceException_Exception;

    /**
     * The map's value type matches the result of getMappingsForCategory, which takes a category
     * string.
     */
    Map<String, List<String>> getMappings() throws ApiServiceException_Exception;

    List<String> getMappingsForCategory(String category) throws ApiServiceException_Exception;

    /**
     * Takes a raw log id and a time window, as getRawLog does.
     */
    ParsingDebugInfo simulateParsing(String rawlogId, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    /**
     * Saved queries are listed per kind: security events and raw logs here, alert events further
     * down. Saving and deleting take no kind parameter.
     */
    List<SavedQueryData> getSecurityEventQueries() throws ApiServiceException_Exception;

    List<SavedQueryData> getRawLogQueries() throws ApiServiceException_Exception;

    String getSavedQueryName(String query) throws ApiServiceException_Exception;

    void deleteSavedQuery(String queryId) throws ApiServiceException_Exception;

    void saveSavedQuery(SavedQueryData query) throws ApiServiceException_Exception;

    /**
     * Takes the whole RawLog rather than its id.
     */
    void resendEvent(RawLog rawLog) throws ApiServiceException_Exception;

    /**
     * Term histograms for raw logs, security events and, further down, alert events share one
     * parameter list: query, field, time window, number of terms, interval as a string and a sort
     * flag.
     */
    List<TermTimeHistogram> getRLTermTimeHistogram(String query, String field, long timeStart, long timeFinish, int noOfTerms, String interval, boolean sortAsc) throws ApiServiceException_Exception;

    List<TermTimeHistogram> getSETermTimeHistogram(String query, String field, long timeStart, long timeFinish, int noOfTerms, String interval, boolean sortAsc) throws ApiServiceException_Exception;

    /**
     * Unlike the other numeric parameters, timeout is a boxed Integer and so can be null;
     * SearchState comes first here, not after the query.
     */
    AggregationSearchResults getAggregationCount(SearchState searchState, String query, String field, int topN, Integer timeout, long timeStart, long timeFinish, boolean sortAsc) throws ApiServiceException_Exception;

    /**
     * Each log call returns a LogFile bounded by lastNLines.
     */
    LogFile getServerLog(int lastNLines) throws ApiServiceException_Exception;

    LogFile getTomcatLog(int lastNLines) throws ApiServiceException_Exception;

    LogFile getScriptsLog(int lastNLines) throws ApiServiceException_Exception;

    /**
     * Index ranges for a time window in the chosen order; the Custom forms also take a split
     * value.
     */
    List<IndexDateRange> getSecurityEventDateRangeByIndex(long timeStart, long timeFinish, boolean sortAsc) throws ApiServiceException_Exception;

    List<IndexDateRange> getRawLogDateRangeByIndex(long timeStart, long timeFinish, boolean sortAsc) throws ApiServiceException_Exception;

    List<IndexDateRange> getCustomSecurityEventDateRangeByIndex(long timeStart, long timeFinish, long split, boolean sortAsc) throws ApiServiceException_Exception;

    List<IndexDateRange> getCustomRawLogDateRangeByIndex(long timeStart, long timeFinish, long split, boolean sortAsc) throws ApiServiceException_Exception;

    /**
     * Returns a list of violations for a candidate password.
     */
    List<ComplexityViolation> checkPasswordComplexity(String password) throws ApiServiceException_Exception;

    void disableConsoleUser(String username) throws ApiServiceException_Exception;

    void enableConsoleUser(String username) throws ApiServiceException_Exception;

    void unlockConsoleUser(String username) throws ApiServiceException_Exception;

    /**
     * Changing one's own password also takes the old password, which setConsoleUserPassword does
     * not.
     */
    void setConsoleUserPasswordForSelf(String username, String oldPassword, String newPassword) throws ApiServiceException_Exception;

    PasswordPolicySettings getPasswordPolicySettings() throws ApiServiceException_Exception;

    void setPasswordPolicySettings(PasswordPolicySettings passwordPolicySettings) throws ApiServiceException_Exception;

    boolean heartbeat() throws ApiServiceException_Exception;

    /**
     * A client report goes in and a server report comes back.
     */
    ScriptsUpdateReport checkScriptsForUpdate(ClientScriptsUpdateReport clientScriptUpdateReport) throws ApiServiceException_Exception;

    /**
     * From here the api-prefixed calls answer with response objects. ApiResponse and
     * ApiKeyResponse carry success and errorMessage, so a failure can be reported in the result as
     * well as by the exception.
     */
    ListScriptsResponse apiGetAllScripts() throws ApiServiceException_Exception;

    ApiResponse apiCreateScript(CreateScriptDTO dto) throws ApiServiceException_Exception;

    ApiResponse apiDeleteScript(String id) throws ApiServiceException_Exception;

    ApiResponse apiUpdateScriptText(String id, String scriptText) throws ApiServiceException_Exception;

    ApiResponse apiUpdateScript(Script script) throws ApiServiceException_Exception;

    /**
     * Renames by id and new name; the ApiRenameScript request type also carries the session id.
     */
    ApiResponse apiRenameScript(String id, String scriptName) throws ApiServiceException_Exception;

    ListAccountsResponse apiGetAllAccounts() throws ApiServiceException_Exception;

    /**
     * Account creation and new key generation both answer with ApiKeyResponse, whose apiKey field
     * carries the key.
     */
    ApiKeyResponse apiCreateAccount(ApiAccount account) throws ApiServiceException_Exception;

    ApiResponse apiDeleteAccount(String id) throws ApiServiceException_Exception;

    /**
     * The account id is passed apart from the ApiAccount, and the answer has its own
     * UpdateAccountResponse type.
     */
    UpdateAccountResponse apiUpdateAccount(String id, ApiAccount account) throws ApiServiceException_Exception;

    ApiResponse apiRenameAccount(String id, String accountName) throws ApiServiceException_Exception;

    ApiKeyResponse apiGenerateNewApiKeyForAccount(String id) throws ApiServiceException_Exception;

    ListSavedScriptsResponse apiGetAllSavedScripts() throws ApiServiceException_Exception;

    ApiResponse apiDeleteSavedScript(String id) throws ApiServiceException_Exception;

    DeleteAllSavedScriptsResponse apiDeleteAllSavedScripts() throws ApiServiceException_Exception;

    /**
     * Rules come back as a JsonTransformPattern but go up as a plain string in
     * updateJsonParserRules.
     */
    JsonTransformPattern getJsonParserRules() throws ApiServiceException_Exception;

    void updateJsonParserRules(String jsonRules) throws ApiServiceException_Exception;

    /**
     * The CSV report takes its delimiter as a string; the two GUI reports take the same filters
     * without it.
     */
    HostStatsCsvReport hostCsvReport(String hostRegex, String domainRegex, long start, long finish, String delimeter) throws ApiServiceException_Exception;

    HostStatsGuiReport hostGuiReport(String hostRegex, String domainRegex, long start, long finish) throws ApiServiceException_Exception;

    EnrichedHostStatsGuiReport hostStatGuiReport(String hostRegex, String domainRegex, long start, long finish) throws ApiServiceException_Exception;

    /**
     * The alert event calls mirror the security event calls name for name and reuse their result
     * types, SecurityEventsSearchResults, SecurityEventsCountContainer and SecurityEvent.
     */
    SecurityEventsSearchResults searchAlertEvents(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEventsSearchResults searchAlertEventsAsc(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEventsSearchResults fetchAlertEventsWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEventsSearchResults fetchAlertEventsAscWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEventsCountContainer alertEventsCountSearch(String search, SearchState state, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEventsSearchResults fetchAlertEvents(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEventsSearchResults fetchAlertEventsAsc(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    SecurityEvent getAlertEvent(String securityEventId, long timeStart, long timeFinish) throws ApiServiceException_Exception;

    List<SavedQueryData> getAlertEventQueries() throws ApiServiceException_Exception;

    List<IndexDateRange> getAlertEventDateRangeByIndex(long timeStart, long timeFinish, boolean sortAsc) throws ApiServiceException_Exception;

    List<IndexDateRange> getCustomAlertEventDateRangeByIndex(long timeStart, long timeFinish, long split, boolean sortAsc) throws ApiServiceException_Exception;

    List<TermTimeHistogram> getALTermTimeHistogram(String query, String field, long timeStart, long timeFinish, int noOfTerms, String interval, boolean sortAsc) throws ApiServiceException_Exception;

    /**
     * Data map names filtered by a regex.
     */
    List<String> getDataMapNamesWithRegex(String regexKey) throws ApiServiceException_Exception;

    /**
     * Paged by skip and pageSize, with the result returned as one DataMapAggValue.
     */
    DataMapAggValue getKeysWithLastUpdatedForDataMapAgg(String mapName, String regex, int skip, int pageSize) throws ApiServiceException_Exception;

    String getServerApiVersion() throws ApiServiceException_Exception;

    /**
     * Filters by type, source, tag and confidence level within from and to, paged by index and
     * size.
     */
    ListThreatIndicators getThreatIndicatorsBy(String type, String source, String tag, String confidenceLevel, long from, long to, int index, int size) throws ApiServiceException_Exception;

    String getSessionUsername() throws ApiServiceException_Exception;

    /**
     * Same parameters as getKeysWithLastUpdatedForDataMap, returning DataMapValueSize entries.
     */
    List<DataMapValueSize> getKeysWithSizeForDataMap(String mapName, String keyRegex) throws ApiServiceException_Exception;

    List<PrometheusProcessStatus> getMonitorStats() throws ApiServiceException_Exception;

    /**
     * Health comes back as a plain string, not a typed object.
     */
    String getSearchClusterHealthStats() throws ApiServiceException_Exception;
}
