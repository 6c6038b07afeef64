/*
 * Timeline step that hides the renderer's stats and starts recording to a file. fromJsonMap
 * requires both start and fileName.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.Renderer;

public class StartRecordingStep extends Step {
    
    private final File destination;
    
    public static StartRecordingStep fromJsonMap(final Map<String, Object> map) {
        final Object start = map.get("start");
        final String fileName = (String)map.get("fileName");
        if (start == null) throw new IllegalArgumentException("start time missing");
        if (fileName == null) throw new IllegalArgumentException("fileName missing");
        return new StartRecordingStep(
            FloatFromJS.get(start),
            fileName
        );
    }

    public StartRecordingStep(final float start, final String fileName) {
        super(start, 0f);
        // fileName is a SimpleDateFormat pattern, resolved here at construction rather than at
        // trigger. Letters such as yyyy and HH become parts of the current time, so literal text
        // must be quoted, e.g. 'rec-'HHmm'.mp4'.
        final String formatted = (new SimpleDateFormat(fileName)).format(new Date());
        destination = new File(formatted);
    }

    @Override
    public void trigger(final Renderer renderer) {
        renderer.hideStats();
        renderer.startRecording(destination);
    }
}
