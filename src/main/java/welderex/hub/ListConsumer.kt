/*
 * Accepts any list and does nothing with it.
 */
package welderex.hub

object ListConsumer : Function1<List<*>, Unit> {

    override fun invoke(list: List<*>) {
    }
}
