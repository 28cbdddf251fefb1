// Stand-in for androidx.work.impl.WorkDatabase (library-internal use only): type only.
package androidx.work.impl;

/**
 * Empty, unlike WorkManager's Room database.
 */
public abstract class WorkDatabase {
}
