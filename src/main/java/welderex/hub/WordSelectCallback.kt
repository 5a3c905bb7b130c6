/*
 * Invokes the given callback with the fixed string "b".
 */
package welderex.hub

class WordSelectCallback(
    private val callback: (String) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        callback("b")
    }
}
