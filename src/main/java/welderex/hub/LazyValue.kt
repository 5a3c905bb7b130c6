package welderex.hub

/**
 * A thread-safe lazy value: [initializer] runs once, on the first read of [value], under a lock;
 * later reads return the same result.
 */
class LazyValue<T>(initializer: () -> T) : Lazy<T> {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var _value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val v1 = _value
            if (v1 !== UNSET) return v1 as T
            return synchronized(this) {
                val v2 = _value
                if (v2 !== UNSET) {
                    v2 as T
                } else {
                    val typed = initializer!!()
                    _value = typed
                    initializer = null
                    typed
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNSET

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private companion object {
        val UNSET = Any()
    }
}
