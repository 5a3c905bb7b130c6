// The app's account-table helper: its log tag.
package welderex.hub

object AccountDbHelper {
    const val TAG = "AccountDbHelper"
}
