/*
 * Keeps a flat table of string values in a named in-memory H2 database and serves it to readers
 * through one SQL view that a text filter can narrow. initDB loads the data on a background Swing
 * worker: it derives the column list, recreates the table `fields`, inserts the rows and then
 * points the view at all rows. filter later replaces the view's definition, and the row count,
 * export, single-row and grouped-count queries all read through that view. Each method opens its
 * own connection, and the public operations synchronize on the instance. Registered listeners are
 * told when the table is created, when the view is recreated and when a grouped count runs.
 */
package rs.co.jalnerex.aspen.gui.module.datamaps.model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javax.swing.SwingWorker;
import javax.swing.event.EventListenerList;

import org.openide.util.Exceptions;
import org.openide.util.lookup.ServiceProvider;

/**
 * Registered as a platform service, so it can be looked up through the default Lookup.
 */
@ServiceProvider(service = InMemoryDatabase.class)
public class InMemoryDatabase {

    private static final Logger logger = Logger.getLogger(InMemoryDatabase.class.getName());
    private static final String DB_DRIVER = "org.h2.Driver";
    /**
     * Names an in-memory database that DB_CLOSE_DELAY=-1 keeps alive after each connection closes,
     * which lets every method open a fresh connection and still see the same data.
     * DATABASE_TO_UPPER=false keeps identifiers in the case they are written.
     */
    private static final String DB_CONNECTION = "jdbc:h2:mem:datamaps;DATABASE_TO_UPPER=false;DB_CLOSE_DELAY=-1;DB_CLOSE_ON_EXIT=FALSE";
    private static final String DB_USER = "";
    private static final String DB_PASSWORD = "";
    /**
     * Filter text shorter than this shows all rows again instead of narrowing them.
     */
    private static final int FILTER_MINIMUM_CHARS = 3;

    private static final String DEFAULT_VIEW_QUERY = "SELECT * FROM fields";
    /**
     * Every query that reads rows goes through this view rather than through the table, so they
     * all see the current filter.
     */
    private static final String VIEW_NAME = "fields_filter_view";

    /**
     * Data column names in table order, without the generated id. After initDB the first entry is
     * "SecondKey". filter searches exactly these columns.
     */
    private List<String> columns = new ArrayList<>();
    /**
     * Holds listeners as pairs of class and instance. The fire methods walk these pairs.
     */
    private EventListenerList listeners = new EventListenerList();

    public InMemoryDatabase() {

    }

    public synchronized void addDatabaseEventListener(DatabaseEventListener listener) {
        listeners.add(DatabaseEventListener.class, listener);
    }

    public synchronized void removeDatabaseEventListener(DatabaseEventListener listener) {
        listeners.remove(DatabaseEventListener.class, listener);
    }

    /**
     * Empties the table but keeps its columns and the view. A failure here is only logged.
     */
    public synchronized void dispose() {
        try (Connection connection = getDBConnection();
                Statement stmt = connection.createStatement();) {
            stmt.execute("TRUNCATE TABLE fields");

        } catch (SQLException ex) {
            logger.warning(ex.getMessage());
        }
    }

    /**
     * Groups the filtered view by the given columns (skipping "func." columns)
     * and returns each group together with its row count as "func.count".
     */
    public synchronized List<Map<String, String>> executeCountQuery(List<String> columnNames) {
        // Stays null if the connection or the query fails, so callers get null rather than an
        // empty list.
        List<Map<String, String>> rows = null;

        StringBuilder sb = new StringBuilder();

        for (String col : columnNames) {

            if (col.toLowerCase().startsWith("func.")) {
                continue;
            }

            // Quotes each name so that mixed case and spaces survive. For ["A","func.count","B"]
            // the builder holds "A","B",; and the replace below leaves "A","B".
            sb.append("\"").append(col).append("\"").append(",");
        }

        sb.append(";");
        String query = sb.toString().replace(",;", "");

        try (Connection connection = getDBConnection()) {

            try (Statement stmt = connection.createStatement()) {
                // With the example above this runs SELECT "A","B", count(*) AS "func.count" FROM
                // fields_filter_view GROUP BY "A","B". If every name was skipped, only ";"
                // remains, the statement fails and null is returned.
                ResultSet rs = stmt.executeQuery("SELECT " + query + ", count(*) AS \"func.count\" FROM " + VIEW_NAME + " GROUP BY " + query);
                ResultSetMetaData metaData = rs.getMetaData();

                int columnCount = metaData.getColumnCount();
                rows = new ArrayList<>();

                while (rs.next()) {
                    Map<String, String> row = new HashMap<>();

                    for (int i = 1; i <= columnCount; i++) {
                        // Keys are the column labels, so each group keeps its column names and
                        // carries its size under "func.count".
                        row.put(metaData.getColumnLabel(i), rs.getString(i));
                    }

                    rows.add(row);

                }
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
            }
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }

        // Fired even when the query failed.
        fireFunctionQueryExecutedEvent();
        return rows;
    }

