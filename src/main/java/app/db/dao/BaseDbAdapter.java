/*
 * Base for the DAO adapters; it provides a cursor close that accepts null.
 */
package app.db.dao;

import android.database.Cursor;

public class BaseDbAdapter {
    public final void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
