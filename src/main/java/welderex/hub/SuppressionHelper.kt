/*
 * Calls Throwable.addSuppressed through reflection, looking the method up once when
 * ThrowableMethods is first used. If no method with that name and a single Throwable parameter
 * exists, the call does nothing. createStrategy supplies a DefaultRandom, and subclasses can
 * override it.
 */
package welderex.hub

import java.lang.reflect.Method

public open class SuppressionHelper {

    object ThrowableMethods {
        @JvmField
        val addSuppressed: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressed = throwableMethods.find {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            throwableMethods.find { it.name == "getSuppressed" }
        }
    }

    // 通过反射调用 Throwable.addSuppressed
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressed?.invoke(cause, exception)
    }

    open fun createStrategy(): RandomBase = DefaultRandom()
}
