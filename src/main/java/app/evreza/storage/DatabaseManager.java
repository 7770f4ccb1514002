/*
 * Shares one SQLiteDatabase among callers by counting open and close calls. initInstance2 must run
 * first, because it creates the singleton manager and the EvreZaDbHelper it opens through.
 * openDatabase2 opens the database only on the first outstanding open, and later opens return the
 * cached handle. closeDatabase2 closes it only when the last outstanding open is matched, so every
 * open needs exactly one close. Every method is synchronized, so the counter and the handle change
 * together.
 */
package app.evreza.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import vck.sdk.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public final class DatabaseManager {
    public static final String TAG = "DatabaseManager";
    // 单例的SQLiteOpenHelper 实例
    public static SQLiteOpenHelper databaseHelper;
    // 唯一的数据库管理器实例
    public static DatabaseManager instance;
    // 打开数据库的操作计数器
    public final AtomicInteger openCounter = new AtomicInteger(0);
    // SQLite数据库
    public SQLiteDatabase database;

    /**
     * Never creates the manager itself. If initInstance2 has not set both the instance and the
     * helper, it throws NullPointerException.
     */
    public static synchronized DatabaseManager getInstance2() {
        if (null == instance) {
            Logger.log(TAG, "getInstance() null == sInstance will throw NullPointerException()");
            throw new NullPointerException(DatabaseManager.class.getSimpleName() + " is not initialized, call initInstance(..) method first.");
        }
        if (null == databaseHelper) {
            Logger.log(TAG, "getInstance() null == sDatabaseHelper will throw NullPointerException()");
            throw new NullPointerException(DatabaseManager.class.getSimpleName() + " is not initialized, call initInstance(..) method first and set databaseHelper...");
        }
        return instance;
    }

    /**
     * 初始化数据库管理器
     *
     * @param context 上下文
     */
    @SuppressLint("NewApi")
    public static synchronized void initInstance2(Context context) {
        Logger.log(TAG, "initInstance(),start...");
        if (null == context) {
            Logger.log(TAG, "initInstance() null == context,will throw 'NullPointerException'异常...");
            throw new NullPointerException(DatabaseManager.class.getSimpleName() + " is not initInstance(), null == context");
        }

        // 获取应用程序上下文
        Context appContext = context.getApplicationContext();
        if (null == appContext) {
            Logger.log(TAG, "initInstance() null == appContext,will throw 'NullPointerException'异常...");
            throw new NullPointerException(DatabaseManager.class.getSimpleName() + " is not initInstance(), context.getAppContext() is null...");
        }

        // Repeated calls keep the existing manager and helper, so once they are set, a context
        // passed in later is not used.
        if (null == instance) {
            instance = new DatabaseManager();
        }
        if (null == databaseHelper) {
            databaseHelper = EvreZaDbHelper.getInstance3(appContext);
        }
        Logger.log(TAG, "initInstance(),end");
    }

    /**
     * 关闭数据库连接
     *
     **/
    public synchronized void closeDatabase2() {
        // A close that follows an open that threw finds the count at zero and does nothing.
        if (openCounter.get() <= 0) {
            return;
        }
        // For example, after two opens the count is 2. The first close leaves 1 and keeps the
        // handle, and the second close reaches 0 and closes the database.
        if (openCounter.decrementAndGet() == 0) {
            if (null == database) {
                Logger.log(TAG, "closeDatabase() '(null != mDatabase && mDatabase.isOpen())', execute else block,execute nothing...");
                return;
            }
            if (database.isOpen()) {
                database.close();
            }
            // The handle is cleared so that the next first open asks the helper for a fresh
            // writable database.
            database = null;
        } else {
            Logger.log(TAG, "closeDatabase() execute do nothing...,mOpenDatabaseCounter.get():" + openCounter.get());
        }
    }

    /**
     * 打开数据库
     *
     * @return 数据库对象
     */
    @SuppressLint("NewApi")
    synchronized public SQLiteDatabase openDatabase2() {
        if (1 == openCounter.incrementAndGet()) {
            try {
                // getWritableDatabase may run the helper's onCreate, onUpgrade or onDowngrade
                // before it returns.
                database = databaseHelper.getWritableDatabase();
            } catch (RuntimeException e) {
                // The increment is undone so the count reflects only successful opens, and the
                // next caller retries the open instead of getting a null cached handle.
                openCounter.decrementAndGet();
                throw e;
            }
        } else {
            Logger.log(TAG, "openDatabase() execute else,use cached mDatabase,mOpenDatabaseCounter.get():" + openCounter.get());
        }
        return database;
    }
}
