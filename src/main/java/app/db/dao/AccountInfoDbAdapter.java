/*
 * Reads and writes rows of the accountInfo table, matching rows on the userId column. Each public
 * method is synchronized on the adapter and gets its database from DatabaseManager's
 * getInstance2().openDatabase2(). Each one calls closeDatabase2() in its finally block, so every
 * open it reaches is paired with a close. Deletes, inserts and updates run their single statement
 * inside a transaction that is marked successful only after the statement returns. Exceptions
 * raised inside the try are logged rather than rethrown, so callers get 0 or null instead.
 * queryByUserId2 turns the first matching row into an entity through the nested
 * AccountInfoConverter.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.db.entity.AccountInfoDbEntity;
import app.evreza.storage.DatabaseManager;

import vck.sdk.Logger;

/**
 * 用户信息数据库表的操作类
 */
public class AccountInfoDbAdapter extends BaseDbAdapter {

    /**
     * Log tag for the adapter's messages and also for the nested converter's messages.
     */
    public static final String TAG = "AccountInfoDbAdapter";

    /**
     * Created eagerly when the class loads. The synchronized methods lock on the instance they are
     * called on, so calls made through this shared instance run one at a time.
     */
    public static AccountInfoDbAdapter INSTANCE = new AccountInfoDbAdapter();

    public static AccountInfoDbAdapter getInstance() {
        return INSTANCE;
    }

    /**
     * 根据userId，删除数据库中的数据
     *
     * @return 影响行数
     */
    public synchronized long deleteByUserId2(String userId) {
        // Stays 0 if the delete throws, so 0 means either that no row matched or that the delete
        // failed.
        long numberOfRows = 0L;
        // sql表达式
        String sqlExpression = String.format(" %s = ? ", "userId");
        String[] sqlV = new String[1];
        sqlV[0] = userId;
        // Opened before the try, so an exception thrown here propagates to the caller instead of
        // being logged.
        SQLiteDatabase db = DatabaseManager.getInstance2().openDatabase2();
        try {
            db.beginTransaction();
            numberOfRows = db.delete("accountInfo", sqlExpression, sqlV);
            // This is reached only when delete returned normally. If delete throws, the flag is
            // never set and endTransaction rolls the delete back.
            db.setTransactionSuccessful();
            Logger.info(TAG, "deleteByUserId()," + "numberOfRows:" + numberOfRows);
        } catch (Exception e) {
            Logger.info(TAG, "deleteByUserId()," + "exception:" + e);
        } finally {
            if (db != null) {
                // endTransaction commits only when setTransactionSuccessful ran first; otherwise
                // it rolls back.
                db.endTransaction();
            }
            DatabaseManager.getInstance2().closeDatabase2();
        }
        return numberOfRows;
    }

