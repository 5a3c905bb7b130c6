/*
 * Casts p1 to the word id and opens a delete confirmation. The memorize hint is shown when
 * stringList holds itemId plus 60000 as text (itemId 3 looks for "60003"); otherwise the plain
 * hint is shown. DeleteWordsClickListener receives the fragment and uwid.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.ui.collection.ui.CollectionWordMainFragment
import kotlin.jvm.internal.Lambda

class DeleteWordHintCallback(private val fragment: CollectionWordMainFragment) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val uwid = p1 as String
        val hasMemorize: Boolean =
            if (fragment.stringList == null) false else fragment.stringList!!.contains(
                "" + (fragment.itemId!! + 60000)
            )
        ConfirmDialogHelper.showConfirm(
            fragment.context,
            if (hasMemorize) R.string.delete_word_memorize_hint else R.string.delete_word_hint_title,
            DeleteWordsClickListener(fragment, uwid)
        )
    }
}
