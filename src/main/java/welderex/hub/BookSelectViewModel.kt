package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel

/**
 * View model of the listening book choice. The books offered are the ones that have a listening
 * cover (kca07 to kca14, see ListenBookSingleItem), in that order.
 */
class BookSelectViewModel : BaseViewModel() {
    companion object {
        /** The offered book ids: "kca07" to "kca14". */
        @JvmField
        val bookIds: List<String> = (7..14).map { String.format(java.util.Locale.ROOT, "kca%02d", it) }

        /** [bookIds] under the name the grid content reads. */
        @JvmField
        val ids: List<String> = bookIds
    }
}
