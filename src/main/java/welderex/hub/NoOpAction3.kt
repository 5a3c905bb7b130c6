/*
 * Function with no effect, shared through the single instance kept in its companion.
 */
package welderex.hub

class NoOpAction3 : kotlin.jvm.functions.Function0<Unit> {
    companion object {
        @JvmField
        val instance = NoOpAction3()
    }

    override fun invoke() {
    }
}
