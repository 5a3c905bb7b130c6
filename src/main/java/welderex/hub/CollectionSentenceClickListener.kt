/*
 * Turns a tap on a collected entry into opening that word, or into a warning toast when the word
 * can't be opened. The listener is a plain function object, so it can be passed wherever a click
 * callback taking `Any?` is expected. The `gType` test is made three times and picks the ID that
 * is checked, how the word is opened and which toast text is shown. The shared
 * `RectOffsetApplier.sharedScale` handler is used twice: first to check the ID, then to open the
 * word.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi

class CollectionSentenceClickListener(private val fragment: CollectionSentenceMainFragment) :
    (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // A null item gives a null word, which leads to the toast; a non-null item of another type
        // throws here.
        val word = item as IInsideWord?
        // 用于判断词条能否打开的ID
        val parentId = if (fragment.gType == WelderexAppEnvApi.atypeId.toString()) {
            if (!word?.parentID.isNullOrEmpty()) {
                word?.parentID
            } else if (!word?.parentUwid.isNullOrEmpty()) {
                word?.parentUwid
            } else {
                word?.uwid
            }
        } else {
            if (!word?.parentUwid.isNullOrEmpty()) {
                word?.parentUwid
            } else {
                word?.uwid
            }
        }
        val idv2ForH5 =
            if (!word?.parentUwid.isNullOrEmpty() && !word?.uwid.isNullOrEmpty()) word?.uwid else null
        val wordActionHandler = RectOffsetApplier.sharedScale
        // A null or empty ID, a missing handler or a failed `isValid` check all lead to the toast
        // below.
        if (parentId != null && parentId.isNotEmpty() && wordActionHandler != null && wordActionHandler.isValid(
                parentId
            )
        ) {
            if (fragment.gType == WelderexAppEnvApi.atypeId.toString()) {
                // The check used the parent chain, but the word is opened by its own `uwid` alone.
                RectOffsetApplier.sharedScale?.openWord(fragment.requireContext(), word?.uwid)
            } else {
                if (!word?.parentUwid.isNullOrEmpty()) {
                    // A child entry is opened under its parent, with `uwid` passed as the child.
                    RectOffsetApplier.sharedScale?.openWordWithParent(
                        fragment.requireContext(),
                        word?.parentUwid,
                        word?.uwid
                    )
                } else {
                    // A top-level entry passes its own `uwid` as the parent and null as the child.
                    RectOffsetApplier.sharedScale?.openWordWithParent(
                        fragment.requireContext(),
                        word?.uwid,
                        null
                    )
                }
            }
        } else {
            WelderexAppUiApi.showToast(
                if (fragment.gType == WelderexAppEnvApi.atypeId.toString()) {
                    fragment.getString(R.string.collection_without_v5)
                } else {
                    fragment.getString(R.string.collection_without_v6)
                }
            )
        }
    }
}
