/*
 * Captures search arguments so invoking it later runs the owner's search with them and true.
 */
package welderex.hub

class DispatchRequestAction(
    private val owner: TextSearchHelper,
    private val request: String,
    private val location: Int?,
    private val trackLocation: Boolean,
    private val stop: List<String>,
) : () -> Unit {
    override fun invoke() {
        owner.search(request, true, location, trackLocation, stop)
    }
}
