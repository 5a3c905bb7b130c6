// The app's local cache of collected sentences' details: keeps each fetched detail in table_sentence.
package welderex.hub

/** Keeps sentence details fetched from the server in the local table_sentence store. */
object CollectionDetailCache {

    /** Stores [detail] of the sentence [uwid] with its [collectHead] (replacing an older row). */
    @JvmStatic
    fun saveDetail(uwid: Any, detail: String, collectHead: String) {
        DictRepository.Store.saveSentence(uwid.toString(), detail, collectHead)
    }
}
