package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private final static QName _AddNewDestination_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "addNewDestination");
	/**
	 * Response element names are the request name plus "Response". Keep each request and response
	 * constant paired when an operation is added or renamed.
	 */
	private final static QName _AddNewDestinationResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "addNewDestinationResponse");
	private final static QName _AddTask_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "addTask");
	private final static QName _AddTaskResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "addTaskResponse");
	private final static QName _AlertEventsCountSearch_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "alertEventsCountSearch");
	private final static QName _AlertEventsCountSearchResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "alertEventsCountSearchResponse");


	/**
	 * Every plain create method returns a new, unshared instance on each call, so the caller owns
	 * it and may fill it freely. These methods bind no element name; only the JAXBElement methods
	 * at the end do that.
	 */
	public GetScriptsLogResponse createGetScriptsLogResponse() {
		return new GetScriptsLogResponse();
	}

	public GetSecurityEvent createGetSecurityEvent() {
		return new GetSecurityEvent();
	}


	public GetSecurityEventDateRangeByIndex createGetSecurityEventDateRangeByIndex() {
		return new GetSecurityEventDateRangeByIndex();
	}


	public GetSecurityEventDateRangeByIndexResponse createGetSecurityEventDateRangeByIndexResponse() {
		return new GetSecurityEventDateRangeByIndexResponse();
	}


	public GetSecurityEventQueries createGetSecurityEventQueries() {
		return new GetSecurityEventQueries();
	}


	public GetSecurityEventQueriesResponse createGetSecurityEventQueriesResponse() {
		return new GetSecurityEventQueriesResponse();
	}


	public GetSecurityEventResponse createGetSecurityEventResponse() {
		return new GetSecurityEventResponse();
	}


	public GetServerApiVersion createGetServerApiVersion() {
		return new GetServerApiVersion();
	}


	public GetServerApiVersionResponse createGetServerApiVersionResponse() {
		return new GetServerApiVersionResponse();
	}


	public GetServerLog createGetServerLog() {
		return new GetServerLog();
	}


	public GetServerLogResponse createGetServerLogResponse() {
		return new GetServerLogResponse();
	}


	public GetThreatIndicatorsBy createGetThreatIndicatorsBy() {
		return new GetThreatIndicatorsBy();
	}


	public GetThreatIndicatorsByResponse createGetThreatIndicatorsByResponse() {
		return new GetThreatIndicatorsByResponse();
	}


	public GetTomcatLog createGetTomcatLog() {
		return new GetTomcatLog();
	}


	public GetTomcatLogResponse createGetTomcatLogResponse() {
		return new GetTomcatLogResponse();
	}


	public GetValueForDataMapKey createGetValueForDataMapKey() {
		return new GetValueForDataMapKey();
	}


	public GetValueForDataMapKeyResponse createGetValueForDataMapKeyResponse() {
		return new GetValueForDataMapKeyResponse();
	}


	public GetVisualizationRuleSetByName createGetVisualizationRuleSetByName() {
		return new GetVisualizationRuleSetByName();
	}


	public GetVisualizationRuleSetByNameResponse createGetVisualizationRuleSetByNameResponse() {
		return new GetVisualizationRuleSetByNameResponse();
	}


	public Heartbeat createHeartbeat() {
		return new Heartbeat();
	}


	public HeartbeatResponse createHeartbeatResponse() {
		return new HeartbeatResponse();
	}


	public HostCsvReport createHostCsvReport() {
		return new HostCsvReport();
	}


	public HostCsvReportResponse createHostCsvReportResponse() {
		return new HostCsvReportResponse();
	}


	public HostGuiReport createHostGuiReport() {
		return new HostGuiReport();
	}


	public HostGuiReportResponse createHostGuiReportResponse() {
		return new HostGuiReportResponse();
	}


	public HostStatGuiReport createHostStatGuiReport() {
		return new HostStatGuiReport();
	}


	public HostStatGuiReportResponse createHostStatGuiReportResponse() {
		return new HostStatGuiReportResponse();
	}


	public ImportRuleSets createImportRuleSets() {
		return new ImportRuleSets();
	}


	public ImportRuleSetsResponse createImportRuleSetsResponse() {
		return new ImportRuleSetsResponse();
	}


	public Login createLogin() {
		return new Login();
	}


	public LoginResponse createLoginResponse() {
		return new LoginResponse();
	}


	public Logoff createLogoff() {
		return new Logoff();
	}


	public LogoffResponse createLogoffResponse() {
		return new LogoffResponse();
	}


	public Ping createPing() {
		return new Ping();
	}


	public PingResponse createPingResponse() {
		return new PingResponse();
	}


	public RawLogsCountSearch createRawLogsCountSearch() {
		return new RawLogsCountSearch();
	}


	public RawLogsCountSearchResponse createRawLogsCountSearchResponse() {
		return new RawLogsCountSearchResponse();
	}


	public RenameDataMapKey createRenameDataMapKey() {
		return new RenameDataMapKey();
	}


	public RenameDataMapKeyResponse createRenameDataMapKeyResponse() {
		return new RenameDataMapKeyResponse();
	}


	public RenameScript createRenameScript() {
		return new RenameScript();
	}


	public RenameScriptResponse createRenameScriptResponse() {
		return new RenameScriptResponse();
	}


	public ResendEvent createResendEvent() {
		return new ResendEvent();
	}


	public ResendEventResponse createResendEventResponse() {
		return new ResendEventResponse();
	}


	public SaveChanges createSaveChanges() {
		return new SaveChanges();
	}


	public SaveChangesResponse createSaveChangesResponse() {
		return new SaveChangesResponse();
	}


	public SaveSavedQuery createSaveSavedQuery() {
		return new SaveSavedQuery();
	}


	public SaveSavedQueryResponse createSaveSavedQueryResponse() {
		return new SaveSavedQueryResponse();
	}


	public SearchAlertEvents createSearchAlertEvents() {
		return new SearchAlertEvents();
	}


	public SearchAlertEventsAsc createSearchAlertEventsAsc() {
		return new SearchAlertEventsAsc();
	}


	public SearchAlertEventsAscResponse createSearchAlertEventsAscResponse() {
		return new SearchAlertEventsAscResponse();
	}


	public SearchAlertEventsResponse createSearchAlertEventsResponse() {
		return new SearchAlertEventsResponse();
	}


	public SearchRawLogs createSearchRawLogs() {
		return new SearchRawLogs();
	}


	public SearchRawLogsAsc createSearchRawLogsAsc() {
		return new SearchRawLogsAsc();
	}


	public SearchRawLogsAscResponse createSearchRawLogsAscResponse() {
		return new SearchRawLogsAscResponse();
	}


	public SearchRawLogsResponse createSearchRawLogsResponse() {
		return new SearchRawLogsResponse();
	}


	public SearchSecurityEvents createSearchSecurityEvents() {
		return new SearchSecurityEvents();
	}


	public SearchSecurityEventsAsc createSearchSecurityEventsAsc() {
		return new SearchSecurityEventsAsc();
	}


	public SearchSecurityEventsAscResponse createSearchSecurityEventsAscResponse() {
		return new SearchSecurityEventsAscResponse();
	}


	public SearchSecurityEventsResponse createSearchSecurityEventsResponse() {
		return new SearchSecurityEventsResponse();
	}


	public SecurityEventsCountSearch createSecurityEventsCountSearch() {
		return new SecurityEventsCountSearch();
	}


	public SecurityEventsCountSearchResponse createSecurityEventsCountSearchResponse() {
		return new SecurityEventsCountSearchResponse();
	}


	public SetConsoleUserPassword createSetConsoleUserPassword() {
		return new SetConsoleUserPassword();
	}


	public SetConsoleUserPasswordForSelf createSetConsoleUserPasswordForSelf() {
		return new SetConsoleUserPasswordForSelf();
	}


	public SetConsoleUserPasswordForSelfResponse createSetConsoleUserPasswordForSelfResponse() {
		return new SetConsoleUserPasswordForSelfResponse();
	}


	public SetConsoleUserPasswordResponse createSetConsoleUserPasswordResponse() {
		return new SetConsoleUserPasswordResponse();
	}


	public SetPasswordPolicySettings createSetPasswordPolicySettings() {
		return new SetPasswordPolicySettings();
	}


	public SetPasswordPolicySettingsResponse createSetPasswordPolicySettingsResponse() {
		return new SetPasswordPolicySettingsResponse();
	}


	public SetValueForDataMapKey createSetValueForDataMapKey() {
		return new SetValueForDataMapKey();
	}


	public SetValueForDataMapKeyResponse createSetValueForDataMapKeyResponse() {
		return new SetValueForDataMapKeyResponse();
	}


	public SimulateParsing createSimulateParsing() {
		return new SimulateParsing();
	}


	public SimulateParsingResponse createSimulateParsingResponse() {
		return new SimulateParsingResponse();
	}


	public UnlockConsoleUser createUnlockConsoleUser() {
		return new UnlockConsoleUser();
	}


	public UnlockConsoleUserResponse createUnlockConsoleUserResponse() {
		return new UnlockConsoleUserResponse();
	}


	public UpdateConsoleUser createUpdateConsoleUser() {
		return new UpdateConsoleUser();
	}


	public UpdateConsoleUserResponse createUpdateConsoleUserResponse() {
		return new UpdateConsoleUserResponse();
	}


	public UpdateDestination createUpdateDestination() {
		return new UpdateDestination();
	}


	public UpdateDestinationResponse createUpdateDestinationResponse() {
		return new UpdateDestinationResponse();
	}


	public UpdateJsonParserRules createUpdateJsonParserRules() {
		return new UpdateJsonParserRules();
	}


	public UpdateJsonParserRulesResponse createUpdateJsonParserRulesResponse() {
		return new UpdateJsonParserRulesResponse();
	}


	public UpdateScript createUpdateScript() {
		return new UpdateScript();
	}


	public UpdateScriptResponse createUpdateScriptResponse() {
		return new UpdateScriptResponse();
	}


	public UpdateScripts createUpdateScripts() {
		return new UpdateScripts();
	}


	public UpdateScriptsResponse createUpdateScriptsResponse() {
		return new UpdateScriptsResponse();
	}


	public UpdateTask createUpdateTask() {
		return new UpdateTask();
	}


	public UpdateTaskResponse createUpdateTaskResponse() {
		return new UpdateTaskResponse();
	}


	/**
	 * This only constructs the ApiServiceException object; nothing here throws it.
	 */
	public ApiServiceException createApiServiceException() {
		return new ApiServiceException();
	}


	public ListSavedScriptsResponse createListSavedScriptsResponse() {
		return new ListSavedScriptsResponse();
	}


	public ApiErrorMessage createApiErrorMessage() {
		return new ApiErrorMessage();
	}


	public SavedScript createSavedScript() {
		return new SavedScript();
	}


	public DeleteAllSavedScriptsResponse createDeleteAllSavedScriptsResponse() {
		return new DeleteAllSavedScriptsResponse();
	}


	public Script createScript() {
		return new Script();
	}


	public EnrichedHostStatsGuiReport createEnrichedHostStatsGuiReport() {
		return new EnrichedHostStatsGuiReport();
	}


	public HostsPerDomainAggObject createHostsPerDomainAggObject() {
		return new HostsPerDomainAggObject();
	}


	public Pair createPair() {
		return new Pair();
	}


	public HostStatsAgg createHostStatsAgg() {
		return new HostStatsAgg();
	}


	public PerDayCount createPerDayCount() {
		return new PerDayCount();
	}


	public MappingObjectDTO createMappingObjectDTO() {
		return new MappingObjectDTO();
	}


	public ApiAccount createApiAccount() {
		return new ApiAccount();
	}


	public UpdateAccountResponse createUpdateAccountResponse() {
		return new UpdateAccountResponse();
	}


	public ParsingUpdateObjectDTO createParsingUpdateObjectDTO() {
		return new ParsingUpdateObjectDTO();
	}


	public ParsingRulesGroupDTO createParsingRulesGroupDTO() {
		return new ParsingRulesGroupDTO();
	}


	public ParsingRuleSetDTO createParsingRuleSetDTO() {
		return new ParsingRuleSetDTO();
	}


	public ParsingRuleDTO createParsingRuleDTO() {
		return new ParsingRuleDTO();
	}


	public ParsingRuleAssignment createParsingRuleAssignment() {
		return new ParsingRuleAssignment();
	}


	public ParsingRuleMetaRule createParsingRuleMetaRule() {
		return new ParsingRuleMetaRule();
	}


	public ComplexityViolation createComplexityViolation() {
		return new ComplexityViolation();
	}


	public SavedQueryData createSavedQueryData() {
		return new SavedQueryData();
	}


	public RuleSetBackupContainerDTO createRuleSetBackupContainerDTO() {
		return new RuleSetBackupContainerDTO();
	}


	public ScheduledTask createScheduledTask() {
		return new ScheduledTask();
	}


	public DeliveryPoint createDeliveryPoint() {
		return new DeliveryPoint();
	}


	public SearchState createSearchState() {
		return new SearchState();
	}


	public DateRange createDateRange() {
		return new DateRange();
	}


	public IndexInfo createIndexInfo() {
		return new IndexInfo();
	}


	public SecurityEventsSearchResults createSecurityEventsSearchResults() {
		return new SecurityEventsSearchResults();
	}


	public SecurityEventsSearchContainer createSecurityEventsSearchContainer() {
		return new SecurityEventsSearchContainer();
	}


	public ItemsPerTimePeriod createItemsPerTimePeriod() {
		return new ItemsPerTimePeriod();
	}


	public IndexDateRange createIndexDateRange() {
		return new IndexDateRange();
	}


	public ApiResponse createApiResponse() {
		return new ApiResponse();
	}


	public DataMapValue createDataMapValue() {
		return new DataMapValue();
	}


	public TermTimeHistogram createTermTimeHistogram() {
		return new TermTimeHistogram();
	}


	public LogFile createLogFile() {
		return new LogFile();
	}


	public SecurityEventsCountContainer createSecurityEventsCountContainer() {
		return new SecurityEventsCountContainer();
	}


	public UserSettings createUserSettings() {
		return new UserSettings();
	}


	public RlSettings createRlSettings() {
		return new RlSettings();
	}


	public SeSettings createSeSettings() {
		return new SeSettings();
	}


	public ListScriptsResponse createListScriptsResponse() {
		return new ListScriptsResponse();
	}


	public HostStatsGuiReport createHostStatsGuiReport() {
		return new HostStatsGuiReport();
	}


	public HostStatsAggObject createHostStatsAggObject() {
		return new HostStatsAggObject();
	}


	public ApiKeyResponse createApiKeyResponse() {
		return new ApiKeyResponse();
	}


	public RawLogsSearchResults createRawLogsSearchResults() {
		return new RawLogsSearchResults();
	}


	public RawLogsSearchContainer createRawLogsSearchContainer() {
		return new RawLogsSearchContainer();
	}


	public JsonTransformPattern createJsonTransformPattern() {
		return new JsonTransformPattern();
	}


	public HostStatsCsvReport createHostStatsCsvReport() {
		return new HostStatsCsvReport();
	}


	public ScriptTransfer createScriptTransfer() {
		return new ScriptTransfer();
	}


	public CountStats createCountStats() {
		return new CountStats();
	}


	public PasswordPolicySettings createPasswordPolicySettings() {
		return new PasswordPolicySettings();
	}


	public DataMapAggValue createDataMapAggValue() {
		return new DataMapAggValue();
	}


	public DataMapKeyResult createDataMapKeyResult() {
		return new DataMapKeyResult();
	}


	public ListAccountsResponse createListAccountsResponse() {
		return new ListAccountsResponse();
	}


	public Destination createDestination() {
		return new Destination();
	}


	public CreateScriptDTO createCreateScriptDTO() {
		return new CreateScriptDTO();
	}


	public ParsingDebugInfo createParsingDebugInfo() {
		return new ParsingDebugInfo();
	}


	public ParsingDebugInfoStep createParsingDebugInfoStep() {
		return new ParsingDebugInfoStep();
	}


	public ParsingDebugInfoAssignment createParsingDebugInfoAssignment() {
		return new ParsingDebugInfoAssignment();
	}


	public ParsingDebugInfoMetaRule createParsingDebugInfoMetaRule() {
		return new ParsingDebugInfoMetaRule();
	}


	public AggregationSearchResults createAggregationSearchResults() {
		return new AggregationSearchResults();
	}


	public AggregationSearchContainer createAggregationSearchContainer() {
		return new AggregationSearchContainer();
	}


	public AggregationItem createAggregationItem() {
		return new AggregationItem();
	}


	public ListThreatIndicators createListThreatIndicators() {
		return new ListThreatIndicators();
	}


	public ThreatIndicator createThreatIndicator() {
		return new ThreatIndicator();
	}


	public RawLogsCountContainer createRawLogsCountContainer() {
		return new RawLogsCountContainer();
	}


	public PusReports createPusReports() {
		return new PusReports();
	}


	public PusNode createPusNode() {
		return new PusNode();
	}


	public PusProcess createPusProcess() {
		return new PusProcess();
	}


	public PusReport createPusReport() {
		return new PusReport();
	}


	/**
	 * new ScriptsUpdateReport.Report.Entry() with no enclosing instance compiles only while Report
	 * and Entry are static nested classes. Turning either into an inner class breaks this method
	 * and the other nested Entry methods below.
	 */
	public ScriptsUpdateReport.Report.Entry createScriptsUpdateReportReportEntry() {
		return new ScriptsUpdateReport.Report.Entry();
	}


	/**
	 * ClientScriptsUpdateReport has its own Report.Entry, a different class from the one above
	 * despite the same simple name. The method name carries the outer class to keep the two apart.
	 */
	public ClientScriptsUpdateReport.Report.Entry createClientScriptsUpdateReportReportEntry() {
		return new ClientScriptsUpdateReport.Report.Entry();
	}


	/**
	 * ConsoleUser has two distinct Entry types, one under QueriesData and one under ExtraData.
	 * Each method name spells out the full nesting path so the two do not clash.
	 */
	public ConsoleUser.QueriesData.Entry createConsoleUserQueriesDataEntry() {
		return new ConsoleUser.QueriesData.Entry();
	}


	public ConsoleUser.ExtraData.Entry createConsoleUserExtraDataEntry() {
		return new ConsoleUser.ExtraData.Entry();
	}


	public RawLog.MetaData.Entry createRawLogMetaDataEntry() {
		return new RawLog.MetaData.Entry();
	}


	/**
	 * Who, Where, When, What and Extra each hold a separate Entry class with the same simple name.
	 * Each one needs its own factory method named after its full path.
	 */
	public SecurityEvent.Who.Entry createSecurityEventWhoEntry() {
		return new SecurityEvent.Who.Entry();
	}


	public SecurityEvent.Where.Entry createSecurityEventWhereEntry() {
		return new SecurityEvent.Where.Entry();
	}


	public SecurityEvent.When.Entry createSecurityEventWhenEntry() {
		return new SecurityEvent.When.Entry();
	}


	public SecurityEvent.What.Entry createSecurityEventWhatEntry() {
		return new SecurityEvent.What.Entry();
	}


	public SecurityEvent.Extra.Entry createSecurityEventExtraEntry() {
		return new SecurityEvent.Extra.Entry();
	}

	/**
	 * Annotation values must be compile-time constants, so the namespace and name are repeated
	 * here instead of taken from _AddNewDestination_QNAME. When either one changes, this
	 * annotation and the QName constant must change together.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "addNewDestination")
	public JAXBElement<AddNewDestination> createAddNewDestination(AddNewDestination value) {
		// A null scope makes this a global element, valid anywhere in a document rather than only
		// inside one enclosing type. AddNewDestination.class is the declared type and must match
		// the generic parameter. A null value yields an element that JAXB treats as nil.
		return new JAXBElement<AddNewDestination>(_AddNewDestination_QNAME, AddNewDestination.class, null, value);
	}

	/**
	 * Same pattern as createAddNewDestination. The constant passed must be the one whose local
	 * name matches this annotation. Passing the request's constant by mistake would write the
	 * response under the request's element name.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "addNewDestinationResponse")
	public JAXBElement<AddNewDestinationResponse> createAddNewDestinationResponse(AddNewDestinationResponse value) {
		return new JAXBElement<AddNewDestinationResponse>(_AddNewDestinationResponse_QNAME, AddNewDestinationResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "addTask")
	public JAXBElement<AddTask> createAddTask(AddTask value) {
		return new JAXBElement<AddTask>(_AddTask_QNAME, AddTask.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "addTaskResponse")
	public JAXBElement<AddTaskResponse> createAddTaskResponse(AddTaskResponse value) {
		return new JAXBElement<AddTaskResponse>(_AddTaskResponse_QNAME, AddTaskResponse.class, null, value);
	}

	/**
	 * The count-search request and response follow the same rule. The annotation name, the QName
	 * local name and the class must all describe the same element.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "alertEventsCountSearch")
	public JAXBElement<AlertEventsCountSearch> createAlertEventsCountSearch(AlertEventsCountSearch value) {
		return new JAXBElement<AlertEventsCountSearch>(_AlertEventsCountSearch_QNAME, AlertEventsCountSearch.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "alertEventsCountSearchResponse")
	public JAXBElement<AlertEventsCountSearchResponse> createAlertEventsCountSearchResponse(AlertEventsCountSearchResponse value) {
		return new JAXBElement<AlertEventsCountSearchResponse>(_AlertEventsCountSearchResponse_QNAME, AlertEventsCountSearchResponse.class, null, value);
	}

}
