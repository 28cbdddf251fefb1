// Stand-in for SupportSQLiteOpenHelper (renamed, not served): thin.
package sqlite;

public interface OpenHelper {
}
