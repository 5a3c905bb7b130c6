/*
 * Singleton function that builds a new ProvidedInstance on every call.
 */
package welderex.hub

object NewObjectFactory : () -> Any {
    override fun invoke(): Any {
        return ProvidedInstance()
    }
}
