// The app's UsageTracker: Usage events, recorded through EventTracker; reached as UsageTracker.getInstance().
package welderex.hub

class UsageTracker private constructor() {
    /** Records the event [name] under [prefix]. */
    fun record(name: String?, prefix: String?) = EventTracker.track(name, prefix)

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { UsageTracker() }

        @JvmStatic
        fun getInstance(): UsageTracker = instance
    }
}
