// The composed back handler's callback: a back press hands true ("handled here") to the route's onBack.
package welderex.hub

class BackHandlerCallback(private val onBack: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() = onBack(true)
}
