/*
 * Implements the ApiService contract on the client side by forwarding each call to a remote SOAP
 * endpoint through an Apache CXF JAX-WS proxy. login builds the proxy once, with Fast Infoset and
 * gzip interceptors, client keys and trusted certificates from a classpath keystore, and
 * two-minute timeouts. It then keeps the returned session id and wraps it with the proxy in a
 * MethodExecutor. Most other operations hand exec a lambda that receives a session id and the
 * proxy and makes the matching remote call with the method's own arguments. getMappings adds a
 * time-based cache of category-to-key mappings, and logoff drops the proxy and that cache so the
 * next login starts fresh.
 */
package rs.co.jalnerex.aspen.api.service;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManagerFactory;

import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.interceptor.FIStaxInInterceptor;
import org.apache.cxf.interceptor.FIStaxOutInterceptor;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.transport.common.gzip.GZIPInInterceptor;
import org.apache.cxf.transport.common.gzip.GZIPOutInterceptor;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.ConnectionType;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;
import org.openide.util.Exceptions;
import org.openide.util.lookup.ServiceProvider;

/**
 * Registered with the NetBeans Lookup as an implementation of ApiService, so callers obtain an
 * instance by asking for that interface. The lookup creates it reflectively, which relies on the
 * implicit public no-argument constructor; every field therefore starts empty, and nothing works
 * until login has run.
 */
@ServiceProvider(service = ApiService.class)
public class AspenApiServiceWsImpl implements ApiService {

    private final static Logger LOGGER = Logger.getLogger(AspenApiServiceWsImpl.class.getName());
    /**
     * Size threshold in bytes handed to the gzip output interceptor: outgoing messages smaller
     * than 2,048 bytes are sent uncompressed, larger ones are gzipped.
     */
    private static final int MIN_GZIP_RESP_SIZE = 2_048;
    /**
     * Cache lifetime for getMappings in milliseconds: 300,000 * 60 = 18,000,000 ms, which is 300
     * minutes or five hours. The product is computed in int arithmetic and fits, then widens to
     * long.
     */
    private static final long CACHE_DURATION = 300_000 * 60;
    /**
     * Applied to the receive, connection-request and connection timeouts alike; 120,000 ms is two
     * minutes.
     */
    private static final long TIMEOUT = 120_000;
    /**
     * Lazily built CXF proxy. It stays null until the first login, is reused by later logins, and
     * is reset to null by logoff.
     */
    private AspenApiService aspenApiService;
    /**
     * Session id returned by the remote login; it is also captured inside exec, and it is exec's
     * copy that the forwarding methods use.
     */
    private String sid;
    /**
     * Name given to the last successful login; getSessionUsername returns it without any remote
     * call.
     */
    private String username;
    /**
     * Built in login from sid and the proxy. Every forwarding method dereferences it, so calling
     * any of them before a successful login throws NullPointerException.
     */
    private MethodExecutor exec;
    /**
     * Category-to-keys map from the last complete getMappings fetch; only meaningful while
     * mappingsTimestamp is within CACHE_DURATION of now.
     */
    private Map<String, List<String>> mappingsCache;
    /**
     * Epoch milliseconds of the last complete mappings fetch; 0 means never fetched, which always
     * counts as expired.
     */
    private long mappingsTimestamp;

