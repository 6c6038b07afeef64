package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory methods that wrap service request and response objects in
 * JAXBElement instances, using the qualified names of the service elements.
 */
@XmlRegistry
public class ObjectFactory {

	private static final QName _GetScriptsByTypeResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsByTypeResponse");
	/**
	 * Every operation is a pair of elements. The request uses the operation name and the reply
	 * appends "Response", so getScriptsLog is answered by getScriptsLogResponse. Renaming either
	 * side changes the element names the other party sends and expects.
	 */
	private static final QName _GetScriptsLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsLog");
	private static final QName _GetScriptsLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getScriptsLogResponse");
	private static final QName _GetSecurityEvent_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEvent");
	/**
	 * These constants are built once when the class loads and are shared by every call. QName is
	 * immutable, so sharing them across threads needs no locking.
	 */
	private static final QName _GetSecurityEventDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventDateRangeByIndex");
	private static final QName _GetSecurityEventDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventDateRangeByIndexResponse");
	private static final QName _GetSecurityEventQueries_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventQueries");
	private static final QName _GetSecurityEventQueriesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventQueriesResponse");
	private static final QName _GetSecurityEventResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getSecurityEventResponse");
	private static final QName _GetServerApiVersion_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerApiVersion");
	private static final QName _GetServerApiVersionResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerApiVersionResponse");
	private static final QName _GetServerLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerLog");
	private static final QName _GetServerLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getServerLogResponse");
	private static final QName _GetThreatIndicatorsBy_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getThreatIndicatorsBy");
	private static final QName _GetThreatIndicatorsByResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getThreatIndicatorsByResponse");
	private static final QName _GetTomcatLog_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getTomcatLog");
	private static final QName _GetTomcatLogResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getTomcatLogResponse");
	private static final QName _GetValueForDataMapKey_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getValueForDataMapKey");
	private static final QName _GetValueForDataMapKeyResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getValueForDataMapKeyResponse");
	private static final QName _GetVisualizationRuleSetByName_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getVisualizationRuleSetByName");
	private static final QName _GetVisualizationRuleSetByNameResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getVisualizationRuleSetByNameResponse");
	/**
	 * The local part is case sensitive: "heartbeat" and "Heartbeat" are different element names,
	 * and only the lowerCamelCase form here matches the declaration.
	 */
	private static final QName _Heartbeat_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "heartbeat");
	private static final QName _HeartbeatResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "heartbeatResponse");
	private static final QName _HostCsvReport_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostCsvReport");
	private static final QName _HostCsvReportResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostCsvReportResponse");
	private static final QName _HostGuiReport_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostGuiReport");
	private static final QName _HostGuiReportResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostGuiReportResponse");
	private static final QName _HostStatGuiReport_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostStatGuiReport");
	private static final QName _HostStatGuiReportResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "hostStatGuiReportResponse");
	private static final QName _ImportRuleSets_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "importRuleSets");
	private static final QName _ImportRuleSetsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "importRuleSetsResponse");
	/**
	 * No prefix is given, so the marshaller chooses one. Prefixes take no part in QName matching,
	 * so a receiver must not depend on a particular prefix appearing on the wire.
	 */
	private static final QName _Login_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "login");

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetScriptsByTypeResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getScriptsByTypeResponse")
	public JAXBElement<GetScriptsByTypeResponse> createGetScriptsByTypeResponse(GetScriptsByTypeResponse value) {
		// The third argument is the scope. JAXBElement turns a null scope into its global scope,
		// which fits these top-level request and response elements. A concrete scope class is used
		// only for elements declared locally inside a type.
		return new JAXBElement<GetScriptsByTypeResponse>(_GetScriptsByTypeResponse_QNAME, GetScriptsByTypeResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetScriptsLog }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getScriptsLog")
	public JAXBElement<GetScriptsLog> createGetScriptsLog(GetScriptsLog value) {
		// The value is wrapped as given, without any check. With a null value the returned element
		// reports isNil() as true rather than failing here.
		return new JAXBElement<GetScriptsLog>(_GetScriptsLog_QNAME, GetScriptsLog.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetScriptsLogResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getScriptsLogResponse")
	public JAXBElement<GetScriptsLogResponse> createGetScriptsLogResponse(GetScriptsLogResponse value) {
		// The class literal is the declared type of the element. When the value is a subclass of
		// it, the marshaller adds xsi:type so the receiver can rebuild the subclass. The generic
		// signature forces the literal to match the type parameter, so a mismatched copy of this
		// line does not compile.
		return new JAXBElement<GetScriptsLogResponse>(_GetScriptsLogResponse_QNAME, GetScriptsLogResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEvent }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEvent")
	public JAXBElement<GetSecurityEvent> createGetSecurityEvent(GetSecurityEvent value) {
		// Each call returns a new wrapper, and the factory holds no fields of its own. One
		// instance can therefore serve any number of callers, or a new one can be made per call.
		return new JAXBElement<GetSecurityEvent>(_GetSecurityEvent_QNAME, GetSecurityEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEventDateRangeByIndex }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEventDateRangeByIndex")
	public JAXBElement<GetSecurityEventDateRangeByIndex> createGetSecurityEventDateRangeByIndex(GetSecurityEventDateRangeByIndex value) {
		// The annotation name and the constant must change together. The annotation is what
		// JAXBContext reads to learn the element, while the constant is what the returned wrapper
		// carries when it is marshalled.
		return new JAXBElement<GetSecurityEventDateRangeByIndex>(_GetSecurityEventDateRangeByIndex_QNAME, GetSecurityEventDateRangeByIndex.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEventDateRangeByIndexResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEventDateRangeByIndexResponse")
	public JAXBElement<GetSecurityEventDateRangeByIndexResponse> createGetSecurityEventDateRangeByIndexResponse(GetSecurityEventDateRangeByIndexResponse value) {
		return new JAXBElement<GetSecurityEventDateRangeByIndexResponse>(_GetSecurityEventDateRangeByIndexResponse_QNAME, GetSecurityEventDateRangeByIndexResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEventQueries }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEventQueries")
	public JAXBElement<GetSecurityEventQueries> createGetSecurityEventQueries(GetSecurityEventQueries value) {
		return new JAXBElement<GetSecurityEventQueries>(_GetSecurityEventQueries_QNAME, GetSecurityEventQueries.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEventQueriesResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEventQueriesResponse")
	public JAXBElement<GetSecurityEventQueriesResponse> createGetSecurityEventQueriesResponse(GetSecurityEventQueriesResponse value) {
		return new JAXBElement<GetSecurityEventQueriesResponse>(_GetSecurityEventQueriesResponse_QNAME, GetSecurityEventQueriesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetSecurityEventResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSecurityEventResponse")
	public JAXBElement<GetSecurityEventResponse> createGetSecurityEventResponse(GetSecurityEventResponse value) {
		return new JAXBElement<GetSecurityEventResponse>(_GetSecurityEventResponse_QNAME, GetSecurityEventResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServerApiVersion }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getServerApiVersion")
	public JAXBElement<GetServerApiVersion> createGetServerApiVersion(GetServerApiVersion value) {
		return new JAXBElement<GetServerApiVersion>(_GetServerApiVersion_QNAME, GetServerApiVersion.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServerApiVersionResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getServerApiVersionResponse")
	public JAXBElement<GetServerApiVersionResponse> createGetServerApiVersionResponse(GetServerApiVersionResponse value) {
		return new JAXBElement<GetServerApiVersionResponse>(_GetServerApiVersionResponse_QNAME, GetServerApiVersionResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServerLog }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getServerLog")
	public JAXBElement<GetServerLog> createGetServerLog(GetServerLog value) {
		return new JAXBElement<GetServerLog>(_GetServerLog_QNAME, GetServerLog.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetServerLogResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getServerLogResponse")
	public JAXBElement<GetServerLogResponse> createGetServerLogResponse(GetServerLogResponse value) {
		return new JAXBElement<GetServerLogResponse>(_GetServerLogResponse_QNAME, GetServerLogResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetThreatIndicatorsBy }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getThreatIndicatorsBy")
	public JAXBElement<GetThreatIndicatorsBy> createGetThreatIndicatorsBy(GetThreatIndicatorsBy value) {
		return new JAXBElement<GetThreatIndicatorsBy>(_GetThreatIndicatorsBy_QNAME, GetThreatIndicatorsBy.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetThreatIndicatorsByResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getThreatIndicatorsByResponse")
	public JAXBElement<GetThreatIndicatorsByResponse> createGetThreatIndicatorsByResponse(GetThreatIndicatorsByResponse value) {
		return new JAXBElement<GetThreatIndicatorsByResponse>(_GetThreatIndicatorsByResponse_QNAME, GetThreatIndicatorsByResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetTomcatLog }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getTomcatLog")
	public JAXBElement<GetTomcatLog> createGetTomcatLog(GetTomcatLog value) {
		return new JAXBElement<GetTomcatLog>(_GetTomcatLog_QNAME, GetTomcatLog.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetTomcatLogResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getTomcatLogResponse")
	public JAXBElement<GetTomcatLogResponse> createGetTomcatLogResponse(GetTomcatLogResponse value) {
		return new JAXBElement<GetTomcatLogResponse>(_GetTomcatLogResponse_QNAME, GetTomcatLogResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetValueForDataMapKey }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getValueForDataMapKey")
	public JAXBElement<GetValueForDataMapKey> createGetValueForDataMapKey(GetValueForDataMapKey value) {
		return new JAXBElement<GetValueForDataMapKey>(_GetValueForDataMapKey_QNAME, GetValueForDataMapKey.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetValueForDataMapKeyResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getValueForDataMapKeyResponse")
	public JAXBElement<GetValueForDataMapKeyResponse> createGetValueForDataMapKeyResponse(GetValueForDataMapKeyResponse value) {
		return new JAXBElement<GetValueForDataMapKeyResponse>(_GetValueForDataMapKeyResponse_QNAME, GetValueForDataMapKeyResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetVisualizationRuleSetByName }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getVisualizationRuleSetByName")
	public JAXBElement<GetVisualizationRuleSetByName> createGetVisualizationRuleSetByName(GetVisualizationRuleSetByName value) {
		return new JAXBElement<GetVisualizationRuleSetByName>(_GetVisualizationRuleSetByName_QNAME, GetVisualizationRuleSetByName.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GetVisualizationRuleSetByNameResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getVisualizationRuleSetByNameResponse")
	public JAXBElement<GetVisualizationRuleSetByNameResponse> createGetVisualizationRuleSetByNameResponse(GetVisualizationRuleSetByNameResponse value) {
		return new JAXBElement<GetVisualizationRuleSetByNameResponse>(_GetVisualizationRuleSetByNameResponse_QNAME, GetVisualizationRuleSetByNameResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Heartbeat }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "heartbeat")
	public JAXBElement<Heartbeat> createHeartbeat(Heartbeat value) {
		// JAXBContext finds these methods through @XmlRegistry on the class. An element that is
		// added needs both a constant and a method annotated with the same namespace and name, or
		// the context will not know the element.
		return new JAXBElement<Heartbeat>(_Heartbeat_QNAME, Heartbeat.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HeartbeatResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "heartbeatResponse")
	public JAXBElement<HeartbeatResponse> createHeartbeatResponse(HeartbeatResponse value) {
		return new JAXBElement<HeartbeatResponse>(_HeartbeatResponse_QNAME, HeartbeatResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostCsvReport }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostCsvReport")
	public JAXBElement<HostCsvReport> createHostCsvReport(HostCsvReport value) {
		return new JAXBElement<HostCsvReport>(_HostCsvReport_QNAME, HostCsvReport.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostCsvReportResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostCsvReportResponse")
	public JAXBElement<HostCsvReportResponse> createHostCsvReportResponse(HostCsvReportResponse value) {
		return new JAXBElement<HostCsvReportResponse>(_HostCsvReportResponse_QNAME, HostCsvReportResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostGuiReport }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostGuiReport")
	public JAXBElement<HostGuiReport> createHostGuiReport(HostGuiReport value) {
		return new JAXBElement<HostGuiReport>(_HostGuiReport_QNAME, HostGuiReport.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostGuiReportResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostGuiReportResponse")
	public JAXBElement<HostGuiReportResponse> createHostGuiReportResponse(HostGuiReportResponse value) {
		return new JAXBElement<HostGuiReportResponse>(_HostGuiReportResponse_QNAME, HostGuiReportResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostStatGuiReport }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostStatGuiReport")
	public JAXBElement<HostStatGuiReport> createHostStatGuiReport(HostStatGuiReport value) {
		return new JAXBElement<HostStatGuiReport>(_HostStatGuiReport_QNAME, HostStatGuiReport.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link HostStatGuiReportResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "hostStatGuiReportResponse")
	public JAXBElement<HostStatGuiReportResponse> createHostStatGuiReportResponse(HostStatGuiReportResponse value) {
		return new JAXBElement<HostStatGuiReportResponse>(_HostStatGuiReportResponse_QNAME, HostStatGuiReportResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ImportRuleSets }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "importRuleSets")
	public JAXBElement<ImportRuleSets> createImportRuleSets(ImportRuleSets value) {
		// Declaring the same name twice in this namespace makes JAXBContext creation fail, so each
		// element name appears in exactly one @XmlElementDecl in this class.
		return new JAXBElement<ImportRuleSets>(_ImportRuleSets_QNAME, ImportRuleSets.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ImportRuleSetsResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "importRuleSetsResponse")
	public JAXBElement<ImportRuleSetsResponse> createImportRuleSetsResponse(ImportRuleSetsResponse value) {
		return new JAXBElement<ImportRuleSetsResponse>(_ImportRuleSetsResponse_QNAME, ImportRuleSetsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Login }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "login")
	public JAXBElement<Login> createLogin(Login value) {
		// Only the element name identifies the operation to the receiver. The wrapped object
		// carries the operation's data, and the element name decides which handler receives it.
		return new JAXBElement<Login>(_Login_QNAME, Login.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LoginResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "loginResponse")
	public JAXBElement<LoginResponse> createLoginResponse(LoginResponse value) {
		return new JAXBElement<LoginResponse>(_LoginResponse_QNAME, LoginResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Logoff }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "logoff")
	public JAXBElement<Logoff> createLogoff(Logoff value) {
		return new JAXBElement<Logoff>(_Logoff_QNAME, Logoff.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link LogoffResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "logoffResponse")
	public JAXBElement<LogoffResponse> createLogoffResponse(LogoffResponse value) {
		return new JAXBElement<LogoffResponse>(_LogoffResponse_QNAME, LogoffResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Ping }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "ping")
	public JAXBElement<Ping> createPing(Ping value) {
		return new JAXBElement<Ping>(_Ping_QNAME, Ping.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link PingResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "pingResponse")
	public JAXBElement<PingResponse> createPingResponse(PingResponse value) {
		return new JAXBElement<PingResponse>(_PingResponse_QNAME, PingResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RawLogsCountSearch }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "rawLogsCountSearch")
	public JAXBElement<RawLogsCountSearch> createRawLogsCountSearch(RawLogsCountSearch value) {
		// The count search and its response follow the same pairing rule as every other operation.
		// The reply element name is the request name with "Response" appended.
		return new JAXBElement<RawLogsCountSearch>(_RawLogsCountSearch_QNAME, RawLogsCountSearch.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RawLogsCountSearchResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "rawLogsCountSearchResponse")
	public JAXBElement<RawLogsCountSearchResponse> createRawLogsCountSearchResponse(RawLogsCountSearchResponse value) {
		return new JAXBElement<RawLogsCountSearchResponse>(_RawLogsCountSearchResponse_QNAME, RawLogsCountSearchResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RenameDataMapKey }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "renameDataMapKey")
	public JAXBElement<RenameDataMapKey> createRenameDataMapKey(RenameDataMapKey value) {
		return new JAXBElement<RenameDataMapKey>(_RenameDataMapKey_QNAME, RenameDataMapKey.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RenameDataMapKeyResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "renameDataMapKeyResponse")
	public JAXBElement<RenameDataMapKeyResponse> createRenameDataMapKeyResponse(RenameDataMapKeyResponse value) {
		return new JAXBElement<RenameDataMapKeyResponse>(_RenameDataMapKeyResponse_QNAME, RenameDataMapKeyResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RenameScript }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "renameScript")
	public JAXBElement<RenameScript> createRenameScript(RenameScript value) {
		return new JAXBElement<RenameScript>(_RenameScript_QNAME, RenameScript.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RenameScriptResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "renameScriptResponse")
	public JAXBElement<RenameScriptResponse> createRenameScriptResponse(RenameScriptResponse value) {
		return new JAXBElement<RenameScriptResponse>(_RenameScriptResponse_QNAME, RenameScriptResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ResendEvent }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "resendEvent")
	public JAXBElement<ResendEvent> createResendEvent(ResendEvent value) {
		return new JAXBElement<ResendEvent>(_ResendEvent_QNAME, ResendEvent.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ResendEventResponse }{@code >}
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "resendEventResponse")
	public JAXBElement<ResendEventResponse> createResendEventResponse(ResendEventResponse value) {
		// Response wrappers are built the same way as requests. The direction of a message shows
		// only in the element name, never in the scope or the declared type passed here.
		return new JAXBElement<ResendEventResponse>(_ResendEventResponse_QNAME, ResendEventResponse.class, null, value);
	}

}
