/*
 * Provides a shared action that does nothing; use INSTANCE, because the constructor is private.
 */
package welderex.hub

class EmptyActionLambda private constructor() : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        /**
         * 单实例
         */
        val INSTANCE = EmptyActionLambda()
    }
}
