// The app's statistics entry: every call stores one label "<prefix><name>" through EventTracker.
package welderex.hub

/**
 * Every event method forwards its arguments unchanged to EventTracker.track.
 */
object AnalyticsKeys {
    /**
     * instance, instanceHolder, invoke and getDefaultInstance are interchangeable ways to reach
     * this single object.
     */
    val instance: AnalyticsKeys
        get() = this

    val instanceHolder: AnalyticsKeys
        get() = this

    operator fun invoke(): AnalyticsKeys = this

    @JvmStatic
    fun getDefaultInstance(): AnalyticsKeys = this

    /**
     * Forwards the label alone to the one-argument EventTracker.track.
     */
    @JvmStatic
    fun onEvent(label: String?) = EventTracker.track(label)

    /**
     * The two-argument forms below all pass name first and prefix second, whatever the parameter
     * is called.
     */
    @JvmStatic
    fun onEvent(name: String?, prefix: String?) = EventTracker.track(name, prefix)

    @JvmStatic
    fun logEvent(name: String?, prefix: String?) = EventTracker.track(name, prefix)

    @JvmStatic
    fun track(name: String?, prefix: String?) = EventTracker.track(name, prefix)

    @JvmStatic
    fun trackEvent(name: String?, prefix: String?) = EventTracker.track(name, prefix)

    @JvmStatic
    fun trackEventWithKeyPrefix(name: String?, prefix: String?) = EventTracker.track(name, prefix)

    @JvmStatic
    fun trackWordEvent(uwid: String?, prefix: String?) = EventTracker.track(uwid, prefix)

    /**
     * Without JvmStatic, Java reaches these through AnalyticsKeys.INSTANCE rather than as static
     * calls.
     */
    fun trackPage(label: String?) = EventTracker.track(label)

    fun trackPageWithParent(parent: String?, prefix: String?) = EventTracker.track(parent, prefix)

    fun trackClick(title: String?, prefix: String?) = EventTracker.track(title, prefix)

    fun logTitle(title: String?, prefix: String?) = EventTracker.track(title, prefix)

    fun clickH(name: String?, prefix: String?) = EventTracker.track(name, prefix)
}
