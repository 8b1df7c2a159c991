/*
 * Singleton ORMLite open helper whose database name, version and table classes come from static
 * settings that init fills in. onCreate creates a table for each class in the create list.
 * onUpgrade drops the tables in the upgrade list and then reruns onCreate. getDao hands out Daos
 * cached per class.
 */
package com.gy.mbaselibrary.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper{

    /**
     * Read only by the constructor, so init must run before the first getHelper; later init calls
     * do not change an instance that already exists.
     */
    private static String TABLE_NAME = "xwzj.db";
    private static int TABLE_VERSION = 1;
    private static List<Class> DB_CLASSES;
    private static List<Class> UP_CLASSES;


    public static void init(String tableName,int version,List<Class> clazz,List<Class> upClasses){
        TABLE_NAME = tableName;
        TABLE_VERSION = version;
        DB_CLASSES = clazz;
        UP_CLASSES = upClasses;
    }


    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, TABLE_NAME, null, TABLE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // A null create list simply creates no tables.
            if (DB_CLASSES != null){
                for (int i = 0; i < DB_CLASSES.size(); i++) {
                    TableUtils.createTableIfNotExists(connectionSource, DB_CLASSES.get(i));
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
            // Thrown on, so the open rolls back and creation is tried again on the next open.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {

            if (newVersion > oldVersion && UP_CLASSES != null) {
                for (int i = 0; i < UP_CLASSES.size(); i++) {
                    // With ignoreErrors set to true, a table that does not exist is skipped
                    // instead of throwing.
                    TableUtils.dropTable(connectionSource, UP_CLASSES.get(i), true);

                }


            }
            // Recreates the dropped tables empty, while createTableIfNotExists leaves the other
            // tables and their rows alone. Example: going from version 1 to 2 with upgrade list
            // [A] and create list [A, B] empties A and keeps B.
            this.onCreate(sqLiteDatabase, connectionSource);

        } catch (SQLException e) {
            e.printStackTrace();
            // Thrown on, so the version is not raised and the upgrade is tried again on the next open.
            throw new RuntimeException(e);
        }

    }

    public static DatabaseHelper getHelper(Context context) {
        synchronized (DatabaseHelper.class) {
            // The application context is kept, so the singleton does not hold on to an activity.
            context = context.getApplicationContext();
            if (instance == null) {
                synchronized (DatabaseHelper.class) {
                    if (instance == null) {
                        instance = new DatabaseHelper(context);
                    }
                }
            }
            return instance;
        }
    }


    private Map<String, Dao> daos = new HashMap<String, Dao>();

    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        // The cache key is the simple class name, so entity classes need distinct simple names.
        String className = clazz.getSimpleName();

        if (daos.containsKey(className)) {
            dao = daos.get(className);
        }
        if (dao == null) {
            dao = super.getDao(clazz);
            daos.put(className, dao);
        }
        return dao;
    }

    /**
     * 释放资源
     */
    @Override
    public void close() {
        super.close();

        for (String key : daos.keySet()) {
            Dao dao = daos.get(key);

        }
    }
}
