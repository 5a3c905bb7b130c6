// The app's swipe-to-load trigger: the callbacks SwipeTriggerHandler forwards to a header view.
package welderex.hub

/**
 * A header or footer view that follows a swipe: [onStart] when the swipe begins, [onProgress] while
 * it moves, [onRelease] when the finger lets go past the trigger point, [onComplete] when loading
 * ends and [onPause] when the view returns to rest.
 */
interface SwipeTrigger {
    fun onStart()

    fun onProgress(progress: Int, fromTouch: Boolean, fromFling: Boolean)

    fun onPause()

    fun onComplete()

    fun onRelease()
}
