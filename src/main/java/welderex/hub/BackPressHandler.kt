// The app's fragment back-press hook: true when the fragment handled the back press.
package welderex.hub

interface BackPressHandler {
    fun onBackPressed(): Boolean
}
