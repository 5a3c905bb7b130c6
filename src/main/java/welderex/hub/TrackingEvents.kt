// The app's missing top-level functions (trackEvent, trackPrefixedEvent, trackWordEvent, logEvent): Event tracking entry points called as plain functions; each records through EventTracker.
package welderex.hub

fun trackEvent(name: String?, prefix: String?) = EventTracker.track(name, prefix)

fun trackPrefixedEvent(name: String?, prefix: String?) = EventTracker.track(name, prefix)

fun trackWordEvent(uwid: String?, prefix: String?) = EventTracker.track(uwid, prefix)

fun logEvent(name: String?, prefix: String?) = EventTracker.track(name, prefix)

/** The form that names the tracker first, e.g. logEvent(AnalyticsKeys, name, prefix). */
fun logEvent(tracker: Any?, name: String?, prefix: String?) = EventTracker.track(name, prefix)
