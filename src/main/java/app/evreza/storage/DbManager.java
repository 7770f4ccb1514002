/*
 * Maps plain Java objects to SQLite tables by reflection over their declared fields, building
 * every statement as SQL text. One shared instance holds the handle that openDatabase opens, and
 * every SQL method needs that handle, so openDatabase must run first; it also creates the tables.
 * Writes go through executeInTransaction, one statement per transaction, while reads go through
 * queryList, which rebuilds objects from cursor rows by calling setters. Which fields become
 * columns is decided the same way everywhere: isMappedField, the type predicates and the DBAnno
 * flags isDBField, isPK and isPKNeed2Ins. Values are embedded as quoted literals taken from
 * getFieldValue.
 */
package app.evreza.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.lanrifen.vck.db.DBAnno;

import app.db.model.LoginSessionRecord;
import app.db.model.VehicleRecord;

import vck.sdk.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * SQLite
 *
 */
@SuppressLint("DefaultLocale")
public class DbManager {

    public static final String DB_NAME = "VckOrder.db";
    /**
     * Created eagerly and left public and non-final, so it can be replaced or nulled; getInstance
     * builds a new one only when it finds null.
     */
    public static DbManager instance = new DbManager();
    /**
     * Null until openDatabase runs; every SQL method below dereferences it, and a null handle
     * gives a NullPointerException that no catch block here handles.
     */
    public SQLiteDatabase database;
    /**
     * Matched by exact name in isMappedField, so these fields never become columns, key conditions
     * or setter targets.
     */
    public static final String[] excludedFields = {"serialVersionUID"};

    public static DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    /**
     * Builds "update T_X set  col ='v', ... where 1 = 1 and pk = 'k'", with the key fields as
     * conditions and every other mapped column as an assignment. For example, an entity with key
     * id = 5 and name = "Bob's" gives "update T_X set  name ='Bob''s' where 1 = 1 and id = '5'".
     * Returns false for null or on a logged SQL error.
     */
    public boolean updateRecord(Object entityObject) {
        if (entityObject == null) {
            return false;
        }
        Field fields[] = entityObject.getClass().getDeclaredFields();
        StringBuilder sql = new StringBuilder();
        String tableName = getTableName(entityObject.getClass());
        sql.insert(0, "update " + tableName + " set ");
        StringBuilder values = new StringBuilder();
        StringBuilder conditions = new StringBuilder();

        String fieldName = null;
        for (Field field : fields) {
            if (!isMappedField(field)) {
                continue;
            }
            fieldName = field.getName();
            DBAnno annotation = field.getAnnotation(DBAnno.class);
            if (annotation != null && !annotation.isDBField()) {
                continue;
            }
            Class<?> fieldType = field.getType();
            // Types other than integers, floats, chars, strings and arrays (booleans, for example)
            // are neither updated nor used as conditions.
            if (!isIntegerType(fieldType) && !isFloatingType(fieldType)
                    && !isStringType(fieldType) && !isArrayType(fieldType)) {
                continue;
            }
            // Key fields are moved into the where clause and never assigned, so a row's key cannot
            // be changed through this method.
            if (null != annotation && annotation.isPK()) {
                conditions.append(" and ");
                conditions.append(fieldName);
                conditions.append(" = '");
                conditions.append(getFieldValue(entityObject, field));
                conditions.append("'");
                continue;
            }
            values.append(", ");
            values.append(fieldName);
            values.append(" ='");
            values.append(getFieldValue(entityObject, field));
            values.append("'");
        }
        // Drops only the leading comma and leaves a space behind. At least one non-key column must
        // exist, because substring(1) on an empty builder throws StringIndexOutOfBoundsException.
        sql.append(values.substring(1));
        sql.append(" where 1 = 1");
        sql.append(conditions);

        return executeInTransaction(sql.toString());
    }

    /**
     * Runs a select by key and then a separate insert or update, so the two steps run in different
     * transactions.
     */
    public boolean insertOrUpdate(Object entityObject) {
        Object existing = findByPk(entityObject);
        if (existing == null) {
            return insertRecord(entityObject);
        } else {
            return updateRecord(entityObject);
        }
    }

    /**
     * Because of "if not exists", an existing table is kept exactly as it is, and later changes to
     * a class's fields do not alter its columns.
     */
    public final boolean createTable(Class<?> objClass) {
        if (objClass == null) {
            return false;
        }
        String tableName = getTableName(objClass);
        String fields = buildColumnDefs(objClass);
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE  if not exists ").append(tableName)
                .append("(");
        sql.append(fields);
        sql.append(");");
        return executeInTransaction(sql.toString());
    }

