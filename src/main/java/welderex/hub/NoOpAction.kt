/*
 * Do-nothing actions: a shared NoOpAction instance and an empty lambda.
 */
package welderex.hub

class NoOpAction : Function0<Unit> {
    override fun invoke() {}

    companion object {
        val NOOP = NoOpAction()
    }
}

val noOpAction: () -> Unit = {
}
