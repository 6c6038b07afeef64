package rs.co.jalnerex.aspen.stub;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.lucene.queryparser.classic.ParseException;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.EnrichedHostStatsGuiReport;
import rs.co.jalnerex.aspen.api.service.HostStatsAgg;
import rs.co.jalnerex.aspen.api.service.HostStatsAggObject;
import rs.co.jalnerex.aspen.api.service.HostStatsCsvReport;
import rs.co.jalnerex.aspen.api.service.HostStatsGuiReport;
import rs.co.jalnerex.aspen.api.service.HostsPerDomainAggObject;
import rs.co.jalnerex.aspen.api.service.Pair;
import rs.co.jalnerex.aspen.api.service.PerDayCount;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;

/**
 * Statistics of the hosts that sent the security events in [start, finish) (Events' store): per
 * host its domains, fully qualified names, tags (extra.tags), addresses (where.source_ip), events
 * per day and domain, first and last event; per domain its number of hosts; an overview. The host
 * is where.hostname; its domain where.domain, else what follows the hostname's first dot, else "";
 * its fqdn where.fqdn, else the hostname joined to its domain. A host or domain regex matches when
 * it is found in the name (an empty one matches all). Hosts come by number of events, most first.
 */
final class SourceStatistics {

    private static final DateTimeFormatter HUMAN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
    private final Stub stub;

    SourceStatistics(Stub stub) {
        this.stub = stub;
    }

    /**
     * The hosts and their domains: one report's rows.
     */
    private static final class Report {

        final Map<String, HostStatsAgg> hosts = new TreeMap<>();
        final Map<String, HostsPerDomainAggObject> domains = new TreeMap<>();
        final Map<String, TreeSet<String>> hostsOfDomain = new TreeMap<>();
        long events;

        List<HostStatsAgg> hosts() {
            return hosts.values().stream().sorted(Comparator.comparingLong(HostStatsAgg::getSum).reversed()).collect(Collectors.toList());
        }
    }

    private static String where(SecurityEvent e, String key) {
        return e.getWhere() == null ? null : e.getWhere().getEntry().stream().filter(f -> key.equals(f.getKey())).map(f -> f.getValue()).findFirst().orElse(null);
    }

    private static String extra(SecurityEvent e, String key) {
        return e.getExtra() == null ? null : e.getExtra().getEntry().stream().filter(f -> key.equals(f.getKey())).map(f -> f.getValue()).findFirst().orElse(null);
    }

    private static void addOnce(List<String> values, String value) {
        if (value != null && !values.contains(value)) {
            values.add(value);
        }
    }

    private Report report(String hostRegex, String domainRegex, long start, long finish) throws ApiServiceException_Exception {
        Pattern host = Stub.pattern(hostRegex, 0), domain = Stub.pattern(domainRegex, 0);
        Events events = stub.part(Events.class);
        List<Object> found;
        try {
            found = events.search(Events.Kind.SECURITY, "*", start, finish, 0, (int) events.count(Events.Kind.SECURITY, "*", start, finish), true);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        } catch (ParseException ex) {
            throw new IllegalStateException(ex);
        }
        Report r = new Report();
        for (Object o : found) {
            SecurityEvent e = (SecurityEvent) o;
            String name = where(e, "hostname");
            if (name == null) {
                continue;
            }
            String d = where(e, "domain") != null ? where(e, "domain") : name.contains(".") ? name.substring(name.indexOf('.') + 1) : "";
            if (!host.matcher(name).find() || !domain.matcher(d).find()) {
                continue;
            }
            r.events++;
            HostStatsAgg h = r.hosts.computeIfAbsent(name, n -> {
                HostStatsAgg agg = new HostStatsAgg();
                agg.setHost(n);
                agg.setFirstActive(Long.MAX_VALUE);
                return agg;
            });
            addOnce(h.getDomains(), d);
            addOnce(h.getFqdns(), where(e, "fqdn") != null ? where(e, "fqdn") : name.contains(".") || d.isEmpty() ? name : name + "." + d);
            addOnce(h.getTags(), extra(e, "tags"));
            addOnce(h.getIps(), where(e, "source_ip"));
            h.setSum(h.getSum() + 1);
            h.setFirstActive(Math.min(h.getFirstActive(), e.getTimestamp()));
            h.setLastActive(Math.max(h.getLastActive(), e.getTimestamp()));
            String day = DAY.format(Instant.ofEpochMilli(e.getTimestamp()));
            PerDayCount perDay = h.getPerDayCounts().stream().filter(p -> p.getDay().equals(day) && p.getDomain().equals(d)).findFirst().orElseGet(() -> {
                PerDayCount p = new PerDayCount();
                p.setDay(day);
                p.setDomain(d);
                h.getPerDayCounts().add(p);
                return p;
            });
            perDay.setCount(perDay.getCount() + 1);
            HostsPerDomainAggObject dom = r.domains.computeIfAbsent(d, n -> {
                HostsPerDomainAggObject agg = new HostsPerDomainAggObject();
                agg.setDomain(n);
                agg.setFirstActive(Long.MAX_VALUE);
                return agg;
            });
            r.hostsOfDomain.computeIfAbsent(d, n -> new TreeSet<>()).add(name);
            dom.setCount(r.hostsOfDomain.get(d).size());
            dom.setFirstActive(Math.min(dom.getFirstActive(), e.getTimestamp()));
            dom.setLastActive(Math.max(dom.getLastActive(), e.getTimestamp()));
        }
        r.hosts.values().forEach(h -> {
            h.setHumanFirstActive(HUMAN.format(Instant.ofEpochMilli(h.getFirstActive())));
            h.setHumanLastActive(HUMAN.format(Instant.ofEpochMilli(h.getLastActive())));
        });
        r.domains.values().forEach(d -> {
            d.setHumanFirstActive(HUMAN.format(Instant.ofEpochMilli(d.getFirstActive())));
            d.setHumanLastActive(HUMAN.format(Instant.ofEpochMilli(d.getLastActive())));
        });
        return r;
    }

