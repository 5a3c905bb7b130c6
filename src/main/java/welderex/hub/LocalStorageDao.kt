package welderex.hub

/** The log tag under which the table_local_storage sync code reports. */
object LocalStorageDao {
    val tag: String = LocalStorageDao::class.java.simpleName
}