    /**
     * 插入用户信息
     *
     * @param entity 用户信息数据库实体对象
     * @return 插入数据后的行号
     */
    public synchronized long insert(AccountInfoDbEntity entity) {
        // A null entity, or a userId that is null or "", returns 0 without opening the database.
        if (null == entity) {
            Logger.info(TAG, "executeInsert() null == entity,return 0...");
            return 0;
        }

        String userId = entity.getUserId();
        if (TextUtils.isEmpty(userId)) {
            Logger.info(TAG, "executeInsert() userId is null or empty,return 0..." + ",rowId:" + 0L);
            return 0;
        }

        // The id column is not put here; only these six columns are written.
        ContentValues contentValues = new ContentValues();

        // 登录令牌
        contentValues.put("loginToken", entity.getLoginToken());
        // token失效时间
        contentValues.put("tokenTime", entity.getTokenTime());
        // 企业ID
        contentValues.put("companyId", entity.getCompanyId());
        // 用户效验串
        contentValues.put("userSignature", entity.getUserSignature());
        // 用户ID
        contentValues.put("userId", entity.getUserId());
        // 手机号码
        contentValues.put("phoneNumber", entity.getPhoneNumber());

        // Stays 0 if an exception is thrown before insert returns. A returned value of -1 comes
        // from insert itself when the row could not be added.
        long rowId = 0;
        SQLiteDatabase db = DatabaseManager.getInstance2().openDatabase2();

        try {
            db.beginTransaction();
            // Returns the new row ID, or -1 if the insert failed.
            rowId = db.insert("accountInfo", null, contentValues);
            db.setTransactionSuccessful();
            Logger.info(TAG, "executeInsert() end..." + ",rowId:" + rowId);
        } catch (Exception e) {
            Logger.error(TAG, "executeInsert() exception:" + e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance2().closeDatabase2();
        }
        return rowId;
    }

    /**
     * 更新用户信息
     *
     * @param userAccount 用户ID
     * @param entity      用户信息实体对象
     * @return 影响行数
     */
    public synchronized int update(String userAccount, AccountInfoDbEntity entity) {
        // The method returns 0 for an empty userAccount, a null entity, a userId with no matching
        // rows, or an exception.
        int numberOfRows = 0;
        if (TextUtils.isEmpty(userAccount)) {
            Logger.info(TAG, "executeUpdate()," + "userId is null or empty,return 0");
            return numberOfRows;
        }
        if (null == entity) {
            Logger.info(TAG, "executeUpdate()," + "null == entity,return 0");
            return numberOfRows;
        }

        // userId is not among the columns written. Rows are chosen by userAccount, so
        // entity.getUserId() has no effect on an update.
        ContentValues contentValues = new ContentValues();
        // 更新登录令牌
        contentValues.put("loginToken", entity.getLoginToken());
        // 更新token失效时间
        contentValues.put("tokenTime", entity.getTokenTime());
        // 更新企业ID
        contentValues.put("companyId", entity.getCompanyId());
        // 更新用户效验串
        contentValues.put("userSignature", entity.getUserSignature());
        // 更新手机号码
        contentValues.put("phoneNumber", entity.getPhoneNumber());
        // 设置sql表达式
        String sqlExpression = String.format(" %s = ? ", "userId");
        String[] sqlV = new String[1];
        sqlV[0] = userAccount;
        SQLiteDatabase db = DatabaseManager.getInstance2().openDatabase2();
        try {
            db.beginTransaction();
            // Every row whose userId equals userAccount is overwritten, and the count is returned.
            // For example, if two rows share the userId, both change and the method returns 2.
            numberOfRows = db.update("accountInfo", contentValues, sqlExpression, sqlV);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error(TAG, "executeUpdate() exception" + e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance2().closeDatabase2();
            // Logged in finally, so a failed update is reported here as numberOfRows:0.
            Logger.info(TAG, "executeUpdate() finally..." + ",numberOfRows:" + numberOfRows);
        }
        return numberOfRows;

    }

    /**
     * 通过userId 获取用户信息实体对象
     *
     * @param userAccount 用户ID
     * @return 用户信息实体对象
     */
    public synchronized AccountInfoDbEntity queryByUserId2(String userAccount) {
        // Stays null when no row matches or when the query throws.
        AccountInfoDbEntity result = null;
        // 设置sql表达式
        String sqlExpression = String.format(" %s = ? ", "userId");
        String[] sqlV = new String[1];
        sqlV[0] = userAccount;

        Cursor cursor = null;
        try {
            // Here the open happens inside the try, so a failure to open is logged and the method
            // returns null. Passing null as the column list selects every column.
            cursor = DatabaseManager.getInstance2().openDatabase2()
                    .query("accountInfo", null, sqlExpression, sqlV, null, null, null);
            // Only the first row is converted. The query has no ORDER BY, so if several rows share
            // the userId, which one comes first is not fixed.
            if (cursor.moveToNext()) {
                result = AccountInfoConverter.toEntity(cursor);
            } else {
                Logger.info(TAG, "queryByUserId() not query result...");
            }
        } catch (Exception e) {
            Logger.error(TAG, "queryByUserId() exception:" + e);
        } finally {
            // closeCursor accepts null, which covers the case where the query threw before a
            // cursor was assigned.
            closeCursor(cursor);
            DatabaseManager.getInstance2().closeDatabase2();
        }

        return result;
    }

    /**
     * A stateless mapper from the cursor's current row to an AccountInfoDbEntity.
     */
    public static class AccountInfoConverter {

        /**
         * 从database 的 cursor 创建一个AccountInfoDbEntity
         *
         * @param cursor :Cursor
         * @return 转换后的AccountInfoDbEntity
         */
        public static AccountInfoDbEntity toEntity(Cursor cursor) {
            // The caller must already have moved the cursor onto a row; toEntity only reads from
            // the current position.
            if (null == cursor) {
                Logger.info(TAG, "$Adapter.convertTo()," + "return null...");
                return null;
            }

            AccountInfoDbEntity entity = new AccountInfoDbEntity();
            int loginTokenColumn;
            // id
            int idColumn = cursor.getColumnIndex("id");
            if (idColumn >= 0) {
                entity.setId(cursor.getLong(idColumn));
            }

            // 登录令牌
            loginTokenColumn = cursor.getColumnIndex("loginToken");
            if (loginTokenColumn >= 0) {
                entity.setLoginToken(cursor.getString(loginTokenColumn));
            }

            // token失效时间
            int tokenTimeColumn = cursor.getColumnIndex("tokenTime");
            if (tokenTimeColumn >= 0) {
                // tokenTime is read as a long, which matches the value put in insert and update.
                entity.setTokenTime(cursor.getLong(tokenTimeColumn));
            }

            // 企业ID
            int companyIdColumn = cursor.getColumnIndex("companyId");
            if (companyIdColumn >= 0) {
                entity.setCompanyId(cursor.getString(companyIdColumn));
            }

            // 用户效验串
            int userSignatureColumn = cursor.getColumnIndex("userSignature");
            if (userSignatureColumn >= 0) {
                entity.setUserSignature(cursor.getString(userSignatureColumn));
            }

            // 用户ID
            int userIdColumn = cursor.getColumnIndex("userId");
            if (userIdColumn >= 0) {

                entity.setUserId(cursor.getString(userIdColumn));
            }

            // 手机号码
            int phoneNumberColumn = cursor.getColumnIndex("phoneNumber");
            if (phoneNumberColumn >= 0) {
                entity.setPhoneNumber((cursor.getString(phoneNumberColumn)));
            }

            return entity;
        }
    }
}
