// The app's tabs of the review word lists: the members its callers use.
package welderex.hub

/** All words of the review plan, and the words already mastered. */
enum class ReviewTab {
    TAB_ALL,
    TAB_MASTERD
}
