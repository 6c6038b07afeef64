package rs.co.jalnerex.aspen.stub;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;

/**
 * What the 3D visualization reads: its named rule sets, the server scripts of type
 * VISUALISATION_RULESET (kept by Scripts, first read from the data file's "scripts"), and the
 * security events of a time range, oldest first, a page from the state's offset (from Events).
 */
final class Visualizations {

    private final Stub stub;

    Visualizations(Stub stub) {
        this.stub = stub;
    }

    public Script getVisualizationRuleSetByName(String sessionId, String scriptName) throws ApiServiceException_Exception {
        return stub.part(Scripts.class).getScriptsByType(sessionId, ScriptType.VISUALISATION_RULESET).stream()
                .filter(s -> s.getName().equals(scriptName)).findFirst()
                .orElseThrow(() -> Stub.fault(ApiServiceExceptionType.NOT_FOUND, String.valueOf(scriptName)));
    }

    public SecurityEventsSearchResults searchSecurityEventsAsc(String sessionId, String search, SearchState state, int pageLength, long timeStart, long timeFinish) {
        return stub.part(Events.class).fetch(Events.Kind.SECURITY, search, state, pageLength, timeStart, timeFinish, true);
    }
}
