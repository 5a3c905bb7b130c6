package welderex.hub

/** Keeps sentence entries fetched from the server in the local table_sentence. */
object SentenceInfoCache {
    @JvmStatic
    fun saveCollectHead(uwid: String, data: String?, collectHead: String?) =
        WordDbUtil.saveSentence(uwid, data, collectHead)
}