    /**
     * A match in any column keeps a row, which is an OR of LIKE tests. With isNot set, a row is
     * kept only when no column matches, which is an AND of NOT LIKE tests. The generated id column
     * is never searched.
     */
    public synchronized void filter(String filter, boolean isNot) {

        // A null filter throws here. Text under three characters resets the view to all rows.
        if (filter.length() >= FILTER_MINIMUM_CHARS) {
            // the filter text goes into a SQL string literal, so quotes are doubled
            String escapedFilter = filter.replace("'", "''");

            StringBuilder query = new StringBuilder();

            query.append("SELECT * FROM fields WHERE ");

            for (String column : columns) {

                query.append("\"").append(column).append("\"");

                if (isNot) {
                    query.append(" NOT");
                }

                // Each term becomes a substring match. For columns [SecondKey, Name] and "abc" the
                // query is SELECT * FROM fields WHERE "SecondKey" LIKE '%abc%' OR "Name" LIKE
                // '%abc%'.
                query.append(" LIKE ").append("'%").append(escapedFilter);

                if (isNot) {
                    query.append("%' AND ");
                } else {
                    query.append("%' OR ");
                }

            }

            query.append(";");

            String q = query.toString();

            // Strips the connector left after the last column. The replace only matches when at
            // least one column was appended.
            if (isNot) {
                q = q.replace(" AND ;", "");
            } else {
                q = q.replace(" OR ;", "");
            }

            // Replacing the view makes the filtered rows visible to all readers and fires
            // dataInserted.
            createView(q);
        } else {
            createView(DEFAULT_VIEW_QUERY);
        }

    }

    /**
     * Returns the internal list itself. setColumns and initDB assign a new list rather than change
     * this one.
     */
    public List<String> getColumns() {
        return columns;
    }

    public synchronized void setColumns(List<String> columns) {
        this.columns = new ArrayList<>(columns);
    }

    /**
     * Counts rows of the view, so the result reflects the current filter. It is 0 on any failure.
     */
    public synchronized int getRowCount() {
        int count = 0;
        try (Connection connection = getDBConnection();
                Statement stmt = connection.createStatement()) {
            ResultSet rs = stmt.executeQuery("SELECT count(*) FROM " + VIEW_NAME);
            // count(*) always yields exactly one row, so this next() is not checked.
            rs.next();

            count = rs.getInt(1);
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        } catch (Throwable ex) {
            // any other failure, such as a missing connection, yields the count so far
        }

        return count;
    }

