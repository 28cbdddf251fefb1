// Stand-in for SupportSQLiteOpenHelper.Factory (renamed, not served): thin.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper createConfiguration(config.BadgeManager configuration);
}
