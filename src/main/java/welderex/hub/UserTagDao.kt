// The app's DAO for table_user_tag: the lock and log tag its callers use.
package welderex.hub

/**
 * One instance is held by UserTagDaoHolder. Queries on table_user_tag lock on the companion
 * ([UserTagDao] used as a value), so they do not interleave; [tag] names the log source.
 */
class UserTagDao {
    companion object {
        @JvmStatic
        val tag: String by lazy { "DaoUserTagImpl" }
    }
}
