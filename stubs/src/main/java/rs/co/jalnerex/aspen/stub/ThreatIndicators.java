package rs.co.jalnerex.aspen.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.JsonNode;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.ConfidenceLevel;
import rs.co.jalnerex.aspen.api.service.ListThreatIndicators;
import rs.co.jalnerex.aspen.api.service.ThreatIndicator;
import rs.co.jalnerex.aspen.api.service.ThreatType;

/**
 * The server's threat indicators, read from the data file's "threatIndicators" (id: the indicator's
 * value, type, confidence, description, sources, tags, and createdHoursAgo and updatedHoursAgo:
 * hours before the stand-in started). A search matches type, source, tag and confidence as regular
 * expressions (whole value, any case; a source or tag matches when one of the indicator's does),
 * the last update in [from, to), and answers one page, newest first. Each search is timed for the
 * process monitor.
 */
final class ThreatIndicators {

    private final List<ThreatIndicator> indicators = new ArrayList<>();
    /**
     * The searches since the monitor last took them: {nanoseconds, indicators answered}.
     */
    private final List<long[]> searches = new ArrayList<>();

    ThreatIndicators(Stub stub) {
        for (JsonNode t : stub.data("threatIndicators")) {
            ThreatIndicator ti = new ThreatIndicator();
            ti.setId(t.path("id").asText());
            ti.setType(ThreatType.fromValue(t.path("type").asText("UNKNOWN")));
            ti.setConfidenceLevel(ConfidenceLevel.fromValue(t.path("confidence").asText()));
            ti.setDescription(t.path("description").asText(""));
            t.path("sources").forEach(s -> ti.getSources().add(s.asText()));
            t.path("tags").forEach(s -> ti.getTags().add(s.asText()));
            ti.setCreated(stub.startedAt() - t.path("createdHoursAgo").asLong() * 3_600_000);
            ti.setLastUpdated(stub.startedAt() - t.path("updatedHoursAgo").asLong() * 3_600_000);
            indicators.add(ti);
        }
    }

    private static boolean anyMatches(Pattern p, List<String> values) {
        return values.isEmpty() ? p.matcher("").matches() : values.stream().anyMatch(v -> p.matcher(v).matches());
    }

    public ListThreatIndicators getThreatIndicatorsBy(String sessionId, String type, String source, String tag, String confidenceLevel,
            long from, long to, int page, int size) throws ApiServiceException_Exception {
        long began = System.nanoTime();
        if (page < 0 || size < 1) {
            throw Stub.fault(ApiServiceExceptionType.INVALID_ARGUMENT, "page " + page + ", size " + size);
        }
        Pattern pType = Stub.pattern(type, Pattern.CASE_INSENSITIVE), pSource = Stub.pattern(source, Pattern.CASE_INSENSITIVE),
                pTag = Stub.pattern(tag, Pattern.CASE_INSENSITIVE), pConfidence = Stub.pattern(confidenceLevel, Pattern.CASE_INSENSITIVE);
        List<ThreatIndicator> found = indicators.stream()
                .filter(t -> t.getLastUpdated() >= from && t.getLastUpdated() < to)
                .filter(t -> pType.matcher(t.getType().value()).matches() && pConfidence.matcher(t.getConfidenceLevel().value()).matches())
                .filter(t -> anyMatches(pSource, t.getSources()) && anyMatches(pTag, t.getTags()))
                .sorted(Comparator.comparingLong(ThreatIndicator::getLastUpdated).reversed())
                .collect(Collectors.toList());
        ListThreatIndicators answer = new ListThreatIndicators();
        answer.setTotalCount(found.size());
        answer.setTotalPages((found.size() + size - 1) / size);
        found.stream().skip((long) page * size).limit(size).forEach(answer.getIndicators()::add);
        synchronized (searches) {
            searches.add(new long[]{System.nanoTime() - began, answer.getIndicators().size()});
        }
        return answer;
    }

    int size() {
        return indicators.size();
    }

    /**
     * The searches since the last call, each {nanoseconds, indicators answered}.
     */
    List<long[]> takeSearches() {
        synchronized (searches) {
            List<long[]> taken = new ArrayList<>(searches);
            searches.clear();
            return taken;
        }
    }

}
