/*
 * Stores per-vehicle settings in the personalizedSetting table as rows of vin, attributeName and
 * attributeValue. Each public method is synchronized, opens the database through DatabaseManager
 * and calls closeDatabase2 in its finally block. insertOrUpdate runs three final helpers inside
 * one transaction on a single db: countByVinAndAttributeName, then either update or insert. These
 * helpers never open, close or start a transaction themselves, so whoever calls them supplies the
 * open database. Reads return every row for a vin, or the first row for a vin and attribute pair,
 * each converted by PersonalizedSettingConverter. Exceptions are logged and turned into 0, false,
 * null or an empty list.
 */
package app.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.db.entity.PersonalizedSettingDbEntity;
import app.evreza.storage.DatabaseManager;

import vck.sdk.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 个性化设置数据库操作对象
 */
public class PersonalizedSettingDbAdapter extends BaseDbAdapter {

    public static final String TAG = "PersonalizedSettingDbAdapter";

    /**
     * Created eagerly when the class loads. The synchronized methods serialize calls that go
     * through this shared instance.
     */
    public static PersonalizedSettingDbAdapter INSTANCE = new PersonalizedSettingDbAdapter();

    public static PersonalizedSettingDbAdapter getInstance() {
        return INSTANCE;
    }

    /**
     * 根据VIN，删除个性化设置数据库中的数据
     *
     * @param vin 车辆ID
     * @return 影响行数
     */
    public synchronized long deleteByVin2(String vin) {
        Logger.info(TAG, "deleteByVin() ");
        // Stays 0 when the delete throws, so 0 also covers a failure.
        long numberOfRows = 0L;
        // sql表达式
        String sqlExpression = String.format(" %s = ? ", "vin");
        String[] sqlV = new String[1];
        sqlV[0] = vin;
        // Opened before the try, so an exception thrown while opening reaches the caller instead
        // of being logged.
        SQLiteDatabase db = DatabaseManager.getInstance2().openDatabase2();
        try {
            db.beginTransaction();
            numberOfRows = db.delete("personalizedSetting", sqlExpression, sqlV);
            // This is skipped if delete throws, and endTransaction then rolls the delete back.
            db.setTransactionSuccessful();
            Logger.info(TAG, "deleteByVin()," + "numberOfRows:" + numberOfRows);
        } catch (Exception e) {
            Logger.error(TAG, "deleteByVin()," + "exception:" + e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance2().closeDatabase2();
            Logger.info(TAG, "deleteByVin()," + "finally...");
        }
        return numberOfRows;
    }

    /**
     * 插入数据
     *
     * @param db        数据库
     * @param tableName 操作表名
     * @param entity    个性化设置实体类
     * @return 数据库插入数据后的行号
     */
    public final long insert(SQLiteDatabase db, String tableName, PersonalizedSettingDbEntity entity) {
        // The entity must be non-null, because it is dereferenced with no check. The caller owns
        // db, its transaction and its closing. The return value is the new row ID, or -1 if the
        // insert failed.
        Logger.info(TAG, "executeInsert() tableName:" + tableName);
        ContentValues contentValues = new ContentValues();

        // 属性名称
        contentValues.put("attributeName", entity.getAttributeName());
        // 属性值
        contentValues.put("attributeValue", entity.getAttributeValue());
        // 车辆id
        contentValues.put("vin", entity.getVin());

        long rowId = db.insert(tableName, null, contentValues);
        Logger.info(TAG, "executeInsert() end,rowId:" + rowId);
        return rowId;
    }

    /**
     * 插入数据，如果表中存在记录，则更新数据
     *
     * @param entity 个性化设置实体类
     * @return 插入或者更新成功返回true，否则返回false
     */
    public synchronized boolean insertOrUpdate(PersonalizedSettingDbEntity entity) {
        Logger.info(TAG, "executeUpdateOrInsert()start...");
        // The method returns false for a null entity, a vin that is null or "", an update that
        // changed no rows, an insert that returned -1, or any exception.
        boolean executeResult = false;
        if (null == entity) {
            Logger.info(TAG, "executeUpdateOrInsert() null == entity, return false");
            return executeResult;
        }

        String vin = entity.getVin();
        if (TextUtils.isEmpty(vin)) {
            Logger.info(TAG, "executeUpdateOrInsert() vin is null or empty return false...");
            return executeResult;
        }
        String tableName = "personalizedSetting";

        // Used only in the final log line, to show which branch ran.
        String executeMode = "";
        int attributeName = entity.getAttributeName();
        SQLiteDatabase db = DatabaseManager.getInstance2().openDatabase2();
        // Both start at -1. The log then shows the branch that did not run as -1; for example, an
        // update path logs insertResult:-1.
        int executeRowNum = -1;
        long executeRowId = -1;
        try {
            // The count and the write share one transaction, so the write is decided by the count
            // read just before it, and an exception in either step rolls both back.
            db.beginTransaction();
            // For example, vin "V1" with attribute 3 binds {"V1", "3"}. A count of 1 takes the
            // update path; a count of 0 inserts a new row.
            int queryCount = countByVinAndAttributeName(db, tableName, vin, attributeName);
            if (queryCount > 0) {// 更新个性化设置
                executeMode = "update";// 记录执行更新操作
                executeRowNum = update(db, tableName, entity);
                if (executeRowNum > 0) {
                    executeResult = true;
                }
            } else {// 插入个性化设置
                executeMode = "insert";// 记录执行插入操作
                executeRowId = insert(db, tableName, entity);
                if (executeRowId > 0) {
                    executeResult = true;
                }
            }
            // This commits even when executeResult is false, for example after an update that
            // matched no rows and so changed nothing.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error(TAG, "executeUpdateOrInsert() exception:" + e);
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance2().closeDatabase2();
            Logger.info(TAG, "executeUpdateOrInsert() finally," + "executeMode:" + executeMode + ",updateResult:" + executeRowNum + ",insertResult:" + executeRowId
                    + ",executeResult:" + executeResult);
        }
        return executeResult;
    }

    /**
     * 更新个性化设置
     *
     * @param db        数据库
     * @param tableName 操作表名
     * @param entity    个性化设置实体对象
     * @return 更新操作影响的数据库行数
     */
    public final int update(SQLiteDatabase db, String tableName, PersonalizedSettingDbEntity entity) {
        Logger.info(TAG, "executeUpdate()," + "tableName:" + tableName);
        // sql表达式
        String sqlExpression = String.format(" %s = ? AND %s = ? ", "vin", "attributeName");
        String[] sqlV = new String[2];
        sqlV[0] = entity.getVin();
        sqlV[1] = String.valueOf(entity.getAttributeName());

        ContentValues contentValues = new ContentValues();
        // Only attributeValue is rewritten; vin and attributeName select the rows and stay
        // unchanged.
        contentValues.put("attributeValue", entity.getAttributeValue());
        int numberOfRows = db.update(tableName, contentValues, sqlExpression, sqlV);
        Logger.info(TAG, "executeUpdate()," + "numberOfRows:" + numberOfRows);
        return numberOfRows;
    }

    /**
     * 根据车辆ID查找个性化设置项列表
     *
     * @param vin 车id
     * @return 个性化设置项列表
     */
    public synchronized List<PersonalizedSettingDbEntity> queryByVin2(String vin) {
        Logger.info(TAG, "queryByVin() ");
        // Always returns a list, never null. The list is empty for an empty vin, for no matches,
        // or for an error before the first row. If an error occurs partway through, the rows read
        // so far are kept.
        List<PersonalizedSettingDbEntity> queryResult = new ArrayList<>();
        if (TextUtils.isEmpty(vin)) {
            Logger.info(TAG, "queryByVin() vin is null or empty,return...");
            return queryResult;
        }

        Cursor cursor = null;
        // 设置sql表达式
        String sqlExpression = String.format(" %s = ? ", "vin");
        String[] sqlV = new String[1];
        sqlV[0] = vin;
        try {
            cursor = DatabaseManager.getInstance2().openDatabase2()
                    .query("personalizedSetting", null, sqlExpression, sqlV, null, null, null);
            // The query has no ORDER BY, so the entities appear in whatever order SQLite returns
            // them.
            while (cursor.moveToNext()) {
                PersonalizedSettingDbEntity entity = PersonalizedSettingConverter.toEntity(cursor);
                if (null != entity) {
                    queryResult.add(entity);
                }

            }
        } catch (Exception e) {
            Logger.info(TAG, "queryByVin() exception:" + e);
        } finally {
            closeCursor(cursor);
            DatabaseManager.getInstance2().closeDatabase2();
            Logger.info(TAG, "queryByVin() finally," + "queryResult.size():" + queryResult.size());
        }

        return queryResult;
    }

    /**
     * 根据车辆ID和设置项名称查找个性化设置项对象
     *
     * @param vin           车辆ID
     * @param attributeName 设置项名称
     * @return 个性化设置项对象
     */
    public synchronized PersonalizedSettingDbEntity queryByVinAndAttributeName2(String vin, String attributeName) {
        Logger.info(TAG, "queryByVinAndAttributeName() attributeName:" + attributeName);
        // Here attributeName is a String that is bound exactly as given. For example, "3" matches
        // the row that insertOrUpdate wrote for the int 3 through String.valueOf.
        PersonalizedSettingDbEntity result = null;

        if (TextUtils.isEmpty(vin)) {
            Logger.info(TAG, "queryByVinAndAttributeName() vin is null or empty,return null...");
            return result;
        }

        if (TextUtils.isEmpty(attributeName)) {
            Logger.info(TAG, "queryByVinAndAttributeName() attributeName is null or empty,return null...");
            return result;
        }

        String sqlExpression = String.format(" %s = ? AND %s = ? ", "vin", "attributeName");
        String[] sqlV = new String[2];
        sqlV[0] = vin;
        sqlV[1] = attributeName;

        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance2().openDatabase2()
                    .query("personalizedSetting", null, sqlExpression, sqlV, null, null, null);
            // Only the first matching row is converted; any further rows are ignored.
            if (cursor.moveToNext()) {
                result = PersonalizedSettingConverter.toEntity(cursor);
            } else {
                Logger.info(TAG, "queryByVinAndAttributeName() not query result...");
            }
        } catch (Exception e) {
            Logger.info(TAG, "queryByVinAndAttributeName() exception:" + e);
        } finally {
            closeCursor(cursor);
            DatabaseManager.getInstance2().closeDatabase2();
            Logger.info(TAG, "queryByVinAndAttributeName() finally...");
        }
        return result;
    }

