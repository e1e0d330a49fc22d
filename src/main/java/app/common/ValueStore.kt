package app.common

/**
 * A store of values keyed by [Key].
 */
abstract class ValueStore {
    /**
     * Return the value stored for the key, otherwise return null.
     */
    abstract fun <T> get(key: Key<T>): T?

    object EmptyValueStore : ValueStore() {
        // Every key gives null here.
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }

    /**
     * A typed identifier for values.
     */
    interface Key<T>

    private val values = mutableMapOf<Key<*>, Any?>()

    /**
     * Returns the live map, so callers' changes alter this store.
     */
    fun getValues() = values
}
