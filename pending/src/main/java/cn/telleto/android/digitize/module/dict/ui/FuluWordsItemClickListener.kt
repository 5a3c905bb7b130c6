/*
 * Handles taps on rows of the appendix word list in FuluWordsListFragment, and acts only on rows
 * whose view type is 1. A locked row (not free, and the dictionary not purchased) opens a purchase
 * dialog whose result goes to the fragment's purchaseCallback. When the view model has no current
 * word, a row with comparison details opens the bianxi dialog. Any other row is shown, selected
 * and handed to selectWordBlock on the main dispatcher. When a current word exists, openWordBlock
 * is launched with a scale-up transition from the tapped view.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import cn.telleto.android.digitize.pojo.FuluIndexInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ClickCallback
import welderex.hub.StudyPlanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuluWordsItemClickListener(private val fragment: FuluWordsListFragment) : ClickCallback {
    override fun onItemClick(i: Int, view: View) {
        val b: FuluWordsListFragment = fragment
        val item: FuluIndexInfo? = b.getWordsAdapter()?.getItem(i) as FuluIndexInfo?
        val options: ActivityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(view, view.measuredWidth / 2, view.measuredHeight / 2, view.measuredWidth, view.measuredHeight)
        val s1 = b.getDictCode()
        // Purchase state is looked up by the fragment's dictionary code on every tap, even for
        // rows that are then ignored.
        val b1: Boolean = StudyPlanUtils.isPurchased(s1)
        // Negative positions, missing items and rows of any other view type fall through to the
        // final else and do nothing.
        if (i >= 0 && item != null && item.getViewType() == 1) {
            if (!item.isFree && !b1) {
                val h: Int = b.getFuluViewModel().dictType
                val string: String = b.getString(R.string.purchase_dict_common_special)
                val purchase: DialogPurchase? = DialogFactory.showPurchaseDialog(h, b, string)
                // A null dialog means nothing was shown, so no purchase callback is attached.
                if (purchase == null) {
                    return
                }
                purchase.onPurchased = b.purchaseCallback
                return
            } else if (b.getFuluViewModel().currentWord == null) {
                val bianxiWord: BianxiWordInfo? = item.getBianxiWord()
                val collection: Collection<BianxiWordInfo.BianxiDetailInfo>? = bianxiWord?.getDetailsList()
                // A missing or empty details list skips the dialog and falls through to selecting
                // the word inline below.
                if (collection != null && collection.isNotEmpty()){
                val activity: FragmentActivity? = b.activity
                val bianxiWord2: BianxiWordInfo? = item.getBianxiWord()
                val detailsList: List<BianxiWordInfo.BianxiDetailInfo>? = bianxiWord2?.getDetailsList()
                // Only details that carry a uwid are offered in the dialog
                val arrayList2: ArrayList<String> = (if (detailsList != null) {
                    val arrayList3: ArrayList<String> = ArrayList()
                    for (bianxiWordInfo: BianxiWordInfo.BianxiDetailInfo in detailsList) {
                        val uwid: String? = bianxiWordInfo.getUwid()
                        if (uwid != null) {
                            arrayList3.add(uwid)
                        }
                    }
                    arrayList3.toMutableList()
                } else {
                    null
                }) as ArrayList<String>
                val bianxiWord3: BianxiWordInfo? = item.getBianxiWord()
                val word: String? = if (bianxiWord3 != null) bianxiWord3.getWord() else null
                DialogFactory.showBianxiDialog(activity, arrayList2, word, false)
                return
            }
            // Extra info is shown and the view model's selection is updated before selectWordBlock
            // is launched.
            b.showWordExtraInfo(WordExtraInfo(item.getUwid()))
            b.getFuluViewModel().selectWord(item.getUwid())
            b.launch(Dispatchers.Main, block = b.selectWordBlock(item, i))
            return
            }
            // Reached only when the view model already has a current word and the row is free or
            // the dictionary is purchased.
            val fragment: FuluWordsListFragment = b
            val index: Int = i
            fragment.launch(block = b.openWordBlock(item, options, index))
        } else {
            return
        }
    }
}
