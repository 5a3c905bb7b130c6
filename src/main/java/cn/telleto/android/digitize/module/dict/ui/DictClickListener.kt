/*
 * Routes view clicks by an integer type code to one of four hosts, casting the untyped target to
 * the class that code expects. Codes 0 and 1 open a titled confirmation dialog before clearing
 * search history or index marks. Code 2 hides a guide overlay on the word-pages screen. Any other
 * code starts translation once a free-use check passes.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.launch

class DictClickListener(private val target: Any, private val type: Int) : View.OnClickListener  {
    override fun onClick(v: View) {
        // A target whose class does not match its code fails its cast with a ClassCastException at
        // click time, not when the listener is built.
        when(type) {
            0 -> {
                val target = target as SearchEnglishV5HistoryFragment
                DialogFactory.showTitledDialog(
                    target.requireContext(),
                    target.getString(R.string.title_prompt),
                    target.getString(R.string.is_clear_all_history),
                    target.getString(R.string.dialog_sure),
                    ClearSearchHistoryConfirmAction(target)
                )
            }
            1 -> {
                val target = target as WordIndexV5MarksFragment
                DialogFactory.showTitledDialog(
                    target.requireContext(),
                    target.getString(R.string.title_prompt),
                    target.getString(R.string.is_clear_all_marks),
                    target.getString(R.string.dialog_sure),
                    ClearIndexMarksConfirmAction(target)
                )
            }
            2 -> {
                // The guide tap hides the word-page guide and its toolbar mask.
                val target = target as WordPagesActivity
                target.findViewById<View>(R.id.ll_word_page_guide).visibility = View.GONE
                target.findViewById<View>(R.id.toolbar_mask).visibility = View.GONE
            }
            else -> {
                val target = target as WordSearchPadFragment
                // Translation starts only when canFreeUse returns true; otherwise the click does
                // nothing further here.
                if (target.viewModel.canFreeUse(target, 142,"wys_lwddgjyycd_8027")) {
                    // lifecycleScope ties startTranslate to the target's lifecycle, so the work is
                    // cancelled once that lifecycle is destroyed.
                    target.lifecycleScope.launch {
                        target.startTranslate()
                    }
                }
            }
        }
    }
}
