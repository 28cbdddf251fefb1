// Stand-in for androidx.sqlite FrameworkSQLiteOpenHelper (not served): thin.
package framework;

import android.content.Context;

public class FrameworkSQLiteOpenHelper implements sqlite.OpenHelper {
    /**
     * Ignores every argument, where androidx's helper keeps them to open the named database when
     * first asked.
     */
    public FrameworkSQLiteOpenHelper(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
