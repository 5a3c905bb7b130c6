// The app's SuggestItem: one row of the search suggestion lists.
package welderex.hub

import cn.telleto.android.digitize.module.compose.AppWordModel

/**
 * A suggested word: its key (the uwid, or a web address for non-word rows), the kind of suggestion
 * and, once loaded, the word's model.
 */
data class SuggestItem(
    val key: String,
    val type: WordType,
    val model: AppWordModel? = null,
) {
    val text: String get() = key
    val wordType: WordType get() = type
    val wordModel: AppWordModel? get() = model
}
