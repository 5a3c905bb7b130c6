/*
 * Declares nine operations for implementers; every one except b and cancel is marked as throwing
 * IOException, so Java callers must catch or declare it.
 */
package welderex.hub

import java.io.IOException

interface jl1 {

    @Throws(IOException::class)
    fun a()

    fun b(): hu3

    @Throws(IOException::class)
    fun c(response: c14): dj4

    fun cancel()

    @Throws(IOException::class)
    fun d(expectContinue: Boolean): c14.a?

    @Throws(IOException::class)
    fun e(request: fz3, contentLength: Long): sh4

    @Throws(IOException::class)
    fun f()

    @Throws(IOException::class)
    fun g(request: fz3)

    @Throws(IOException::class)
    fun h(response: c14): Long
}
