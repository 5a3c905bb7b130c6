// The app's TrackPoints: Tracking points, recorded through EventTracker; reached as TrackPoints.instance.
package welderex.hub

class TrackPoints private constructor() {
    fun onEvent(label: String?) = EventTracker.track(label)

    companion object {
        @JvmStatic
        val instance: TrackPoints by lazy { TrackPoints() }
    }
}
