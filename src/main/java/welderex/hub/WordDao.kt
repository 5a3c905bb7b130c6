package welderex.hub

/** The lock and log tag of the local word table (table_word) writes. */
object WordDao {
    @JvmStatic
    fun getLogTag(): String = "WordDao"
}
