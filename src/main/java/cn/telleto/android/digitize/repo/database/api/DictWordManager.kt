// The app's dictionary-word manager (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.database.api

import welderex.hub.HistoryRepository

/** Which words the dictionaries of a product hold. */
class DictWordManager {

    /** True when the word uwid is in the dictionary of product (gtype) dtype. */
    fun belongsToProduct(uwid: String?, dtype: String?): Boolean =
        !uwid.isNullOrEmpty() && HistoryRepository.hasWordInDict(uwid, dtype)

    companion object {
        /** The shared instance. */
        @JvmField
        val def = DictWordManager()
    }
}
