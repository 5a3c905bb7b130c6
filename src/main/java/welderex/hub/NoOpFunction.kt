/*
 * A no-argument function that does nothing, with one shared instance for reuse.
 */
package welderex.hub

class NoOpFunction : Function0<Unit> {
    companion object {
        val instance = NoOpFunction()
    }
    override fun invoke() {
    }
}
