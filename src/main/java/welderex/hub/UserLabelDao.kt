package welderex.hub

/** The DAO of table_user_label (the user's notes on words): the log tag its callers use. */
object UserLabelDao {
    @JvmField
    val TAG: String = UserLabelDao::class.java.simpleName
}
