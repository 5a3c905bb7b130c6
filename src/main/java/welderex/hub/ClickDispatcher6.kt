/*
 * Routes clicks on shared views to one action per kind, casting target to the class that kind
 * expects, so a mismatched target fails with ClassCastException only when clicked. Kinds 0 to 10
 * each name a screen, and any other value is handled as OcrHistoryActivity. The actions start
 * activities with extras, launch a coroutine, finish screens, invoke a callback, show an agreement
 * or set edit mode.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity
import cn.telleto.android.digitize.module.collection.ui.CollectionEditActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchPadFragment
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.module.home.ui.VideiMicroSearchActivity
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonActivity
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.module.reader.ui.ReadingResultShareActivity
import cn.telleto.android.digitize.module.set.ui.ClipBoardWebActivity
import com.welderex.account.ui.WelderexBindMobileActivity
import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.ui.activity.AppWebPageActivity
import com.welderex.lib.ocr.OcrHistoryActivity
import com.welderex.policy.api.WelderexUserPolicyApi
import kotlinx.coroutines.launch

class ClickDispatcher6(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> with(target as CollectionActivity) {
                val intent = Intent(currentActivity, CollectionEditActivity::class.java)
                // The extra depends on tab count and current tab: with 2 tabs, 0 gives 1 and 1
                // gives 5; with 3 tabs, 0 gives 1, 1 gives 7 and 2 gives 5; other counts add no
                // extra.
                if (pagerAdapter?.count == 2) {
                    if (binding.viewPager.currentItem == 0) {
                        intent.putExtra("extra_item_type", 1)
                    } else if (binding.viewPager.currentItem == 1) {
                        intent.putExtra("extra_item_type", 5)
                    }
                } else if (pagerAdapter?.count == 3) {
                    if (binding.viewPager.currentItem == 0) {
                        intent.putExtra("extra_item_type", 1)
                    } else if (binding.viewPager.currentItem == 1) {
                        intent.putExtra("extra_item_type", 7)
                    } else if (binding.viewPager.currentItem == 2) {
                        intent.putExtra("extra_item_type", 5)
                    }
                }
                startActivity(intent)
            }

            1 -> with(target as WordSearchPadFragment) {
                // Translation starts in the fragment's lifecycle scope only when canFreeUse
                // approves these arguments.
                if (viewModel.canFreeUse(this, 142, "wys_lwddgjyycd_8027"))
                    lifecycleScope.launch { this@with.startTranslate() }
            }

            2 -> with(target as FuluContentWebActivity) {
                // The current fragment is preferred, with pageFragment as fallback; the uwid stays
                // null if both are null.
                val content = getCurrentFragment() ?: pageFragment
                val uwid = content?.let {
                    val value = it.wordViewModel.wordInfo.value
                    if (value != null) {
                        // A loaded word with a parent uwid opens that parent; otherwise the
                        // fragment's own wordUwid is used.
                        value.parentUwid ?: it.wordUwid.toString()
                    } else {
                        it.wordUwid.toString()
                    }
                }
                openWordByUwid(uwid, false)
            }

            3 -> with(target as VideoMicrolessonActivity) {
                val intent = Intent(this, VideiMicroSearchActivity::class.java).apply {
                    // The lesson's dtype and id are forwarded so the search screen knows which
                    // lesson to search.
                    putExtra("extra_dtype", dtype)
                    putExtra("extra_id", lessonId)
                }
                startActivity(intent)
            }

            4 -> with(target as StudyReviewFragmentSplit) {
                openWordsIndex(cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity.Companion.TAB_MODE.TAB_MASTERD)
            }

            5 -> with(target as BookPlanDurationAdapter) {
                // Nothing happens when no review callback is set.
                onReviewClick?.invoke()
            }

            6 -> with(target as ReadingResultShareActivity) {
                supportFinishAfterTransition()
            }

            7 -> with(target as ClipBoardWebActivity) {
                onBackClicked()
            }

            8 -> with(target as WelderexBindMobileActivity) {
                WelderexUserPolicyApi.showUserServicesAgreement(
                    this, WelderexAppEnvApi.atypeId.toString()
                )
            }

            9 -> with(target as CollectionSentenceMainFragment) {
                val favoriteCategory = viewModel.favoriteCategory
                if (favoriteCategory != null) {
                    // The move runs only when a category is loaded and a shared offset handler is
                    // set.
                    RectOffsetApplier.sharedOffset?.onMove(favoriteCategory)
                }
            }

            10 -> with(target as AppWebPageActivity) {
                finish()
            }

            else -> with(target as OcrHistoryActivity) {
                // postValue queues the update for the main thread, so observers see edit mode turn
                // on asynchronously.
                viewModel.editMode.postValue(true)
            }
        }
    }
}
