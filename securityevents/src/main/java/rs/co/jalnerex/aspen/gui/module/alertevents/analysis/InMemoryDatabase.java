/*
 * Stores security-event fields in an H2 in-memory database so the GUI can filter, count and export
 * them with SQL. On a background worker, initDB drops any old view and table and creates al_fields
 * with one column per qualified field name. It then inserts one row per event in a single
 * transaction and creates view fields_filter_view over the whole table. filter replaces that view
 * with one that keeps only rows where some column contains the text. The row-count, single-row,
 * grouped-count and export methods all query the view, not the table. Listeners hear tableCreated
 * when the table is made, dataInserted whenever the view is recreated, and functionQueryExecuted
 * after a count query.
 */
package rs.co.jalnerex.aspen.gui.module.alertevents.analysis;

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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;

import javax.swing.SwingWorker;
import javax.swing.event.EventListenerList;

import org.openide.util.Exceptions;
import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.api.service.SecurityEvent;

@ServiceProvider(service = InMemoryDatabase.class)
public class InMemoryDatabase {
    
    private static final Logger logger = Logger.getLogger(InMemoryDatabase.class.getName());

    /**
     * Every read goes through this view, so filtering only has to redefine it.
     */
    private static final String VIEW_NAME = "fields_filter_view";
    private static final String DEFAULT_VIEW_QUERY = "SELECT * FROM al_fields";
    /**
     * Shorter filter text restores the unfiltered view: "ab" shows every row, while "abc" filters.
     */
    private static final int FILTER_MINIMUM_CHARS = 3;
    
    private static final String DB_DRIVER = "org.h2.Driver";

    /**
     * mem:analyses names an in-memory database shared by connections in this JVM.
     * DB_CLOSE_DELAY=-1 keeps it alive after the last connection closes, which matters because
     * each method here opens and closes its own connection.
     */
    private static final String DB_CONNECTION = "jdbc:h2:mem:analyses;DB_CLOSE_DELAY=-1;DB_CLOSE_ON_EXIT=FALSE";
    
    private static final String DB_USER       = "";
    private static final String DB_PASSWORD   = "";
    
    /**
     * Qualified column names that filter searches. initDB sets them, and setColumns from the table
     * model replaces them.
     */
    private List<String> columns;
    
    private EventListenerList listeners = new EventListenerList();
    
    public InMemoryDatabase() {
        
    }
    
    public synchronized void addDatabaseEventListener(DatabaseEventListener listener) {
        listeners.add(DatabaseEventListener.class, listener);
    }
    
    /**
     * Empties al_fields but keeps the table and view, so the view then shows no rows. No event is
     * fired.
     */
    public synchronized void dispose() {
        
        try (Connection connection = getDBConnection();
                Statement stmt = connection.createStatement();) {
            
            stmt.execute("TRUNCATE TABLE al_fields");
            
        }catch (SQLException ex) {
            logger.warning(ex.getMessage());
        }
        
    }
    
    /**
     * Groups the view's rows by the given columns and counts each group, giving one map per
     * distinct combination. For [who.user, func.count], it runs SELECT "who.user", count(*) AS
     * "func.count" FROM fields_filter_view GROUP BY "who.user", leaving func. names out of both
     * lists. It returns null when the query fails, and functionQueryExecuted fires either way.
     */
    public synchronized List<Map<String, String>> executeCountQuery(List<String> columnNames) {
        
        List<Map<String, String>> rows = null;
        
        StringBuilder sb = new StringBuilder();
        for (String col : columnNames) {
            if (!col.startsWith("func.")) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(quoteIdentifier(col));
            }
        }
        String query = sb.toString();
        
