/*
 * Singleton factory that returns a new, empty, untyped HashMap on every call.
 */
package welderex.hub

object HashMapFactory : () -> HashMap<Any?, Any?> {
    override fun invoke(): HashMap<Any?, Any?> {
        return hashMapOf()
    }
}
