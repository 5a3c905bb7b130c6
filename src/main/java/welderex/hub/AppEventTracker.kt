// The app's event reporter: stores one statistics label through EventTracker.
package welderex.hub

class AppEventTracker private constructor() {
    fun report(label: String?) = EventTracker.track(label)

    companion object {
        @JvmStatic
        val instance: AppEventTracker by lazy { AppEventTracker() }
    }
}
