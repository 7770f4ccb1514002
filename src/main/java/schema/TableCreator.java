package schema;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates the SDK's tables: the account row per user and the personal settings per vehicle.
 */
public final class TableCreator {

    private TableCreator() {
    }

    public static void createTables(SQLiteDatabase db, int version) {
        db.execSQL("CREATE TABLE IF NOT EXISTS accountInfo (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "userId TEXT, companyId TEXT, userSignature TEXT, phoneNumber TEXT, loginToken TEXT, "
                + "tokenTime INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS personalizedSetting (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "vin TEXT, attributeName INTEGER, attributeValue TEXT)");
    }
}
