/*
 * Models one received log line for XML exchange, with string fields, a nullable time and a nested
 * MetaData. MetaData holds an ordered list of key/value Entry objects. Fields are bound directly,
 * and the entry list is created lazily by its getter. Once a MetaData object exists, reading its
 * entries never needs a null check, but the MetaData itself may be absent.
 */
package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A raw log line as received by the server: its id, source, text, time and metadata entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rawLog", propOrder = {"id", "source", "text", "timestamp", "metaData"})
public class RawLog {

    protected String id;
    protected String source;
    protected String text;
    // A boxed Long, so an absent element stays distinct from a time of 0.
    protected Long timestamp;
    // Null when there is no metaData element. The getter does not create one, so callers must
    // check before calling getEntry.
    protected MetaData metaData;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    /**
     * Null when the server sent none.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long value) {
        this.timestamp = value;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaData value) {
        this.metaData = value;
    }

    // An anonymous schema type (empty name), so it appears only nested inside rawLog.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"entry"})
    public static class MetaData {

        protected List<Entry> entry;

        // Stores an empty list on the first call and returns the same live list after that.
        // Changing that list is the only way to set entries, since there is no setter.
        public List<Entry> getEntry() {
            if (entry == null) {
                entry = new ArrayList<>();
            }
            return this.entry;
        }

        /**
         * The entries as key=value, comma separated (as the raw-log reports print them).
         */
        @Override
        public String toString() {
            // With entries a/1 and b/2 this gives "a=1, b=2", and with no entries it gives an
            // empty string. A null key or value is printed as the text null.
            return getEntry().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(java.util.stream.Collectors.joining(", "));
        }

        // One metadata item. Keys are not checked, so the same key may appear in several entries,
        // and they keep list order.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"key", "value"})
        public static class Entry {

            protected String key;
            protected String value;

            public String getKey() {
                return key;
            }

            public void setKey(String value) {
                this.key = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

    }
}
