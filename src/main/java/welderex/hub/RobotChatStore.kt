// The app's robot chat records: the members its callers use.
package welderex.hub

/** Log tag of the robot chat record code. */
object RobotChatStore {
    private const val TAG = "RobotChatStore"

    @JvmStatic
    fun getLogTag(): String = TAG

    @JvmStatic
    fun tag(): String = TAG
}
