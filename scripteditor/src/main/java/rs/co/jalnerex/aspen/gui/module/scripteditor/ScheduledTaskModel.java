/*
 * Holds scheduled tasks for the script editor as a plain list plus a map of changed tasks keyed by
 * string. Getters hand out the live collections, so a caller's edits change the model directly,
 * and the setters swap in the caller's collection without copying it.
 */
package rs.co.jalnerex.aspen.gui.module.scripteditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rs.co.jalnerex.aspen.api.service.ScheduledTask;

public class ScheduledTaskModel {
    List<ScheduledTask> tasks = new ArrayList<>();
    Map<String, ScheduledTask> changedTasks = new HashMap<>();            
    
    public ScheduledTaskModel(){
        
    }

    public List<ScheduledTask> getAllTasks() {
        return tasks;
    }

    public ScheduledTask getTaskByScriptName(String scriptName) {
        // Linear scan that returns the first task whose script name matches exactly
        // (case-sensitive), or null when none matches.
        return tasks.stream()
                .filter(t -> t.getScriptName().equals(scriptName))
                .findFirst().orElse(null);        
    }
    
    public void setTasks(List<ScheduledTask> tasks) {
        this.tasks = tasks;
    }

    public Map<String, ScheduledTask> getChangedTasks() {
        return changedTasks;
    }

    public void setChangedTasks(Map<String, ScheduledTask> changedTasks) {
        this.changedTasks = changedTasks;
    }
    
    
    
}
