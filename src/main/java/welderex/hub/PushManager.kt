// The app's push module: the members its callers use.
package welderex.hub

/** The push module; the app logs its steps under [tag]. */
object PushManager {
    @JvmStatic
    val tag: String = "PushManager"
}
