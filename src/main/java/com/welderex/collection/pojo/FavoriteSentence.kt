// The collection module's collected sentence: a collected entry, its word data and review state.
package com.welderex.collection.pojo

class FavoriteSentence<T> {
    var uwid: String? = null
    var fid = 0
    var type = 0
    var modify_time = 0L
    var familiar = 0
    var collecthead: String? = null
    /** The sentence (or word) the entry shows. */
    var sentence: T? = null
    var hasLookSentenceText = false
    var hasLookHintSentence = false
}
