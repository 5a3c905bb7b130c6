package welderex.hub

/** The lock and log tag of the local sentence table (table_sentence) reads. */
object SentenceDao {
    @JvmStatic
    fun getTag(): String = "SentenceDao"
}
