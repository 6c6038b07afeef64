package rs.co.jalnerex.aspen.stub;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.CharArraySet;
import org.apache.lucene.analysis.core.KeywordAnalyzer;
import org.apache.lucene.analysis.miscellaneous.PerFieldAnalyzerWrapper;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.LongPoint;
import org.apache.lucene.document.NumericDocValuesField;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.store.ByteBuffersDirectory;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;
import rs.co.jalnerex.aspen.api.service.ApiServiceException_Exception;
import rs.co.jalnerex.aspen.api.service.DateRange;
import rs.co.jalnerex.aspen.api.service.IndexDateRange;
import rs.co.jalnerex.aspen.api.service.ItemsPerTimePeriod;
import rs.co.jalnerex.aspen.api.service.RawLog;
import rs.co.jalnerex.aspen.api.service.SavedQueryData;
import rs.co.jalnerex.aspen.api.service.SavedQueryDataType;
import rs.co.jalnerex.aspen.api.service.SearchState;
import rs.co.jalnerex.aspen.api.service.SecurityEvent;
import rs.co.jalnerex.aspen.api.service.SecurityEventsCountContainer;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchContainer;
import rs.co.jalnerex.aspen.api.service.SecurityEventsSearchResults;
import rs.co.jalnerex.aspen.api.service.TermTimeHistogram;

/**
 * The server's event store: alert events, security events and raw logs, read from the data file's
 * "alertEvents", "securityEvents" and "rawLogs". An event's "minutesAgo" places it that many
 * minutes before the stand-in's start, so the data stays recent; its sections (who, where, when,
 * what, extra) are objects of fields, and when.timestamp is set to its time. A raw log has source,
 * text and metaData; a security event has the id of its raw log. Each kind is indexed in memory
 * with Lucene, so queries are the console's query strings: section.field:value, quoted values,
 * AND/OR/NOT, parentheses, wildcards, timestamp ranges in ISO time or ms, _id. Counts, pages,
 * order, the daily indices and their date ranges, and term histograms are computed from the events.
 * The saved queries (bookmarks) are kept here too.
 */
public final class Events {

    /**
     * The kinds of events, each with its daily index name.
     */
    public enum Kind {
        ALERT("alertevents"), SECURITY("securityevents"), RAW("rawlogs");

        private final String index;

        Kind(String index) {
            this.index = index;
        }
    }

    private static final String[] SECTIONS = {"who", "where", "when", "what", "extra"};
    private static final String TIMESTAMP = "timestamp";
    private static final String ALL = "_all";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private final Stub stub;
    private final Map<Kind, Store> stores = new EnumMap<>(Kind.class);
    private final Map<String, SavedQueryData> savedQueries = new ConcurrentHashMap<>();
    private final ArrayNode sentRawLogs = Stub.JSON.createArrayNode();

    Events(Stub stub) {
        this.stub = stub;
        stores.put(Kind.ALERT, new Store(stub.data("alertEvents"), false));
        stores.put(Kind.SECURITY, new Store(stub.data("securityEvents"), false));
        stores.put(Kind.RAW, new Store(stub.data("rawLogs"), true));
    }

    // ---- the store's API for the other parts ----

    /**
     * The number of events of this kind that match the query in [start, finish).
     */
    public long count(Kind kind, String query, long start, long finish) throws ParseException, IOException {
        Store store = stores.get(kind);
        return store.searcher.count(store.query(query, start, finish));
    }

