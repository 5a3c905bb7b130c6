/*
 * Float supplier that always returns zero, shared through a single companion instance.
 */
package welderex.hub

class ZeroFloatLambda : () -> Float {
    override fun invoke(): Float = 0.0f

    companion object {
        val instance = ZeroFloatLambda()
    }
}
