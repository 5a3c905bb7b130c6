// The app's combined-update callback type: what the home-structure update hands to the offline combined update.
package welderex.hub

/** The combined update of the home structure (lessons, reading, module items). */
object CombineUpdate {
    /** Receives the progress of a combined update; WelderexAppRequestApi.combineUpdate takes it as is. */
    interface Listener
}