    /**
     * Only these two classes get tables at open time; other entity classes need createTable called
     * before they are used.
     */
    public final void createTables() {
        createTable(VehicleRecord.class);
        createTable(LoginSessionRecord.class);
    }

    /**
     * The where clause is made only from key-annotated fields; without an isPK field it stays
     * "where 1 = 1" and deletes every row in the table.
     */
    public boolean deleteRecord(Object entityObject) {
        if (null == entityObject) {
            return false;
        }
        Field fields[] = entityObject.getClass().getDeclaredFields();
        String tableName = getTableName(entityObject.getClass());
        String fieldName = null;

        StringBuilder sql = new StringBuilder();
        sql.insert(0, "delete from " + tableName + " where 1 = 1 ");
        DBAnno annotation;
        for (Field field : fields) {
            if (!isMappedField(field)) {
                continue;
            }
            annotation = field.getAnnotation(DBAnno.class);
            // Unlike updateRecord and findByPk, this ignores isDBField and the field type, so any
            // key field adds a condition.
            if (null != annotation && annotation.isPK()) {
                fieldName = field.getName();
                sql.append(" and ");
                sql.append(fieldName);
                sql.append(" = '");
                sql.append(getFieldValue(entityObject, field));
                sql.append("'");
            }
        }
        return executeInTransaction(sql.toString());
    }

    public boolean deleteAll(Class<?> objClass) {
        if (objClass == null) {
            return false;
        }
        String tableName = getTableName(objClass);

        StringBuilder sql = new StringBuilder();
        sql.insert(0, "delete from " + tableName + " where 1 = 1 ");
        return executeInTransaction(sql.toString());
    }

