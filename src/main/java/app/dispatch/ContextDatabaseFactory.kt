/*
 * Builds SQLite open helpers from a configuration's name and callback, and also serves as a task
 * completion listener that clears the pending referrer through CommonUtils once the task
 * completes, whatever its outcome.
 */
package app.dispatch

import android.content.Context
import app.common.CommonUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import config.BadgeManager
import transport.AuthCallback
import framework.FrameworkSQLiteOpenHelper
import sqlite.OpenHelper
import sqlite.OpenHelperFactory

class ContextDatabaseFactory(val context: Context) : OnCompleteListener<Any>, OpenHelperFactory {

    override fun createConfiguration(config: BadgeManager): OpenHelper {

        val callback = config.callback as AuthCallback
        val name = config.name as String?

        if (!(name == null || name.isEmpty())) {
            return FrameworkSQLiteOpenHelper(context, name, callback, true, true)
        }
        // Reached only for a null or empty name; a helper is never created without a usable
        // database name.
        throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
    }

    override fun onComplete(task: Task<Any>) {
        CommonUtils.clearPendingReferrer(context)
    }
}
