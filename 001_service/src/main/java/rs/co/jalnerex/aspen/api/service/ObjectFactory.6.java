package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

// Factory methods that wrap service request and response objects in JAXBElement instances.
@XmlRegistry
public class ObjectFactory {

    private final static QName _GetJsonParserRulesResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getJsonParserRulesResponse");
    /**
     * The namespace keeps its trailing slash. QName equality compares namespace URIs as exact
     * strings, so adding or dropping the slash here alone yields a different element from the one
     * the annotation declares.
     */
    private final static QName _GetKeysForDataMap_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysForDataMap");
    private final static QName _GetKeysForDataMapResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysForDataMapResponse");
    /**
     * These names differ only by an "Agg" or "Response" suffix, and each constant is a separate
     * element. Swapping two of them in a create method still compiles, because a QName carries no
     * link to any Java class.
     */
    private final static QName _GetKeysWithLastUpdatedForDataMap_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMap");
    private final static QName _GetKeysWithLastUpdatedForDataMapAgg_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMapAgg");
    private final static QName _GetKeysWithLastUpdatedForDataMapAggResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMapAggResponse");
    private final static QName _GetKeysWithLastUpdatedForDataMapResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getKeysWithLastUpdatedForDataMapResponse");
    /**
     * A request name and the same name plus "Response" are two separate top-level elements with
     * their own Java types, not one element with two shapes. Each therefore has its own constant
     * and its own create method.
     */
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
    /**
     * The constants are static and final, so every wrapper this class makes for a given element
     * shares one QName instance. QName is immutable, so that sharing lets no state pass between
     * calls.
     */
    private final static QName _GetRawLogQueries_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "getRawLogQueries");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetJsonParserRulesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getJsonParserRulesResponse")
    public JAXBElement<GetJsonParserRulesResponse> createGetJsonParserRulesResponse(GetJsonParserRulesResponse value) {
        // The third argument is the declaration scope. Passing null makes JAXBElement treat the
        // element as globally declared, which matches an @XmlElementDecl that gives no scope
        // attribute. The class argument fixes the declared type, so a subclass passed as the value
        // is marshalled with an xsi:type attribute naming its real type.
        return new JAXBElement<GetJsonParserRulesResponse>(_GetJsonParserRulesResponse_QNAME, GetJsonParserRulesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysForDataMap }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysForDataMap")
    public JAXBElement<GetKeysForDataMap> createGetKeysForDataMap(GetKeysForDataMap value) {
        // A null value is accepted. The wrapper then reports isNil() as true and marshals as an
        // element carrying xsi:nil, rather than being left out.
        return new JAXBElement<GetKeysForDataMap>(_GetKeysForDataMap_QNAME, GetKeysForDataMap.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysForDataMapResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysForDataMapResponse")
    public JAXBElement<GetKeysForDataMapResponse> createGetKeysForDataMapResponse(GetKeysForDataMapResponse value) {
        // A new wrapper is built on every call, and the factory holds no instance state, so one
        // factory object can serve any number of calls.
        return new JAXBElement<GetKeysForDataMapResponse>(_GetKeysForDataMapResponse_QNAME, GetKeysForDataMapResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysWithLastUpdatedForDataMap }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysWithLastUpdatedForDataMap")
    public JAXBElement<GetKeysWithLastUpdatedForDataMap> createGetKeysWithLastUpdatedForDataMap(GetKeysWithLastUpdatedForDataMap value) {
        // The generic argument ties the class literal and the value type together, so the compiler
        // rejects a mismatch between them. Nothing checks the QName against either, so a copied
        // line with the wrong constant only shows up as a wrong element name at run time.
        return new JAXBElement<GetKeysWithLastUpdatedForDataMap>(_GetKeysWithLastUpdatedForDataMap_QNAME, GetKeysWithLastUpdatedForDataMap.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysWithLastUpdatedForDataMapAgg }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysWithLastUpdatedForDataMapAgg")
    public JAXBElement<GetKeysWithLastUpdatedForDataMapAgg> createGetKeysWithLastUpdatedForDataMapAgg(GetKeysWithLastUpdatedForDataMapAgg value) {
        // The Agg request is its own element. Its wrapper must use the Agg constant and not the
        // plain getKeysWithLastUpdatedForDataMap name, or it would be read back as the non-Agg
        // request type.
        return new JAXBElement<GetKeysWithLastUpdatedForDataMapAgg>(_GetKeysWithLastUpdatedForDataMapAgg_QNAME, GetKeysWithLastUpdatedForDataMapAgg.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysWithLastUpdatedForDataMapAggResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysWithLastUpdatedForDataMapAggResponse")
    public JAXBElement<GetKeysWithLastUpdatedForDataMapAggResponse> createGetKeysWithLastUpdatedForDataMapAggResponse(GetKeysWithLastUpdatedForDataMapAggResponse value) {
        // Same pattern as above for the Agg response. Its QName has to end in "AggResponse",
        // matching the annotation on this method.
        return new JAXBElement<GetKeysWithLastUpdatedForDataMapAggResponse>(_GetKeysWithLastUpdatedForDataMapAggResponse_QNAME, GetKeysWithLastUpdatedForDataMapAggResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetKeysWithLastUpdatedForDataMapResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getKeysWithLastUpdatedForDataMapResponse")
    public JAXBElement<GetKeysWithLastUpdatedForDataMapResponse> createGetKeysWithLastUpdatedForDataMapResponse(GetKeysWithLastUpdatedForDataMapResponse value) {
        return new JAXBElement<GetKeysWithLastUpdatedForDataMapResponse>(_GetKeysWithLastUpdatedForDataMapResponse_QNAME, GetKeysWithLastUpdatedForDataMapResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMappings }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getMappings")
    public JAXBElement<GetMappings> createGetMappings(GetMappings value) {
        // JAXBElement's constructor rejects a null name or a null declared type with
        // IllegalArgumentException. Both are fixed non-null values here, so only the value
        // argument can vary between calls.
        return new JAXBElement<GetMappings>(_GetMappings_QNAME, GetMappings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetMappingsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getMappingsResponse")
    public JAXBElement<GetMappingsResponse> createGetMappingsResponse(GetMappingsResponse value) {
        return new JAXBElement<GetMappingsResponse>(_GetMappingsResponse_QNAME, GetMappingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPUSReports }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getPUSReports")
    public JAXBElement<GetPUSReports> createGetPUSReports(GetPUSReports value) {
        return new JAXBElement<GetPUSReports>(_GetPUSReports_QNAME, GetPUSReports.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPUSReportsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getPUSReportsResponse")
    public JAXBElement<GetPUSReportsResponse> createGetPUSReportsResponse(GetPUSReportsResponse value) {
        return new JAXBElement<GetPUSReportsResponse>(_GetPUSReportsResponse_QNAME, GetPUSReportsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRule }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRule")
    public JAXBElement<GetParsingRule> createGetParsingRule(GetParsingRule value) {
        // The singular getParsingRule element and the plural getParsingRuleSet and
        // getParsingRuleSets elements each have their own constant. Keep each method on its own
        // one when renaming or reordering.
        return new JAXBElement<GetParsingRule>(_GetParsingRule_QNAME, GetParsingRule.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRuleResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRuleResponse")
    public JAXBElement<GetParsingRuleResponse> createGetParsingRuleResponse(GetParsingRuleResponse value) {
        return new JAXBElement<GetParsingRuleResponse>(_GetParsingRuleResponse_QNAME, GetParsingRuleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRuleSet }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRuleSet")
    public JAXBElement<GetParsingRuleSet> createGetParsingRuleSet(GetParsingRuleSet value) {
        return new JAXBElement<GetParsingRuleSet>(_GetParsingRuleSet_QNAME, GetParsingRuleSet.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRuleSetResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRuleSetResponse")
    public JAXBElement<GetParsingRuleSetResponse> createGetParsingRuleSetResponse(GetParsingRuleSetResponse value) {
        return new JAXBElement<GetParsingRuleSetResponse>(_GetParsingRuleSetResponse_QNAME, GetParsingRuleSetResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRuleSets }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRuleSets")
    public JAXBElement<GetParsingRuleSets> createGetParsingRuleSets(GetParsingRuleSets value) {
        return new JAXBElement<GetParsingRuleSets>(_GetParsingRuleSets_QNAME, GetParsingRuleSets.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRuleSetsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRuleSetsResponse")
    public JAXBElement<GetParsingRuleSetsResponse> createGetParsingRuleSetsResponse(GetParsingRuleSetsResponse value) {
        return new JAXBElement<GetParsingRuleSetsResponse>(_GetParsingRuleSetsResponse_QNAME, GetParsingRuleSetsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesForGroup }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesForGroup")
    public JAXBElement<GetParsingRulesForGroup> createGetParsingRulesForGroup(GetParsingRulesForGroup value) {
        // ForGroup, Group and GroupsForParent are three distinct elements whose names share a
        // prefix. Each method must use the constant whose text equals its annotation's name.
        return new JAXBElement<GetParsingRulesForGroup>(_GetParsingRulesForGroup_QNAME, GetParsingRulesForGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesForGroupResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesForGroupResponse")
    public JAXBElement<GetParsingRulesForGroupResponse> createGetParsingRulesForGroupResponse(GetParsingRulesForGroupResponse value) {
        return new JAXBElement<GetParsingRulesForGroupResponse>(_GetParsingRulesForGroupResponse_QNAME, GetParsingRulesForGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesGroup }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesGroup")
    public JAXBElement<GetParsingRulesGroup> createGetParsingRulesGroup(GetParsingRulesGroup value) {
        return new JAXBElement<GetParsingRulesGroup>(_GetParsingRulesGroup_QNAME, GetParsingRulesGroup.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesGroupResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesGroupResponse")
    public JAXBElement<GetParsingRulesGroupResponse> createGetParsingRulesGroupResponse(GetParsingRulesGroupResponse value) {
        return new JAXBElement<GetParsingRulesGroupResponse>(_GetParsingRulesGroupResponse_QNAME, GetParsingRulesGroupResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesGroupsForParent }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesGroupsForParent")
    public JAXBElement<GetParsingRulesGroupsForParent> createGetParsingRulesGroupsForParent(GetParsingRulesGroupsForParent value) {
        return new JAXBElement<GetParsingRulesGroupsForParent>(_GetParsingRulesGroupsForParent_QNAME, GetParsingRulesGroupsForParent.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetParsingRulesGroupsForParentResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getParsingRulesGroupsForParentResponse")
    public JAXBElement<GetParsingRulesGroupsForParentResponse> createGetParsingRulesGroupsForParentResponse(GetParsingRulesGroupsForParentResponse value) {
        return new JAXBElement<GetParsingRulesGroupsForParentResponse>(_GetParsingRulesGroupsForParentResponse_QNAME, GetParsingRulesGroupsForParentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPasswordPolicySettings }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getPasswordPolicySettings")
    public JAXBElement<GetPasswordPolicySettings> createGetPasswordPolicySettings(GetPasswordPolicySettings value) {
        // The wrapper only names the element around the value. Whatever the value object holds is
        // written out as its own mapping defines, and this method adds no filtering.
        return new JAXBElement<GetPasswordPolicySettings>(_GetPasswordPolicySettings_QNAME, GetPasswordPolicySettings.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetPasswordPolicySettingsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getPasswordPolicySettingsResponse")
    public JAXBElement<GetPasswordPolicySettingsResponse> createGetPasswordPolicySettingsResponse(GetPasswordPolicySettingsResponse value) {
        return new JAXBElement<GetPasswordPolicySettingsResponse>(_GetPasswordPolicySettingsResponse_QNAME, GetPasswordPolicySettingsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRLTermTimeHistogram }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRLTermTimeHistogram")
    public JAXBElement<GetRLTermTimeHistogram> createGetRLTermTimeHistogram(GetRLTermTimeHistogram value) {
        return new JAXBElement<GetRLTermTimeHistogram>(_GetRLTermTimeHistogram_QNAME, GetRLTermTimeHistogram.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRLTermTimeHistogramResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRLTermTimeHistogramResponse")
    public JAXBElement<GetRLTermTimeHistogramResponse> createGetRLTermTimeHistogramResponse(GetRLTermTimeHistogramResponse value) {
        return new JAXBElement<GetRLTermTimeHistogramResponse>(_GetRLTermTimeHistogramResponse_QNAME, GetRLTermTimeHistogramResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLog }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLog")
    public JAXBElement<GetRawLog> createGetRawLog(GetRawLog value) {
        // getRawLog, getRawLogDateRangeByIndex and getRawLogQueries are separate elements that
        // share a prefix. Match the constant to the annotation on each method, not to the order of
        // the field list.
        return new JAXBElement<GetRawLog>(_GetRawLog_QNAME, GetRawLog.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLogDateRangeByIndex }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLogDateRangeByIndex")
    public JAXBElement<GetRawLogDateRangeByIndex> createGetRawLogDateRangeByIndex(GetRawLogDateRangeByIndex value) {
        return new JAXBElement<GetRawLogDateRangeByIndex>(_GetRawLogDateRangeByIndex_QNAME, GetRawLogDateRangeByIndex.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLogDateRangeByIndexResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLogDateRangeByIndexResponse")
    public JAXBElement<GetRawLogDateRangeByIndexResponse> createGetRawLogDateRangeByIndexResponse(GetRawLogDateRangeByIndexResponse value) {
        return new JAXBElement<GetRawLogDateRangeByIndexResponse>(_GetRawLogDateRangeByIndexResponse_QNAME, GetRawLogDateRangeByIndexResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLogQueries }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLogQueries")
    public JAXBElement<GetRawLogQueries> createGetRawLogQueries(GetRawLogQueries value) {
        return new JAXBElement<GetRawLogQueries>(_GetRawLogQueries_QNAME, GetRawLogQueries.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLogQueriesResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLogQueriesResponse")
    public JAXBElement<GetRawLogQueriesResponse> createGetRawLogQueriesResponse(GetRawLogQueriesResponse value) {
        return new JAXBElement<GetRawLogQueriesResponse>(_GetRawLogQueriesResponse_QNAME, GetRawLogQueriesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRawLogResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRawLogResponse")
    public JAXBElement<GetRawLogResponse> createGetRawLogResponse(GetRawLogResponse value) {
        return new JAXBElement<GetRawLogResponse>(_GetRawLogResponse_QNAME, GetRawLogResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRegexpsAndUrls }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRegexpsAndUrls")
    public JAXBElement<GetRegexpsAndUrls> createGetRegexpsAndUrls(GetRegexpsAndUrls value) {
        return new JAXBElement<GetRegexpsAndUrls>(_GetRegexpsAndUrls_QNAME, GetRegexpsAndUrls.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetRegexpsAndUrlsResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getRegexpsAndUrlsResponse")
    public JAXBElement<GetRegexpsAndUrlsResponse> createGetRegexpsAndUrlsResponse(GetRegexpsAndUrlsResponse value) {
        return new JAXBElement<GetRegexpsAndUrlsResponse>(_GetRegexpsAndUrlsResponse_QNAME, GetRegexpsAndUrlsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSETermTimeHistogram }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSETermTimeHistogram")
    public JAXBElement<GetSETermTimeHistogram> createGetSETermTimeHistogram(GetSETermTimeHistogram value) {
        // Scope stays null here as in every method of this class. Giving a non-null scope class
        // would turn the element into a local declaration, which then no longer matches the global
        // @XmlElementDecl.
        return new JAXBElement<GetSETermTimeHistogram>(_GetSETermTimeHistogram_QNAME, GetSETermTimeHistogram.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSETermTimeHistogramResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSETermTimeHistogramResponse")
    public JAXBElement<GetSETermTimeHistogramResponse> createGetSETermTimeHistogramResponse(GetSETermTimeHistogramResponse value) {
        return new JAXBElement<GetSETermTimeHistogramResponse>(_GetSETermTimeHistogramResponse_QNAME, GetSETermTimeHistogramResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSavedQueryName }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSavedQueryName")
    public JAXBElement<GetSavedQueryName> createGetSavedQueryName(GetSavedQueryName value) {
        return new JAXBElement<GetSavedQueryName>(_GetSavedQueryName_QNAME, GetSavedQueryName.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetSavedQueryNameResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getSavedQueryNameResponse")
    public JAXBElement<GetSavedQueryNameResponse> createGetSavedQueryNameResponse(GetSavedQueryNameResponse value) {
        return new JAXBElement<GetSavedQueryNameResponse>(_GetSavedQueryNameResponse_QNAME, GetSavedQueryNameResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetScriptsByType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "getScriptsByType")
    public JAXBElement<GetScriptsByType> createGetScriptsByType(GetScriptsByType value) {
        // The value is wrapped exactly as passed and is not validated here. Any schema checks
        // happen only when a marshaller or unmarshaller is set up to perform them.
        return new JAXBElement<GetScriptsByType>(_GetScriptsByType_QNAME, GetScriptsByType.class, null, value);
    }

}
