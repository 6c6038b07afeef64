/*
 * Reads a script file and turns it into Step objects by evaluating it with the JavaScript engine
 * and dispatching each entry on its action name.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class JsonScriptParser {

    private final String script;

    public JsonScriptParser(File script) throws IOException {
        // Decodes the bytes with the platform default charset.
        this.script = new String(Files.readAllBytes(script.toPath()));
    }

    public Collection<Step> parse() throws ScriptException {
        Collection<Step> ret = new ArrayList<>();
        ScriptEngine engine = new ScriptEngineManager().getEngineByName("JavaScript");
        // The script must evaluate to a map with a "steps" entry, which maps step names to
        // objects. Each object's first key is the action and its value holds that action's
        // parameters; for example, {"objectGlow": {...}} goes to ObjectGlowStep.fromJsonMap with
        // the inner map.
        Map map = (Map) engine.eval(script);
        Map<String, Object> steps = (Map<String, Object>) map.get("steps");
        for (String k : steps.keySet()) {
            String action = (String) ((Map) steps.get(k)).keySet().iterator().next();
            Map obj = (Map) ((Map) steps.get(k)).get(action);
            // Actions are matched case-insensitively, so "cameraFlyTo" and "CAMERAFLYTO" both
            // work, and unknown actions are skipped. Step order follows the map's key order.
            switch (action.toLowerCase()) {
                case "startrecording": {
                    ret.add(StartRecordingStep.fromJsonMap(obj));
                    break;
                }
                case "stoprecording": {
                    ret.add(StopRecordingStep.fromJsonMap(obj));
                    break;
                }
                case "cameraflyto": {
                    ret.add(CameraFlyToStep.fromJsonMap(obj));
                    break;
                }
                case "objectglow": {
                    ret.add(ObjectGlowStep.fromJsonMap(obj));
                    break;
                }
            }
        }

        return ret;
    }
}