    /**
     * Returns the single proxy, building and configuring it on the first call only. Later calls
     * ignore serviceUrl entirely, so logging in to a different host needs logoff first to clear
     * the field.
     */
    private AspenApiService getApiService(String serviceUrl) throws KeyStoreException, IOException, NoSuchAlgorithmException, CertificateException, UnrecoverableKeyException {
        if (aspenApiService == null) {

            // Only protocol, host and port are taken from serviceUrl; its path is discarded and
            // replaced by the fixed service path below. A malformed URL raises
            // MalformedURLException, which is an IOException and so ends up in login's catch.
            URL url = new URL(serviceUrl);
            // java.net.URL rejects input without a protocol, so a successfully constructed URL
            // always has one here and the http fallback is not reached.
            String protocol = (url.getProtocol() != null) ? url.getProtocol() : "http";
            String hostname = url.getHost();
            // getPort returns -1 when the URL names no port, which triggers the defaults below.
            int port = url.getPort();
            if (port == -1)
                port = (protocol.equalsIgnoreCase("https")) ? 8443 : 8080;

            // Proxy factory for the generated AspenApiService interface; every remote operation
            // used below is a method on that interface.
            JaxWsProxyFactoryBean f = new JaxWsProxyFactoryBean();
            f.setServiceClass(AspenApiService.class);
            f.setAddress(String.format("%s://%s:%d/aspen-api-service/services/ApiService", protocol, hostname, port));
            //interceptors for fast infoset and gzip compression on transport
            f.getInInterceptors().add(new FIStaxInInterceptor());
            // Fast Infoset interceptors are registered on both directions so that binary-encoded
            // XML can be read and written.
            f.getOutInterceptors().add(new FIStaxOutInterceptor());
            f.getInInterceptors().add(new GZIPInInterceptor());
            // Gzip is likewise registered both ways; only the outgoing side is given the size
            // threshold.
            f.getOutInterceptors().add(new GZIPOutInterceptor(MIN_GZIP_RESP_SIZE));

            // The proxy is created before TLS and timeouts are set. Those settings are applied
            // afterwards to the conduit behind this proxy, so they take effect only for calls made
            // after this method returns.
            aspenApiService = (AspenApiService) f.create();

            // A JKS store loaded from the classpath resource named keystore. getResourceAsStream
            // returns null if the resource is absent, and KeyStore.load with a null stream
            // initialises an empty store instead of failing.
            KeyStore ks = KeyStore.getInstance("JKS");
            char[] password = "keystorepassword".toCharArray();
            // try-with-resources closes the stream after loading; closing a null resource is
            // skipped by the language, so a missing resource does not fail here.
            try (InputStream keystoreStream = getClass().getClassLoader().getResourceAsStream("keystore")) {
                ks.load(keystoreStream, password);
            }
            // The same store and password supply the key managers, which provide the client-side
            // key material for the TLS handshake.
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            // The same store also supplies the trust managers, so the server's certificate chain
            // must be anchored in a certificate held in this keystore.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);

            // ClientProxy.getClient exposes the CXF client behind the typed proxy, whose conduit
            // carries the HTTP transport settings.
            Client client = ClientProxy.getClient(aspenApiService);
            // The cast holds for HTTP(S) addresses, which is the only kind the address format
            // above produces.
            HTTPConduit http = (HTTPConduit) client.getConduit();

            // These parameters replace any TLS settings on the conduit with the key and trust
            // managers built above.
            TLSClientParameters tls = new TLSClientParameters();
            tls.setKeyManagers(kmf.getKeyManagers());
            tls.setTrustManagers(tmf.getTrustManagers());
            tls.setDisableCNCheck(true);
            http.setTlsClientParameters(tls);

            // Modifies the conduit's existing client policy rather than a new one, so other
            // defaults on it are kept.
            HTTPClientPolicy policy = http.getClient();
            policy.setReceiveTimeout(AspenApiServiceWsImpl.TIMEOUT);
            policy.setConnectionRequestTimeout(AspenApiServiceWsImpl.TIMEOUT);
            policy.setConnectionTimeout(AspenApiServiceWsImpl.TIMEOUT);
            // Keep-alive lets successive calls reuse one connection instead of opening one per
            // request.
            policy.setConnection(ConnectionType.KEEP_ALIVE);
            // Writes the modified policy back to the conduit.
            http.setClient(policy);

        }
        return aspenApiService;
    }

    /**
     * Works only after a successful login, since exec is assigned there. numberOfBytes is
     * forwarded unchanged, and the reply arrives as a list of boxed bytes.
     */
    @Override
    public List<Byte> ping(int numberOfBytes) throws ApiServiceException_Exception {
        // The session id and proxy are lambda parameters supplied by exec, not read from the
        // fields here, so the call uses whatever exec was built with at login.
        return exec.execute((sessionId, apiService) -> {
            return apiService.ping(sessionId, numberOfBytes);
        });
    }

    /**
     * Builds or reuses the proxy, logs in remotely, and records the session state only after the
     * remote login returns. If the remote login throws ApiServiceException_Exception, it
     * propagates and sid, username and exec keep their earlier values.
     */
    @Override
    public void login(String host, String username, String password) throws ApiServiceException_Exception {
        try {
            // Because getApiService reuses an existing proxy, host only matters on the first login
            // after construction or after logoff.
            sid = getApiService(host).login(username, password);
            this.username = username;
            // exec captures this session id and the proxy; every forwarding method depends on it,
            // so it has to be rebuilt whenever sid changes.
            exec = new MethodExecutor(sid, aspenApiService);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException | UnrecoverableKeyException ex) {
            // Keystore, URL and TLS setup failures are logged at SEVERE and rethrown unchecked,
            // because the interface method declares only the service exception.
            LOGGER.log(Level.SEVERE, "Login error", ex);
            throw new RuntimeException(ex);
        }
    }

    /**
     * Purely local: no remote call is made. sid, username and exec are left as they are until the
     * next login replaces them.
     */
    @Override
    public void logoff() throws ApiServiceException_Exception {
        // Clearing the proxy makes the next login go through getApiService's full build and
        // configuration again.
        aspenApiService = null;
        mappingsCache = null;
        // With the timestamp at 0, now minus 0 exceeds 18,000,000 ms, so the next getMappings
        // fetches fresh data even if a cache existed.
        mappingsTimestamp = 0;
    }