    /**
     * A page of the matching events (SecurityEvent or RawLog) in [start, finish), by time, newest
     * first unless asc.
     */
    public List<Object> search(Kind kind, String query, long start, long finish, int offset, int length, boolean asc) throws ParseException, IOException {
        Store store = stores.get(kind);
        if (length <= 0) {
            return new ArrayList<>();
        }
        Sort sort = new Sort(new SortField(TIMESTAMP, SortField.Type.LONG, !asc));
        ScoreDoc[] docs = store.searcher.search(store.query(query, start, finish), offset + length, sort).scoreDocs;
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < docs.length; i++) {
            page.add(store.items.get(store.item(docs[i].doc)).event);
        }
        return page;
    }

    /**
     * The event (SecurityEvent or RawLog) with this id, or null.
     */
    public Object get(Kind kind, String id) {
        return stores.get(kind).items.stream().filter(i -> i.id.equals(id)).map(i -> i.event).findFirst().orElse(null);
    }

    /**
     * The event with this id when its time is in [start, finish), or null.
     */
    public Object get(Kind kind, String id, long start, long finish) {
        Item item = stores.get(kind).items.stream().filter(i -> i.id.equals(id)).findFirst().orElse(null);
        return item != null && item.timestamp >= start && item.timestamp < finish ? item.event : null;
    }

    /**
     * For the values of a field among the matching events in [start, finish): the noOfTerms most
     * frequent (least frequent when sortAsc), each with its counts per interval ("1m", "5m",
     * "30m", "1h", "3h", "12h", "1d") in local time. An invalid query is INVALID_ARGUMENT.
     */
    public List<TermTimeHistogram> histogram(Kind kind, String query, String field, long start, long finish, int noOfTerms, String interval, boolean sortAsc)
            throws ApiServiceException_Exception {
        Store store = stores.get(kind);
        long bucket = Long.parseLong(interval.substring(0, interval.length() - 1))
                * Map.of('m', 60000L, 'h', 3600000L, 'd', 86400000L).get(interval.charAt(interval.length() - 1));
        Map<String, Map<Long, Long>> byTerm = new TreeMap<>();
        try {
            Query q = store.query(query, start, finish);
            for (ScoreDoc doc : store.searcher.search(q, Math.max(1, store.searcher.count(q))).scoreDocs) {
                Item item = store.items.get(store.item(doc.doc));
                String term = item.fields.get(field);
                if (term != null) {
                    long offset = TimeZone.getDefault().getOffset(item.timestamp);
                    long time = Math.floorDiv(item.timestamp + offset, bucket) * bucket - offset;
                    byTerm.computeIfAbsent(term, t -> new TreeMap<>()).merge(time, 1L, Long::sum);
                }
            }
        } catch (ParseException ex) {
            throw Stub.fault(ApiServiceExceptionType.INVALID_ARGUMENT, notValid(query, ex));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        // like the server's date histogram, the empty buckets between a term's first and last count 0
        for (Map<Long, Long> counts : byTerm.values()) {
            TreeMap<Long, Long> buckets = (TreeMap<Long, Long>) counts;
            for (long t = buckets.firstKey(); t < buckets.lastKey(); t += bucket) {
                buckets.putIfAbsent(t, 0L);
            }
        }
        Comparator<Map.Entry<String, Map<Long, Long>>> byCount = Comparator.comparingLong(e -> e.getValue().values().stream().mapToLong(Long::longValue).sum());
        return byTerm.entrySet().stream().sorted(sortAsc ? byCount : byCount.reversed()).limit(noOfTerms).map(e -> {
            TermTimeHistogram tth = new TermTimeHistogram();
            tth.setTerm(e.getKey());
            e.getValue().forEach((time, count) -> {
                ItemsPerTimePeriod iptp = new ItemsPerTimePeriod();
                iptp.setTime(time);
                iptp.setCount(count);
                tth.getHistogram().add(iptp);
            });
            return tth;
        }).collect(Collectors.toList());
    }

    /**
     * The daily indices of this kind that hold events, within [start, finish), each cut into date
     * ranges of split ms; in time order, or newest first unless asc.
     */
    public List<IndexDateRange> dateRanges(Kind kind, long start, long finish, long split, boolean asc) {
        Store store = stores.get(kind);
        List<IndexDateRange> indices = new ArrayList<>();
        ZonedDateTime day = ZonedDateTime.ofInstant(Instant.ofEpochMilli(start), ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS);
        for (; day.toInstant().toEpochMilli() < finish; day = day.plusDays(1)) {
            long dayStart = day.toInstant().toEpochMilli();
            long dayEnd = day.plusDays(1).toInstant().toEpochMilli();
            if (store.items.stream().noneMatch(i -> i.timestamp >= dayStart && i.timestamp < dayEnd)) {
                continue;
            }
            IndexDateRange index = new IndexDateRange();
            index.setName(kind.index + "-" + DAY.format(day));
            index.setStartTimeStamp(Math.max(start, dayStart));
            index.setEndTimeStamp(Math.min(finish, dayEnd));
            for (long s = index.getStartTimeStamp(); s < index.getEndTimeStamp(); s += Math.max(split, 60000L)) {
                DateRange range = new DateRange();
                range.setStartTimeStamp(s);
                range.setFinishTimeStamp(Math.min(s + Math.max(split, 60000L), index.getEndTimeStamp()));
                index.getDateRanges().add(range);
            }
            if (!asc) {
                Collections.reverse(index.getDateRanges());
            }
            indices.add(index);
        }
        if (!asc) {
            Collections.reverse(indices);
        }
        return indices;
    }

    /**
     * Stores a raw log sent to the server, in the data file's form but with its "timestamp" in ms:
     * the raw logs are indexed anew with it, so searches find it.
     */
    public synchronized void addRawLog(ObjectNode rawLog) {
        sentRawLogs.add(rawLog);
        ArrayNode all = Stub.JSON.createArrayNode();
        stub.data("rawLogs").forEach(all::add);
        stores.put(Kind.RAW, new Store(all.addAll(sentRawLogs), true));
    }

    public List<SavedQueryData> savedQueries(SavedQueryDataType type) {
        return savedQueries.values().stream().filter(q -> q.getType() == type)
                .sorted(Comparator.comparing(SavedQueryData::getName, Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
    }

    // ---- the operations of the alert events window ----

    public List<IndexDateRange> getCustomAlertEventDateRangeByIndex(String sessionId, long fromTime, long toTime, long split, boolean sortAsc) {
        return dateRanges(Kind.ALERT, fromTime, toTime, split, sortAsc);
    }

    public SecurityEventsCountContainer alertEventsCountSearch(String sessionId, String searchString, SearchState searchState, long fromTime, long toTime) {
        return count(Kind.ALERT, searchString, searchState, fromTime, toTime);
    }

    public SecurityEventsSearchResults fetchAlertEventsWithOffset(String sessionId, String searchString, SearchState searchState, int pageLength, long fromTime, long toTime) {
        return fetch(Kind.ALERT, searchString, searchState, pageLength, fromTime, toTime, false);
    }

    public SecurityEventsSearchResults fetchAlertEventsAscWithOffset(String sessionId, String searchString, SearchState searchState, int pageLength, long fromTime, long toTime) {
        return fetch(Kind.ALERT, searchString, searchState, pageLength, fromTime, toTime, true);
    }

    public SecurityEvent getAlertEvent(String sessionId, String securityEventId, long timeStart, long timeFinish) throws ApiServiceException_Exception {
        SecurityEvent event = (SecurityEvent) get(Kind.ALERT, securityEventId, timeStart, timeFinish);
        if (event == null) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, securityEventId);
        }
        return event;
    }

    public List<TermTimeHistogram> getALTermTimeHistogram(String sessionId, String query, String field, long timeStart, long timeFinish, int noOfTerms, String interval, boolean sortAsc)
            throws ApiServiceException_Exception {
        return histogram(Kind.ALERT, query, field, timeStart, timeFinish, noOfTerms, interval, sortAsc);
    }

    // ---- the security events window, and the security events the alert events window exports ----

    public List<IndexDateRange> getCustomSecurityEventDateRangeByIndex(String sessionId, long fromTime, long toTime, long split, boolean sortAsc) {
        return dateRanges(Kind.SECURITY, fromTime, toTime, split, sortAsc);
    }

    public SecurityEventsCountContainer securityEventsCountSearch(String sessionId, String searchString, SearchState searchState, long fromTime, long toTime) {
        return count(Kind.SECURITY, searchString, searchState, fromTime, toTime);
    }

    public SecurityEventsSearchResults fetchSecurityEventsWithOffset(String sessionId, String searchString, SearchState searchState, int pageLength, long fromTime, long toTime) {
        return fetch(Kind.SECURITY, searchString, searchState, pageLength, fromTime, toTime, false);
    }

    public SecurityEventsSearchResults fetchSecurityEventsAscWithOffset(String sessionId, String searchString, SearchState searchState, int pageLength, long fromTime, long toTime) {
        return fetch(Kind.SECURITY, searchString, searchState, pageLength, fromTime, toTime, true);
    }

    public List<TermTimeHistogram> getSETermTimeHistogram(String sessionId, String query, String field, long timeStart, long timeFinish, int noOfTerms, String interval, boolean sortAsc)
            throws ApiServiceException_Exception {
        return histogram(Kind.SECURITY, query, field, timeStart, timeFinish, noOfTerms, interval, sortAsc);
    }

    public List<SavedQueryData> getSecurityEventQueries(String sessionId) {
        return savedQueries(SavedQueryDataType.SECURITY_EVENTS_QUERY);
    }

    public void saveSavedQuery(String sessionId, SavedQueryData savedQueryData) throws ApiServiceException_Exception {
        if (savedQueryData == null || savedQueryData.getId() == null || savedQueryData.getQuery() == null) {
            throw Stub.fault(ApiServiceExceptionType.INVALID_ARGUMENT, "a saved query needs an id and a query");
        }
        savedQueries.put(savedQueryData.getId(), savedQueryData);
        stub.log("saved query " + savedQueryData.getName() + ": " + savedQueryData.getQuery());
    }

    public void deleteSavedQuery(String sessionId, String savedQueryId) throws ApiServiceException_Exception {
        if (savedQueryId == null || savedQueries.remove(savedQueryId) == null) {
            throw Stub.fault(ApiServiceExceptionType.NOT_FOUND, String.valueOf(savedQueryId));
        }
        stub.log("deleted saved query " + savedQueryId);
    }

    /**
     * The name of a saved query whose shortened form is this text, or null. The console asks with
     * the query as its window titles shorten it: separators and quotes dropped, AND, OR and NOT as
     * &amp;, | and ^.
     */
    public String getSavedQueryName(String sessionId, String query) {
        return savedQueries.values().stream().filter(q -> q.getQuery().replaceAll("[_\\-']", "").replace(" AND ", "&").replace(" OR ", "|")
                .replace(" NOT ", "^").replace("NOT ", "^").equals(query)).map(SavedQueryData::getName).findFirst().orElse(null);
    }

    // ---- the answers' shapes ----

    /**
     * A search as the server answers it: the events of the page from the state's offset (of this
     * kind's type: SecurityEvent or RawLog) go into page, and the state answered has the total of
     * hits. An invalid query is an error ("... is NOT valid!") put into errors, not a fault.
     */
    @SuppressWarnings("unchecked")
    public <T> SearchState answer(Kind kind, String query, SearchState state, int pageLength, long fromTime, long toTime, boolean asc,
            List<T> page, List<String> errors) {
        long started = System.currentTimeMillis();
        SearchState result = copy(state);
        try {
            result.setTotalHits(count(kind, query, fromTime, toTime));
            for (Object event : search(kind, query, fromTime, toTime, (int) result.getOffset(), pageLength, asc)) {
                page.add((T) event);
            }
        } catch (ParseException ex) {
            errors.add(notValid(query, ex));
            result.setTotalHits(0L);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        result.setLastSearchDuration(System.currentTimeMillis() - started);
        return result;
    }

    /**
     * A count as the server answers it (answer without a page).
     */
    public SecurityEventsCountContainer count(Kind kind, String query, SearchState state, long fromTime, long toTime) {
        SecurityEventsCountContainer container = new SecurityEventsCountContainer();
        container.setSearchState(answer(kind, query, state, 0, fromTime, toTime, false, new ArrayList<>(), container.getErrors()));
        return container;
    }

    /**
     * A page of security or alert events from the state's offset, with the total of hits.
     */
    public SecurityEventsSearchResults fetch(Kind kind, String query, SearchState state, int pageLength, long fromTime, long toTime, boolean asc) {
        SecurityEventsSearchResults results = new SecurityEventsSearchResults();
        results.setContainer(new SecurityEventsSearchContainer());
        results.setSearchState(answer(kind, query, state, pageLength, fromTime, toTime, asc, results.getContainer().getSecurityEvents(),
                results.getContainer().getErrors()));
        return results;
    }

    private static SearchState copy(SearchState state) {
        SearchState copy = new SearchState();
        if (state != null) {
            copy.setOffset(Math.max(0, state.getOffset()));
            copy.setScrollId(state.getScrollId());
        }
        return copy;
    }

    private static String notValid(String query, ParseException ex) {
        return String.format("Query \"%s\" is NOT valid! %s", query, ex.getMessage().split("\n")[0]);
    }

    /**
     * An event with its id, time and its fields by name (section.field, or source, text,
     * metaData.key for raw logs).
     */
    private static final class Item {

        final String id;
        final long timestamp;
        final Map<String, String> fields = new LinkedHashMap<>();
        Object event;

        Item(String id, long timestamp) {
            this.id = id;
            this.timestamp = timestamp;
        }
    }

    /**
     * The events of one kind, in data file order, and their index (document n is item n).
     */
    private final class Store {

        final List<Item> items = new ArrayList<>();
        final Analyzer analyzer = new PerFieldAnalyzerWrapper(new StandardAnalyzer(CharArraySet.EMPTY_SET),
                Map.of("_id", new KeywordAnalyzer(), "id", new KeywordAnalyzer()));
        final IndexSearcher searcher;

        Store(JsonNode events, boolean rawLogs) {
            ByteBuffersDirectory directory = new ByteBuffersDirectory();
            try (IndexWriter writer = new IndexWriter(directory, new IndexWriterConfig(analyzer))) {
                for (JsonNode e : events) {
                    Item item = new Item(e.path("id").asText(), e.has(TIMESTAMP) ? e.path(TIMESTAMP).asLong() : stub.startedAt() - e.path("minutesAgo").asLong() * 60000L);
                    ObjectNode json = Stub.JSON.createObjectNode().put("id", item.id).put(TIMESTAMP, item.timestamp);
                    if (rawLogs) {
                        json.put("source", e.path("source").asText()).put("text", e.path("text").asText());
                        item.fields.put("source", e.path("source").asText());
                        item.fields.put("text", e.path("text").asText());
                        entries(e.path("metaData"), json.putObject("metaData").putArray("entry"), "metaData.", item);
                        item.event = Stub.JSON.convertValue(json, RawLog.class);
                    } else {
                        for (String section : SECTIONS) {
                            ArrayNode entry = json.putObject(section).putArray("entry");
                            entries(e.path(section), entry, section + ".", item);
                            if (section.equals("when")) {
                                entry.addObject().put("key", TIMESTAMP).put("value", String.valueOf(item.timestamp));
                                item.fields.put("when." + TIMESTAMP, String.valueOf(item.timestamp));
                            }
                        }
                        item.event = Stub.JSON.convertValue(json, SecurityEvent.class);
                    }
                    Document doc = new Document();
                    doc.add(new StoredField("_n", items.size()));
                    doc.add(new StringField("_id", item.id, Field.Store.NO));
                    doc.add(new StringField("id", item.id, Field.Store.NO));
                    doc.add(new LongPoint(TIMESTAMP, item.timestamp));
                    doc.add(new NumericDocValuesField(TIMESTAMP, item.timestamp));
                    item.fields.forEach((name, value) -> {
                        doc.add(new TextField(name, value, Field.Store.NO));
                        doc.add(new TextField(ALL, value, Field.Store.NO));
                    });
                    writer.addDocument(doc);
                    items.add(item);
                }
                writer.commit();
                searcher = new IndexSearcher(DirectoryReader.open(directory));
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }

        private void entries(JsonNode fields, ArrayNode entry, String prefix, Item item) {
            fields.fields().forEachRemaining(f -> {
                entry.addObject().put("key", f.getKey()).put("value", f.getValue().asText());
                item.fields.put(prefix + f.getKey(), f.getValue().asText());
            });
        }

        int item(int doc) throws IOException {
            return searcher.storedFields().document(doc).getField("_n").numericValue().intValue();
        }

        /**
         * The query within [start, finish). "*" (or an empty query) matches every event, and a
         * query of negations only matches every event but those.
         */
        Query query(String query, long start, long finish) throws ParseException {
            Query q;
            if (query == null || query.isBlank() || query.trim().equals("*")) {
                q = new MatchAllDocsQuery();
            } else {
                q = new ConsoleQueryParser(analyzer).parse(query);
                if (q instanceof BooleanQuery && ((BooleanQuery) q).clauses().stream().allMatch(c -> c.getOccur() == BooleanClause.Occur.MUST_NOT)) {
                    BooleanQuery.Builder all = new BooleanQuery.Builder().add(new MatchAllDocsQuery(), BooleanClause.Occur.MUST);
                    ((BooleanQuery) q).clauses().forEach(all::add);
                    q = all.build();
                }
            }
            return new BooleanQuery.Builder().add(q, BooleanClause.Occur.MUST)
                    .add(LongPoint.newRangeQuery(TIMESTAMP, start, finish - 1), BooleanClause.Occur.FILTER).build();
        }
    }

    /**
     * Lucene's classic query syntax over all fields, with a value that spans several words taken
     * as a phrase, and timestamp values in ISO time (as the console prints them) or ms.
     */
    private static final class ConsoleQueryParser extends QueryParser {

        ConsoleQueryParser(Analyzer analyzer) {
            super(ALL, analyzer);
            setAllowLeadingWildcard(true);
            setSplitOnWhitespace(true);
            setAutoGeneratePhraseQueries(true);
        }

        @Override
        protected Query getFieldQuery(String field, String queryText, boolean quoted) throws ParseException {
            return TIMESTAMP.equals(field) ? LongPoint.newExactQuery(field, time(queryText)) : super.getFieldQuery(field, queryText, quoted);
        }

        @Override
        protected Query getRangeQuery(String field, String part1, String part2, boolean startInclusive, boolean endInclusive) throws ParseException {
            if (!TIMESTAMP.equals(field)) {
                return super.getRangeQuery(field, part1, part2, startInclusive, endInclusive);
            }
            long from = part1 == null || part1.equals("*") ? Long.MIN_VALUE : time(part1) + (startInclusive ? 0 : 1);
            long to = part2 == null || part2.equals("*") ? Long.MAX_VALUE : time(part2) - (endInclusive ? 0 : 1);
            return LongPoint.newRangeQuery(field, from, to);
        }

        private static long time(String text) throws ParseException {
            try {
                return text.chars().allMatch(Character::isDigit) ? Long.parseLong(text) : OffsetDateTime.parse(text).toInstant().toEpochMilli();
            } catch (DateTimeParseException | NumberFormatException ex) {
                throw new ParseException("Cannot parse the time '" + text + "'");
            }
        }
    }
}
