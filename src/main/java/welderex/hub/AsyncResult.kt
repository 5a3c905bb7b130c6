package welderex.hub

import java.io.Serializable
import kotlin.jvm.JvmInline

/**
 * A success stores the raw value and a failure wraps the exception in Failure, so isFailure is
 * just a type test.
 */
@JvmInline
@SinceKotlin("1.3")
value class AsyncResult<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    val isFailure: Boolean get() = value is Failure

    /**
     * 如果此实例是[失败](AsyncResult.isFailure)，返回导致其失败的异常，否则返回 `null` 。
     */
    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    override fun toString(): String =
        when (value) {
            is Failure -> value.toString() // "Failure($exception)"
            else -> "Success($value)"
        }


    @PublishedApi
    internal class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        /**
         * Two Failure wrappers are equal when their exceptions are equal.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
