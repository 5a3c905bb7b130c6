/*
 * Handles item clicks in the book-selection lists of SchoolBookSelectFragment, where type 0 drives
 * schoolBookAdapter and any other value drives multiBookAdapter. Items with viewType 102 toggle
 * their parent section between a short list and the full child list by collapsing the section,
 * swapping its data and expanding it again. Other child items select a book. When the user's
 * review plans already reach max_memorize_plans, a book not in those plans is refused with a
 * dialog in mode 1. Otherwise the click opens the version picker, the login screen,
 * handleBookSelection or the units screen, reading and writing state held by the fragment, its
 * viewModel and its parentViewModel.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.DialogHolder
import welderex.hub.navigateTo

class SchoolBookSelectClickListener(private val fragment: SchoolBookSelectFragment, private val type: Int) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                // Null items are ignored, and so are items that are not StudyCategoryChildBean.
                fragment.schoolBookAdapter.getItem(position)?.let { data ->
                    val userCreateReviewPlans = fragment.viewModel.userCreateReviewPlans
                    if (data is StudyCategoryChildBean) {
                        if (data.viewType == 102) {//处理加载全部
                            // The elvis only applies when the adapter reference is null, in which
                            // case the toggle acts on section 0.
                            val pp =
                                fragment.schoolBookAdapter?.getParentPosition(data) ?: 0 //找到父级的位置
                            // The adapter's parent position indexes displayItems directly, so both
                            // lists must keep the same order; the cast throws if that entry is not
                            // a StudyCategorySectionBean.
                            val parentItem =
                                fragment.parentViewModel.displayItems?.get(pp) as StudyCategorySectionBean
                            //收起在展开
                            fragment.schoolBookAdapter.collapse(pp, false, true)
                            // An expanded item switches back to the short list built by
                            // createCategoryWithMore, called with 5 on a tablet and 3 otherwise;
                            // an unexpanded one loads showAllChild.
                            if (data.expanded) {
                                fragment.schoolBookAdapter.setData(
                                    pp, parentItem.createCategoryWithMore(
                                        if (WelderexAppUiApi.isTabletDevice()) {
                                            5
                                        } else {
                                            3
                                        }
                                    )
                                )
                            } else {
                                fragment.schoolBookAdapter.setData(
                                    pp, parentItem.showAllChild()
                                )
                            }
                            fragment.schoolBookAdapter.expand(pp)
                        } else {
                            // A null plan list counts as 0. For example, with the limit at N and N
                            // plans stored, only a book whose bookId equals an existing plan's
                            // indexkey gets past.
                            if ((userCreateReviewPlans?.size ?: 0) >= fragment.resources.getInteger(R.integer.max_memorize_plans)) {
                                //判断是否已经存在，存在时可以直接进行添加
                                val jv = userCreateReviewPlans?.firstOrNull { it.indexkey == data.bookInfo?.bookId }
                                // In this path the limit is enforced only in mode 1; other modes
                                // go straight on to selection.
                                if (jv == null && fragment.parentViewModel.mode == 1) {
                                    DialogHolder.dialog.showThreeLineDialog(
                                        fragment.context,
                                        fragment.getString(R.string.title_prompt),
                                        fragment.getString(R.string.memorize_reselect_title, fragment.resources.getInteger(R.integer.max_memorize_plans)),
                                        fragment.getString(R.string.memorize_reselect_hint),
                                        fragment.getString(R.string.i_know),
                                        {}
                                    )
                                    return
                                }
                            }
                            // A missing bookInfo or bookId ends the click with no action. If the
                            // version dialog is already showing, the tap is dropped, so repeated
                            // taps don't stack pickers.
                            data.bookInfo?.bookId?.let { id ->
                                if (!fragment.bookVersionSelectDialog.value.isVisible) {
                                    // A logged-out user is sent to the account screen instead of
                                    // the picker, and nothing resumes the selection afterwards.
                                    if (!WelderexAppAccountApi.isLogin()) {
                                        BaseApplication.openAccountSimple(fragment.activity)
                                    } else {
                                        fragment.showSelectBookVersion(id)
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                fragment.multiBookAdapter.getItem(position)?.let { data ->
                    val userCreateReviewPlans = fragment.viewModel.userCreateReviewPlans
                    if (data is StudyCategoryChildBean) {
                        if (data.viewType == 102) {//处理加载全部
                            // Unlike the type 0 path, this position has no fallback, and the
                            // parent is read from categories rather than displayItems.
                            val pp =
                                fragment.multiBookAdapter.getParentPosition(data) //找到父级的位置
                            val parentItem =
                                fragment.parentViewModel.categories?.get(pp) as StudyCategorySectionBean
                            //收起在展开
                            fragment.multiBookAdapter.collapse(pp, false, true)
                            if (data.expanded) {
                                fragment.multiBookAdapter.setData(
                                    pp, parentItem.createCategoryWithMore(
                                        if (WelderexAppUiApi.isTabletDevice()) {
                                            5
                                        } else {
                                            3
                                        }
                                    )
                                )
                            } else {
                                fragment.multiBookAdapter.setData(
                                    pp, parentItem.showAllChild()
                                )
                            }
                            fragment.multiBookAdapter.expand(pp)
                        } else {
                            // In mode 1, both the plan limit and the selection apply; in every
                            // other mode the limit is skipped and the click navigates to the units
                            // screen.
                            if (fragment.parentViewModel.mode == 1) {
                                if ((userCreateReviewPlans?.size ?: 0) >= fragment.resources.getInteger(R.integer.max_memorize_plans)) {
                                    //判断是否已经存在，存在时可以直接进行添加
                                    val jv =
                                        userCreateReviewPlans?.firstOrNull { it.indexkey == data.bookInfo?.bookId }
                                    if (jv == null && fragment.parentViewModel.mode == 1) {
                                        DialogHolder.dialog.showThreeLineDialog(
                                            fragment.context,
                                            fragment.getString(R.string.title_prompt),
                                            fragment.getString(R.string.memorize_reselect_title, fragment.resources.getInteger(R.integer.max_memorize_plans)),
                                            fragment.getString(R.string.memorize_reselect_hint),
                                            fragment.getString(R.string.i_know),
                                            {}
                                        )
                                        return
                                    }
                                }
                                // handleBookSelection receives the book id, the clicked position
                                // and the adapter, and runs only when multiBookAdapter is
                                // non-null.
                                data.bookInfo?.bookId?.let { bookId ->
                                    fragment.multiBookAdapter?.let {
                                        fragment.handleBookSelection(bookId, position, it)
                                    }
                                }
                            } else {
                                // The chosen id is stored on the shared parentViewModel with
                                // hasSelect set, and the same id is also passed as "book_id" in
                                // the navigation arguments.
                                data.bookInfo?.bookId?.let { bookId ->
                                    fragment.parentViewModel.selectBookDtype = bookId
                                    fragment.parentViewModel.hasSelect = true
                                    NavHostFragment.findNavController(fragment).navigateTo(
                                        R.id.action_schoolBookSelectFragment_to_schoolBookUnitsFragment,
                                        bundleOf("book_id" to data.bookInfo?.bookId)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
