package welderex.hub

/** Adds a word to the user's tags (bookmarks) right away; UserTagStore.deleteUserTags removes it. */
object UserTagWordSync {

    /** Stores word [uwid] as a tag of [type] for user [uid], with [content] (its sense name). */
    @JvmStatic
    fun addUserTagWordSynch(type: Int, uwid: Int, uid: String, content: String?) {
        UserTagStore.saveUserTag(type, uwid, uid, content)
    }
}
