// The app's ReviewApiHolder (missing from the tree): the log tag of the review-plan database calls.
package welderex.hub

object ReviewApiHolder {
    const val TAG = "ReviewApi"
}
