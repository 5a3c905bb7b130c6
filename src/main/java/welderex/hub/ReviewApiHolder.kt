// The app's ReviewApiHolder: the log tag of the review-plan database calls.
package welderex.hub

object ReviewApiHolder {
    const val TAG = "ReviewApi"
}
