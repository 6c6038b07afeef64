package rs.co.jalnerex.aspen.stub;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;

/**
 * The 3D visualization's named rule sets: the server scripts of type VISUALISATION_RULESET (kept
 * by Scripts, first read from the data file's "scripts").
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
}