        try (Connection connection = getDBConnection()) {
            try (Statement stmt = connection.createStatement()) {
                
                ResultSet rs1 = stmt.executeQuery("SELECT " + query + ", count(*) AS \"func.count\" FROM " + VIEW_NAME + " GROUP BY " + query);
                
                ResultSetMetaData metaData = rs1.getMetaData();
                int columnCount = metaData.getColumnCount();
                rows = new ArrayList<>();
                while (rs1.next()) {
                    
                    Map<String, String> row = new HashMap<>();
                    for (int i = 1; i <= columnCount; i++) {
                        // Keys are column labels, such as who.user and func.count; a HashMap does
                        // not keep their order.
                        row.put(metaData.getColumnLabel(i), rs1.getString(i));
                    }
                    rows.add(row);
                }
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
            }
        }catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        
        fireFunctionQueryExecutedEvent();
        return rows;
    }
    
    /**
     * Recreating the view fires dataInserted, so the table model reloads after each call. For
     * columns [what.a, who.b] and filter abc, the view becomes SELECT * FROM al_fields WHERE
     * "what.a" LIKE '%abc%' OR "who.b" LIKE '%abc%'.
     */
    public synchronized void filter(String filter) {
        
        if (filter.length() >= FILTER_MINIMUM_CHARS) {
            
            // the filter ends up inside an SQL string literal, so quotes are doubled
            String escapedFilter = filter.replace("'", "''");
            
            StringBuilder query = new StringBuilder();
            
            query.append("SELECT * FROM al_fields WHERE ");
            boolean first = true;
            for (String column : columns) {
                if (!first) {
                    query.append(" OR ");
                }
                first = false;
                query.append(quoteIdentifier(column));
                query.append(" LIKE ");
                query.append("'%");
                query.append(escapedFilter);
                query.append("%'");
            }
            String q = query.toString();

            createView(q);
        } else {
            
            createView(DEFAULT_VIEW_QUERY);
        }
    }
    
    /**
     * Returns the field itself, not a copy.
     */
    public List<String> getColumns() {
        return columns;
    }
    
    /**
     * Stores a copy, so later changes to the caller's list, such as the table model clearing
     * columnNames, do not reach filter.
     */
    public synchronized void setColumns(List<String> columns) {
        this.columns = new ArrayList<>(columns);
    }
    
    /**
     * Counts the view rather than the table, so the result reflects the current filter; it returns
     * 0 when the query fails.
     */
    public synchronized int getRowCount() {
        
        int count = 0;
        try {
            try (Connection connection = getDBConnection()) {
                try (Statement stmt = connection.createStatement()) {
                    
                    ResultSet rs1 = stmt.executeQuery("SELECT count(*) FROM " + VIEW_NAME + "");
                    rs1.next();
                    count = rs1.getInt(1);

                }catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }finally {
            return count;
        }
    }
    
    /**
     * Returns at once for an empty event or column list, leaving any previous table and view in
     * place. Otherwise the work runs on a SwingWorker thread and the method returns before the
     * table exists. Listeners learn of progress through tableCreated and then dataInserted, both
     * fired from that worker thread.
     */
    public synchronized void initDB(final List<SecurityEvent> seList, final List<String> pColumns) {
        
        if (seList.isEmpty() || pColumns.isEmpty()) {
            return;
        }
        
        SwingWorker worker = new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() throws Exception {
                
                // Keeps the caller's list itself here, unlike setColumns, which copies.
                columns = pColumns;
                
                createTable(pColumns);
                insertData(seList, pColumns);
                
                return null;
            }

            @Override
            protected void done() {
                // get rethrows a failure from doInBackground as ExecutionException, so it is
                // printed rather than lost.
                try {
                    get();
                } catch (InterruptedException | ExecutionException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        };
        worker.execute();
    }
    
    public synchronized void removeDatabaseEventListener(DatabaseEventListener listener) {
        listeners.remove(DatabaseEventListener.class, listener);
    }
    
    /**
     * Reads the given columns from the view in that order, and each LinkedHashMap keeps its keys
     * in the same order. It returns null when the query fails and an empty list when the view has
     * no rows.
     */
    public synchronized List<LinkedHashMap<String, String>> selectDataForExport(List<String> columnNames) {
        
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        boolean first = true;
        for (String col : columnNames) {
            if (!first) {
                sb.append(",");
            }
            first = false;
            sb.append(quoteIdentifier(col));
        }
        String kolone = sb.toString();
        
        List<LinkedHashMap<String, String>> rows = null;
        
        try (Connection connection = getDBConnection()) {
            try (Statement stmt = connection.createStatement()) {
                
                ResultSet rs1 = stmt.executeQuery(kolone + " FROM " + VIEW_NAME);
                
                ResultSetMetaData metaData = rs1.getMetaData();
                int columnCount = metaData.getColumnCount();
                rows = new ArrayList<>();
                while (rs1.next()) {
                    
                    LinkedHashMap<String, String> row = new LinkedHashMap<>();
                    for (int i = 1; i <= columnCount; i++) {
                        row.put(metaData.getColumnLabel(i), rs1.getString(i));
                    }
                    rows.add(row);
                }
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
            }
        }catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        return rows;
    }
    
    /**
     * Fetches the row at a zero-based position in the view with LIMIT 1 OFFSET: index 5 skips five
     * rows and returns the sixth. An empty map comes back when the offset is past the end or the
     * query fails.
     */
    public Map<String, String> selectSpecificRow(int rowIndex) {
        rowIndex = rowIndex == 0 ? 0 : rowIndex;

        Map<String, String> row = new HashMap<>();
        
        try (Connection connection = getDBConnection();
             PreparedStatement pstmt = connection.prepareStatement("SELECT * FROM " + VIEW_NAME + " LIMIT 1 OFFSET ?")) {

            pstmt.setInt(1, rowIndex);

            ResultSet rs1 = pstmt.executeQuery();

            ResultSetMetaData metaData = rs1.getMetaData();
            int columnCount = metaData.getColumnCount();
            
            // LIMIT 1 allows at most one row, so the loop fills the map at most once.
            while (rs1.next()) {
                row = new HashMap<>();
                for (int i = 1; i <= columnCount; i++) {
                    row.put(metaData.getColumnLabel(i), rs1.getString(i));
                }
            }

        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        return row;
    }
    
    /**
     * Drops the view that selects from al_fields before dropping and recreating the table. A
     * column named exactly id becomes an int column; every other name is quoted and typed text, so
     * [id, who.user] gives CREATE TABLE al_fields (id int,"who.user" text);
     */
    private synchronized void createTable(List<String> columnNames) {
        
        dropView();
        dropDatabase();
        
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE al_fields (");
        
        boolean first = true;
        for (String col : columnNames) {
            if (!first) {
                sb.append(",");
            }
            first = false;
            if (col.equals("id")) {
                sb.append("id int");
            } else {
                sb.append(quoteIdentifier(col));
                sb.append(" text");
            }
        }
        
        sb.append(");");
        
        String query = sb.toString();
        try(Connection connection = getDBConnection();
                PreparedStatement prepareStatement = connection.prepareStatement(query);) {
            
            prepareStatement.executeUpdate();
        }catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        // Fires even when CREATE TABLE fails, since the exception is only printed.
        fireTableCreatedEvent();
    }
    
    /**
     * Wraps a name in double quotes and doubles any inner quote, so the dotted who.user stays one
     * identifier and keeps its case; a"b becomes "a""b".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
    
    private synchronized void createView(String query) {
        
        dropView();
        
        String q = "CREATE VIEW " + VIEW_NAME + " AS "+ query;
        
        try (Connection connection = getDBConnection()) {
            Statement statement = connection.createStatement();
            int ret = statement.executeUpdate(q);
            logger.info(String.format("ROWS CHANGED: %d", ret));
        }catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        
        // Fires after every recreation, whether or not CREATE VIEW succeeded; this is the event
        // the table model reloads on.
        fireDataInsertedEvent();
    }
    
    private synchronized void dropDatabase() {
        
        try(Connection connection = getDBConnection();
                Statement stmt = connection.createStatement();) {
            
            stmt.execute("DROP TABLE IF EXISTS al_fields");

        }catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    private synchronized void dropView() {
     
        try (Connection connection = getDBConnection();
                Statement stmt = connection.createStatement()) {
            
            stmt.execute("DROP VIEW IF EXISTS " + VIEW_NAME);
        }catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    
    /**
     * EventListenerList stores class-and-listener pairs in one flat array, hence the step of 2
     * with the listener at i + 1. Listeners run on the calling thread while this object's monitor
     * is held.
     */
    private synchronized void fireDataInsertedEvent() {
        
        DatabaseEvent event = new DatabaseEvent(this);
        Object[] list = listeners.getListenerList();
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
     * Loads the H2 driver and opens a fresh connection on every call; after printing a connection
     * error it returns null.
     */
    private synchronized Connection getDBConnection() {
        
        Connection dbConnection = null;
        try {
            Class.forName(DB_DRIVER);
        } catch (ClassNotFoundException ex) {
            Exceptions.printStackTrace(ex);
        }
        try {
            dbConnection = DriverManager.getConnection(
                DB_CONNECTION, DB_USER, DB_PASSWORD);
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        } 
        return dbConnection;
    }
    
    
    /**
     * Inserts all events in one transaction with autocommit off, so a failure on any row rolls
     * back every row inserted before it. The ? markers follow the order of columns, which has to
     * match the table's column order; three columns give VALUES (?,?,?);.
     */
    private synchronized void insertData(List<SecurityEvent> seList, List<String> columns) {
        
        try (Connection connection = getDBConnection()) {
            try{
                connection.setAutoCommit(false);

                StringBuilder sb = new StringBuilder();
                sb.append("INSERT INTO al_fields VALUES (");

                for (int i = 0; i < columns.size(); i++) {
                    if (i == columns.size() - 1) {
                        sb.append("?");
                    }else {
                        sb.append("?,");
                    }
                }
                sb.append(");");

                try (PreparedStatement pstmt = connection.prepareStatement(sb.toString(), columns.toArray(new String[columns.size()]))) {

                    for (int i = 0; i < seList.size(); i++) {

                        SecurityEvent se = seList.get(i);

                        Map<String, Map<String, String>> row = row(se);

                        for (int j = 0; j < columns.size(); j++) {

                            String cat_col = columns.get(j);
                            // Takes the category before the first dot and the key up to the next
                            // dot, so where.src.ip reads key src from the where map.
                            String[] split = cat_col.split("\\.");
                            String cat = split[0];
                            String col = split[1];

                            String value = row.get(cat).get(col);
                            // A field missing from the event is stored as an empty string, not
                            // NULL.
                            value = value==null ? "" : value;

                            pstmt.setString(j+1, value);
                        }
                        pstmt.executeUpdate();
                    }
                }
                connection.commit();

                // The default view is created only after the commit, so its dataInserted event
                // reaches listeners once all rows are committed.
                createView(DEFAULT_VIEW_QUERY);
                
            }catch(SQLException ex) {
                try {
                    connection.rollback();
                    Exceptions.printStackTrace(ex);
                }catch (SQLException ex1) {
                    Exceptions.printStackTrace(ex1);
                }
            }
            
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
    
    /**
     * Groups one event's entries into five maps keyed by field name, one per category. A key
     * repeated within a category keeps its last value.
     */
    private Map<String, Map<String, String>> row(SecurityEvent se) {

        Map<String, String> what = new HashMap<>();
        for (SecurityEvent.What.Entry w : se.getWhat().getEntry()) {
            what.put(w.getKey(), w.getValue());
        }

        Map<String, String> when = new HashMap<>();
        for (SecurityEvent.When.Entry w : se.getWhen().getEntry()) {
            when.put(w.getKey(), w.getValue());
        }

        Map<String, String> where = new HashMap<>();
        for (SecurityEvent.Where.Entry w : se.getWhere().getEntry()) {
            where.put(w.getKey(), w.getValue());
        }

        Map<String, String> who = new HashMap<>();
        for (SecurityEvent.Who.Entry w : se.getWho().getEntry()) {
            who.put(w.getKey(), w.getValue());
        }

        Map<String, String> extra = new HashMap<>();
        for (SecurityEvent.Extra.Entry w : se.getExtra().getEntry()) {
            extra.put(w.getKey(), w.getValue());
        }

        Map<String, Map<String, String>> row = new HashMap<>();
        row.put("what", what);
        row.put("when", when);
        row.put("where", where);
        row.put("who", who);
        row.put("extra", extra);
        
        return row;
    }
}
