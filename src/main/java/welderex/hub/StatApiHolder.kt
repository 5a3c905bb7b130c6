// The app's StatApiHolder: the statistics API the quiz and promotion handlers log through, handed on to EventTracker.
package welderex.hub

object StatApiHolder {
    @JvmStatic
    fun getStatApi(): StatApiHolder = this

    /** Logs the event [label]. */
    fun logEvent(label: String?) = EventTracker.track(label)

    /** Logs the event [prefix] + [name]. */
    fun logEventWithPrefix(name: String?, prefix: String?) = EventTracker.track(name, prefix)
}
