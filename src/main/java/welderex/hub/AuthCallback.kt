// Stand-in for the QQ Open SDK's result listener (not served): the members the QQ login and share code implement.
package welderex.hub

/** Outcome of a QQ login or share request. */
interface AuthCallback {
    fun onComplete(response: Any?)
    fun onError(error: AuthError?)
    fun onCancel()
    fun onWarning()
}
