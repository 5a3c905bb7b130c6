/*
 * Lazily computes the simple name "SimpleNameHolder" once and caches it.
 */
package welderex.hub

class SimpleNameHolder {
    companion object {
        val simpleName: String by lazy {
            SimpleNameHolder::class.java.simpleName
        }
    }
}
