package rs.co.jalnerex.aspen.stub;

import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import rs.co.jalnerex.aspen.api.service.ApiAccount;
import rs.co.jalnerex.aspen.api.service.ApiErrorMessage;
import rs.co.jalnerex.aspen.api.service.ApiKeyResponse;
import rs.co.jalnerex.aspen.api.service.ApiResponse;
import rs.co.jalnerex.aspen.api.service.ApiRole;
import rs.co.jalnerex.aspen.api.service.ErrorCode;
import rs.co.jalnerex.aspen.api.service.ListAccountsResponse;
import rs.co.jalnerex.aspen.api.service.UpdateAccountResponse;

/**
 * The central API's accounts (name, email, roles, query filter, enabled, API key and its expiry),
 * first read from the data file's "apiAccounts". Each account gets a generated API key. A refused
 * change is answered, as the central API does, with success false and an error message.
 */
final class ApiAccounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Stub stub;
    /**
     * In the order they were created (the methods are synchronized).
     */
    private final Map<String, ApiAccount> accounts = new LinkedHashMap<>();

    ApiAccounts(Stub stub) {
        this.stub = stub;
        for (JsonNode a : stub.data("apiAccounts")) {
            ApiAccount account = new ApiAccount();
            account.setName(a.path("name").asText());
            account.setEmail(a.path("email").asText(""));
            account.setQueryFilter(a.path("queryFilter").asText(""));
            account.setEnabled(a.path("enabled").asBoolean(true));
            a.path("roles").forEach(r -> account.getRoles().add(ApiRole.valueOf(r.asText())));
            add(account);
        }
    }

    static ApiErrorMessage error(ErrorCode code, String message) {
        ApiErrorMessage error = new ApiErrorMessage();
        error.setErrorCode(code);
        error.setMessage(message);
        return error;
    }

    static ApiResponse answer(ApiErrorMessage error) {
        ApiResponse response = new ApiResponse();
        response.setSuccess(error == null);
        response.setErrorMessage(error);
        return response;
    }

    private static String newApiKey() {
        byte[] key = new byte[24];
        RANDOM.nextBytes(key);
        return HexFormat.of().formatHex(key);
    }

    private ApiAccount add(ApiAccount account) {
        account.setId(UUID.randomUUID().toString());
        account.setCreated(System.currentTimeMillis());
        account.setApiKey(newApiKey());
        accounts.put(account.getId(), account);
        return account;
    }

    /**
     * Why this name can't be given to the account with this id (null for a new one), or null.
     */
    private ApiErrorMessage nameRefused(String name, String id) {
        if (name == null || name.isBlank()) {
            return error(ErrorCode.GENERIC_APP_ERROR, "An account needs a name.");
        }
        if (accounts.values().stream().anyMatch(a -> a.getName().equalsIgnoreCase(name) && !a.getId().equals(id))) {
            return error(ErrorCode.GENERIC_APP_ERROR, "An account named " + name + " already exists.");
        }
        return null;
    }

    private static ApiErrorMessage missing(String id) {
        return error(ErrorCode.ACCOUNT_DOESNT_EXIST, "No account has the id " + id + ".");
    }

    public synchronized ListAccountsResponse apiGetAllAccounts(String sessionId) {
        ListAccountsResponse response = new ListAccountsResponse();
        response.getAccounts().addAll(accounts.values());
        response.setSuccess(true);
        return response;
    }

    public synchronized ApiKeyResponse apiCreateAccount(String sessionId, ApiAccount account) {
        ApiKeyResponse response = new ApiKeyResponse();
        ApiErrorMessage refused = nameRefused(account.getName(), null);
        if (refused == null && account.getRoles().isEmpty()) {
            refused = error(ErrorCode.GENERIC_APP_ERROR, "An account needs at least one role.");
        }
        if (refused != null) {
            response.setErrorMessage(refused);
            return response;
        }
        response.setApiKey(add(account).getApiKey());
        response.setSuccess(true);
        stub.log("API account created: " + account.getName());
        return response;
    }

    public synchronized ApiResponse apiDeleteAccount(String sessionId, String id) {
        ApiAccount removed = id == null ? null : accounts.remove(id);
        if (removed != null) {
            stub.log("API account deleted: " + removed.getName());
        }
        return answer(removed == null ? missing(id) : null);
    }

    /**
     * Takes the name, email, roles, query filter, state and key expiry; the key and the creation
     * time stay the server's.
     */
    public synchronized UpdateAccountResponse apiUpdateAccount(String sessionId, String id, ApiAccount account) {
        UpdateAccountResponse response = new UpdateAccountResponse();
        ApiAccount stored = id == null ? null : accounts.get(id);
        ApiErrorMessage refused = stored == null ? missing(id) : nameRefused(account.getName(), id);
        if (refused != null) {
            response.setErrorMessage(refused);
            return response;
        }
        stored.setName(account.getName());
        stored.setEmail(account.getEmail());
        stored.setQueryFilter(account.getQueryFilter());
        stored.setEnabled(account.isEnabled());
        stored.setApiKeyExpiry(account.getApiKeyExpiry());
        stored.getRoles().clear();
        stored.getRoles().addAll(account.getRoles());
        response.setAccount(stored);
        response.setSuccess(true);
        stub.log("API account updated: " + stored.getName());
        return response;
    }

    public synchronized ApiResponse apiRenameAccount(String sessionId, String id, String accountName) {
        ApiAccount stored = id == null ? null : accounts.get(id);
        ApiErrorMessage refused = stored == null ? missing(id) : nameRefused(accountName, id);
        if (refused == null) {
            stub.log("API account renamed: " + stored.getName() + " to " + accountName);
            stored.setName(accountName);
        }
        return answer(refused);
    }

    public synchronized ApiKeyResponse apiGenerateNewApiKeyForAccount(String sessionId, String id) {
        ApiKeyResponse response = new ApiKeyResponse();
        ApiAccount stored = id == null ? null : accounts.get(id);
        if (stored == null) {
            response.setErrorMessage(missing(id));
            return response;
        }
        stored.setApiKey(newApiKey());
        response.setApiKey(stored.getApiKey());
        response.setSuccess(true);
        stub.log("new API key for " + stored.getName());
        return response;
    }

}
