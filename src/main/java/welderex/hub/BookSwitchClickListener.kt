// The word-book switch sheet's clicks: 0 closes the sheet; 1, 2, 3 pick the all / mastered / undone filter.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.WordBookSwitchBottomSheetDialogFragment

class BookSwitchClickListener(
    private val fragment: WordBookSwitchBottomSheetDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.dismissAllowingStateLoss()
            1 -> fragment.applyFilterMode(0)
            2 -> fragment.applyFilterMode(3)
            3 -> fragment.applyFilterMode(1)
        }
    }
}