    /**
     * Runs one statement inside a non-exclusive transaction and reports success as true. If
     * execSQL throws, setTransactionSuccessful is skipped and endTransaction in the finally rolls
     * back before the outer catch logs the error and returns false.
     */
    public boolean executeInTransaction(String sql) {
        try {
            Logger.debug(DbManager.class, "execSQL : " + sql);
            database.beginTransactionNonExclusive();
            try {
                database.execSQL(sql);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return true;
        } catch (SQLiteException e) {
            Logger.error(DbManager.class, "ERR : " + sql);
            Logger.logException(DbManager.class, e);
        } catch (IllegalStateException e) {
            Logger.error(DbManager.class, sql);
            Logger.logException(DbManager.class, e);
        }
        return false;
    }

    /**
     * Runs the statement without a transaction and without a result, so callers cannot tell
     * whether it failed; errors are only logged.
     */
    public void execute(String sql) {
        try {
            database.execSQL(sql);
        } catch (SQLiteException e) {
            Logger.error(DbManager.class, "ERR : " + sql);
            Logger.logException(DbManager.class, e);
        } catch (IllegalStateException e) {
            Logger.error(DbManager.class, sql);
            Logger.logException(DbManager.class, e);
        }
    }

    /**
     * Produces the column list for CREATE TABLE. A class with fields int id (isPK), String name
     * and double price gives " id integer , name varchar(128) , price float , Primary Key(id) ".
     * All key fields are collected into one composite table constraint.
     */
    public final String buildColumnDefs(Class<?> objClass) {
        StringBuilder sBuilder = new StringBuilder();
        if (objClass == null) {
            return sBuilder.toString();
        }
        Field[] fields = objClass.getDeclaredFields();
        Class<?> fieldClass = null;

        StringBuilder pkBuilder = new StringBuilder();
        DBAnno annotation;
        for (Field field : fields) {
            if (!isMappedField(field)) {
                continue;
            }
            fieldClass = field.getType();
            annotation = field.getAnnotation(DBAnno.class);
            // A field without DBAnno counts as a column; only an explicit isDBField of false
            // excludes it.
            if (annotation == null || annotation.isDBField()) {
                if (isIntegerType(fieldClass)) {
                    // Key integers are typed "integer" rather than "int" because SQLite makes a
                    // key column an alias of the rowid only when its type is exactly integer. That
                    // is what lets insertRecord leave such a key out and have it assigned.
                    if (annotation != null && annotation.isPK()) {
                        sBuilder.append(", ").append(field.getName())
                                .append(" integer ");
                    } else {
                        sBuilder.append(", ").append(field.getName())
                                .append(" int ");
                    }
                } else if (isFloatingType(fieldClass)) {
                    sBuilder.append(", ").append(field.getName())
                            .append(" float ");
                } else if (isStringType(fieldClass)) {
                    sBuilder.append(", ").append(field.getName())
                            .append(" varchar(128) ");
                } else if (isArrayType(fieldClass)) {
                    sBuilder.append(", ").append(field.getName())
                            .append(" varchar(128) ");
                } else if (Object.class.isAssignableFrom(fieldClass)) {
                    sBuilder.append(buildColumnDefs(fieldClass));
                }

                if (annotation != null && annotation.isPK()) {
                    pkBuilder.append(",").append(field.getName());
                }
            }
        }

        // Strips the comma from the first ", " entry, leaving a leading space; for a class with no
        // columns the builder stays empty.
        if (sBuilder.length() > 1) {
            sBuilder = new StringBuilder(sBuilder.substring(1));
        }
        // Turns ",id,code" into ", Primary Key(id,code) ".
        if (pkBuilder.length() > 0) {
            StringBuilder sb = new StringBuilder(pkBuilder.substring(1));
            pkBuilder = new StringBuilder(", Primary Key(" + sb + ") ");
        }
        sBuilder.append(pkBuilder);
        return sBuilder.toString();
    }

    public final SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Assumes the table has a column named id. The aggregate returns a single row, so the loop
     * reads it once. rawQuery sits outside the try, so its exceptions reach the caller.
     */
    public int queryMaxId(Class<?> objectClass) {
        if (objectClass == null) {
            return 0;
        }
        int maxId = 0;
        String tableName = getTableName(objectClass);
        String sql = "select max(id) mid from " + tableName;
        SQLiteDatabase db = getDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                maxId = cursor.getInt(cursor.getColumnIndex("mid"));
            }
        } catch (SQLiteException e) {
            Logger.logException(DbManager.class, e);
        } catch (IllegalStateException e) {
            Logger.logException(DbManager.class, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return maxId;
    }

    /**
     * Returns the stored row whose key columns match this object's key values, as a new instance,
     * or null. With no isPK field the condition is just "1 = 1", so the first row of the table is
     * returned.
     */
    public <T> T findByPk(T entityObject) {
        if (null == entityObject) {
            return null;
        }
        Field fields[] = entityObject.getClass().getDeclaredFields();
        String tableName = getTableName(entityObject.getClass());
        String fieldName = null;

        String sql = "select * from  " + tableName + " where 1 = 1  ";
        StringBuilder sb = new StringBuilder();
        DBAnno annotation;
        for (Field field : fields) {
            if (!isMappedField(field)) {
                continue;
            }
            fieldName = field.getName();
            annotation = field.getAnnotation(DBAnno.class);
            if (annotation != null && !annotation.isDBField()) {
                continue;
            }
            if (null != annotation && annotation.isPK()) {
                sb.append(" and ");
                sb.append(fieldName);
                sb.append(" = '");
                sb.append(getFieldValue(entityObject, field));
                sb.append("'");
            }
        }
        sql = sql + sb;
        return (T) queryFirst(sql, entityObject.getClass());
    }

    /**
     * Reads the whole result through queryList and keeps only its first element; an empty or null
     * sql gives null without querying.
     */
    public <T> T queryFirst(String sql, Class<T> objectClass) {
        if (null == sql || sql.length() <= 0) {
            return null;
        }
        ArrayList<T> list = queryList(sql, objectClass);
        if (null != list && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Matches on the named fields only, ignoring DBAnno, so non-column fields can be listed too. A
     * null array matches nothing and leaves "where 1 = 1", returning the table's first row.
     */
    public <T> T findByFields(T entityObject, String[] fieldNames) {
        if (null == entityObject) {
            return null;
        }
        Field fields[] = entityObject.getClass().getDeclaredFields();
        String tableName = getTableName(entityObject.getClass());
        String fieldName = null;

        String sql = "select * from  " + tableName + " where 1 = 1  ";
        StringBuilder sb = new StringBuilder();
        for (Field field : fields) {
            if (!isMappedField(field)) {
                continue;
            }
            fieldName = field.getName();
            if (!containsName(fieldName, fieldNames)) {
                continue;
            }
            sb.append(" and ");
            sb.append(fieldName);
            sb.append(" = '");
            sb.append(getFieldValue(entityObject, field));
            sb.append("'");
        }
        sql = sql + sb;
        return queryFirst(sql, (Class<T>) entityObject.getClass());
    }

    /**
     * For example, VehicleRecord maps to T_VehicleRecord; two classes with the same simple name in
     * different packages share a table.
     */
    public String getTableName(Class<?> objClass) {
        return "T_" + objClass.getSimpleName();
    }

    /**
     * Returns the value as text ready to sit between single quotes. Null values, excluded fields
     * and reflection failures all give the empty string, so null fields are stored as '' rather
     * than SQL NULL; "O'Neil" becomes "O''Neil".
     */
    public final String getFieldValue(Object entityObject, Field field) {
        Object fieldValue = null;
        String value = "";
        try {
            if (!isMappedField(field)) {
                return value;
            }

            fieldValue = field.get(entityObject);
            if (fieldValue != null) {
                // escape single quotes for use inside SQL string literals
                value = (fieldValue + "").replace("'", "''");
            }
        } catch (IllegalArgumentException e) {
            Logger.logException(DbManager.class, e);
        } catch (IllegalAccessException e) {
            Logger.logException(DbManager.class, e);
        }

        return value;
    }

    /**
     * The file lives in the application's standard database directory, and it is created there if
     * absent.
     */
    public void openDatabase(Context context) {
        String dbPath = context.getApplicationContext().getDatabasePath(DB_NAME).getAbsolutePath();
        Logger.debug("tDebug", "db path : " + dbPath);
        this.database = SQLiteDatabase.openOrCreateDatabase(dbPath, null);

        createTables();
    }

    /**
     * Unlike insertOrUpdate, an existing row with the same key is left untouched, and the method
     * reports false.
     */
    public boolean insertIfAbsent(Object entityObject) {
        Object existing = findByPk(entityObject);
        if (existing == null) {
            return insertRecord(entityObject);
        } else {
            return false;
        }
    }

    /**
     * Names each inserted column explicitly, so the result does not depend on the table's column
     * order. As in updateRecord, at least one column must qualify, since substring(1) on an empty
     * builder throws.
     */
    public boolean insertRecord(Object entityObject) {
        if (entityObject == null) {
            return false;
        }
        Class<? extends Object> entityClass = entityObject.getClass();

        StringBuilder sqlPks = new StringBuilder();
        StringBuilder sqlVals = new StringBuilder();
        Field[] fields = entityClass.getDeclaredFields();

        DBAnno annotation;
        for (Field field : fields) {
            if (!isMappedField(field)) {
                continue;
            }
            Class<?> fieldType = field.getType();
            if (!isIntegerType(fieldType) && !isFloatingType(fieldType)
                    && !isStringType(fieldType) && !isArrayType(fieldType)) {
                continue;
            }
            annotation = field.getAnnotation(DBAnno.class);
            // A field is inserted when it has no DBAnno, or when it is a column that is either not
            // a key or is flagged isPKNeed2Ins. A key without that flag is left out so the
            // database can supply it.
            if (annotation == null
                    || ((!annotation.isPK() || annotation.isPKNeed2Ins())
                    && annotation.isDBField())) {
                sqlPks.append(",").append(field.getName());
                sqlVals.append(", '").append(getFieldValue(entityObject, field))
                        .append("'");
            }
        }
        sqlPks = new StringBuilder(sqlPks.substring(1));
        sqlVals = new StringBuilder(sqlVals.substring(1));

        StringBuilder sql = new StringBuilder();
        String tableName = getTableName(entityClass);
        sql.append("insert into ").append(tableName).append(" ( ");
        sql.append(sqlPks).append(" ) values ( ");
        sql.append(sqlVals).append(" );");

        return executeInTransaction(sql.toString());
    }

    public final boolean isArrayType(Class<?> objectClass) {
        if (objectClass == null) {
            return false;
        }
        if (objectClass.isArray()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Has the side effect of making the field accessible, which the later field.get and reflection
     * calls rely on. It rejects synthetic fields, such as an inner class's reference to its
     * enclosing instance.
     */
    public final boolean isMappedField(Field field) {
        field.setAccessible(true);
        if (field.isSynthetic()) {
            return false;
        }
        for (String excludedField : excludedFields) {
            if (field.getName().equals(excludedField)) {
                return false;
            }
        }
        return true;
    }

    public final boolean isFloatingType(Class<?> objectClass) {
        if (objectClass == null) {
            return false;
        }
        if (objectClass.equals(float.class) || objectClass.equals(Float.class)
                || objectClass.equals(double.class)
                || objectClass.equals(Double.class)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null entry in fieldNames matches a null fieldName; any other entry matches by equals.
     */
    public final boolean containsName(String fieldName, String[] fieldNames) {
        if (fieldNames == null) {
            return false;
        }
        boolean contains = false;
        for (String name : fieldNames) {
            if ((name == null) ? (fieldName == null) : (fieldName != null && fieldName
                    .equals(name))) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * The set of types that buildColumnDefs stores as int or integer columns, and that queryList
     * reads with getInt or getLong.
     */
    public final boolean isIntegerType(Class<?> objectClass) {
        if (objectClass == null) {
            return false;
        }
        if (objectClass.equals(byte.class) || objectClass.equals(Byte.class)
                || objectClass.equals(short.class)
                || objectClass.equals(Short.class)
                || objectClass.equals(int.class)
                || objectClass.equals(Integer.class)
                || objectClass.equals(long.class)
                || objectClass.equals(Long.class)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Includes char and Character, so single characters are stored as varchar(128) text like
     * strings.
     */
    public final boolean isStringType(Class<?> objectClass) {
        if (objectClass == null) {
            return false;
        }
        if (objectClass.equals(char.class) || objectClass.equals(Character.class)
                || objectClass.equals(String.class)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns every row of the class's table, in whatever order SQLite yields them.
     */
    public <T> ArrayList<T> queryAll(Class<T> objClass) {
        String tableName = getTableName(objClass);
        String sql = "select * from " + tableName;
        return queryList(sql, objClass);
    }

    /**
     * Creates one instance per row through the no-argument constructor and fills each mapped
     * column through its setter. Any exception ends the whole scan, and the rows built so far are
     * returned, so a failure partway through gives a partial list rather than an error.
     */
    public <T> ArrayList<T> queryList(String sql, Class<T> objClass) {
        ArrayList<T> list = new ArrayList<T>();
        if (objClass == null) {
            return list;
        }

        String fieldName = null;
        Field[] fields = objClass.getDeclaredFields();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql, null);
            Object entity = null;
            Class<?> fieldType;
            while (cursor != null && cursor.moveToNext()) {
                // newInstance needs an accessible no-argument constructor; otherwise the first row
                // throws and an empty list is returned.
                entity = objClass.newInstance();

                for (Field field : fields) {
                    if (!isMappedField(field)) {
                        continue;
                    }
                    fieldName = field.getName();
                    DBAnno annotation = field.getAnnotation(DBAnno.class);
                    if (annotation != null && !annotation.isDBField()) {
                        continue;
                    }
                    // For example, the field vin needs setVin, declared on the entity class itself
                    // with exactly the field's type. getDeclaredMethod does not see inherited
                    // setters, and a missing setter ends the scan even for array fields, whose
                    // values are never read.
                    String setterName = "set"
                            + fieldName.substring(0, 1).toUpperCase()
                            + fieldName.substring(1);
                    fieldType = field.getType();
                    Method setMethod = entity.getClass().getDeclaredMethod(
                            setterName, new Class[]{fieldType});
                    setMethod.setAccessible(true);

                    // The char branch has to come before isStringType, because that test also
                    // accepts char and would pass a String to a char setter.
                    if (fieldType.equals(byte.class) || fieldType.equals(Byte.class)) {
                        int bv = cursor.getInt(cursor.getColumnIndex(field.getName()));
                        setMethod.invoke(entity, (byte) bv);
                    } else if (fieldType.equals(short.class) || fieldType.equals(Short.class)) {
                        int sv = cursor.getInt(cursor.getColumnIndex(field.getName()));
                        setMethod.invoke(entity, (short) sv);
                    } else if (fieldType.equals(int.class) || fieldType.equals(Integer.class)) {
                        int iv = cursor.getInt(cursor.getColumnIndex(field.getName()));
                        setMethod.invoke(entity, iv);
                    } else if (fieldType.equals(long.class) || fieldType.equals(Long.class)) {
                        long lv = cursor.getLong(cursor.getColumnIndex(field.getName()));
                        setMethod.invoke(entity, lv);
                    } else if (fieldType.equals(float.class) || fieldType.equals(Float.class)) {
                        float fv = cursor.getFloat(cursor.getColumnIndex(field.getName()));
                        setMethod.invoke(entity, fv);
                    } else if (fieldType.equals(double.class) || fieldType.equals(Double.class)) {
                        double dv = cursor.getDouble(cursor.getColumnIndex(field.getName()));
                        setMethod.invoke(entity, dv);
                    } else if (fieldType.equals(char.class) || fieldType.equals(Character.class)) {
                        String cv = cursor.getString(cursor.getColumnIndex(field.getName()));
                        if (cv != null && cv.length() > 0) {
                            setMethod.invoke(entity, cv.charAt(0));
                        }
                    } else if (isStringType(fieldType)) {
                        // Only String reaches here, since char and Character were handled above.
                        String csv = cursor.getString(cursor.getColumnIndex(field.getName()));
                        setMethod.invoke(entity, csv);
                    }
                }

                list.add((T) entity);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Logger.error(DbManager.class, "filed Name : " + fieldName);
            Logger.logException(DbManager.class, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}
