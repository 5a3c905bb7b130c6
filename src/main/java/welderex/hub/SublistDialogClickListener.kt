package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.WordBookSwitchBottomSheetDialogFragment
import cn.telleto.android.digitize.pojo.StudyBookEntity

/**
 * The word book switcher's title tap (DispatchClickListener2's kind 8): opens the sub-book list of
 * [book]; a null book makes the click do nothing.
 */
class SublistDialogClickListener(
    private val book: StudyBookEntity?,
    private val fragment: WordBookSwitchBottomSheetDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        book?.let { fragment.showSublistDialog(it) }
    }
}
