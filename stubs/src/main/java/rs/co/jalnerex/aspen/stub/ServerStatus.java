package rs.co.jalnerex.aspen.stub;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import rs.co.jalnerex.aspen.api.service.LogFile;
import rs.co.jalnerex.aspen.api.service.LogFileType;
import rs.co.jalnerex.aspen.api.service.PrometheusProcessStatus;
import rs.co.jalnerex.aspen.api.service.ScheduledTask;

/**
 * The server's status as the stand-in knows it of itself. Its logs are its own log lines: all of
 * them as the server log, those of its web container (listening, sessions, refused operations) as
 * the Tomcat log and those of the scripts and tasks as the scripts log; each the last lines asked
 * for, created when the stand-in started and last modified at its last line. Its process statuses
 * (the listener answering, the scheduler running while a task is enabled) and its request count;
 * the health of its search cluster, the stand-in alone.
 */
final class ServerStatus {

    private static final Pattern TOMCAT = Pattern.compile("listening on|session |not supported");
    private static final Pattern SCRIPTS = Pattern.compile("script|task ");

    private final Stub stub;

    ServerStatus(Stub stub) {
        this.stub = stub;
    }

    public LogFile getServerLog(String sessionId, int lastNLines) {
        return log(LogFileType.SERVER, lastNLines, null);
    }

    public LogFile getTomcatLog(String sessionId, int lastNLines) {
        return log(LogFileType.TOMCAT, lastNLines, TOMCAT);
    }

    public LogFile getScriptsLog(String sessionId, int lastNLines) {
        return log(LogFileType.SCRIPTS, lastNLines, SCRIPTS);
    }

    /**
     * A line is its time (23 characters), a space and what happened.
     */
    private LogFile log(LogFileType type, int lastNLines, Pattern of) {
        List<String> lines = stub.logLines().stream().filter(l -> of == null || of.matcher(l.substring(24)).lookingAt())
                .collect(Collectors.toList());
        lines = lines.subList(Math.max(0, lines.size() - lastNLines), lines.size());
        LogFile log = new LogFile();
        log.setType(type);
        log.setFile(lines.stream().map(l -> l + "\n").collect(Collectors.joining()).getBytes(StandardCharsets.UTF_8));
        log.setSize(log.getFile().length);
        log.setCreationTime(stub.startedAt());
        log.setLastModified(lines.isEmpty() ? stub.startedAt() : LocalDateTime.parse(lines.get(lines.size() - 1).substring(0, 23).replace(' ', 'T'))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return log;
    }

    public List<PrometheusProcessStatus> getMonitorStats(String sessionId) {
        List<PrometheusProcessStatus> stats = new ArrayList<>();
        stats.add(stat("listener_status", 1));
        stats.add(stat("scheduler_status", stub.part(Scripts.class).getAllTasks(sessionId).stream().anyMatch(ScheduledTask::isEnabled) ? 1 : 0));
        stats.add(stat("requests_total", stub.requestCount()));
        return stats;
    }

    private static PrometheusProcessStatus stat(String name, long value) {
        PrometheusProcessStatus stat = new PrometheusProcessStatus();
        stat.setProcessName(name);
        stat.setValue(String.valueOf(value));
        return stat;
    }

    public String getSearchClusterHealthStats(String sessionId) {
        return String.format("{%n  \"cluster_name\" : \"aspen-stand-in\",%n  \"status\" : \"green\",%n  \"number_of_nodes\" : 1,%n"
                + "  \"node\" : \"%s\",%n  \"uptime_in_millis\" : %d,%n  \"requests\" : %d%n}",
                stub.host(), System.currentTimeMillis() - stub.startedAt(), stub.requestCount());
    }

}
