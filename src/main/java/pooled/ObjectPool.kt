package pooled

/**
 * A LIFO stack of pooled instances held in items[0 until size].
 */
open class ObjectPool<T : Any> {
    val items: Array<Any?>
    var size: Int = 0

    constructor(maxSize: Int) {
        // A zero or negative size throws IllegalArgumentException.
        require(maxSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls<Any>(maxSize)
    }

    constructor() {
        this.items = arrayOfNulls<Any>(POOL_SIZE)
    }

    /**
     * Returns the most recently released instance, or null when the pool is empty.
     */
    open fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex] as T
            // The slot is cleared so the pool keeps no reference to an instance it handed out.
            items[lastPooledIndex] = null
            size--
            return instance
        }

        return null
    }

    /**
     * Drops the instance silently when the pool is full. Duplicates are not checked.
     */
    open fun release(instance: PoolEntry) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * Add the instance into the pool if there is room left and it is not
     * already in the pool.
     *
     * @param instance The instance to release and return to the pool.
     * @return `true` if the instance is added to the pool;
     * `false` otherwise.
     * @throws IllegalStateException If the instance is already in the pool.
     */
    open fun releaseIfAbsent(instance: T): Boolean {
        // Compares by identity over all size entries, so the cost grows with the pool size.
        var i = 0
        val count = size
        while (i < count) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
            i++
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    companion object {
        private val POOL_SIZE = 256
    }
}
