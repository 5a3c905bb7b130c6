/*
 * Forwards any failure to HubViewModel.handleError, discarding the cause itself.
 */
package welderex.hub

internal class ErrorHandler(private val host: HubViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        host.handleError()
    }
}
