/*
 * Keeps threat indicators in an in-memory H2 table and exposes them through one view. Filtering
 * replaces that view, while row counts, single-row reads and grouped counts all read from it.
 * initDB builds the table and loads rows on a background worker, then creates the default view
 * over all rows. Each operation opens its own connection, and DB_CLOSE_DELAY=-1 keeps the database
 * contents alive between connections. Nearly every method synchronizes on the instance, so loading
 * blocks other access until it finishes. Registered listeners are notified after loads, filters
 * and count queries.
 */
package rs.co.jalnerex.aspen.gui.module.threats;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.swing.SwingWorker;
import javax.swing.event.EventListenerList;

import org.openide.util.Exceptions;
import org.openide.util.lookup.ServiceProvider;

import rs.co.jalnerex.aspen.api.service.ThreatIndicator;

@ServiceProvider(service = InMemoryDatabase.class)
public class InMemoryDatabase {

    /**
     * DATABASE_TO_UPPER=false keeps identifier case as written, so quoted column names match the
     * names stored in columns.
     */
    private static final String DB_CONNECTION = "jdbc:h2:mem:threats;DATABASE_TO_UPPER=false;DB_CLOSE_DELAY=-1;DB_CLOSE_ON_EXIT=FALSE";
    private static final String DB_DRIVER = "org.h2.Driver";
    private static final String DB_PASSWORD = "";
    private static final String DB_USER = "";
    private static final String TABLE_NAME = "threats";
    private static final String DEFAULT_VIEW_QUERY = "SELECT * FROM " + TABLE_NAME;
    /**
     * Filters shorter than this reset the view to all rows instead of narrowing it.
     */
    private static final int FILTER_MINIMUM_CHARS = 3;
    private static final String VIEW_NAME = "threats_filter_view";

    private static final Logger logger = Logger.getLogger(InMemoryDatabase.class.getName());

    /**
     * Order matters: insertData binds indicator fields by position in this list, and filter
     * searches each entry.
     */
    private List<String> columns = new ArrayList<>();
    private EventListenerList listeners = new EventListenerList();
    /**
     * Used only inside insertData, which runs under the instance lock, so one formatter is shared
     * without concurrent use.
     */
    private final SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    public synchronized void addDatabaseEventListener(DatabaseEventListener listener) {
        this.listeners.add(DatabaseEventListener.class, listener);
    }

    /**
     * Removes all rows but keeps the table and view definitions.
     */
    public synchronized void dispose() {
        try (Connection connection = getDBConnection(); Statement stmt = connection.createStatement()) {
            stmt.execute("TRUNCATE TABLE " + TABLE_NAME);
        } catch (SQLException ex) {
            logger.warning(ex.getMessage());
        }
    }

