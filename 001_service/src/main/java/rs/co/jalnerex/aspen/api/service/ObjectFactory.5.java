package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _GetALTermTimeHistogram_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getALTermTimeHistogram");
    /**
     * The order of these constants has no meaning. Each one is referenced by its own create
     * method, and a request and its Response constant are paired by name, not by where they sit in
     * the list.
     */
    private final static QName _FetchSecurityEventsWithOffset_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchSecurityEventsWithOffset");
    private final static QName _FetchSecurityEventsWithOffsetResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "fetchSecurityEventsWithOffsetResponse");
    private final static QName _GetALTermTimeHistogramResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getALTermTimeHistogramResponse");
    private final static QName _GetAggregationCount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAggregationCount");
    private final static QName _GetAggregationCountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAggregationCountResponse");
    private final static QName _GetAlertEvent_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEvent");
    private final static QName _GetAlertEventDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEventDateRangeByIndex");
    private final static QName _GetAlertEventDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEventDateRangeByIndexResponse");
    private final static QName _GetAlertEventQueries_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEventQueries");
    private final static QName _GetAlertEventQueriesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEventQueriesResponse");
    private final static QName _GetAlertEventResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAlertEventResponse");
    private final static QName _GetAllParsingRules_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllParsingRules");
    private final static QName _GetAllParsingRulesGroups_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllParsingRulesGroups");
    private final static QName _GetAllParsingRulesGroupsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllParsingRulesGroupsResponse");
    private final static QName _GetAllParsingRulesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllParsingRulesResponse");
    private final static QName _GetAllScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllScripts");
    private final static QName _GetAllScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllScriptsResponse");
    private final static QName _GetAllTasks_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllTasks");
    private final static QName _GetAllTasksResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getAllTasksResponse");
    private final static QName _GetConsoleUsers_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getConsoleUsers");
    private final static QName _GetConsoleUsersResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getConsoleUsersResponse");
    private final static QName _GetCustomAlertEventDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomAlertEventDateRangeByIndex");
    private final static QName _GetCustomAlertEventDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomAlertEventDateRangeByIndexResponse");
    private final static QName _GetCustomRawLogDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomRawLogDateRangeByIndex");
    private final static QName _GetCustomRawLogDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomRawLogDateRangeByIndexResponse");
    private final static QName _GetCustomSecurityEventDateRangeByIndex_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomSecurityEventDateRangeByIndex");
    private final static QName _GetCustomSecurityEventDateRangeByIndexResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getCustomSecurityEventDateRangeByIndexResponse");
    private final static QName _GetDataMapKeysWithLastUpdatedForDataMap_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getDataMapKeysWithLastUpdatedForDataMap");

    /**
     * Create an instance of {@link FetchSecurityEventsWithOffset }
     * 
     * @param value
     * @return
     *     return the newly created element instance
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "fetchSecurityEventsWithOffset")
    public JAXBElement<FetchSecurityEventsWithOffset> createFetchSecurityEventsWithOffset(FetchSecurityEventsWithOffset value) {
        // The third constructor argument is the scope. Null marks a global declaration, which
        // matches the default global scope of @XmlElementDecl. The declared type is this exact
        // class, so a value whose runtime class is a subclass is written with an xsi:type
        // attribute. A null value is accepted, and the factory adds no check of its own. Every
        // call returns a new wrapper, because JAXBElement can be changed through setValue and
        // setNil and should not be shared between messages.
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
        // Response elements use the same namespace as their requests. Only the local name, ending
        // in Response, tells the reply of an operation apart from its request.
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
        // The element name keeps the upper-case AL segment exactly as written. XML names are
        // case-sensitive, so changing the case here or in the constant breaks the match with
        // documents that use this name.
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
        // The element name comes only from the QName passed here, not from anything inside the
        // value. The same GetAggregationCount object wrapped through this method is always written
        // as getAggregationCount.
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
        // getAlertEvent is a separate element from the longer names that begin the same way.
        // Adding an operation means adding a QName constant and a create method that agree on
        // namespace and local name.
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
        // The date-range-by-index request has its own element. A document using
        // getAlertEventDateRangeByIndex unmarshals to this class only, not to GetAlertEvent.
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
        // getAllParsingRules and getAllParsingRulesGroups are distinct elements despite the shared
        // prefix. Each maps to its own class, and swapping the constants between the two methods
        // would silently cross the types on the wire.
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
        // As with every method here, the generic type argument, the class literal and the
        // parameter type must all name the same class. A mismatch either fails to compile or
        // produces a wrapper whose declared type differs from its value.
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
        // The Custom variants are separate elements from the plain ones with the same suffix.
        // getCustomAlertEventDateRangeByIndex is never read as GetAlertEventDateRangeByIndex.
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
        // The raw-log request has no plain counterpart in this registry. Only the Custom form is
        // declared for it here.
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
        // The security-event date-range request is declared only in its Custom form, like the
        // raw-log one. fetchSecurityEventsWithOffset is a different element with its own class.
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
        // The local name is long and must be matched character for character in the constant, the
        // annotation and any document that carries it.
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
        // The @XmlElementDecl name, the QName local part, the class literal and the generic type
        // must all describe the same element when a method like this is added or edited.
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
        // The WithRegex request is a separate element from getDataMapNames. Each has its own
        // class, so a document using one name is never unmarshalled as the other.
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
        // New element declarations belong in this class. The runtime finds factory methods only in
        // a class marked @XmlRegistry, so a method placed elsewhere is not picked up.
        return new JAXBElement<GetJsonParserRules>(_GetJsonParserRules_QNAME, GetJsonParserRules.class, null, value);
    }


}
