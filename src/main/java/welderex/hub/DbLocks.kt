package welderex.hub

/** Lock object (and log tag) of the robot chat database writes. */
object DbLocks {
    private const val TAG = "DbLocks"

    @JvmStatic
    fun getTag(): String = TAG
}
