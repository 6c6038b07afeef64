package rs.co.jalnerex.aspen.stub;

import java.util.Comparator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.digest.DigestUtils;

import com.fasterxml.jackson.databind.JsonNode;

import rs.co.jalnerex.aspen.api.service.ApiErrorMessage;
import rs.co.jalnerex.aspen.api.service.ApiResponse;
import rs.co.jalnerex.aspen.api.service.CreateScriptDTO;
import rs.co.jalnerex.aspen.api.service.DeleteAllSavedScriptsResponse;
import rs.co.jalnerex.aspen.api.service.ErrorCode;
import rs.co.jalnerex.aspen.api.service.ListSavedScriptsResponse;
import rs.co.jalnerex.aspen.api.service.ListScriptsResponse;
import rs.co.jalnerex.aspen.api.service.SavedScript;
import rs.co.jalnerex.aspen.api.service.SavedScriptType;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;

/**
 * The central API's own scripts (by type, in order, with version and hash), first read from the
 * data file's "apiScripts", and the scripts that servers saved to it, read from "apiSavedScripts"
 * (each with the server's address as originIp), which can only be listed and deleted. Refusals are
 * answered with success false and an error message, as for the accounts.
 */
final class ApiScripts {

    private final Stub stub;
    private final Map<String, Script> scripts = new ConcurrentHashMap<>();
    private final Map<String, SavedScript> savedScripts = new ConcurrentHashMap<>();

    ApiScripts(Stub stub) {
        this.stub = stub;
        for (JsonNode s : stub.data("apiScripts")) {
            Scripts.add(scripts, s.path("name").asText(), s.path("script").asText(""), "javascript", s.path("description").asText(""),
                    ScriptType.valueOf(s.path("type").asText())).setEnabled(s.path("enabled").asBoolean(true));
        }
        for (JsonNode s : stub.data("apiSavedScripts")) {
            SavedScript saved = new SavedScript();
            saved.setId(UUID.randomUUID().toString());
            saved.setName(s.path("name").asText());
            saved.setType(SavedScriptType.valueOf(s.path("type").asText()));
            saved.setOriginIp(s.path("originIp").asText());
            saved.setDescription(s.path("description").asText(""));
            saved.setLanguage("javascript");
            saved.setScript(s.path("script").asText(""));
            saved.setHash(DigestUtils.sha256Hex(saved.getScript()));
            saved.setOrder(s.path("order").asLong());
            saved.setVersion(1);
            saved.setEnabled(s.path("enabled").asBoolean(true));
            savedScripts.put(saved.getId(), saved);
        }
    }

    /**
     * Why this name can't be given to a script of this type (other than the one with this id), or
     * null.
     */
    private ApiErrorMessage nameRefused(String name, ScriptType type, String id) {
        if (name == null || name.isBlank()) {
            return ApiAccounts.error(ErrorCode.GENERIC_APP_ERROR, "A script needs a name.");
        }
        if (scripts.values().stream().anyMatch(s -> s.getType() == type && s.getName().equals(name) && !s.getId().equals(id))) {
            return ApiAccounts.error(ErrorCode.SCRIPT_EXISTS, "A script named " + name + " already exists.");
        }
        return null;
    }

    private static ApiErrorMessage missing(String id) {
        return ApiAccounts.error(ErrorCode.SCRIPT_DOESNT_EXIST, "No script has the id " + id + ".");
    }

    public ListScriptsResponse apiGetAllScripts(String sessionId) {
        ListScriptsResponse response = new ListScriptsResponse();
        scripts.values().stream().sorted(Scripts.ORDER).forEach(response.getScripts()::add);
        response.setSuccess(true);
        return response;
    }

    public synchronized ApiResponse apiCreateScript(String sessionId, CreateScriptDTO dto) {
        ApiErrorMessage refused = nameRefused(dto.getName(), dto.getType(), null);
        if (refused == null) {
            Scripts.add(scripts, dto.getName(), dto.getScriptText() == null ? "" : dto.getScriptText(), dto.getLanguage(), dto.getDescription(), dto.getType())
                    .setEnabled(true);
            stub.log("API script created: " + dto.getName());
        }
        return ApiAccounts.answer(refused);
    }

    public ApiResponse apiDeleteScript(String sessionId, String id) {
        Script removed = id == null ? null : scripts.remove(id);
        if (removed != null) {
            stub.log("API script deleted: " + removed.getName());
        }
        return ApiAccounts.answer(removed == null ? missing(id) : null);
    }

    /**
     * A changed text makes a new version and keeps the old text as the previous script.
     */
    public synchronized ApiResponse apiUpdateScriptText(String sessionId, String id, String scriptText) {
        Script stored = id == null ? null : scripts.get(id);
        if (stored != null) {
            Scripts.setText(stored, scriptText);
            stub.log("API script text saved: " + stored.getName() + " (version " + stored.getVersion() + ")");
        }
        return ApiAccounts.answer(stored == null ? missing(id) : null);
    }

    /**
     * Takes the client's text, description, language, order and state.
     */
    public synchronized ApiResponse apiUpdateScript(String sessionId, Script script) {
        Script stored = script.getId() == null ? null : scripts.get(script.getId());
        if (stored != null) {
            Scripts.setText(stored, script.getScript());
            stored.setDescription(script.getDescription());
            stored.setLanguage(script.getLanguage());
            stored.setOrder(script.getOrder());
            stored.setEnabled(script.isEnabled());
            stub.log("API script updated: " + stored.getName());
        }
        return ApiAccounts.answer(stored == null ? missing(script.getId()) : null);
    }

    public synchronized ApiResponse apiRenameScript(String sessionId, String id, String scriptName) {
        Script stored = id == null ? null : scripts.get(id);
        ApiErrorMessage refused = stored == null ? missing(id) : nameRefused(scriptName, stored.getType(), id);
        if (refused == null) {
            stub.log("API script renamed: " + stored.getName() + " to " + scriptName);
            stored.setName(scriptName);
        }
        return ApiAccounts.answer(refused);
    }

    public ListSavedScriptsResponse apiGetAllSavedScripts(String sessionId) {
        ListSavedScriptsResponse response = new ListSavedScriptsResponse();
        savedScripts.values().stream().sorted(Comparator.comparing(SavedScript::getOriginIp).thenComparing(SavedScript::getType)
                .thenComparingLong(SavedScript::getOrder)).forEach(response.getScripts()::add);
        response.setSuccess(true);
        return response;
    }

    public ApiResponse apiDeleteSavedScript(String sessionId, String id) {
        SavedScript removed = id == null ? null : savedScripts.remove(id);
        if (removed != null) {
            stub.log("saved script deleted: " + removed.getName() + " of " + removed.getOriginIp());
        }
        return ApiAccounts.answer(removed == null ? missing(id) : null);
    }

    public synchronized DeleteAllSavedScriptsResponse apiDeleteAllSavedScripts(String sessionId) {
        DeleteAllSavedScriptsResponse response = new DeleteAllSavedScriptsResponse();
        response.setCount(savedScripts.size());
        savedScripts.clear();
        response.setSuccess(true);
        stub.log("all " + response.getCount() + " saved scripts deleted");
        return response;
    }

}
