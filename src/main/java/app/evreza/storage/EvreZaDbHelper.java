/*
 * Opens the app database under a fixed name at version 1, through a single helper that
 * getInstance3 builds on the application context. On first creation, table building goes to
 * TableCreator with the current version, and the time taken is logged. A downgrade only writes a
 * log line, and an upgrade leaves the schema unchanged.
 */
package app.evreza.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import schema.TableCreator;

import vck.sdk.Logger;

public class EvreZaDbHelper extends SQLiteOpenHelper {
    public static final String TAG = "GacVckSQLiteOpenHelper";
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "GacEvreZa.db";
    public static EvreZaDbHelper instance;

    public EvreZaDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Only the first call uses the context. Later calls return the first helper, whatever context
     * they pass.
     */
    public static EvreZaDbHelper getInstance3(Context context) {
        synchronized (EvreZaDbHelper.class) {
            if (null == instance) {
                Logger.log(TAG, "getInstance() (null == context):" + (null == context));
                Context appContext = context.getApplicationContext();
                instance = new EvreZaDbHelper(appContext);
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String threadInfo = Thread.currentThread().toString();
        final int CURRENT_DATABASE_VERSION = DATABASE_VERSION;

        Logger.log(TAG, "onCreate()   start CURRENT_DATABASE_VERSION:" + CURRENT_DATABASE_VERSION + ",threadInfo:" + threadInfo);
        long startTime = System.currentTimeMillis();

        // The schema version is passed on, so the tables created match DATABASE_VERSION.
        TableCreator.createTables(db, CURRENT_DATABASE_VERSION);

        Logger.log(TAG, "onCreate()   end,use time:" + (System.currentTimeMillis() - startTime) + "ms,threadInfo:" + threadInfo);
    }

    /**
     * Overriding this replaces SQLiteOpenHelper's default failure on a lower version, so a
     * downgrade succeeds, keeps the existing tables and is only logged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String threadInfo = Thread.currentThread().toString();
        Logger.log(TAG, "onDowngrade()   start oldVersion:" + oldVersion + ",newVersion:" + newVersion + ",threadInfo:" + threadInfo);
    }

    /**
     * With an empty body, raising DATABASE_VERSION reaches this method and leaves the existing
     * tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
