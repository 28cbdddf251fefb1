// Stand-in for Firestore SQLitePersistence (library internal, used by MultiSuccessHandler.get): thinnest form.
package app.local;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class LocalDatabase {
    public SQLiteDatabase db;

    /**
     * Runs no SQL, unlike Firestore's SQLitePersistence.execute.
     */
    public void execute(String sql, Object[] args) {
    }

    public static void bind(SQLiteStatement statement, Object[] args) {
    }
}
