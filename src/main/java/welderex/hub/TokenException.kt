// The app's TokenException: Thrown when JSON text has an unexpected token; one shared instance, without a stack trace.
package welderex.hub

class TokenException private constructor() : Exception("unexpected token") {
    override fun fillInStackTrace(): Throwable = this

    companion object {
        @JvmField
        val INSTANCE = TokenException()
    }
}
