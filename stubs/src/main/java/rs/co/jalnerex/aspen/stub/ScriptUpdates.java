package rs.co.jalnerex.aspen.stub;

import java.util.LinkedHashMap;
import java.util.Map;

import rs.co.jalnerex.aspen.api.service.ChangeType;
import rs.co.jalnerex.aspen.api.service.ClientScriptsUpdateReport;
import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptTransfer;
import rs.co.jalnerex.aspen.api.service.ScriptsUpdateReport;

/**
 * The check of a server's scripts (the client's report) against the centralized server's, which
 * are the central API's scripts (ApiScripts), matched by type and name: a script only on the
 * centralized server is GREEN (its id is the centralized one), one only in the report RED, one in
 * the report without a hash YELLOW and one whose hash differs BLUE, these three with the
 * report's id and, but for RED, the centralized text. Scripts that are the same are left out.
 */
final class ScriptUpdates {

    private final Stub stub;

    ScriptUpdates(Stub stub) {
        this.stub = stub;
    }

    public ScriptsUpdateReport checkScriptsForUpdate(String sessionId, ClientScriptsUpdateReport clientScriptUpdateReport) {
        Map<String, Script> central = new LinkedHashMap<>();
        stub.part(ApiScripts.class).apiGetAllScripts(sessionId).getScripts().forEach(s -> central.put(s.getType() + "/" + s.getName(), s));
        ScriptsUpdateReport answer = new ScriptsUpdateReport();
        answer.setReport(new ScriptsUpdateReport.Report());
        for (ClientScriptsUpdateReport.Report.Entry entry : clientScriptUpdateReport.getReport().getEntry()) {
            Script local = entry.getValue();
            Script other = central.remove(local.getType() + "/" + local.getName());
            if (other == null) {
                add(answer, entry.getKey(), local, ChangeType.RED);
            } else if (local.getHash() == null || local.getHash().isEmpty()) {
                add(answer, entry.getKey(), other, ChangeType.YELLOW);
            } else if (!local.getHash().equals(other.getHash())) {
                add(answer, entry.getKey(), other, ChangeType.BLUE);
            }
        }
        central.values().forEach(s -> add(answer, s.getId(), s, ChangeType.GREEN));
        answer.setSuccess(true);
        stub.log("script updates checked: " + answer.getReport().getEntry().size() + " differ");
        return answer;
    }

    private static void add(ScriptsUpdateReport answer, String id, Script script, ChangeType changeType) {
        ScriptTransfer transfer = new ScriptTransfer();
        transfer.setId(id);
        transfer.setName(script.getName());
        transfer.setType(script.getType());
        transfer.setDescription(script.getDescription());
        transfer.setLanguage(script.getLanguage());
        transfer.setScript(script.getScript());
        transfer.setHash(script.getHash());
        transfer.setVersion(script.getVersion());
        transfer.setEnabled(script.isEnabled());
        transfer.setChangeType(changeType);
        ScriptsUpdateReport.Report.Entry entry = new ScriptsUpdateReport.Report.Entry();
        entry.setKey(id);
        entry.setValue(transfer);
        answer.getReport().getEntry().add(entry);
    }

}
