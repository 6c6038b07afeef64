package rs.co.jalnerex.aspen.stub;

import java.io.IOException;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import rs.co.jalnerex.aspen.api.service.ApiServiceException;
import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;

/**
 * The stand-in's state: the data file, the sessions, its own log and request count, and the parts
 * that answer the operations.
 */
public final class Stub {

    /**
     * The JSON reader and writer that the parts share.
     */
    static final ObjectMapper JSON = new ObjectMapper();

    private final JsonNode data;
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong requests = new AtomicLong();
    private final long started = System.currentTimeMillis();
    private final ConsoleUsers users;
    private final List<Object> parts = new ArrayList<>();
    private String apiVersion = System.getProperty("stub.apiVersion", "7.3.2-stub");
    private final String host = System.getProperty("stub.host", "localhost");

    Stub(Path dataFile) throws IOException {
        data = JSON.readTree(dataFile.toFile());
        users = new ConsoleUsers(data);
        // One line a part; a part may use the parts added before it (part(Class)).
        parts.add(new Sessions(this));
        parts.add(new Scripts(this));
        parts.add(new ThreatIndicators(this));
        parts.add(new ProcessMonitor(this));
        parts.add(new UserManagement(this));
        parts.add(new Destinations(this));
        parts.add(new ApiAccounts(this));
        parts.add(new ApiScripts(this));
        parts.add(new ParsingRules(this));
        parts.add(new Visualizations(this));
        parts.add(new Events(this));
        parts.add(new DataMaps(this));
        parts.add(new SourceStatistics(this));
        parts.add(new ScriptUpdates(this));
        parts.add(new ServerStatus(this));
        parts.add(new RawLogs(this));
    }

    List<Object> parts() {
        return parts;
    }

    /**
     * The part of this class, for a part that works on another part's state.
     */
    public <T> T part(Class<T> type) {
        return parts.stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    /**
     * The section of the data file under this key (a missing node when it has none).
     */
    public JsonNode data(String key) {
        return data.path(key);
    }

    public ConsoleUsers users() {
        return users;
    }

    /**
     * The host the stand-in is published on and names itself by.
     */
    String host() {
        return host;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    String openSession(String username) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, username);
        log("session opened for " + username);
        return sid;
    }

    void closeSession(String sid) {
        String username = sessions.remove(sid);
        log("session closed for " + username);
    }

    /**
     * The user of a session; INVALID_SESSION when the id is unknown.
     */
    public String username(String sid) throws ApiServiceException_Exception {
        String username = sid == null ? null : sessions.get(sid);
        if (username == null) {
            throw fault(ApiServiceExceptionType.INVALID_SESSION);
        }
        return username;
    }

    public void log(String line) {
        String stamped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " " + line;
        log.add(stamped);
        System.out.println(stamped);
    }

    public List<String> logLines() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void countRequest() {
        requests.incrementAndGet();
    }

    public long requestCount() {
        return requests.get();
    }

    public long startedAt() {
        return started;
    }

    public static ApiServiceException_Exception fault(ApiServiceExceptionType type, String... data) {
        ApiServiceException info = new ApiServiceException();
        info.setType(type);
        info.setMessage(type + (data.length > 0 ? ": " + String.join(", ", data) : ""));
        info.getData().addAll(Arrays.asList(data));
        return new ApiServiceException_Exception(info.getMessage(), info);
    }

    /**
     * The regex (null is the empty one) compiled with these flags; INVALID_ARGUMENT when it is not
     * one.
     */
    static Pattern pattern(String regex, int flags) throws ApiServiceException_Exception {
        try {
            return Pattern.compile(regex == null ? "" : regex, flags);
        } catch (PatternSyntaxException ex) {
            throw fault(ApiServiceExceptionType.INVALID_ARGUMENT, regex);
        }
    }

}
