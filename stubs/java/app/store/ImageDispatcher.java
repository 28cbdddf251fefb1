// Stand-in for datatransport's SQLiteEventStore (R8-renamed, not served): thinnest form.
package app.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.metrics.DropReason;
import app.retry.RewardCallback;

public final class ImageDispatcher {
    public final Clock clock = new Clock();
    public final Config config = new Config();

    public static final class Clock {
        public long getTime() {
            return System.currentTimeMillis();
        }
    }

    public static final class Config {
        public long cleanUpAge;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public static Object withCursor(Cursor cursor, RewardCallback function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void recordLogEventDropped(long count, DropReason reason, String logSource) {
    }

    /**
     * Never runs the function and gives null; SQLiteEventStore runs it inside a database
     * transaction.
     */
    public Object inTransaction(RewardCallback function) {
        return null;
    }
}
