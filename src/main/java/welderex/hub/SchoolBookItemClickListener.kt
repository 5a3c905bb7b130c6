/*
 * Handles taps in the textbook list of SchoolBookSelectFragment. A row of viewType 102 toggles its
 * grade section between a shortened list and all of its children: the parent is collapsed, its
 * data replaced and then expanded again. Any other child row picks a book. With pageType 1 the cap
 * on memorize plans is checked before handleBookSelection takes over. With any other pageType the
 * book id is stored in the view model and navigation moves to the units page.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookSelectFragment
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppUiApi
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf

/**
 * 课本条目点击监听器
 */
class SchoolBookItemClickListener(
    @JvmField val fragment: SchoolBookSelectFragment
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is resolved against othersAdapter rather than the adapter passed in, and a
        // null item ends the click.
        val item = fragment.othersAdapter.getItem(position) as MultiItemEntity? ?: return
        // The user's existing plans are read here but used only in the pageType 1 branch, where
        // they are counted against the cap.
        val resBean = fragment.reviewPlanViewModel.getUserCreateReviewPlans()
        when (item) {
            is StudyCategoryChildBean -> {
                when (item.viewType) {
                    // Rows of viewType 102 toggle their parent section instead of choosing a book.
                    102 -> {
                        val parentPosition = fragment.othersAdapter.getParentPosition(item)
                        // The parent is looked up in viewModel.items by the adapter's parent
                        // position, so both lists must share the same indexing. The cast throws if
                        // that entry is not a StudyCategorySectionBean.
                        val parentItem = fragment.viewModel.items?.get(parentPosition) as StudyCategorySectionBean
                        // Collapsing first lets setData swap the children while they are hidden,
                        // and the expand call afterwards redraws them.
                        fragment.othersAdapter.collapse(parentPosition, false, true)
                        if (item.expanded) {
                            BaseApplication.getInstance()
                            // When the row is expanded, the section shrinks back to a limited
                            // list: 5 entries on tablets and 3 on phones, passed to
                            // createCategoryWithMore.
                            val size = if (WelderexAppUiApi.isTabletDevice()) 5 else 3
                            fragment.othersAdapter.setData(
                                parentPosition,
                                parentItem.createCategoryWithMore(size)
                            )
                        } else {
                            // 显示更多年级
                            fragment.othersAdapter.setData(
                                parentPosition,
                                parentItem.showAllChild()
                            )
                        }
                        fragment.othersAdapter.expand(parentPosition)
                    }

                    else -> {
                        if (fragment.viewModel.pageType == 1) {
                            // Once the user has at least max_memorize_plans plans, a book still
                            // passes only if a plan's indexkey equals its bookId. For example,
                            // with a cap of 3 and 3 plans, a book with no plan shows the dialog
                            // and stops.
                            if ((resBean?.size
                                    ?: 0) >= fragment.resources.getInteger(R.integer.max_memorize_plans)
                            ) {
                                val resItemSelectedPosition = (resBean?.firstOrNull {
                                    it.indexkey == item.bookInfo?.bookId  // 取得book_id
                                } ?: null)
                                if (resItemSelectedPosition == null && fragment.viewModel.pageType == 1) {
                                    DialogHelper.showThreeLineDialog(
                                        fragment.context,
                                        fragment.getString(R.string.title_prompt),
                                        fragment.getString(
                                            R.string.memorize_reselect_title,
                                            fragment.resources.getInteger(R.integer.max_memorize_plans)
                                        ),
                                        fragment.getString(R.string.memorize_reselect_hint),
                                        fragment.getString(R.string.i_know),
                                        cn.telleto.android.digitize.module.memorize.ui.DismissDialogWithCodeHandler
                                    )
                                    return
                                }
                            }
                            // 处理课本选择
                            val bookId = item.bookInfo?.bookId ?: return
                            // A missing bookId ends the click silently. Otherwise the fragment
                            // handles the selection with the tapped position and adapter.
                            fragment.othersAdapter?.let { adapter ->
                                fragment.handleBookSelection(bookId, position, adapter)
                            }
                        } else {
                            // A missing bookId returns before hasSelect is set, so the two fields
                            // change only together.
                            fragment.viewModel.selectBookDtype = item.bookInfo?.bookId ?: return
                            fragment.viewModel.hasSelect = true
                            // The book id is passed again in the navigation bundle under
                            // "book_id".
                            NavHostFragment.findNavController(fragment)
                                .safeNavigate(
                                    R.id.action_schoolBookSelectFragment_to_schoolBookUnitsFragment,
                                    bundleOf("book_id" to item.bookInfo?.bookId)
                                )
                        }
                    }
                }
            }
        }
    }
}
