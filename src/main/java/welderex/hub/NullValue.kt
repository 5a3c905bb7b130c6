package welderex.hub

import java.io.Serializable

/** An already initialized [Lazy] whose value is always null. */
class NullValue<out T> : Lazy<T>, Serializable {
    /**
     * The cast never fails at runtime because T is erased, so every read yields null.
     */
    @Suppress("UNCHECKED_CAST")
    override val value: T = null as T

    override fun isInitialized(): Boolean = true
    override fun toString(): String = value.toString()
}
