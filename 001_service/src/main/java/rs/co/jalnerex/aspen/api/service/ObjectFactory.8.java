package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private final static QName _SaveChanges_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveChanges");
	/**
	 * Response elements follow the rule of the request name plus "Response" in the same namespace.
	 * The factory methods keep that one-to-one pairing, so a request without its response entry
	 * leaves replies unbound.
	 */
	private final static QName _SaveChangesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveChangesResponse");
	private final static QName _SaveSavedQuery_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveSavedQuery");
	private final static QName _SaveSavedQueryResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "saveSavedQueryResponse");
	private final static QName _SearchAlertEvents_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "searchAlertEvents");
	/**
	 * The Asc variants are separate elements with their own request and response classes, not
	 * flags on the plain search elements. Each variant needs its own QName, factory method and
	 * Response pair.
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
	/**
	 * This element name does not follow the search-prefix pattern of the other query elements.
	 * Keep the spelling exactly as declared, since the element is matched by this literal local
	 * name.
	 */
	private final static QName _SecurityEventsCountSearch_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "securityEventsCountSearch");
	private final static QName _SecurityEventsCountSearchResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "securityEventsCountSearchResponse");
	private final static QName _SetConsoleUserPassword_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPassword");
	/**
	 * setConsoleUserPasswordForSelf is a distinct element from setConsoleUserPassword, with its
	 * own content class and response. Merging the two would change which class an incoming message
	 * is bound to.
	 */
	private final static QName _SetConsoleUserPasswordForSelf_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPasswordForSelf");
	private final static QName _SetConsoleUserPasswordForSelfResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPasswordForSelfResponse");
	private final static QName _SetConsoleUserPasswordResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setConsoleUserPasswordResponse");
	private final static QName _SetPasswordPolicySettings_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setPasswordPolicySettings");
	private final static QName _SetPasswordPolicySettingsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setPasswordPolicySettingsResponse");
	/**
	 * The QName constants are static, final and immutable. Every JAXBElement created by this
	 * factory shares the same instance for a given element instead of building a new name per
	 * call.
	 */
	private final static QName _SetValueForDataMapKey_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setValueForDataMapKey");
	private final static QName _SetValueForDataMapKeyResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "setValueForDataMapKeyResponse");
	private final static QName _SimulateParsing_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "simulateParsing");
	private final static QName _SimulateParsingResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "simulateParsingResponse");
	private final static QName _UnlockConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "unlockConsoleUser");
	private final static QName _UnlockConsoleUserResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "unlockConsoleUserResponse");
	private final static QName _UpdateConsoleUser_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "updateConsoleUser");
	
	/**
	 * The namespace and name in this annotation must equal the QName passed in the method body.
	 * JAXB reads the annotation when mapping incoming XML to a class, but writes whatever QName
	 * the JAXBElement carries, so a mismatch breaks the round trip. The element is read but
	 * written back under a different name.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "saveChanges")
	public JAXBElement<SaveChanges> createSaveChanges(SaveChanges value) {
		// Passing null as the scope makes this a global element declaration, which is what a
		// top-level message element needs. The value may be null; the resulting element then
		// reports isNil() as true and is written with xsi:nil rather than dropped.
		return new JAXBElement<SaveChanges>(_SaveChanges_QNAME, SaveChanges.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "saveChangesResponse")
	public JAXBElement<SaveChangesResponse> createSaveChangesResponse(SaveChangesResponse value) {
		return new JAXBElement<SaveChangesResponse>(_SaveChangesResponse_QNAME, SaveChangesResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "saveSavedQuery")
	public JAXBElement<SaveSavedQuery> createSaveSavedQuery(SaveSavedQuery value) {
		return new JAXBElement<SaveSavedQuery>(_SaveSavedQuery_QNAME, SaveSavedQuery.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "saveSavedQueryResponse")
	public JAXBElement<SaveSavedQueryResponse> createSaveSavedQueryResponse(SaveSavedQueryResponse value) {
		return new JAXBElement<SaveSavedQueryResponse>(_SaveSavedQueryResponse_QNAME, SaveSavedQueryResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchAlertEvents")
	public JAXBElement<SearchAlertEvents> createSearchAlertEvents(SearchAlertEvents value) {
		return new JAXBElement<SearchAlertEvents>(_SearchAlertEvents_QNAME, SearchAlertEvents.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchAlertEventsAsc")
	public JAXBElement<SearchAlertEventsAsc> createSearchAlertEventsAsc(SearchAlertEventsAsc value) {
		return new JAXBElement<SearchAlertEventsAsc>(_SearchAlertEventsAsc_QNAME, SearchAlertEventsAsc.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchAlertEventsAscResponse")
	public JAXBElement<SearchAlertEventsAscResponse> createSearchAlertEventsAscResponse(SearchAlertEventsAscResponse value) {
		return new JAXBElement<SearchAlertEventsAscResponse>(_SearchAlertEventsAscResponse_QNAME, SearchAlertEventsAscResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchAlertEventsResponse")
	public JAXBElement<SearchAlertEventsResponse> createSearchAlertEventsResponse(SearchAlertEventsResponse value) {
		return new JAXBElement<SearchAlertEventsResponse>(_SearchAlertEventsResponse_QNAME, SearchAlertEventsResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchRawLogs")
	public JAXBElement<SearchRawLogs> createSearchRawLogs(SearchRawLogs value) {
		return new JAXBElement<SearchRawLogs>(_SearchRawLogs_QNAME, SearchRawLogs.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchRawLogsAsc")
	public JAXBElement<SearchRawLogsAsc> createSearchRawLogsAsc(SearchRawLogsAsc value) {
		return new JAXBElement<SearchRawLogsAsc>(_SearchRawLogsAsc_QNAME, SearchRawLogsAsc.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchRawLogsAscResponse")
	public JAXBElement<SearchRawLogsAscResponse> createSearchRawLogsAscResponse(SearchRawLogsAscResponse value) {
		return new JAXBElement<SearchRawLogsAscResponse>(_SearchRawLogsAscResponse_QNAME, SearchRawLogsAscResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchRawLogsResponse")
	public JAXBElement<SearchRawLogsResponse> createSearchRawLogsResponse(SearchRawLogsResponse value) {
		return new JAXBElement<SearchRawLogsResponse>(_SearchRawLogsResponse_QNAME, SearchRawLogsResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchSecurityEvents")
	public JAXBElement<SearchSecurityEvents> createSearchSecurityEvents(SearchSecurityEvents value) {
		return new JAXBElement<SearchSecurityEvents>(_SearchSecurityEvents_QNAME, SearchSecurityEvents.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchSecurityEventsAsc")
	public JAXBElement<SearchSecurityEventsAsc> createSearchSecurityEventsAsc(SearchSecurityEventsAsc value) {
		return new JAXBElement<SearchSecurityEventsAsc>(_SearchSecurityEventsAsc_QNAME, SearchSecurityEventsAsc.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchSecurityEventsAscResponse")
	public JAXBElement<SearchSecurityEventsAscResponse> createSearchSecurityEventsAscResponse(SearchSecurityEventsAscResponse value) {
		return new JAXBElement<SearchSecurityEventsAscResponse>(_SearchSecurityEventsAscResponse_QNAME, SearchSecurityEventsAscResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "searchSecurityEventsResponse")
	public JAXBElement<SearchSecurityEventsResponse> createSearchSecurityEventsResponse(SearchSecurityEventsResponse value) {
		return new JAXBElement<SearchSecurityEventsResponse>(_SearchSecurityEventsResponse_QNAME, SearchSecurityEventsResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "securityEventsCountSearch")
	public JAXBElement<SecurityEventsCountSearch> createSecurityEventsCountSearch(SecurityEventsCountSearch value) {
		return new JAXBElement<SecurityEventsCountSearch>(_SecurityEventsCountSearch_QNAME, SecurityEventsCountSearch.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "securityEventsCountSearchResponse")
	public JAXBElement<SecurityEventsCountSearchResponse> createSecurityEventsCountSearchResponse(SecurityEventsCountSearchResponse value) {
		return new JAXBElement<SecurityEventsCountSearchResponse>(_SecurityEventsCountSearchResponse_QNAME, SecurityEventsCountSearchResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setConsoleUserPassword")
	public JAXBElement<SetConsoleUserPassword> createSetConsoleUserPassword(SetConsoleUserPassword value) {
		return new JAXBElement<SetConsoleUserPassword>(_SetConsoleUserPassword_QNAME, SetConsoleUserPassword.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setConsoleUserPasswordForSelf")
	public JAXBElement<SetConsoleUserPasswordForSelf> createSetConsoleUserPasswordForSelf(SetConsoleUserPasswordForSelf value) {
		return new JAXBElement<SetConsoleUserPasswordForSelf>(_SetConsoleUserPasswordForSelf_QNAME, SetConsoleUserPasswordForSelf.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setConsoleUserPasswordForSelfResponse")
	public JAXBElement<SetConsoleUserPasswordForSelfResponse> createSetConsoleUserPasswordForSelfResponse(SetConsoleUserPasswordForSelfResponse value) {
		return new JAXBElement<SetConsoleUserPasswordForSelfResponse>(_SetConsoleUserPasswordForSelfResponse_QNAME, SetConsoleUserPasswordForSelfResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setConsoleUserPasswordResponse")
	public JAXBElement<SetConsoleUserPasswordResponse> createSetConsoleUserPasswordResponse(SetConsoleUserPasswordResponse value) {
		return new JAXBElement<SetConsoleUserPasswordResponse>(_SetConsoleUserPasswordResponse_QNAME, SetConsoleUserPasswordResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setPasswordPolicySettings")
	public JAXBElement<SetPasswordPolicySettings> createSetPasswordPolicySettings(SetPasswordPolicySettings value) {
		return new JAXBElement<SetPasswordPolicySettings>(_SetPasswordPolicySettings_QNAME, SetPasswordPolicySettings.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setPasswordPolicySettingsResponse")
	public JAXBElement<SetPasswordPolicySettingsResponse> createSetPasswordPolicySettingsResponse(SetPasswordPolicySettingsResponse value) {
		return new JAXBElement<SetPasswordPolicySettingsResponse>(_SetPasswordPolicySettingsResponse_QNAME, SetPasswordPolicySettingsResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setValueForDataMapKey")
	public JAXBElement<SetValueForDataMapKey> createSetValueForDataMapKey(SetValueForDataMapKey value) {
		return new JAXBElement<SetValueForDataMapKey>(_SetValueForDataMapKey_QNAME, SetValueForDataMapKey.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "setValueForDataMapKeyResponse")
	public JAXBElement<SetValueForDataMapKeyResponse> createSetValueForDataMapKeyResponse(SetValueForDataMapKeyResponse value) {
		return new JAXBElement<SetValueForDataMapKeyResponse>(_SetValueForDataMapKeyResponse_QNAME, SetValueForDataMapKeyResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "simulateParsing")
	public JAXBElement<SimulateParsing> createSimulateParsing(SimulateParsing value) {
		return new JAXBElement<SimulateParsing>(_SimulateParsing_QNAME, SimulateParsing.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "simulateParsingResponse")
	public JAXBElement<SimulateParsingResponse> createSimulateParsingResponse(SimulateParsingResponse value) {
		return new JAXBElement<SimulateParsingResponse>(_SimulateParsingResponse_QNAME, SimulateParsingResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "unlockConsoleUser")
	public JAXBElement<UnlockConsoleUser> createUnlockConsoleUser(UnlockConsoleUser value) {
		return new JAXBElement<UnlockConsoleUser>(_UnlockConsoleUser_QNAME, UnlockConsoleUser.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "unlockConsoleUserResponse")
	public JAXBElement<UnlockConsoleUserResponse> createUnlockConsoleUserResponse(UnlockConsoleUserResponse value) {
		return new JAXBElement<UnlockConsoleUserResponse>(_UnlockConsoleUserResponse_QNAME, UnlockConsoleUserResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateConsoleUser")
	public JAXBElement<UpdateConsoleUser> createUpdateConsoleUser(UpdateConsoleUser value) {
		return new JAXBElement<UpdateConsoleUser>(_UpdateConsoleUser_QNAME, UpdateConsoleUser.class, null, value);
	}

	/**
	 * The update elements keep the same request and response pairing as the earlier ones. Each
	 * factory method references a QName constant whose local part must equal the name in its
	 * annotation.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateConsoleUserResponse")
	public JAXBElement<UpdateConsoleUserResponse> createUpdateConsoleUserResponse(UpdateConsoleUserResponse value) {
		return new JAXBElement<UpdateConsoleUserResponse>(_UpdateConsoleUserResponse_QNAME, UpdateConsoleUserResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateDestination")
	public JAXBElement<UpdateDestination> createUpdateDestination(UpdateDestination value) {
		return new JAXBElement<UpdateDestination>(_UpdateDestination_QNAME, UpdateDestination.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateDestinationResponse")
	public JAXBElement<UpdateDestinationResponse> createUpdateDestinationResponse(UpdateDestinationResponse value) {
		return new JAXBElement<UpdateDestinationResponse>(_UpdateDestinationResponse_QNAME, UpdateDestinationResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateJsonParserRules")
	public JAXBElement<UpdateJsonParserRules> createUpdateJsonParserRules(UpdateJsonParserRules value) {
		return new JAXBElement<UpdateJsonParserRules>(_UpdateJsonParserRules_QNAME, UpdateJsonParserRules.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateJsonParserRulesResponse")
	public JAXBElement<UpdateJsonParserRulesResponse> createUpdateJsonParserRulesResponse(UpdateJsonParserRulesResponse value) {
		return new JAXBElement<UpdateJsonParserRulesResponse>(_UpdateJsonParserRulesResponse_QNAME, UpdateJsonParserRulesResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateScript")
	public JAXBElement<UpdateScript> createUpdateScript(UpdateScript value) {
		return new JAXBElement<UpdateScript>(_UpdateScript_QNAME, UpdateScript.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateScriptResponse")
	public JAXBElement<UpdateScriptResponse> createUpdateScriptResponse(UpdateScriptResponse value) {
		return new JAXBElement<UpdateScriptResponse>(_UpdateScriptResponse_QNAME, UpdateScriptResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateScripts")
	public JAXBElement<UpdateScripts> createUpdateScripts(UpdateScripts value) {
		return new JAXBElement<UpdateScripts>(_UpdateScripts_QNAME, UpdateScripts.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateScriptsResponse")
	public JAXBElement<UpdateScriptsResponse> createUpdateScriptsResponse(UpdateScriptsResponse value) {
		return new JAXBElement<UpdateScriptsResponse>(_UpdateScriptsResponse_QNAME, UpdateScriptsResponse.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateTask")
	public JAXBElement<UpdateTask> createUpdateTask(UpdateTask value) {
		return new JAXBElement<UpdateTask>(_UpdateTask_QNAME, UpdateTask.class, null, value);
	}

	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "updateTaskResponse")
	public JAXBElement<UpdateTaskResponse> createUpdateTaskResponse(UpdateTaskResponse value) {
		return new JAXBElement<UpdateTaskResponse>(_UpdateTaskResponse_QNAME, UpdateTaskResponse.class, null, value);
	}

	/**
	 * This element name starts with a capital letter, unlike every other element here. It must
	 * keep that exact spelling, because element names are case sensitive and a lower-case form
	 * would not match this element.
	 */
	@XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "ApiServiceException")
	public JAXBElement<ApiServiceException> createApiServiceException(ApiServiceException value) {
		return new JAXBElement<ApiServiceException>(_ApiServiceException_QNAME, ApiServiceException.class, null, value);
	}

}
