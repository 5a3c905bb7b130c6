/*
 * Declares a yu0 context and resumeWith, which takes a Result holding either a value or a failure.
 */
package welderex.hub

@SinceKotlin("1.3")
interface mu0<T> {
    val context: yu0

    fun resumeWith(result: Result<T>)
}
