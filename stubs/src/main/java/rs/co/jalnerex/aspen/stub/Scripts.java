package rs.co.jalnerex.aspen.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.codec.digest.DigestUtils;

import com.fasterxml.jackson.databind.JsonNode;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ScheduledTask;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;

/**
 * The server's scripts (by type, in order, with version and hash) and its scheduled tasks, first
 * read from the data file's "scripts" (name, type, language, description, enabled, script).
 */
final class Scripts {

    private final Stub stub;
    private final Map<String, Script> scripts = new ConcurrentHashMap<>();
    private final Map<String, ScheduledTask> tasks = new ConcurrentHashMap<>();

    Scripts(Stub stub) {
        this.stub = stub;
        for (JsonNode s : stub.data("scripts")) {
            Script script = add(scripts, s.path("name").asText(), s.path("script").asText(""), s.path("language").asText("javascript"),
                    s.path("description").asText(""), ScriptType.valueOf(s.path("type").asText()));
            script.setEnabled(s.path("enabled").asBoolean(true));
        }
    }

    /**
     * The order of the script lists: by type, then by the order within the type.
     */
    static final Comparator<Script> ORDER = Comparator.comparing(Script::getType).thenComparingLong(Script::getOrder);

    /**
     * Puts a new script of version 1 into these scripts (by id), last in its type's order.
     */
    static synchronized Script add(Map<String, Script> scripts, String name, String text, String language, String description, ScriptType type) {
        Script script = new Script();
        script.setId(UUID.randomUUID().toString());
        script.setName(name);
        script.setLanguage(language);
        script.setDescription(description);
        script.setType(type);
        script.setOrder(scripts.values().stream().filter(s -> s.getType() == type).mapToLong(Script::getOrder).max().orElse(0) + 1);
        script.setVersion(1);
        script.setScript(text);
        script.setHash(DigestUtils.sha256Hex(text));
        scripts.put(script.getId(), script);
        return script;
    }

    /**
     * A changed text (null is empty) makes a new version and keeps the old text as the previous
     * script.
     */
    static void setText(Script stored, String text) {
        text = text == null ? "" : text;
        if (!text.equals(stored.getScript())) {
            stored.setPrevScript(stored.getScript());
            stored.setScript(text);
            stored.setHash(DigestUtils.sha256Hex(text));
            stored.setVersion(stored.getVersion() + 1);
        }
    }

    private Script find(String id) throws ApiServiceException_Exception {
        Script script = id == null ? null : scripts.get(id);
        if (script == null) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, String.valueOf(id));
        }
        return script;
    }

    private void requireNewName(String name, ScriptType type) throws ApiServiceException_Exception {
        if (name == null || name.isBlank()) {
            throw Stub.fault(ApiServiceExceptionType.INVALID_ARGUMENT, "a script needs a name");
        }
        if (scripts.values().stream().anyMatch(s -> s.getType() == type && s.getName().equals(name))) {
            throw Stub.fault(ApiServiceExceptionType.ALREADY_EXISTS, name);
        }
    }

    public List<Script> getAllScripts(String sessionId) {
        return scripts.values().stream().sorted(ORDER).collect(Collectors.toList());
    }

    public List<Script> getScriptsByType(String sessionId, ScriptType scriptType) {
        return getAllScripts(sessionId).stream().filter(s -> s.getType() == scriptType).collect(Collectors.toList());
    }

    public Script createScript(String sessionId, String scriptName, String scriptLang, String scriptDesc, ScriptType scriptType) throws ApiServiceException_Exception {
        requireNewName(scriptName, scriptType);
        stub.log("script created: " + scriptName);
        return add(scripts, scriptName, "", scriptLang, scriptDesc, scriptType);
    }

    public void createScriptWithText(String sessionId, String scriptName, String scriptText, String scriptLang, String scriptDesc, ScriptType scriptType) throws ApiServiceException_Exception {
        requireNewName(scriptName, scriptType);
        add(scripts, scriptName, scriptText, scriptLang, scriptDesc, scriptType);
        stub.log("script created: " + scriptName);
    }

    /**
     * Takes the client's text, description, language, order and state; a changed text makes a new
     * version and keeps the old text as the previous script.
     */
    public synchronized void updateScript(String sessionId, Script script) throws ApiServiceException_Exception {
        Script stored = find(script.getId());
        setText(stored, script.getScript());
        stored.setDescription(script.getDescription());
        stored.setLanguage(script.getLanguage());
        stored.setOrder(script.getOrder());
        stored.setEnabled(script.isEnabled());
        stub.log("script updated: " + stored.getName());
    }

    public void updateScripts(String sessionId, List<Script> scripts) throws ApiServiceException_Exception {
        for (Script script : scripts) {
            updateScript(sessionId, script);
        }
    }

    public synchronized Script renameScript(String sessionId, Script script) throws ApiServiceException_Exception {
        Script stored = find(script.getId());
        if (!stored.getName().equals(script.getName())) {
            requireNewName(script.getName(), stored.getType());
        }
        stub.log("script renamed: " + stored.getName() + " to " + script.getName());
        // The script's tasks follow it.
        tasks.values().stream().filter(t -> t.getScriptName().equals(stored.getName())).forEach(t -> t.setScriptName(script.getName()));
        stored.setName(script.getName());
        return stored;
    }

    public void deleteScript(String sessionId, String scriptId) throws ApiServiceException_Exception {
        stub.log("script deleted: " + find(scriptId).getName());
        scripts.remove(scriptId);
    }

    public void deleteScripts(String sessionId, List<Script> scripts) throws ApiServiceException_Exception {
        for (Script script : scripts) {
            deleteScript(sessionId, script.getId());
        }
    }

    public void enableScript(String sessionId, Script script, boolean enable) throws ApiServiceException_Exception {
        find(script.getId()).setEnabled(enable);
        stub.log("script " + (enable ? "enabled: " : "disabled: ") + script.getName());
    }

    public void enableScripts(String sessionId, List<Script> scripts, boolean enable) throws ApiServiceException_Exception {
        for (Script script : scripts) {
            enableScript(sessionId, script, enable);
        }
    }

    public List<ScheduledTask> getAllTasks(String sessionId) {
        return new ArrayList<>(tasks.values());
    }

    public boolean addTask(String sessionId, String scriptName, String cronSpec, boolean enabled) throws ApiServiceException_Exception {
        if (scripts.values().stream().noneMatch(s -> s.getName().equals(scriptName))) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, scriptName);
        }
        ScheduledTask task = new ScheduledTask();
        task.setId(UUID.randomUUID().toString());
        task.setScriptName(scriptName);
        task.setCronSpec(cronSpec);
        task.setEnabled(enabled);
        tasks.put(task.getId(), task);
        stub.log("task added for " + scriptName + ": " + cronSpec);
        return true;
    }

    public void updateTask(String sessionId, String id, String scriptName, String cronSpec, boolean enabled) throws ApiServiceException_Exception {
        ScheduledTask task = tasks.get(id);
        if (task == null) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, id);
        }
        task.setScriptName(scriptName);
        task.setCronSpec(cronSpec);
        task.setEnabled(enabled);
    }

    public void deleteTask(String sessionId, String id) {
        tasks.remove(id);
    }

    public void deleteTasks(String sessionId, List<ScheduledTask> tasks) {
        tasks.forEach(t -> this.tasks.remove(t.getId()));
    }

}
