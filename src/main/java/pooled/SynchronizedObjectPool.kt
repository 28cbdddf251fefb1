package pooled

/**
 * acquire, release and releaseIfAbsent share one lock, so their checks and updates of size do
 * not interleave.
 */
class SynchronizedObjectPool<T : Any>(maxPoolSize: Int) : ObjectPool<T>(maxPoolSize) {
    val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: PoolEntry) {
        synchronized(lock) {
            super.release(instance)
        }
    }

    override fun releaseIfAbsent(instance: T): Boolean {
        synchronized(lock) {
            return super.releaseIfAbsent(instance)
        }
    }
}
