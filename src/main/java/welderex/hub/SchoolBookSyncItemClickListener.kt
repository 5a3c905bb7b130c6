/*
 * Handles taps in the school-book sync list of SchoolBookSelectFragment, using the fragment's
 * adapter, view models and version dialog as shared state. A child row of view type 102 rebuilds
 * its parent section in place, switching between the lists from createCategoryWithMore and
 * showAllChild. Any other child row starts a book choice. The choice is blocked by a prompt when
 * the plan limit is reached and sent to the account module when the user is not logged in.
 * Otherwise the book is handed to ReviewIndexCoroutine on a background dispatcher.
 */
package welderex.hub

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.memorize.ui.BookVersionSelectBottomDialog
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookSelectFragment
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SchoolBookSyncItemClickListener(
    private val fragment: SchoolBookSelectFragment
) : BaseQuickAdapter.OnItemClickListener {
    /**
     * The item is read from fragment.syncAdapter rather than from the adapter parameter, and a
     * null item makes the whole tap do nothing.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (fragment.syncAdapter.getItem(position) as MultiItemEntity?)?.let { iPItem ->
            //不可以学习的，需要提示用户
            val userCreateReviewPlans =
                fragment.reviewPlanViewModel.getUserCreateReviewPlans()
            // Only StudyCategoryChildBean rows react; section rows and other entity types fall
            // through to the empty branch.
            when (iPItem) {
                is StudyCategoryChildBean -> when (iPItem.viewType) {
                    102 -> {
                        // If no parent position is found, the section index falls back to 0, so
                        // the first section is rebuilt.
                        val p = fragment.syncAdapter?.getParentPosition(iPItem) ?: 0
                        // The cast targets a non-null type, so it throws if cachedItems is null,
                        // if there is no entry at p, or if the entry is not a section.
                        val parentItem = fragment.viewModel.cachedItems?.get(p) as StudyCategorySectionBean
                        // The section is collapsed first, its data at p is replaced, and it is
                        // expanded again at the end. This order makes the adapter drop the old
                        // child rows and insert the ones from the new section object.
                        fragment.syncAdapter.collapse(
                            p,
                            false,
                            true
                        )

                        parentItem.run {
                            // The clicked row's expanded flag chooses the list. When it is set,
                            // createCategoryWithMore rebuilds the section with 5 on tablets and 3
                            // on other devices; otherwise showAllChild supplies the list.
                            if (iPItem.expanded) {
                                BaseApplication.getInstance()
                                fragment.syncAdapter.setData(
                                    p,
                                    createCategoryWithMore(
                                        if (WelderexAppUiApi.isTabletDevice()) {
                                            5
                                        } else {
                                            3
                                        }
                                    )
                                )
                            } else {
                                fragment.syncAdapter.setData(
                                    p,
                                    showAllChild()
                                )
                            }
                        }
                        fragment.syncAdapter.expand(p)
                    }
                    else -> {
                        // The prompt is shown only when all three conditions hold: the plan count
                        // (null counts as 0) has reached max_memorize_plans, the tapped book does
                        // not match any plan's indexkey, and pageType is 1. With a limit of 3 and
                        // 3 plans, picking a new book shows the prompt, while picking a book that
                        // is already planned goes on.
                        if ((userCreateReviewPlans?.size ?: 0) >= fragment.resources.getInteger(R.integer.max_memorize_plans)
                            && userCreateReviewPlans?.firstOrNull { it.indexkey == iPItem.bookInfo?.bookId } == null
                            && fragment.viewModel.pageType == 1
                        ) {//选择的数量已经超过最大值
                            //弹窗提示
                            DialogHelper.showThreeLineDialog(
                                fragment.context,
                                fragment.getString(R.string.title_prompt),
                                fragment.getString(
                                    R.string.memorize_reselect_title,
                                    fragment.resources.getInteger(R.integer.max_memorize_plans)
                                ),
                                fragment.getString(R.string.memorize_reselect_hint),
                                fragment.getString(R.string.i_know),
                                { dialog, _ ->
                                    dialog.dismiss()
                                })
                        } else {
                            // Nothing happens when bookInfo or bookId is null, or while the
                            // version dialog is visible, so repeated taps do not start a second
                            // selection.
                            iPItem.bookInfo?.run {
                                bookId?.let { bookId ->
                                    if (!(fragment.bookVersionDialog as BookVersionSelectBottomDialog).isVisible) {

                                        // Logged-out users are sent to the account module instead;
                                        // the last argument passes whether the fragment is in
                                        // landscape orientation.
                                        if (!WelderexAppAccountApi.isLogin()) {
                                            BaseApplication.getInstance()
                                            WelderexAccountModuleApi.openWelderexAccountModule(
                                                fragment.activity,
                                                null,
                                                null,
                                                null,
                                                fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                                            )
                                        } else {
                                            val viewModel = fragment.viewModel
                                            val callback = BookSelectedCallback(fragment, bookId)
                                            // The lookup runs on Dispatchers.IO within
                                            // viewModelScope, so it is cancelled when the view
                                            // model is cleared. Its result reaches the fragment
                                            // through the callback bound to this bookId.
                                            viewModel.viewModelScope.launch(
                                                Dispatchers.IO
                                            ) {
                                                ReviewIndexCoroutine(
                                                    viewModel,
                                                    bookId,
                                                    callback
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }

    }
}