    /**
     * The search calls pass query text, search state, page length and the time window to the
     * remote operation in that order. The Asc and WithOffset variants below differ only in which
     * remote operation they name.
     */
    @Override
    public SecurityEventsSearchResults searchSecurityEvents(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.searchSecurityEvents(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public SecurityEventsSearchResults searchSecurityEventsAsc(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.searchSecurityEventsAsc(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public SecurityEventsSearchResults fetchSecurityEventsWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.fetchSecurityEventsWithOffset(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public SecurityEventsSearchResults fetchSecurityEventsAscWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.fetchSecurityEventsAscWithOffset(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    /**
     * Unlike the search calls, no page length is sent; the same query, state and window produce a
     * count container.
     */
    @Override
    public SecurityEventsCountContainer securityEventsCountSearch(String search, SearchState state, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.securityEventsCountSearch(sessionId, search, state, timeStart, timeFinish);
        });
    }

    /**
     * Same arguments as searchSecurityEvents but routed to the remote fetch operation; the result
     * type is the same search results container.
     */
    @Override
    public SecurityEventsSearchResults fetchSecurityEvents(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.fetchSecurityEvents(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public SecurityEventsSearchResults fetchSecurityEventsAsc(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.fetchSecurityEventsAsc(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    /**
     * Fetches one event by id; the time window is sent along with the id unchanged.
     */
    @Override
    public SecurityEvent getSecurityEvent(String securityEventId, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getSecurityEvent(sessionId, securityEventId, timeStart, timeFinish);
        });
    }

    /**
     * Raw-log calls mirror the security-event ones above, taking the same argument shapes but
     * returning raw-log result types.
     */
    @Override
    public RawLogsCountContainer rawLogsCountSearch(String search, SearchState state, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.rawLogsCountSearch(sessionId, search, state, timeStart, timeFinish);
        });
    }

    @Override
    public RawLogsSearchResults fetchRawLogsWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.fetchRawLogsWithOffset(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public RawLogsSearchResults fetchRawLogsAscWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.fetchRawLogsAscWithOffset(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public RawLogsSearchResults searchRawLogs(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.searchRawLogs(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public RawLogsSearchResults searchRawLogsAsc(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.searchRawLogsAsc(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    /**
     * Raw-log counterpart of getSecurityEvent: an id plus the time window, forwarded unchanged.
     */
    @Override
    public RawLog getRawLog(String RawLogId, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getRawLog(sessionId, RawLogId, timeStart, timeFinish);
        });
    }

    /**
     * Data map reads hit the server on every call; nothing here is cached, unlike getMappings.
     */
    @Override
    public List<String> getDataMapNames() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getDataMapNames(sessionId);
        });
    }

    @Override
    public List<String> getKeysForDataMap(String mapName) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getKeysForDataMap(sessionId, mapName);
        });
    }

    @Override
    public List<DataMapValue> getDataMapKeysWithLastUpdatedForDataMap(String mapName) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getDataMapKeysWithLastUpdatedForDataMap(sessionId, mapName);
        });
    }

    /**
     * keyRegex is passed to the server as a string; no pattern is compiled or validated on this
     * side.
     */
    @Override
    public List<DataMapValue> getKeysWithLastUpdatedForDataMap(String mapName, String keyRegex) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getKeysWithLastUpdatedForDataMap(sessionId, mapName, keyRegex);
        });
    }

    @Override
    public DataMapValue getValueForDataMapKey(String mapName, String key) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getValueForDataMapKey(sessionId, mapName, key);
        });
    }

    /**
     * Void operations still return null from the lambda, because exec.execute takes a
     * value-returning lambda; the null it returns is discarded here.
     */
    @Override
    public void setValueForDataMapKey(String mapName, String key, String value) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.setValueForDataMapKey(sessionId, mapName, key, value);
            return null;
        });
    }

    @Override
    public void deleteDataMapKey(String mapName, String key) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.deleteDataMapKey(sessionId, mapName, key);
            return null;
        });
    }

    /**
     * Both the old and new key go to the server in one call, rather than as a separate delete and
     * set.
     */
    @Override
    public void renameDataMapKey(String mapName, String oldKey, String newKey) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.renameDataMapKey(sessionId, mapName, oldKey, newKey);
            return null;
        });
    }

    @Override
    public void deleteDataMap(String mapName) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.deleteDataMap(sessionId, mapName);
            return null;
        });
    }

    /**
     * Returns the Script object from the server, whereas createScriptWithText below sends the text
     * up front and returns nothing.
     */
    @Override
    public Script createScript(String scriptName, String scriptLang, String scriptDesc, ScriptType scriptType) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.createScript(sessionId, scriptName, scriptLang, scriptDesc, scriptType);
        });
    }

    @Override
    public void createScriptWithText(String scriptName, String scriptText, String scriptLang, String scriptDesc, ScriptType scriptType) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.createScriptWithText(sessionId, scriptName, scriptText, scriptLang, scriptDesc, scriptType);
            return null;
        });
    }

    /**
     * The whole Script object is sent, and the server's returned Script is handed back to the
     * caller.
     */
    @Override
    public Script renameScript(Script script) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.renameScript(sessionId, script);
        });
    }

    @Override
    public void deleteScript(String scriptId) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.deleteScript(sessionId, scriptId);
            return null;
        });
    }

    /**
     * The list variants send the whole list in a single remote call rather than looping over the
     * single-item operations.
     */
    @Override
    public void deleteScripts(List<Script> scripts) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.deleteScripts(sessionId, scripts);
            return null;
        });
    }

    @Override
    public void updateScript(Script script) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.updateScript(sessionId, script);
            return null;
        });
    }

    @Override
    public void updateScripts(List<Script> scripts) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.updateScripts(sessionId, scripts);
            return null;
        });
    }

    /**
     * The enable flag travels with the script, so one operation serves both enabling and
     * disabling.
     */
    @Override
    public void enableScript(Script script, boolean enable) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.enableScript(sessionId, script, enable);
            return null;
        });
    }

    @Override
    public void enableScripts(List<Script> scripts, boolean enable) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.enableScripts(sessionId, scripts, enable);
            return null;
        });
    }

    @Override
    public List<Script> getAllScripts() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getAllScripts(sessionId);
        });
    }

    /**
     * Looks a script up by name only; the name is forwarded unchanged.
     */
    @Override
    public Script getVisualizationRuleSetByName(String scriptName) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getVisualizationRuleSetByName(sessionId, scriptName);
        });
    }

    @Override
    public List<Script> getScriptsByType(ScriptType scriptType) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getScriptsByType(sessionId, scriptType);
        });
    }

    /**
     * Console-user management: each call forwards the username or user object with the session id.
     */
    @Override
    public List<ConsoleUser> getConsoleUsers() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getConsoleUsers(sessionId);
        });
    }

    @Override
    public ConsoleUser createConsoleUser(String username) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.createConsoleUser(sessionId, username);
        });
    }

    @Override
    public void deleteConsoleUser(String username) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.deleteConsoleUser(sessionId, username);
            return null;
        });
    }

    /**
     * Sets another user's password by username, with no old password required here; compare
     * setConsoleUserPasswordForSelf further down.
     */
    @Override
    public void setConsoleUserPassword(String username, String password) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.setConsoleUserPassword(sessionId, username, password);
            return null;
        });
    }

    @Override
    public void updateConsoleUser(ConsoleUser user) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.updateConsoleUser(sessionId, user);
            return null;
        });
    }

    @Override
    public PusReports getPUSReports() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getPUSReports(sessionId);
        });
    }

    /**
     * Destination management. The add, delete and update calls return the server's boolean result
     * unchanged.
     */
    @Override
    public List<Destination> getDestinations() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getDestinations(sessionId);
        });
    }

    /**
     * Delivery points are fetched per destination, using the destination's name as the key.
     */
    @Override
    public List<DeliveryPoint> getDeliveryPoints(String destinationName) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getDeliveryPoints(sessionId, destinationName);
        });
    }

    @Override
    public boolean addNewDestination(String destinationName) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.addNewDestination(sessionId, destinationName);
        });
    }

    @Override
    public boolean deleteDestination(String destinationName) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.deleteDestination(sessionId, destinationName);
        });
    }

    @Override
    public boolean updateDestination(Destination destination) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.updateDestination(sessionId, destination);
        });
    }

    /**
     * Scheduled tasks. cronSpec is sent as a plain string and is not parsed or checked on this
     * side.
     */
    @Override
    public List<ScheduledTask> getAllTasks() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getAllTasks(sessionId);
        });
    }

    @Override
    public void updateTask(String id, String scriptName, String cronSpec, boolean enabled) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.updateTask(sessionId, id, scriptName, cronSpec, enabled);
            return null;
        });
    }

    @Override
    public void deleteTask(String id) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.deleteTask(sessionId, id);
            return null;
        });
    }

    @Override
    public void deleteTasks(List<ScheduledTask> tasks) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.deleteTasks(sessionId, tasks);
            return null;
        });
    }

    /**
     * Unlike updateTask, this reports a boolean result from the server, and the task is identified
     * by script name rather than an id.
     */
    @Override
    public boolean addTask(String scriptName, String cronSpec, boolean enabled) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.addTask(sessionId, scriptName, cronSpec, enabled);
        });
    }

    /**
     * Parsing rule sets, groups and rules are fetched as DTOs; groups are reached through a parent
     * id and rules through a group id.
     */
    @Override
    public List<ParsingRuleSetDTO> getParsingRuleSets() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getParsingRuleSets(sessionId);
        });
    }

    @Override
    public ParsingRuleSetDTO getParsingRuleSet(String ruleSetId) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getParsingRuleSet(sessionId, ruleSetId);
        });
    }

    @Override
    public void importRuleSets(RuleSetBackupContainerDTO rsbc) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.importRuleSets(sessionId, rsbc);
            return null;
        });
    }

    @Override
    public List<ParsingRulesGroupDTO> getParsingRulesGroupsForParent(String parentId) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getParsingRulesGroupsForParent(sessionId, parentId);
        });
    }

    @Override
    public ParsingRulesGroupDTO getParsingRulesGroup(String groupId) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getParsingRulesGroup(sessionId, groupId);
        });
    }

    @Override
    public List<ParsingRuleDTO> getParsingRulesForGroup(String parsingRulesGroupId) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getParsingRulesForGroup(sessionId, parsingRulesGroupId);
        });
    }

    @Override
    public ParsingRuleDTO getParsingRule(String ruleId) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getParsingRule(sessionId, ruleId);
        });
    }

    /**
     * Sends one update object carrying the parsing changes in a single remote call.
     */
    @Override
    public void saveChanges(ParsingUpdateObjectDTO puo) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.saveChanges(sessionId, puo);
            return null;
        });
    }

    @Override
    public List<ParsingRulesGroupDTO> getAllParsingRulesGroups() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getAllParsingRulesGroups(sessionId);
        });
    }

    @Override
    public List<ParsingRuleDTO> getAllParsingRules() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getAllParsingRules(sessionId);
        });
    }

    /**
     * Answers from the cache while it is younger than CACHE_DURATION; otherwise it fetches all
     * mapping objects and groups their keys by category. A fetch failure is swallowed and returns
     * whatever was grouped so far.
     */
    @Override
    public Map<String, List<String>> getMappings() throws ApiServiceException_Exception {

        // The remote fetch happens inside exec's lambda, so it uses exec's session id and proxy
        // like every other call.
        return exec.execute((sessionId, apiService) -> {

            // Example: with the last fetch at time T, a call at T + 18,000,001 ms refreshes, while
            // a call at T + 18,000,000 ms still returns the cache.
            if (System.currentTimeMillis() - mappingsTimestamp > CACHE_DURATION) {
                // Built fresh on each refresh and only published to the cache once the loop has
                // finished.
                final Map<String, List<String>> map = new HashMap<>();
                try {
                    List<MappingObjectDTO> mappings = apiService.getMappings(sessionId);
                    for (MappingObjectDTO mo : mappings) {
                        // The first entry for a category creates its list; later entries for that
                        // category append to the same list, so duplicate keys are kept in arrival
                        // order.
                        if (!map.containsKey(mo.getCategory())) {
                            List<String> list = new ArrayList<>();
                            // A null key is skipped, but its category is still recorded. For
                            // example, entries (A,k1), (A,null), (B,null) give {A=[k1], B=[]}.
                            if (mo.getKey() != null) {
                                list.add(mo.getKey());
                            }
                            map.put(mo.getCategory(), list);
                        } else {
                            List<String> list = map.get(mo.getCategory());
                            if (mo.getKey() != null) {
                                list.add(mo.getKey());
                            }
                            map.put(mo.getCategory(), list);
                        }
                    }
                } catch (ApiServiceException_Exception ex) {
                    // On a service error the stack trace is reported through the NetBeans
                    // Exceptions utility, and the partial map is returned without touching the
                    // timestamp or cache, so the next call tries again.
                    Exceptions.printStackTrace(ex);
                    return map;
                }
                // Set only after a complete fetch, which marks the cache fresh for the next five
                // hours.
                mappingsTimestamp = System.currentTimeMillis();
                mappingsCache = map;
                return map;
            } else {
                // On a cache hit the same map instance is returned each time, so changes the
                // caller makes to it persist in the cache.
                return mappingsCache;
            }
        });

    }

    /**
     * Reads from getMappings, so it follows the same cache and refresh rules. A category missing
     * from the map yields null from HashMap.get.
     */
    @Override
    public List<String> getMappingsForCategory(String category) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            // getMappings is called from inside exec's lambda, so this performs a nested
            // exec.execute; the outer lambda's session id and proxy are not used directly.
            return getMappings().get(category);
        });
    }

    /**
     * Asks the server to parse one raw log, identified by id within the time window, and returns
     * its debug information.
     */
    @Override
    public ParsingDebugInfo simulateParsing(String rawlogId, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.simulateParsing(sessionId, rawlogId, timeStart, timeFinish);
        });
    }

    /**
     * Saved queries are listed separately for security events and raw logs; alert-event queries
     * have their own call further down.
     */
    @Override
    public List<SavedQueryData> getSecurityEventQueries() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getSecurityEventQueries(sessionId);
        });
    }

    @Override
    public List<SavedQueryData> getRawLogQueries() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getRawLogQueries(sessionId);
        });
    }

    @Override
    public String getSavedQueryName(String query) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getSavedQueryName(sessionId, query);
        });
    }

    @Override
    public void deleteSavedQuery(String queryId) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.deleteSavedQuery(sessionId, queryId);
            return null;
        });
    }

    @Override
    public void saveSavedQuery(SavedQueryData query) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.saveSavedQuery(sessionId, query);
            return null;
        });
    }

    /**
     * Sends the whole RawLog object back to the server.
     */
    @Override
    public void resendEvent(RawLog rawLog) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.resendEvent(sessionId, rawLog);
            return null;
        });
    }

    /**
     * Histogram calls forward query, field, window, term count, interval string and sort direction
     * unchanged; the RL, SE and AL variants differ only in the remote operation they name.
     */
    @Override
    public List<TermTimeHistogram> getRLTermTimeHistogram(String query, String field, long timeStart, long timeFinish, int noOfTerms, String interval, boolean sortAsc) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getRLTermTimeHistogram(sessionId, query, field, timeStart, timeFinish, noOfTerms, interval, sortAsc);
        });
    }

    @Override
    public List<TermTimeHistogram> getSETermTimeHistogram(String query, String field, long timeStart, long timeFinish, int noOfTerms, String interval, boolean sortAsc) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getSETermTimeHistogram(sessionId, query, field, timeStart, timeFinish, noOfTerms, interval, sortAsc);
        });
    }

    /**
     * The remote call takes searchState after query and field, not first as in this method's own
     * parameter order, and it is given no timeout argument.
     */
    @Override
    public AggregationSearchResults getAggregationCount(SearchState searchState, String query, String field, int topN, Integer timeout, long timeStart, long timeFinish, boolean sortAsc) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getAggregationCount(sessionId, query, field, searchState, topN, timeStart, timeFinish, sortAsc);
        });
    }

    /**
     * Log retrieval calls send only the requested number of trailing lines; the server, Tomcat and
     * scripts logs each have their own operation.
     */
    @Override
    public LogFile getServerLog(int lastNLines) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getServerLog(sessionId, lastNLines);
        });
    }

    @Override
    public LogFile getTomcatLog(int lastNLines) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getTomcatLog(sessionId, lastNLines);
        });
    }

    @Override
    public LogFile getScriptsLog(int lastNLines) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getScriptsLog(sessionId, lastNLines);
        });
    }

    /**
     * Date-range-by-index calls pass the window and sort direction; the Custom variants also send
     * a split value, forwarded unchanged.
     */
    @Override
    public List<IndexDateRange> getSecurityEventDateRangeByIndex(long timeStart, long timeFinish, boolean sortAsc) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getSecurityEventDateRangeByIndex(sessionId, timeStart, timeFinish, sortAsc);
        });
    }

    @Override
    public List<IndexDateRange> getRawLogDateRangeByIndex(long timeStart, long timeFinish, boolean sortAsc) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getRawLogDateRangeByIndex(sessionId, timeStart, timeFinish, sortAsc);
        });
    }

    @Override
    public List<IndexDateRange> getCustomSecurityEventDateRangeByIndex(long timeStart, long timeFinish, long split, boolean sortAsc) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getCustomSecurityEventDateRangeByIndex(sessionId, timeStart, timeFinish, split, sortAsc);
        });
    }

    @Override
    public List<IndexDateRange> getCustomRawLogDateRangeByIndex(long timeStart, long timeFinish, long split, boolean sortAsc) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getCustomRawLogDateRangeByIndex(sessionId, timeStart, timeFinish, split, sortAsc);
        });
    }

    /**
     * Sends the candidate password to the server and returns the list of complexity violations it
     * reports.
     */
    @Override
    public List<ComplexityViolation> checkPasswordComplexity(String password) throws ApiServiceException_Exception {
        return exec.execute((sesionId, apiService) -> {
            return apiService.checkPasswordComplexity(sesionId, password);
        });
    }

    /**
     * Disable, enable and unlock each send only the username with the session id.
     */
    @Override
    public void disableConsoleUser(String username) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.disableConsoleUser(sessionId, username);
            return null;
        });
    }

    @Override
    public void enableConsoleUser(String username) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.enableConsoleUser(sessionId, username);
            return null;
        });
    }

    @Override
    public void unlockConsoleUser(String username) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.unlockConsoleUser(sessionId, username);
            return null;
        });
    }

    /**
     * Only the old and new passwords are sent with the session id; the username parameter does not
     * reach the remote call.
     */
    @Override
    public void setConsoleUserPasswordForSelf(String username, String oldPassword, String newPassword) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.setConsoleUserPasswordForSelf(sessionId, oldPassword, newPassword);
            return null;
        });
    }

    /**
     * Password-policy settings are read and written as one object through this pair of calls.
     */
    @Override
    public PasswordPolicySettings getPasswordPolicySettings() throws ApiServiceException_Exception {
        return exec.execute((sesionId, apiSerivce) -> {
            return apiSerivce.getPasswordPolicySettings(sesionId);
        });
    }

    @Override
    public void setPasswordPolicySettings(PasswordPolicySettings passwordPolicySettings) throws ApiServiceException_Exception {
        exec.execute((sesionId, apiService) -> {
            apiService.setPasswordPolicySettings(sesionId, passwordPolicySettings);
            return null;
        });
    }

    /**
     * Returns the server's boolean answer for the current session.
     */
    @Override
    public boolean heartbeat() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.heartbeat(sessionId);
        });
    }

    /**
     * Sends the client's script report and returns the server's update report.
     */
    @Override
    public ScriptsUpdateReport checkScriptsForUpdate(ClientScriptsUpdateReport clientScriptUpdateReport) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.checkScriptsForUpdate(sessionId, clientScriptUpdateReport);
        });
    }

    /**
     * The api-prefixed script and account calls return response wrapper objects, not the bare
     * values returned by the older script calls above.
     */
    @Override
    public ListScriptsResponse apiGetAllScripts() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiGetAllScripts(sessionId);
        });
    }

    @Override
    public ApiResponse apiCreateScript(CreateScriptDTO dto) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiCreateScript(sessionId, dto);
        });

    }

    @Override
    public ApiResponse apiDeleteScript(String id) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiDeleteScript(sessionId, id);
        });
    }

    @Override
    public ApiResponse apiUpdateScriptText(String id, String scriptText) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiUpdateScriptText(sessionId, id, scriptText);
        });
    }

    @Override
    public ApiResponse apiUpdateScript(Script script) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiUpdateScript(sessionId, script);
        });
    }

    @Override
    public ApiResponse apiRenameScript(String id, String scriptName) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiRenameScript(sessionId, id, scriptName);
        });
    }

    @Override
    public ListAccountsResponse apiGetAllAccounts() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiGetAllAccounts(sessionId);
        });
    }

    /**
     * Account creation returns an ApiKeyResponse, as does apiGenerateNewApiKeyForAccount below.
     */
    @Override
    public ApiKeyResponse apiCreateAccount(ApiAccount account) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiCreateAccount(sessionId, account);
        });
    }

    @Override
    public ApiResponse apiDeleteAccount(String id) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiDeleteAccount(sessionId, id);
        });
    }

    /**
     * The account is identified by id, and the new account data is sent as a separate object
     * alongside it.
     */
    @Override
    public UpdateAccountResponse apiUpdateAccount(String id, ApiAccount account) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiUpdateAccount(sessionId, id, account);
        });
    }

    @Override
    public ApiResponse apiRenameAccount(String id, String accountName) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiRenameAccount(sessionId, id, accountName);
        });
    }

    @Override
    public ApiKeyResponse apiGenerateNewApiKeyForAccount(String id) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiGenerateNewApiKeyForAccount(sessionId, id);
        });
    }

    @Override
    public ListSavedScriptsResponse apiGetAllSavedScripts() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiGetAllSavedScripts(sessionId);
        });
    }

    @Override
    public ApiResponse apiDeleteSavedScript(String id) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiDeleteSavedScript(sessionId, id);
        });
    }

    /**
     * Takes no arguments beyond the session, so it acts on every saved script the server
     * associates with that session.
     */
    @Override
    public DeleteAllSavedScriptsResponse apiDeleteAllSavedScripts() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.apiDeleteAllSavedScripts(sessionId);
        });
    }

    /**
     * Reads the rules as a typed JsonTransformPattern, while updateJsonParserRules writes them as
     * a raw JSON string.
     */
    @Override
    public JsonTransformPattern getJsonParserRules() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getJsonParserRules(sessionId);
        });
    }

    @Override
    public void updateJsonParserRules(String jsonRules) throws ApiServiceException_Exception {
        exec.execute((sessionId, apiService) -> {
            apiService.updateJsonParserRules(sessionId, jsonRules);
            return null;
        });
    }

    /**
     * Host report filters are regex strings sent unchanged; only the CSV variant takes a
     * delimiter.
     */
    @Override
    public HostStatsCsvReport hostCsvReport(String hostRegex, String domainRegex, long start, long finish, String delimeter) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.hostCsvReport(sessionId, hostRegex, domainRegex, start, finish, delimeter);
        });
    }

    @Override
    public HostStatsGuiReport hostGuiReport(String hostRegex, String domainRegex, long start, long finish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.hostGuiReport(sessionId, hostRegex, domainRegex, start, finish);
        });
    }

    @Override
    public EnrichedHostStatsGuiReport hostStatGuiReport(String hostRegex, String domainRegex, long start, long finish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.hostStatGuiReport(sessionId, hostRegex, domainRegex, start, finish);
        });
    }

    /**
     * Alert-event calls mirror the security-event search, count and fetch calls above and return
     * the same result types.
     */
    @Override
    public SecurityEventsSearchResults searchAlertEvents(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.searchAlertEvents(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public SecurityEventsSearchResults searchAlertEventsAsc(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.searchAlertEventsAsc(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public SecurityEventsSearchResults fetchAlertEventsWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.fetchAlertEventsWithOffset(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public SecurityEventsSearchResults fetchAlertEventsAscWithOffset(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.fetchAlertEventsAscWithOffset(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public SecurityEventsCountContainer alertEventsCountSearch(String search, SearchState state, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.alertEventsCountSearch(sessionId, search, state, timeStart, timeFinish);
        });
    }

    @Override
    public SecurityEventsSearchResults fetchAlertEvents(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.fetchAlertEvents(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    @Override
    public SecurityEventsSearchResults fetchAlertEventsAsc(String search, SearchState state, int pageLength, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.fetchAlertEventsAsc(sessionId, search, state, pageLength, timeStart, timeFinish);
        });
    }

    /**
     * Returns a SecurityEvent, like getSecurityEvent, but through the alert-event remote
     * operation.
     */
    @Override
    public SecurityEvent getAlertEvent(String securityEventId, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getAlertEvent(sessionId, securityEventId, timeStart, timeFinish);
        });
    }

    @Override
    public List<SavedQueryData> getAlertEventQueries() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getAlertEventQueries(sessionId);
        });
    }

    @Override
    public List<IndexDateRange> getAlertEventDateRangeByIndex(long timeStart, long timeFinish, boolean sortAsc) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getAlertEventDateRangeByIndex(sessionId, timeStart, timeFinish, sortAsc);
        });
    }

    /**
     * Alert counterpart of the Custom date-range calls, including the split value.
     */
    @Override
    public List<IndexDateRange> getCustomAlertEventDateRangeByIndex(long timeStart, long timeFinish, long split, boolean sortAsc) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getCustomAlertEventDateRangeByIndex(sessionId, timeStart, timeFinish, split, sortAsc);
        });
    }

    @Override
    public List<TermTimeHistogram> getALTermTimeHistogram(String query, String field, long timeStart, long timeFinish, int noOfTerms, String interval, boolean sortAsc) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getALTermTimeHistogram(sessionId, query, field, timeStart, timeFinish, noOfTerms, interval, sortAsc);
        });
    }

    /**
     * Filters data map names on the server with regexKey; compare getDataMapNames, which returns
     * all names.
     */
    @Override
    public List<String> getDataMapNamesWithRegex(String regexKey) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getDataMapNamesWithRegex(sessionId, regexKey);
        });
    }

    /**
     * Paged variant: skip and pageSize are forwarded unchanged, and the result is one aggregated
     * value object rather than a list.
     */
    @Override
    public DataMapAggValue getKeysWithLastUpdatedForDataMapAgg(String mapName, String regex, int skip, int pageSize) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getKeysWithLastUpdatedForDataMapAgg(sessionId, mapName, regex, skip, pageSize);
        });
    }

    /**
     * Asks the server for its API version string through the current session.
     */
    @Override
    public String getServerApiVersion() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getServerApiVersion(sessionId);
        });
    }

    /**
     * All filters and the index and size paging values are forwarded unchanged.
     */
    @Override
    public ListThreatIndicators getThreatIndicatorsBy(String type, String source, String tag, String confidenceLevel, long from, long to, int index, int size) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getThreatIndicatorsBy(sessionId, type, source, tag, confidenceLevel, from, to, index, size);
        });
    }


    /**
     * Purely local: returns the name recorded at the last successful login, or null if none has
     * succeeded yet. logoff does not clear it.
     */
    @Override
    public String getSessionUsername() throws ApiServiceException_Exception {
        return username;
    }

    /**
     * Like getKeysWithLastUpdatedForDataMap, takes a map name and key regex, but returns size
     * entries.
     */
    @Override
    public List<DataMapValueSize> getKeysWithSizeForDataMap(String mapName, String keyRegex) throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getKeysWithSizeForDataMap(sessionId, mapName, keyRegex);
        });
    }

    /**
     * Returns the server's list of process status entries.
     */
    @Override
    public List<PrometheusProcessStatus> getMonitorStats() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getMonitorStats(sessionId);
        });
    }

    /**
     * Returns the server's cluster health report as a single string.
     */
    @Override
    public String getSearchClusterHealthStats() throws ApiServiceException_Exception {
        return exec.execute((sessionId, apiService) -> {
            return apiService.getSearchClusterHealthStats(sessionId);
        });
    }

}
