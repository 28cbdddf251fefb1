// Stand-in for SupportSQLiteOpenHelper.Configuration (renamed, not served): name and callback.
package config;

public class BadgeManager {
    public Object name;
    public Object callback;
}
