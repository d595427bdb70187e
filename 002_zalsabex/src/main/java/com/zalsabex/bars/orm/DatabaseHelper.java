package com.zalsabex.bars.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zalsabex.bars.beetalkapi.IDatabaseManagerAPI;
import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.veltenex.util.Log2;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.GenericRowMapper;
import com.j256.ormlite.stmt.RawResultsImpl;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.support.CompiledStatement;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.support.DatabaseResults;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Database helper class used to manage the creation and upgrading of the bars database.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper implements GenericRowMapper<String[]> {

    // any time you make changes to your database objects, you may have to change the database version
    private static final int DATABASE_VERSION = 2;
    /**
     * Supplies the DAO map whose classes decide which tables createTables builds.
     */
    private final IDatabaseManagerAPI mDatabaseManager;


    public DatabaseHelper(Context context, String databaseName, IDatabaseManagerAPI databaseManager) {
        super(context, databaseName, null, DATABASE_VERSION);
        mDatabaseManager = databaseManager;
    }

    /**
     * Opening the database here makes onCreate or onUpgrade run now rather than on the first DAO
     * query.
     */
    void init() {
        getReadableDatabase();
    }

    /**
     * This is called when the database is first created and creates the tables that will store the data.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        createTables();
    }

    /**
     * This is called when the database has a higher version number and runs the upgrade scripts.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion,
            int newVersion) {
        new StringBuilder().append("Start upgrade DB from version ").append(oldVersion).append(" to ")
                .append(newVersion);
        // An equal or lower new version runs no scripts.
        if (newVersion > oldVersion) {
            BTBarUpgradeHelper helper = new BTBarUpgradeHelper(sqLiteDatabase, oldVersion, newVersion);
            helper.runAllUpgrades();
        }
    }

    /**
     * Narrows the inherited connection source to its Android type.
     */
    @Override
    public AndroidConnectionSource getConnectionSource() {
        return connectionSource;
    }

    /**
     * Creates the table of every DAO registered with the database manager, if it does not exist yet.
     */
    public void createTables() {
        try {
            Log2.info("Init DB");
            // The manager must fill its DAO map before the database is opened; a null map throws
            // here.
            HashMap<String, BaseInfoDao> daoMap = mDatabaseManager.getDaoMap();
            for (String dao : daoMap.keySet()) {
                Class<?> clazz = daoMap.get(dao).getDBObjectClass();
                // Creating only missing tables lets this run again after a reset or on an existing
                // file without failing.
                TableUtils.createTableIfNotExists(connectionSource, clazz);
            }
        } catch (SQLException e) {
            Log2.error("%s %s %s", DatabaseHelper.class.getName(), "can't create database", e);
            // onCreate cannot throw the checked SQLException, so it is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs a SELECT and returns it as text: a leading newline, a header row, then one line per
     * row. Columns a,b with row 1,2 give "\na\tb\n1 \t2 \n".
     */
    public String rawQuery(String sql) {
        ConnectionSource connectionSource = getConnectionSource();
        try {
            DatabaseConnection connection = connectionSource.getReadOnlyConnection(null);
            CompiledStatement statement = null;
            RawResultsImpl<String[]> result;
            try
            {
                statement = connection.compileStatement(sql,
                        StatementBuilder.StatementType.SELECT, new FieldType[0], DatabaseConnection.DEFAULT_RESULT_FLAGS, false);
                result = new RawResultsImpl<String[]>(connectionSource, connection, sql, String[].class, statement, this, null);
                // Cleared once the results own the statement, so the catch below does not close it
                // a second time.
                statement = null;
            } catch (Throwable e) {
                // once created, the results handle closing the statement and the connection
                if (statement != null)
                {
                    statement.close();
                }
                if (connection != null)
                {
                    connectionSource.releaseConnection(connection);
                }
                throw e;
            }

            List<String[]> results = result.getResults();
            StringBuilder sb = new StringBuilder("\n");
            for (String name : result.getColumnNames())
            {
                sb.append(name + "\t");
            }
            // Turns the trailing tab into the line end; with no columns it turns the leading
            // newline back into a newline.
            sb.replace(sb.length() - 1, sb.length(), "\n");
            for(String[] row : results)
            {
                for (String column : row)
                {
                    sb.append(column + " \t");
                }
                sb.replace(sb.length() - 1, sb.length(), "\n");
            }

            return sb.toString();
        }
        catch (Throwable e) {
            // Rethrows the original throwable without wrapping; the throw only tells the compiler
            // this path ends.
            throw sneakyThrow(e);
        }
    }

    /**
     * Maps one row to one string per column, in column order.
     */
    @Override
    public String[] mapRow(DatabaseResults results) throws SQLException {
        int count = results.getColumnCount();
        String[] result = new String[count];
        HashSet<Integer> binaryFields = new HashSet<Integer>();
        for (int i = 0; i < count; ++i) {
            if (binaryFields.contains(i)) {
                continue;
            }
            try {
                result[i] = results.getString(i);
            } catch (SQLiteException e) {
                // a column that can't be read as a string stays null
                binaryFields.add(i);
            }
        }
        return result;
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so checked
        // exceptions pass through undeclared.
        throw (T) thrown;
    }
}
