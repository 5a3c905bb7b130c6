package welderex.hub

/** Log tag of the daily words queries. */
object DailyWordsDao {
    private const val TAG = "DailyWordsDao"

    @JvmStatic
    fun getTag(): String = TAG
}
