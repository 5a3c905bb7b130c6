// The app's pre-login step under the name its Java callers use: the same step as AccountLoginHelper.prepareLogin.
package welderex.hub

object LoginHelper {
    /** Runs before a signed-out user is sent to the login page. */
    @JvmStatic
    fun prepare() = AccountLoginHelper.prepareLogin()
}
