/*
 * Lazy value for use across threads. The first value to be stored with a compare-and-set on the
 * volatile field c wins. Threads that race before that may each run the initializer, but every
 * caller gets back the one stored value.
 */
package welderex.hub

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SafeLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    companion object {
        /**
         * One updater shared by all instances; its compareAndSet on c is what picks the single
         * winner among racing first reads.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val valueUpdater: AtomicReferenceFieldUpdater<SafeLazy<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazy::class.java, Any::class.java as Class<Any?>, "c")
    }

    /**
     * Cleared after the winning compareAndSet, so the instance no longer keeps the lambda once the
     * value is stored.
     */
    @Volatile
    @JvmField
    var initializer: (() -> T)? = initializer

    // Holds the computed value; the updater looks this field up by name
    @Volatile
    @JvmField
    var c: Any? = UninitializedValue

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (c !== UninitializedValue) {
                return c as T
            }

            // We always clear the initializer after a successful update
            val init = initializer
            if (init != null) {
                // Runs outside any lock, so two threads can both compute here; only one result is
                // kept.
                val newValue = init.invoke()
                val updater = valueUpdater
                while (true) {
                    // Succeeds only while c still holds the UninitializedValue marker; the winner
                    // clears the initializer and returns its own value.
                    if (updater.compareAndSet(this, UninitializedValue, newValue)) {
                        initializer = null
                        return newValue
                    }
                    // A failed compareAndSet means c already holds another thread's value, so the
                    // loop returns that value on its first pass.
                    if (c !== UninitializedValue) {
                        return c as T
                    }
                }
            }
            // A null initializer is only set after a successful store, so c is already filled
            // here.
            return c as T
        }

    override fun isInitialized(): Boolean {
        return c !== UninitializedValue
    }

    override fun toString(): String {
        // isInitialized is checked first so that toString never runs the initializer.
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }
}
