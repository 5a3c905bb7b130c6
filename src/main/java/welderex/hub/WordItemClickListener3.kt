/*
 * Handles taps on a word list, and only rows with viewType 1 react. A free or authorized word
 * opens its detail page, a dialog of related words, or a web viewer over the whole list, depending
 * on introInfo and its dtype. Any other word brings up a purchase dialog. Opening a detail page
 * also sets the word's bianxiWord level to 1 and redraws that row.
 */
package welderex.hub

import android.content.Intent
import android.view.View

import androidx.core.app.ActivityOptionsCompat

import cn.telleto.android.digitize.module.dict.ui.FuluWordsListFragment
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.pojo.FuluIndexInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Item点击事件处理
 */
class WordItemClickListener3(private val fragment: FuluWordsListFragment) : ListAdapterHelper.ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        // The item is cast to a nullable FuluIndexInfo, so a missing item gives null, which the
        // check below rejects.
        val wordInfo = fragment.wordsAdapter?.getItem(position) as FuluIndexInfo?
        val compat =
            ActivityOptionsCompat.makeScaleUpAnimation(view, view.measuredWidth / 2, view.measuredHeight / 2,
                view.measuredWidth, view.measuredHeight)
        // Authorization depends on the dtype of introInfo, which is null when introInfo is absent;
        // a free word passes either way.
        val isAuthorized = StudyColumnHelper.helper.isAuthorized(fragment.contentViewModel.introInfo?.dtype)
        if (position >= 0 && wordInfo != null && wordInfo.viewType == 1) {
            //所有册别都展示，需要进行判断
            if (wordInfo.isFree || isAuthorized) { //已购买也正常显示
                // With no introInfo, the bianxiWord details decide the path: none opens the detail
                // page directly, while any details show a dialog of related words.
                if (fragment.contentViewModel.introInfo == null)
                {
                    if (wordInfo.bianxiWord?.detailsList.isNullOrEmpty()) {
                        fragment.openWordDetail(WordExtraInfo(wordInfo.uwid))
                        fragment.contentViewModel.logDtype(wordInfo.uwid)
                        // Level and row refresh run on the main dispatcher because they change
                        // what the adapter shows.
                        fragment.launch(Dispatchers.Main) {
                            wordInfo.bianxiWord?.level = 1
                            fragment.wordsAdapter.notifyItemChanged(position)
                        }
                    } else {
                        // The dialog receives only the non-null uwids of the detail entries,
                        // together with the headword.
                        DialogHelper.showWordClickForEng(fragment.activity, wordInfo.bianxiWord?.detailsList?.mapNotNull {
                            it.uwid
                        }?.toMutableList() as ArrayList<String>, wordInfo.bianxiWord?.word)
                    }
                } else {
                    fragment.launch {
                        val wordImageIds = ArrayList<String>()
                        fragment.showLoadingDialog(R.string.loading, true)
                        withContext(Dispatchers.IO) {
                            // Builds the uwids of all FuluIndexInfo items in adapter order, so the
                            // index can differ from the adapter position: items A, header, B give
                            // [A, B], and tapping B yields 1, not 2.
                            fragment.wordsAdapter?.items?.forEach { (it as? FuluIndexInfo)?.uwid?.let { it1 -> wordImageIds.add(it1) } }
                            // If the tapped uwid is absent, indexOf returns -1, and that value is
                            // passed on as the list position.
                            val indexOf = wordImageIds.indexOf(wordInfo.uwid)
                            // The dtypes "110" and "109" open the detail page the same way as the
                            // no-introInfo path; every other dtype opens the web viewer.
                            if (fragment.contentViewModel.introInfo?.dtype == "110" || fragment.contentViewModel.introInfo?.dtype=="109")
                            {
                                fragment.openWordDetail(WordExtraInfo(wordInfo.uwid))
                                fragment.contentViewModel.logDtype(wordInfo.uwid)
                                launch(Dispatchers.Main) {
                                    wordInfo.bianxiWord?.level = 1
                                    fragment.wordsAdapter.notifyItemChanged(position)
                                }
                            }
                            else
                            {
                                val browser = Intent(fragment.context, FuluContentWebActivity::class.java)
                                val value = fragment.contentViewModel.selectedContent.value
                                browser.putExtra("extra_page_title", value?.title)
                                browser.putExtra("extra_page_type", FuluCacheViewModel.flaToCode("${fragment.bundleKey}", false))
                                browser.putExtra("extra_page_dtype", fragment.contentViewModel.introInfo?.dtype)
                                // The viewer gets the full uwid list plus the tapped index, so it
                                // starts on the tapped word.
                                browser.putExtra("extra_list_data", wordImageIds)
                                browser.putExtra("extra_list_pos", indexOf)
                                //开启一个通用web浏览
                                fragment.startActivity(browser, compat.toBundle())
                            }
                        }
                        // This runs only after the IO block finishes, back on the coroutine's
                        // original context.
                        fragment.notifyHostActivity()
                    }
                }
            } else {
                // The purchase dialog uses the view model's pendingCode, and the fragment's
                // refreshAction is set as its dismissCallback2.
                val dialog : DialogPurchase? = DialogHelper.showPurchaseForFragment(fragment.contentViewModel.pendingCode, fragment,fragment.getString(R.string.purchase_dict_common_special))
                dialog?.dismissCallback2 = fragment.refreshAction
            }
        }
    }

}
