package rs.co.jalnerex.aspen.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import rs.co.jalnerex.aspen.api.service.PusNode;
import rs.co.jalnerex.aspen.api.service.PusProcess;
import rs.co.jalnerex.aspen.api.service.PusReport;
import rs.co.jalnerex.aspen.api.service.PusReports;
import rs.co.jalnerex.aspen.api.service.Status;

/**
 * The server's process monitor (PUS), reporting on the stand-in's own processes under one node
 * named after its host. Each getPUSReports closes the report cycle that began with the previous
 * one: "Listener TCP" counts the requests the stand-in answered in it, takes as latency the
 * measured times of the answers this part and the threat searches gave, and as queue the log lines
 * the stand-in wrote; "Threats Crawler" reports from the cycle of the first threat search on (first
 * STARTING_UP, then ACTIVE): the indicators the searches answered, their times, and the indicators
 * held. The last KEPT reports of each process are answered.
 */
final class ProcessMonitor {

    static final int KEPT = 360;
    static final String LISTENER = "Listener TCP";
    static final String CRAWLER = "Threats Crawler";

    private final Stub stub;
    private final Map<String, LinkedList<PusReport>> reports = new LinkedHashMap<>();
    private final List<Long> answers = new ArrayList<>();
    private long cycleStart;
    private long requests;
    private long logLines;

    ProcessMonitor(Stub stub) {
        this.stub = stub;
        cycleStart = stub.startedAt();
        reports.put(LISTENER, new LinkedList<>());
    }

    public synchronized PusReports getPUSReports(String sessionId) {
        long began = System.nanoTime();
        long now = System.currentTimeMillis();
        List<Long> times = new ArrayList<>(answers);
        answers.clear();
        List<long[]> searches = stub.part(ThreatIndicators.class).takeSearches();
        searches.forEach(s -> times.add(s[0]));
        int lines = stub.logLines().size();
        add(LISTENER, now, stub.requestCount() - requests, times, lines - logLines, Status.ACTIVE);
        requests = stub.requestCount();
        logLines = lines;
        if (!searches.isEmpty() || reports.containsKey(CRAWLER)) {
            Status status = reports.containsKey(CRAWLER) ? Status.ACTIVE : Status.STARTING_UP;
            add(CRAWLER, now, searches.stream().mapToLong(s -> s[1]).sum(),
                    searches.stream().map(s -> s[0]).collect(Collectors.toList()), stub.part(ThreatIndicators.class).size(), status);
        }
        cycleStart = now;

        PusNode pusNode = new PusNode();
        pusNode.setName(stub.host());
        reports.forEach((name, list) -> {
            PusProcess process = new PusProcess();
            process.setName(name);
            process.getReports().addAll(list);
            pusNode.getProcesses().add(process);
        });
        PusReports answer = new PusReports();
        answer.getNodes().add(pusNode);
        answers.add(System.nanoTime() - began);
        return answer;
    }

    private void add(String process, long now, long count, List<Long> nanos, long queue, Status status) {
        PusReport r = new PusReport();
        r.setNodeName(stub.host());
        r.setProcessName(process);
        r.setStart(cycleStart);
        r.setFinish(now);
        r.setCount(count);
        r.setMinLatency((int) nanos.stream().mapToLong(Long::longValue).min().orElse(0));
        r.setMeanLatency((int) nanos.stream().mapToLong(Long::longValue).average().orElse(0));
        r.setMaxLatency((int) nanos.stream().mapToLong(Long::longValue).max().orElse(0));
        r.setMinIQBL((int) queue);
        r.setMeanIQBL((int) queue);
        r.setMaxIQBL((int) queue);
        r.setStatus(status);
        LinkedList<PusReport> list = reports.computeIfAbsent(process, p -> new LinkedList<>());
        list.add(r);
        if (list.size() > KEPT) {
            list.removeFirst();
        }
    }

}