    /**
     * Builds a GROUP BY query over the view. For ["func.count","type","tags"] the builder yields
     * "type","tags", and the SQL becomes SELECT "type","tags", count(*) AS "func.count" FROM
     * threats_filter_view GROUP BY "type","tags". Each result row maps column labels to string
     * values. Returns null if the query fails.
     */
    public synchronized List<Map<String, String>> executeCountQuery(List<String> columnNames) {
        List<Map<String, String>> rows = null;

        StringBuilder sb = new StringBuilder();
        for (String col : columnNames) {
            if (!col.startsWith("func.")) {
                sb.append("\"");
                sb.append(col);
                sb.append("\"");
                sb.append(",");
            }
        }
        sb.append(";");

        // Appending ";" after the trailing comma lets this single replace remove both at once.
        String query = sb.toString().replace(",;", "");

        try (Connection connection = getDBConnection()) {
            try (Statement stmt = connection.createStatement()) {
                ResultSet resultSet = stmt.executeQuery("SELECT " + query + ", count(*) AS \"func.count\" FROM " + VIEW_NAME + " GROUP BY " + query);
                ResultSetMetaData metaData = resultSet.getMetaData();
                int columnCount = metaData.getColumnCount();
                rows = new ArrayList<>();
                while (resultSet.next()) {
                    Map<String, String> row = new HashMap<>();
                    for (int i = 1; i <= columnCount; i++) {
                        row.put(metaData.getColumnLabel(i), resultSet.getString(i));
                    }
                    rows.add(row);
                }
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
            }
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        // Listeners are notified whether or not the query succeeded.
        this.fireFunctionQueryExecutedEvent();
        return rows;
    }

    /**
     * For "evil" with columns [type, tags], the view becomes SELECT * FROM threats WHERE "type"
     * LIKE '%evil%' OR "tags" LIKE '%evil%'. The match is a substring test on every column. Any %
     * or _ in the filter still act as LIKE wildcards.
     */
    public synchronized void filter(String filter) {
        if (filter.length() >= FILTER_MINIMUM_CHARS) {
            // quotes are doubled so the filter stays inside the SQL string literal
            String escapedFilter = filter.replace("'", "''");
            StringBuilder query = new StringBuilder();
            query.append("SELECT * FROM ");
            query.append(TABLE_NAME);
            query.append(" WHERE ");
            
            for (String column : this.columns) {
                query.append("\"");
                query.append(column);
                query.append("\"");
                query.append(" LIKE ");
                query.append("'%");
                query.append(escapedFilter);
                query.append("%' OR ");
            }
            query.append(";");

            // Removes the final " OR " together with the marker ";".
            String q = query.toString().replace(" OR ;", "");
            this.createView(q);
        } else {
            this.createView(DEFAULT_VIEW_QUERY);
        }
        // The table model reads its rows from the view, so it recounts them.
        this.fireDataInsertedEvent();
    }

    /**
     * Unsynchronized and returns the live list; initDB stores the caller's list here directly,
     * while setColumns stores a copy.
     */
    public List<String> getColumns() {
       return this.columns; 
    }

    public synchronized void setColumns(List<String> columns) {
        this.columns = new ArrayList<>(columns);
    }

    /**
     * Counts rows in the current view, so a filter lowers the result. Returns 0 if the query
     * fails.
     */
    public synchronized int getRowCount() {
        int count = 0;
        try {
            try (Connection connection = getDBConnection()) {
                try (Statement stmt = connection.createStatement()) {
                    ResultSet resultSet = stmt.executeQuery("SELECT count(*) FROM " + VIEW_NAME);
                    resultSet.next();
                    count = resultSet.getInt(1);
                } catch (SQLException ex) {
                    Exceptions.printStackTrace(ex);
                }
            } catch (SQLException ex) {
                Exceptions.printStackTrace(ex);
            }
        } catch (Throwable ex) {
            // any other failure (e.g. no connection) yields the count so far
            return count;
        }
        return count;
    }

    /**
     * Empty indicators or columns do nothing and fire no event. The worker takes this instance's
     * lock for the whole load, so the other synchronized methods wait until the table and view
     * exist.
     */
    public synchronized void initDB(final List<ThreatIndicator> threatIndicators, final List<String> pColumns) {
        if (!threatIndicators.isEmpty() && !pColumns.isEmpty()) {
            SwingWorker<Void, Void> worker = new SwingWorker<Void, Void>() {
                @Override
                protected Void doInBackground() throws Exception {

                    synchronized (InMemoryDatabase.this) {
                        columns = pColumns;
                        createTable(columns);
                        insertData(threatIndicators, columns);
                    }
                    return null;
                }

                @Override
                protected void done() {
                    // done runs on the Swing event thread; get() surfaces a background failure, in
                    // which case no event is fired.
                    try {
                        get();
                        fireDataInsertedEvent();
                    } catch (InterruptedException | ExecutionException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            };
            worker.execute();
        }
    }

    /**
     * Reads one row of the view by zero-based position. The map stays empty if the offset is past
     * the end or the query fails.
     */
    public synchronized Map<String,String> selectSpecificRow(int rowIndex){
        rowIndex = (rowIndex == 0) ? 0 : rowIndex;
        Map<String,String> row = new HashMap<>();
        try(Connection connection = getDBConnection()){
            try(PreparedStatement pstmt = connection.prepareStatement("SELECT * FROM "+VIEW_NAME+" LIMIT 1 OFFSET ?")){
                pstmt.setInt(1, rowIndex);
                ResultSet resultSet = pstmt.executeQuery();
                ResultSetMetaData metaData = resultSet.getMetaData();
                int columnCount = metaData.getColumnCount();
                while (resultSet.next()) {
                    row = new HashMap<>();
                    for (int i = 1; i <= columnCount; i++) {
                        row.put(metaData.getColumnLabel(i), resultSet.getString(i));
                    }
                }
            }
        }catch(SQLException ex){
            Exceptions.printStackTrace(ex);
        }
        return row;
    }
    
    /**
     * Every column is stored as text after a generated id. For [type, tags] the SQL is CREATE
     * TABLE threats (id int auto_increment primary key,"type" text,"tags" text); the view is
     * dropped before the table it selects from.
     */
    private synchronized void createTable(List<String> columnNames) {
        this.dropView();
        this.dropDatabase();

        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(TABLE_NAME);
        sb.append(" (");
        sb.append("id int auto_increment primary key,");
        for (String col : columnNames) {
            sb.append("\"");
            sb.append(col);
            sb.append("\"");
            sb.append(" text");
            sb.append(",");
        }
        sb.append(");");
        // Turns the trailing ",);" into ");" so the column list ends without a comma.
        String query = sb.toString().replace(",);", ");");

        try (Connection connection = getDBConnection(); PreparedStatement prepareStatement = connection.prepareStatement(query)) {
            prepareStatement.executeUpdate();
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * The old view is dropped first so the fixed view name can be reused for each new query.
     */
    private synchronized void createView(String query) {
        this.dropView();
        String q = "CREATE VIEW " + VIEW_NAME + " AS " + query;
        try (Connection connection = getDBConnection()) {
            Statement statement = connection.createStatement();
            int ret = statement.executeUpdate(q);
            logger.info(String.format("ROWS CHANGED: %d", ret));
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    private synchronized void dropDatabase() {
        try (Connection connection = getDBConnection();Statement stmt = connection.createStatement()) {
            stmt.execute("DROP TABLE IF EXISTS " + TABLE_NAME);
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    private synchronized void dropView() {
        try (Connection connection = getDBConnection();Statement stmt = connection.createStatement()) {
            stmt.execute("DROP VIEW IF EXISTS " + VIEW_NAME);
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * EventListenerList stores alternating class and listener entries, hence the step of 2.
     * Listeners run on the calling thread while this lock is held.
     */
    private synchronized void fireDataInsertedEvent() {
        DatabaseEvent event = new DatabaseEvent(this);
        Object[] list = this.listeners.getListenerList();
        for (int i = 0; i < list.length; i += 2) {
            if (list[i] == DatabaseEventListener.class) {
                ((DatabaseEventListener) list[i + 1]).dataInserted(event);
            }
        }
    }
    
    private synchronized void fireFunctionQueryExecutedEvent() {
        DatabaseEvent event = new DatabaseEvent(this);
        Object[] list = this.listeners.getListenerList();
        for (int i = 0; i < list.length; i += 2) {
            if (list[i] == DatabaseEventListener.class) {
                ((DatabaseEventListener) list[i + 1]).functionQueryExecuted(event);
            }
        }
    }

    private synchronized void fireTableCreatedEvent() {
        DatabaseEvent event = new DatabaseEvent(this);
        Object[] list = this.listeners.getListenerList();
        for (int i = 0; i < list.length; i += 2) {
            if (list[i] == DatabaseEventListener.class) {
                ((DatabaseEventListener) list[i + 1]).tableCreated(event);
            }
        }
    }

    /**
     * Opens a new connection on each call, and callers close it through try-with-resources.
     * Returns null if the connection cannot be opened.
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
            return dbConnection;
        } catch (SQLException ex) {
            Exceptions.printStackTrace(ex);
        }
        return dbConnection;
    }

    /**
     * All rows go in as one transaction: auto-commit is off, and any SQLException rolls back every
     * insert made so far.
     */
    private synchronized void insertData(List<ThreatIndicator> tiList, List<String> columns) {

        try (Connection connection = getDBConnection()) {
            try {
                connection.setAutoCommit(false);

                StringBuilder sb = new StringBuilder();
                sb.append("INSERT INTO ");
                sb.append(TABLE_NAME);
                sb.append(" (");
                for (int i = 0; i < columns.size(); ++i) {
                    if (i == columns.size() - 1) {
                        sb.append("\"");
                        sb.append(columns.get(i));
                        sb.append("\"");
                    } else {
                        sb.append("\"");
                        sb.append(columns.get(i));
                        sb.append("\"");
                        sb.append(",");
                    }
                }
                sb.append(")");
                sb.append(" VALUES (");
                for (int i = 0; i < columns.size(); ++i) {
                    if (i == columns.size() - 1) {
                        sb.append("?");
                    } else {
                        sb.append("?,");
                    }
                }
                sb.append(");");

                try (PreparedStatement pstmt = connection.prepareStatement(sb.toString(),columns.toArray(new String[columns.size()-1]))) {
                    for (int i = 0; i < tiList.size(); ++i) {

                        ThreatIndicator ti = tiList.get(i);
                        for (int j = 0; j < columns.size(); ++j) {
                            // Parameters are bound by column position: 0 id, 1 type, 2 confidence
                            // level, 3 description, 4 created, 5 last updated, 6 sources, 7 tags.
                            // Null text fields become "".
                            switch (j) {
                                case 0:
                                    pstmt.setString(j + 1, ti.getId() != null ? ti.getId() : "");
                                    break;
                                case 1:
                                    pstmt.setString(j + 1, ti.getType() != null ? ti.getType().value() : "");
                                    break;
                                case 2:
                                    pstmt.setString(j + 1, ti.getConfidenceLevel() != null ? ti.getConfidenceLevel().value() : "");
                                    break;
                                case 3:
                                    pstmt.setString(j + 1, ti.getDescription() != null ? ti.getDescription() : "");
                                    break;
                                case 4:
                                    // Dates are written as text such as yyyy-MM-ddTHH:mm:ss.SSS
                                    // plus a zone offset, so the LIKE filter can match them.
                                    pstmt.setString(j + 1, smf.format(ti.getCreated()));
                                    break;
                                case 5:
                                    pstmt.setString(j + 1, smf.format(ti.getLastUpdated()));
                                    break;
                                case 6:
                                    // Lists are joined with ";", e.g. [a, b] becomes "a;b"; an
                                    // empty list becomes "".
                                    pstmt.setString(j + 1, ti.getSources().isEmpty() ? "" : ti.getSources().stream().collect(Collectors.joining(";")));
                                    break;
                                case 7:
                                    pstmt.setString(j + 1, ti.getTags().isEmpty() ? "" : ti.getTags().stream().collect(Collectors.joining(";")));
                                default:
                                    break;
                            }
                        }
                        pstmt.executeUpdate();

                    }
                }
                // The default view is created only after commit, on its own connection, so it sees
                // the committed rows.
                connection.commit();
                //create default table view
                this.createView(DEFAULT_VIEW_QUERY);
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
