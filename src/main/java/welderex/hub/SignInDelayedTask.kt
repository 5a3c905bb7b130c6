package welderex.hub

/**
 * Run on the UI thread once the bind-mobile page is started (SignInHelper.bindMobileWithWelderex):
 * closes the one-click page under it.
 */
class SignInDelayedTask : Runnable {
    override fun run() {
        SignInHelper.resetAuthState()
    }
}
