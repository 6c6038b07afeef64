package rs.co.jalnerex.aspen.api.service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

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
@XmlRegistry
public class ObjectFactory {

    private final static QName _ApiCreateAccount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiCreateAccount");
    /**
     * Every operation has a request element and a response element. The response's local name is
     * the request name plus "Response", for example apiCreateAccount and apiCreateAccountResponse.
     * Each response constant sits directly after its request, and new operations should keep that
     * order and naming.
     */
    private final static QName _ApiCreateAccountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiCreateAccountResponse");
    private final static QName _ApiCreateScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiCreateScript");
    private final static QName _ApiCreateScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiCreateScriptResponse");
    private final static QName _ApiDeleteAccount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteAccount");
    private final static QName _ApiDeleteAccountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteAccountResponse");
    private final static QName _ApiDeleteAllSavedScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteAllSavedScripts");
    private final static QName _ApiDeleteAllSavedScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteAllSavedScriptsResponse");
    private final static QName _ApiDeleteSavedScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteSavedScript");
    private final static QName _ApiDeleteSavedScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteSavedScriptResponse");
    private final static QName _ApiDeleteScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteScript");
    private final static QName _ApiDeleteScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiDeleteScriptResponse");
    private final static QName _ApiGenerateNewApiKeyForAccount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGenerateNewApiKeyForAccount");
    private final static QName _ApiGenerateNewApiKeyForAccountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGenerateNewApiKeyForAccountResponse");
    private final static QName _ApiGetAllAccounts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllAccounts");
    private final static QName _ApiGetAllAccountsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllAccountsResponse");
    private final static QName _ApiGetAllSavedScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllSavedScripts");
    private final static QName _ApiGetAllSavedScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllSavedScriptsResponse");
    private final static QName _ApiGetAllScripts_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllScripts");
    private final static QName _ApiGetAllScriptsResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiGetAllScriptsResponse");
    private final static QName _ApiRenameAccount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiRenameAccount");
    private final static QName _ApiRenameAccountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiRenameAccountResponse");
    private final static QName _ApiRenameScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiRenameScript");
    private final static QName _ApiRenameScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiRenameScriptResponse");
    private final static QName _ApiUpdateAccount_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateAccount");
    private final static QName _ApiUpdateAccountResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateAccountResponse");
    private final static QName _ApiUpdateScript_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateScript");
    private final static QName _ApiUpdateScriptResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateScriptResponse");
    private final static QName _ApiUpdateScriptText_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateScriptText");
    private final static QName _ApiUpdateScriptTextResponse_QNAME = new QName("http://service.api.aspen.jalnerex.co.rs/", "apiUpdateScriptTextResponse");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiCreateAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiCreateAccount")
    public JAXBElement<ApiCreateAccount> createApiCreateAccount(ApiCreateAccount value) {
        // The null third argument is the scope, and JAXBElement treats null as the global scope.
        // That matches these top-level @XmlElementDecl entries, none of which name a scope. The
        // declared type is fixed to the element's own class, here ApiCreateAccount.class. JAXB
        // finds the element by the annotation, not by the method name, so renaming the method does
        // not change the XML. Each call builds a new wrapper, and the factory caches nothing
        // between calls.
        return new JAXBElement<ApiCreateAccount>(_ApiCreateAccount_QNAME, ApiCreateAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiCreateAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiCreateAccountResponse")
    public JAXBElement<ApiCreateAccountResponse> createApiCreateAccountResponse(ApiCreateAccountResponse value) {
        // A null value is accepted. JAXBElement then reports isNil() as true, so the element is
        // marshalled as nil instead of being left out.
        return new JAXBElement<ApiCreateAccountResponse>(_ApiCreateAccountResponse_QNAME, ApiCreateAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiCreateScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiCreateScript")
    public JAXBElement<ApiCreateScript> createApiCreateScript(ApiCreateScript value) {
        return new JAXBElement<ApiCreateScript>(_ApiCreateScript_QNAME, ApiCreateScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiCreateScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiCreateScriptResponse")
    public JAXBElement<ApiCreateScriptResponse> createApiCreateScriptResponse(ApiCreateScriptResponse value) {
        return new JAXBElement<ApiCreateScriptResponse>(_ApiCreateScriptResponse_QNAME, ApiCreateScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteAccount")
    public JAXBElement<ApiDeleteAccount> createApiDeleteAccount(ApiDeleteAccount value) {
        return new JAXBElement<ApiDeleteAccount>(_ApiDeleteAccount_QNAME, ApiDeleteAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteAccountResponse")
    public JAXBElement<ApiDeleteAccountResponse> createApiDeleteAccountResponse(ApiDeleteAccountResponse value) {
        return new JAXBElement<ApiDeleteAccountResponse>(_ApiDeleteAccountResponse_QNAME, ApiDeleteAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteAllSavedScripts }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteAllSavedScripts")
    public JAXBElement<ApiDeleteAllSavedScripts> createApiDeleteAllSavedScripts(ApiDeleteAllSavedScripts value) {
        return new JAXBElement<ApiDeleteAllSavedScripts>(_ApiDeleteAllSavedScripts_QNAME, ApiDeleteAllSavedScripts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteAllSavedScriptsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteAllSavedScriptsResponse")
    public JAXBElement<ApiDeleteAllSavedScriptsResponse> createApiDeleteAllSavedScriptsResponse(ApiDeleteAllSavedScriptsResponse value) {
        return new JAXBElement<ApiDeleteAllSavedScriptsResponse>(_ApiDeleteAllSavedScriptsResponse_QNAME, ApiDeleteAllSavedScriptsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteSavedScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteSavedScript")
    public JAXBElement<ApiDeleteSavedScript> createApiDeleteSavedScript(ApiDeleteSavedScript value) {
        return new JAXBElement<ApiDeleteSavedScript>(_ApiDeleteSavedScript_QNAME, ApiDeleteSavedScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteSavedScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteSavedScriptResponse")
    public JAXBElement<ApiDeleteSavedScriptResponse> createApiDeleteSavedScriptResponse(ApiDeleteSavedScriptResponse value) {
        return new JAXBElement<ApiDeleteSavedScriptResponse>(_ApiDeleteSavedScriptResponse_QNAME, ApiDeleteSavedScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteScript")
    public JAXBElement<ApiDeleteScript> createApiDeleteScript(ApiDeleteScript value) {
        return new JAXBElement<ApiDeleteScript>(_ApiDeleteScript_QNAME, ApiDeleteScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiDeleteScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiDeleteScriptResponse")
    public JAXBElement<ApiDeleteScriptResponse> createApiDeleteScriptResponse(ApiDeleteScriptResponse value) {
        return new JAXBElement<ApiDeleteScriptResponse>(_ApiDeleteScriptResponse_QNAME, ApiDeleteScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGenerateNewApiKeyForAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGenerateNewApiKeyForAccount")
    public JAXBElement<ApiGenerateNewApiKeyForAccount> createApiGenerateNewApiKeyForAccount(ApiGenerateNewApiKeyForAccount value) {
        // This request and its response follow the same rule as every pair above. The QName
        // constant, the annotation name and the declared class must all name the same element, so
        // a rename has to touch all three together.
        return new JAXBElement<ApiGenerateNewApiKeyForAccount>(_ApiGenerateNewApiKeyForAccount_QNAME, ApiGenerateNewApiKeyForAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGenerateNewApiKeyForAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGenerateNewApiKeyForAccountResponse")
    public JAXBElement<ApiGenerateNewApiKeyForAccountResponse> createApiGenerateNewApiKeyForAccountResponse(ApiGenerateNewApiKeyForAccountResponse value) {
        return new JAXBElement<ApiGenerateNewApiKeyForAccountResponse>(_ApiGenerateNewApiKeyForAccountResponse_QNAME, ApiGenerateNewApiKeyForAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllAccounts }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllAccounts")
    public JAXBElement<ApiGetAllAccounts> createApiGetAllAccounts(ApiGetAllAccounts value) {
        return new JAXBElement<ApiGetAllAccounts>(_ApiGetAllAccounts_QNAME, ApiGetAllAccounts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllAccountsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllAccountsResponse")
    public JAXBElement<ApiGetAllAccountsResponse> createApiGetAllAccountsResponse(ApiGetAllAccountsResponse value) {
        return new JAXBElement<ApiGetAllAccountsResponse>(_ApiGetAllAccountsResponse_QNAME, ApiGetAllAccountsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllSavedScripts }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllSavedScripts")
    public JAXBElement<ApiGetAllSavedScripts> createApiGetAllSavedScripts(ApiGetAllSavedScripts value) {
        return new JAXBElement<ApiGetAllSavedScripts>(_ApiGetAllSavedScripts_QNAME, ApiGetAllSavedScripts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllSavedScriptsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllSavedScriptsResponse")
    public JAXBElement<ApiGetAllSavedScriptsResponse> createApiGetAllSavedScriptsResponse(ApiGetAllSavedScriptsResponse value) {
        return new JAXBElement<ApiGetAllSavedScriptsResponse>(_ApiGetAllSavedScriptsResponse_QNAME, ApiGetAllSavedScriptsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllScripts }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllScripts")
    public JAXBElement<ApiGetAllScripts> createApiGetAllScripts(ApiGetAllScripts value) {
        return new JAXBElement<ApiGetAllScripts>(_ApiGetAllScripts_QNAME, ApiGetAllScripts.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiGetAllScriptsResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiGetAllScriptsResponse")
    public JAXBElement<ApiGetAllScriptsResponse> createApiGetAllScriptsResponse(ApiGetAllScriptsResponse value) {
        return new JAXBElement<ApiGetAllScriptsResponse>(_ApiGetAllScriptsResponse_QNAME, ApiGetAllScriptsResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiRenameAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiRenameAccount")
    public JAXBElement<ApiRenameAccount> createApiRenameAccount(ApiRenameAccount value) {
        // Rename, update and delete operations exist for both accounts and scripts. Each request
        // has its own class and element, so two operations with similar fields still cannot be
        // swapped for one another on the wire.
        return new JAXBElement<ApiRenameAccount>(_ApiRenameAccount_QNAME, ApiRenameAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiRenameAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiRenameAccountResponse")
    public JAXBElement<ApiRenameAccountResponse> createApiRenameAccountResponse(ApiRenameAccountResponse value) {
        return new JAXBElement<ApiRenameAccountResponse>(_ApiRenameAccountResponse_QNAME, ApiRenameAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiRenameScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiRenameScript")
    public JAXBElement<ApiRenameScript> createApiRenameScript(ApiRenameScript value) {
        return new JAXBElement<ApiRenameScript>(_ApiRenameScript_QNAME, ApiRenameScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiRenameScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiRenameScriptResponse")
    public JAXBElement<ApiRenameScriptResponse> createApiRenameScriptResponse(ApiRenameScriptResponse value) {
        return new JAXBElement<ApiRenameScriptResponse>(_ApiRenameScriptResponse_QNAME, ApiRenameScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateAccount }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateAccount")
    public JAXBElement<ApiUpdateAccount> createApiUpdateAccount(ApiUpdateAccount value) {
        return new JAXBElement<ApiUpdateAccount>(_ApiUpdateAccount_QNAME, ApiUpdateAccount.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateAccountResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateAccountResponse")
    public JAXBElement<ApiUpdateAccountResponse> createApiUpdateAccountResponse(ApiUpdateAccountResponse value) {
        return new JAXBElement<ApiUpdateAccountResponse>(_ApiUpdateAccountResponse_QNAME, ApiUpdateAccountResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateScript")
    public JAXBElement<ApiUpdateScript> createApiUpdateScript(ApiUpdateScript value) {
        return new JAXBElement<ApiUpdateScript>(_ApiUpdateScript_QNAME, ApiUpdateScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateScriptResponse")
    public JAXBElement<ApiUpdateScriptResponse> createApiUpdateScriptResponse(ApiUpdateScriptResponse value) {
        return new JAXBElement<ApiUpdateScriptResponse>(_ApiUpdateScriptResponse_QNAME, ApiUpdateScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateScriptText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateScriptText")
    public JAXBElement<ApiUpdateScriptText> createApiUpdateScriptText(ApiUpdateScriptText value) {
        return new JAXBElement<ApiUpdateScriptText>(_ApiUpdateScriptText_QNAME, ApiUpdateScriptText.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ApiUpdateScriptTextResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "apiUpdateScriptTextResponse")
    public JAXBElement<ApiUpdateScriptTextResponse> createApiUpdateScriptTextResponse(ApiUpdateScriptTextResponse value) {
        return new JAXBElement<ApiUpdateScriptTextResponse>(_ApiUpdateScriptTextResponse_QNAME, ApiUpdateScriptTextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckPasswordComplexity }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "checkPasswordComplexity")
    public JAXBElement<CheckPasswordComplexity> createCheckPasswordComplexity(CheckPasswordComplexity value) {
        // From here on, the element names carry no "api" prefix, for example
        // checkPasswordComplexity and createConsoleUser. The QName local part must still be
        // spelled exactly as in the annotation above each method, including its case.
        return new JAXBElement<CheckPasswordComplexity>(_CheckPasswordComplexity_QNAME, CheckPasswordComplexity.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckPasswordComplexityResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "checkPasswordComplexityResponse")
    public JAXBElement<CheckPasswordComplexityResponse> createCheckPasswordComplexityResponse(CheckPasswordComplexityResponse value) {
        return new JAXBElement<CheckPasswordComplexityResponse>(_CheckPasswordComplexityResponse_QNAME, CheckPasswordComplexityResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckScriptsForUpdate }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "checkScriptsForUpdate")
    public JAXBElement<CheckScriptsForUpdate> createCheckScriptsForUpdate(CheckScriptsForUpdate value) {
        return new JAXBElement<CheckScriptsForUpdate>(_CheckScriptsForUpdate_QNAME, CheckScriptsForUpdate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CheckScriptsForUpdateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "checkScriptsForUpdateResponse")
    public JAXBElement<CheckScriptsForUpdateResponse> createCheckScriptsForUpdateResponse(CheckScriptsForUpdateResponse value) {
        return new JAXBElement<CheckScriptsForUpdateResponse>(_CheckScriptsForUpdateResponse_QNAME, CheckScriptsForUpdateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateConsoleUser }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createConsoleUser")
    public JAXBElement<CreateConsoleUser> createCreateConsoleUser(CreateConsoleUser value) {
        return new JAXBElement<CreateConsoleUser>(_CreateConsoleUser_QNAME, CreateConsoleUser.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateConsoleUserResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createConsoleUserResponse")
    public JAXBElement<CreateConsoleUserResponse> createCreateConsoleUserResponse(CreateConsoleUserResponse value) {
        return new JAXBElement<CreateConsoleUserResponse>(_CreateConsoleUserResponse_QNAME, CreateConsoleUserResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateScript }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createScript")
    public JAXBElement<CreateScript> createCreateScript(CreateScript value) {
        // createScript and apiCreateScript are separate elements with separate classes. A message
        // sent with one name is never bound to the other's class.
        return new JAXBElement<CreateScript>(_CreateScript_QNAME, CreateScript.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateScriptResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createScriptResponse")
    public JAXBElement<CreateScriptResponse> createCreateScriptResponse(CreateScriptResponse value) {
        return new JAXBElement<CreateScriptResponse>(_CreateScriptResponse_QNAME, CreateScriptResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateScriptWithText }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createScriptWithText")
    public JAXBElement<CreateScriptWithText> createCreateScriptWithText(CreateScriptWithText value) {
        // The WithText variant is its own element, createScriptWithText, and not an option on
        // createScript. Its request and response pair is declared independently of the plain
        // createScript pair.
        return new JAXBElement<CreateScriptWithText>(_CreateScriptWithText_QNAME, CreateScriptWithText.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CreateScriptWithTextResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "createScriptWithTextResponse")
    public JAXBElement<CreateScriptWithTextResponse> createCreateScriptWithTextResponse(CreateScriptWithTextResponse value) {
        return new JAXBElement<CreateScriptWithTextResponse>(_CreateScriptWithTextResponse_QNAME, CreateScriptWithTextResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteConsoleUser }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteConsoleUser")
    public JAXBElement<DeleteConsoleUser> createDeleteConsoleUser(DeleteConsoleUser value) {
        return new JAXBElement<DeleteConsoleUser>(_DeleteConsoleUser_QNAME, DeleteConsoleUser.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DeleteConsoleUserResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://service.api.aspen.jalnerex.co.rs/", name = "deleteConsoleUserResponse")
    public JAXBElement<DeleteConsoleUserResponse> createDeleteConsoleUserResponse(DeleteConsoleUserResponse value) {
        return new JAXBElement<DeleteConsoleUserResponse>(_DeleteConsoleUserResponse_QNAME, DeleteConsoleUserResponse.class, null, value);
    }

}