    /**
     * 根据vin和属性名称获取数据表中的数据数量
     *
     * @param db            数据库对象
     * @param tableName     表名称
     * @param vin           车辆id
     * @param attributeName 属性名称
     * @return 查询结果数量大于等于0.
     */
    public final int countByVinAndAttributeName(SQLiteDatabase db, String tableName, String vin, int attributeName) {
        // No open, close or transaction is done here; db must already be open. An exception from
        // the query propagates to the caller, which in insertOrUpdate is caught and logged.
        Logger.info(TAG, "queryCount() tableName:" + tableName + " attributeName:" + attributeName);

        String sqlExpression = String.format(" %s = ? AND %s = ? ", "vin", "attributeName");
        String[] sqlV = new String[2];
        sqlV[0] = vin;
        sqlV[1] = String.valueOf(attributeName);

        // Every column is selected only so the rows can be counted. The result is the number of
        // matching rows, 0 or more.
        Cursor cursor = db.query(tableName, null, sqlExpression, sqlV, null, null, null);
        int count = cursor.getCount();
        // This is the same final closeCursor from BaseDbAdapter, called before the count is
        // returned.
        super.closeCursor(cursor);
        return count;
    }


    /**
     * A stateless mapper from the cursor's current row to a PersonalizedSettingDbEntity.
     */
    public static class PersonalizedSettingConverter {
        /**
         * 从database 的 cursor 创建一个PersonalizedSettingDbEntity
         *
         * @param cursor :Cursor
         * @return 转换后的PersonalizedSettingDbEntity
         */
        public static PersonalizedSettingDbEntity toEntity(Cursor cursor) {
            // Returns null only for a null cursor. The cursor must already sit on a row.
            if (null == cursor) {
                Logger.info(TAG, "$Adapter.convertTo()," + "return null...");
                return null;
            }

            PersonalizedSettingDbEntity entity = new PersonalizedSettingDbEntity();

            // id
            int idColumn = cursor.getColumnIndex("id");
            if (idColumn >= 0) {
                entity.setId(cursor.getLong(idColumn));
            }

            // 属性名称
            int attributeNameColumn = cursor.getColumnIndex("attributeName");
            if (attributeNameColumn >= 0) {
                // attributeName is read as an int, which matches the int that insertOrUpdate
                // binds.
                entity.setAttributeName(cursor.getInt(attributeNameColumn));
            }

            // 属性值
            int nickNameColumn = cursor.getColumnIndex("attributeValue");
            if (nickNameColumn >= 0) {
                entity.setAttributeValue(cursor.getString(nickNameColumn));
            }

            // 车辆id
            int idColumnVin = cursor.getColumnIndex("vin");
            if (idColumnVin >= 0) {
                entity.setVin(cursor.getString(idColumnVin));
            }

            return entity;
        }
    }
}
