/*
 * Represents one event as an id, a numeric time and five separately typed sections, each holding
 * an ordered list of key/value entries. The nested classes Who, Where, When, What and Extra share
 * an identical layout but are distinct types. An entry built for one section therefore cannot be
 * added to another section's list, and code that handles all five must treat each type separately.
 * Section objects are null until set or unmarshalled, while each section's entry list is created
 * lazily by its own getter. Elements are bound from the fields in the fixed order id, timestamp,
 * who, where, when, what, extra.
 */
package rs.co.jalnerex.aspen.api.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A security event (alert events have the same shape): its id, time, and the who/where/when/what
 * and extra parts, each a list of key/value entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityEvent", propOrder = {"id", "timestamp", "who", "where", "when", "what", "extra"})
public class SecurityEvent {

    protected String id;
    // A primitive long, unlike the boxed Long in RawLog, so a missing timestamp element reads as 0
    // rather than null. A time of 0 and an absent time cannot be told apart.
    protected long timestamp;
    // Each section field stays null when its element is absent. The getters below return it as it
    // is, without creating one, so check for null before calling getEntry.
    protected Who who;
    protected Where where;
    protected When when;
    protected What what;
    protected Extra extra;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long value) {
        this.timestamp = value;
    }

    public Who getWho() {
        return who;
    }

    public void setWho(Who value) {
        this.who = value;
    }

    public Where getWhere() {
        return where;
    }

    public void setWhere(Where value) {
        this.where = value;
    }

    public When getWhen() {
        return when;
    }

    public void setWhen(When value) {
        this.when = value;
    }

    public What getWhat() {
        return what;
    }

    public void setWhat(What value) {
        this.what = value;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra value) {
        this.extra = value;
    }

    // The Who section. It has an anonymous schema type, so it exists only inside securityEvent,
    // and its entries keep the order they were added or read in.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"entry"})
    public static class Who {

        protected List<Entry> entry;

        // Stores an empty list on the first call and returns that same live list afterwards.
        // Adding to it is how entries are set, since no setter exists.
        public List<Entry> getEntry() {
            if (entry == null) {
                entry = new ArrayList<>();
            }
            return this.entry;
        }

        // An entry of the Who section. Keys are not checked for duplicates, so the same key can
        // appear twice in one section.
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

    // The Where section, laid out exactly like Who but with its own Entry type.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"entry"})
    public static class Where {

        protected List<Entry> entry;

        // Uses the same lazy creation as the other sections: the first call stores an empty list,
        // and later calls return that list.
        public List<Entry> getEntry() {
            if (entry == null) {
                entry = new ArrayList<>();
            }
            return this.entry;
        }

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

    // The When section. Its entries are strings and are separate from the event's numeric
    // timestamp field, which is not derived from them.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"entry"})
    public static class When {

        protected List<Entry> entry;

        public List<Entry> getEntry() {
            if (entry == null) {
                entry = new ArrayList<>();
            }
            return this.entry;
        }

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

    // The What section, with the same list and entry layout as the others.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"entry"})
    public static class What {

        protected List<Entry> entry;

        public List<Entry> getEntry() {
            if (entry == null) {
                entry = new ArrayList<>();
            }
            return this.entry;
        }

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

    // The Extra section, for entries outside the four named sections, with the same list and entry
    // layout.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"entry"})
    public static class Extra {

        protected List<Entry> entry;

        // Never returns null, even when the extra element was absent, as long as the Extra object
        // itself exists.
        public List<Entry> getEntry() {
            if (entry == null) {
                entry = new ArrayList<>();
            }
            return this.entry;
        }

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