    private static List<Pair> overview(Report r, long start, long finish) {
        List<Pair> overview = new ArrayList<>();
        String[][] rows = {{"Events", String.valueOf(r.events)}, {"Hosts", String.valueOf(r.hosts.size())}, {"Domains", String.valueOf(r.domains.size())},
            {"Start", HUMAN.format(Instant.ofEpochMilli(start))}, {"Finish", HUMAN.format(Instant.ofEpochMilli(finish))}};
        for (String[] row : rows) {
            Pair p = new Pair();
            p.setKey(row[0]);
            p.setValue(row[1]);
            overview.add(p);
        }
        return overview;
    }

    private static List<HostsPerDomainAggObject> perDomain(Report r) {
        return r.domains.values().stream().sorted(Comparator.comparingLong(HostsPerDomainAggObject::getCount).reversed()).collect(Collectors.toList());
    }

    public EnrichedHostStatsGuiReport hostStatGuiReport(String sessionId, String hostRegex, String domainRegex, long start, long finish) throws ApiServiceException_Exception {
        Report r = report(hostRegex, domainRegex, start, finish);
        EnrichedHostStatsGuiReport report = new EnrichedHostStatsGuiReport();
        report.getOverview().addAll(overview(r, start, finish));
        report.getHostsPerDomain().addAll(perDomain(r));
        report.getSumOfCountsPerHostname().addAll(r.hosts());
        return report;
    }

    /**
     * The same report as hostStatGuiReport, its hosts without tags and addresses.
     */
    public HostStatsGuiReport hostGuiReport(String sessionId, String hostRegex, String domainRegex, long start, long finish) throws ApiServiceException_Exception {
        Report r = report(hostRegex, domainRegex, start, finish);
        HostStatsGuiReport report = new HostStatsGuiReport();
        report.getOverview().addAll(overview(r, start, finish));
        report.getHostsPerDomain().addAll(perDomain(r));
        report.getSumOfCountsPerHostname().addAll(new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .convertValue(r.hosts(), new TypeReference<List<HostStatsAggObject>>() {
                }));
        return report;
    }

    /**
     * The hosts as CSV with this delimiter, a header line first; several values of a cell are
     * separated by spaces.
     */
    public HostStatsCsvReport hostCsvReport(String sessionId, String hostRegex, String domainRegex, long start, long finish, String delimeter)
            throws ApiServiceException_Exception {
        StringBuilder csv = new StringBuilder(String.join(delimeter, "host", "domains", "fqdns", "tags", "ips", "numberOfEvents", "firstActive", "lastActive"));
        for (HostStatsAgg h : report(hostRegex, domainRegex, start, finish).hosts()) {
            csv.append('\n').append(String.join(delimeter, h.getHost(), String.join(" ", h.getDomains()), String.join(" ", h.getFqdns()),
                    String.join(" ", h.getTags()), String.join(" ", h.getIps()), String.valueOf(h.getSum()), h.getHumanFirstActive(), h.getHumanLastActive()));
        }
        HostStatsCsvReport report = new HostStatsCsvReport();
        report.setDataHandler(csv.append('\n').toString().getBytes(StandardCharsets.UTF_8));
        return report;
    }

}
