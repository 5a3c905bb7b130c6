/*
 * Reacts to clicks in the fragment's columnAdapter, looking the item up there by position. A child
 * with viewType 102 rebuilds its section, switching between createCategoryWithMore(2) and every
 * child. Any other child either opens the book selection dialog or becomes the current index: the
 * setting is saved, the word list reloaded, titles updated and the drop panel hidden. Other items,
 * or a null columnAdapter, do nothing.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Item click listener for HomeDictIndexFragment.
 */
class HomeDictIndexItemClickListener(private val homeDictIndexFragment: HomeDictIndexFragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        homeDictIndexFragment.columnAdapter?.let { columnAdapter ->
            val stuItem = columnAdapter.getItem(position) as MultiItemEntity?
            if (stuItem is StudyCategoryChildBean) {
                val categoryChildBean = stuItem
                if (categoryChildBean.viewType == 102) {
                    // 展开/收起所在分组
                    val parentPosition = columnAdapter.getParentPosition(stuItem)
                    val categorySectionBean = homeDictIndexFragment.viewModel.categories
                    // If categories is null, or the entry at parentPosition is not a
                    // StudyCategorySectionBean, this cast throws.
                    val child = categorySectionBean?.get(parentPosition) as StudyCategorySectionBean
                    // The section is collapsed before its data is replaced and expanded again
                    // afterwards, so the adapter shows the new children.
                    columnAdapter.collapse(parentPosition, false, true)
                    // The clicked item's expanded flag picks the new content: true returns to the
                    // shortened list, false shows every child.
                    if (categoryChildBean.expanded) {
                        columnAdapter.setData(
                            parentPosition,
                            child.createCategoryWithMore(2)
                        )
                    } else {
                        columnAdapter.setData(
                            parentPosition,
                            child.showAllChild()
                        )
                    }
                    columnAdapter.expand(parentPosition)
                } else {
                    val childBean = categoryChildBean.bookInfo
                    // A book with a non-empty list whose bookId is not in
                    // WordConstants.middleCodes opens the selection dialog and returns without
                    // touching the index. Books with a null or empty list, or with an id in
                    // middleCodes, fall through.
                    if (!childBean?.list.isNullOrEmpty()) {
                        if (!WordConstants.middleCodes.contains(
                                categoryChildBean.bookInfo?.bookId
                            )
                        ) {
                            categoryChildBean.bookInfo?.let {
                                homeDictIndexFragment.showBookSelectionDialog(it)
                            }
                            return
                        }
                    }
                    // Key and name are stored first, because saveIndexSetting, reloadData and the
                    // title text below all read the updated indexSetting.
                    homeDictIndexFragment.indexSetting?.setIndexKey(categoryChildBean.bookInfo?.bookId)
                    homeDictIndexFragment.indexSetting?.setIndexname(categoryChildBean.bookInfo?.title)
                    // 更新主功能title
                    homeDictIndexFragment.binding!!.includeDropPop.tvIndexShowingTitle.text =
                        homeDictIndexFragment.getString(
                            R.string.index_title_prefix,
                            homeDictIndexFragment.indexSetting?.indexname
                        )
                    // 去除点击事件
                    homeDictIndexFragment.binding!!.includeDropPop.tvIndexShowingTitle.setOnClickListener(
                        null
                    )
                    // The setting is saved only when indexSetting is non-null; the binding!! uses
                    // around it throw if the binding is null.
                    homeDictIndexFragment.indexSetting?.let { setting ->
                        homeDictIndexFragment.viewModel.saveIndexSetting(setting)
                    }
                    // 刷新数据
                    homeDictIndexFragment.wordsIndexFragment?.reloadData()
                    //更新主页的一级标题
                    homeDictIndexFragment.binding!!.tvIndexTitle.text =
                        categoryChildBean.bookInfo?.title
                    // 记录当前选中的 bookId
                    homeDictIndexFragment.columnAdapter?.selectedBookId =
                        categoryChildBean.bookInfo?.bookId
                    // The drop panel and the secondary selection icon are hidden once a book is
                    // chosen.
                    homeDictIndexFragment.hideDropPanel()
                    homeDictIndexFragment.binding!!.includeDropPop.ivIndexSelectionSecondry.visibility =
                        View.GONE
                }
            }
        }
    }
}
