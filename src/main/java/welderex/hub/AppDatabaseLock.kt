// The app's database write lock: serializes feedback-table writes.
package welderex.hub

object AppDatabaseLock {
    @JvmField
    val lock = Any()

    /** Log tag of the writes made under the lock. */
    @JvmField
    val tag = "AppDatabaseLock"
}