    /**
     * Returns at once. The load runs on a worker thread and listeners learn of it through the
     * table and view events. An empty map leaves the database untouched.
     */
    public synchronized void initDB(Map<String, HashMap<String, Object>> datamapValues) {
        if (!datamapValues.isEmpty()) {
            SwingWorker worker = new SwingWorker<Void, Void>() {
                @Override
                protected Void doInBackground() throws Exception {

                    List<Map<String, String>> data = new ArrayList<>();
                    LinkedHashSet<String> cols = new LinkedHashSet<>();
                    // The outer map key is stored in this first column, ahead of the inner keys.
                    cols.add("SecondKey");

                    // The column set comes from the first entry only. Keys that appear only in
                    // later entries are not stored, and keys missing from an entry are stored as
                    // "".
                    Map.Entry<String, HashMap<String, Object>> next = datamapValues.entrySet().iterator().next();
                    // A null first value fails this test, so nothing is loaded.
                    if (next.getValue() instanceof HashMap) {

                        HashMap<String, Object> value = next.getValue();
                        // An empty first inner map makes next() throw, and the error is reported
                        // through get() in done(). If the first inner value is itself a HashMap,
                        // nothing is loaded.
                        Map.Entry<String, Object> next1 = value.entrySet().iterator().next();
                        if (next1.getValue() instanceof HashMap) {
                            // nested maps are not loaded into the table
                            return null;
                        }
                        Set<String> keySet = value.keySet();
                        for (String s : keySet) {
                            cols.add(s);
                        }
                        for (Map.Entry<String, HashMap<String, Object>> entry : datamapValues.entrySet()) {
                            LinkedHashMap<String, String> newMap = new LinkedHashMap<>();
                            newMap.put("SecondKey", entry.getKey());
                            for (Map.Entry<String, Object> entry1 : entry.getValue().entrySet()) {
                                // String.valueOf stores a null inner value as the text "null".
                                newMap.put(entry1.getKey(), String.valueOf(entry1.getValue()));
                            }
                            data.add(newMap);
                        }

                        // Held across the rebuild, so no reader sees the table without its view.
                        synchronized (InMemoryDatabase.this) {
                            // For {"k1": {"Name": "x", "Type": "y"}} the columns become
                            // [SecondKey, Name, Type] and the one row becomes {SecondKey: k1,
                            // Name: x, Type: y}.
                            columns = new ArrayList<>(cols);
                            createTable(columns);
                            insertData(data, columns);
                        }
                    }

                    return null;
                }

                @Override
                protected void done() {
                    // get() rethrows any failure from doInBackground wrapped in
                    // ExecutionException, so it is reported here on the event thread.
                    try {
                        get();
                    } catch (InterruptedException | ExecutionException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }

            };

            worker.execute();
        }
    }

    /**
     * Returns the chosen columns of the rows currently in the view. LinkedHashMap keeps each row
     * in the requested column order for export.
     */
    public synchronized List<LinkedHashMap<String, String>> selectDataForExport(List<String> columnNames) {

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        for (String col : columnNames) {
            sb.append("\"").append(col).append("\"").append(",");
        }

        sb.append(";");
        // For ["A","B"] this gives SELECT "A","B". The FROM clause is appended at execution.
        String kolone = sb.toString().replace(",;", "");

        // Null if the connection or the query fails.
        List<LinkedHashMap<String, String>> rows = null;

        try (Connection connection = getDBConnection()) {

            try (Statement stmt = connection.createStatement()) {
                ResultSet rs = stmt.executeQuery(kolone + " FROM " + VIEW_NAME);
                ResultSetMetaData metaData = rs.getMetaData();

                int columnCount = metaData.getColumnCount();
                rows = new ArrayList<>();

                while (rs.next()) {
                    LinkedHashMap<String, String> row = new LinkedHashMap<>();

                    for (int i = 1; i <= columnCount; i++) {
                        row.put(metaData.getColumnLabel(i), rs.getString(i));
                    }

                    rows.add(row);

                }
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
            }
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }

        return rows;
    }

    /**
     * rowIndex is a zero-based offset into the view. An offset past the end returns an empty map.
     * Because the view uses SELECT *, the map also holds the "id" column.
     */
    public synchronized Map<String, String> selectSpecificRow(int rowIndex) {

        rowIndex = (rowIndex == 0) ? 0 : rowIndex;

        Map<String, String> row = new HashMap<>();

        try (Connection connection = getDBConnection();
                PreparedStatement pstmt = connection.prepareStatement("SELECT * FROM " + VIEW_NAME + " LIMIT 1 OFFSET ?")) {
            pstmt.setInt(1, rowIndex);

            ResultSet rs = pstmt.executeQuery();
            ResultSetMetaData metaData = rs.getMetaData();

            int columnCount = metaData.getColumnCount();

            // LIMIT 1 means this loop runs at most once.
            while (rs.next()) {
                row = new HashMap<>();
                for (int i = 1; i <= columnCount; i++) {
                    row.put(metaData.getColumnLabel(i), rs.getString(i));
                }
            }
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }

        return row;
    }

    /**
     * Drops the view and then the old table, so the table can be rebuilt with a new set of
     * columns. The view is recreated later by insertData.
     */
    private synchronized void createTable(List<String> columnNames) {

        dropView();
        dropDatabase();

        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE fields (");
        // The generated id is the only column outside `columns`, so inserts leave it out and the
        // database fills it.
        sb.append("id int auto_increment primary key,");

        for (String col : columnNames) {

            // Every data column is typed as text, matching the strings produced by initDB.
            sb.append("\"").append(col).append("\"").append(" text").append(",");
        }
        sb.append(");");

        // Removes the comma after the last column, turning "...,\"B\" text,);" into "...,\"B\"
        // text);".
        String query = sb.toString().replace(",);", ");");

        try (Connection connection = getDBConnection();
                PreparedStatement prepareStatement = connection.prepareStatement(query)) {

            prepareStatement.executeUpdate();

        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }

        // Fired even if the CREATE failed.
        fireTableCreatedEvent();
    }

    /**
     * A view is evaluated each time it is queried, so swapping its definition changes what every
     * reader sees from then on.
     */
    private synchronized void createView(String query) {

        dropView();

        String q = "CREATE VIEW " + VIEW_NAME + " AS " + query;

        try (Connection connection = getDBConnection()) {

            Statement statement = connection.createStatement();
            int ret = statement.executeUpdate(q);
            logger.info(String.format("ROWS CHANGED: %d", ret));

        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }

        // Fired even if creating the view failed.
        fireDataInsertedEvent();
    }

    /**
     * Drops only the `fields` table. The view must already be gone.
     */
    private synchronized void dropDatabase() {
        try (Connection connection = getDBConnection();
                Statement stmt = connection.createStatement();) {
            stmt.execute("DROP TABLE IF EXISTS fields");

        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    private synchronized void dropView() {
        try (Connection connection = getDBConnection();
                Statement stmt = connection.createStatement();) {
            stmt.execute("DROP VIEW IF EXISTS " + VIEW_NAME);

        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    private synchronized void fireDataInsertedEvent() {
        DatabaseEvent event = new DatabaseEvent(this);

        Object[] list = listeners.getListenerList();

        // The array alternates class and listener, hence the step of 2. Listeners run on the
        // caller's thread, which during initDB is the worker thread rather than the event thread.
        for (int i = 0; i < list.length; i += 2) {
            if (list[i] == DatabaseEventListener.class) {
                ((DatabaseEventListener) list[i + 1]).dataInserted(event);
            }
        }
    }

    private synchronized void fireFunctionQueryExecutedEvent() {
        DatabaseEvent event = new DatabaseEvent(this);

        Object[] list = listeners.getListenerList();

        for (int i = 0; i < list.length; i += 2) {
            if (list[i] == DatabaseEventListener.class) {
                ((DatabaseEventListener) list[i + 1]).functionQueryExecuted(event);
            }
        }
    }

    private synchronized void fireTableCreatedEvent() {
        DatabaseEvent event = new DatabaseEvent(this);

        Object[] list = listeners.getListenerList();

        for (int i = 0; i < list.length; i += 2) {
            if (list[i] == DatabaseEventListener.class) {
                ((DatabaseEventListener) list[i + 1]).tableCreated(event);
            }
        }
    }

    /**
     * Loads the driver class and opens a new connection on each call. It returns null if the
     * connection cannot be opened.
     */
    private synchronized Connection getDBConnection() {
        Connection dbConnection = null;
        try {
            Class.forName(DB_DRIVER);
        } catch (ClassNotFoundException ex) {
            Exceptions.printStackTrace(ex);
        }
        try {
            dbConnection = DriverManager.getConnection(DB_CONNECTION, DB_USER, DB_PASSWORD);

        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }

        return dbConnection;
    }

    /**
     * Inserts all rows in one transaction, so a failure rolls back every row. The view is
     * recreated only after a successful commit.
     */
    private synchronized void insertData(
            List<Map<String, String>> datamaps, List<String> columns) {

        try (Connection connection = getDBConnection()) {
            try {
                connection.setAutoCommit(false);
                StringBuilder sb = new StringBuilder();

                sb.append("INSERT INTO fields (");

                // For columns [A, B] this builds INSERT INTO fields ("A","B") VALUES (?,?);
                for (int i = 0; i < columns.size(); i++) {

                    if (i == columns.size() - 1) {
                        sb.append("\"").append(columns.get(i)).append("\"");
                    } else {
                        sb.append("\"").append(columns.get(i)).append("\"").append(",");
                    }
                }

                sb.append(") VALUES (");

                for (int i = 0; i < columns.size(); i++) {

                    if (i == columns.size() - 1) {
                        sb.append("?");
                    } else {
                        sb.append("?,");
                    }
                }
                sb.append(");");

                try (PreparedStatement pstmt = connection.prepareStatement(
                        sb.toString(), columns.toArray(new String[columns.size() - 1]))) {
                    for (int i = 0; i < datamaps.size(); i++) {
                        Map<String, String> datamapKey = datamaps.get(i);

                        for (int j = 0; j < columns.size(); j++) {
                            String column = columns.get(j);
                            String value = datamapKey.get(column);
                            // A row without a value for a column stores "" there.
                            value = (value != null) ? value : "";

                            pstmt.setString(j + 1, value);
                        }

                        // Executes once per row, all inside the same uncommitted transaction.
                        pstmt.executeUpdate();
                    }
                }
                connection.commit();
                // Points the view at all rows, which clears any earlier filter and fires
                // dataInserted.
                createView(DEFAULT_VIEW_QUERY);

            } catch (SQLException ex) {
                try {
                    connection.rollback();
                    Exceptions.printStackTrace(ex);
                } catch (SQLException ex1) {
                    Exceptions.printStackTrace(ex1);
                }
            }
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }

    }

}
