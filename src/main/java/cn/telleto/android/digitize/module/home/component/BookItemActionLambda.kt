/*
 * Picks one of two callbacks when invoked: renew if membership has expired or authorization is
 * missing, continue otherwise.
 */
package cn.telleto.android.digitize.module.home.component

private class BookItemActionLambda(
    private val membershipExpired: Boolean,
    private val hasAuth: Boolean,
    private val onRenewClick: () -> Unit,
    private val onContinueClick: () -> Unit
):() -> Unit{
    override fun invoke() {
        // Renew takes priority over continue: with membershipExpired=false and hasAuth=false,
        // renew still runs, and continue runs only for false/true.
        if (membershipExpired || !hasAuth) {
            onRenewClick()
        } else {
            onContinueClick()
        }
    }
}
