/*
 * Handles item clicks for two screens, chosen by mode. Mode 0 treats the fragment as a
 * SearchEnglishTabFragment and drives its category list; any other mode treats it as a
 * CollectionContentFragment and opens a collection detail screen. In the search case, a section's
 * toggle row swaps that section between a short and a full child list. A book row either opens a
 * selection dialog or makes the book the current index, updating the setting, title, tabs, adapter
 * selection and panels. The fragment's real type must match the mode, because each branch casts it
 * directly.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.widgets.tablayout.widget.SlidingTabExpandLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.ui.CollectionContentFragment
import com.welderex.collection.ui.collection.ui.CollectionSentenceActivity
import com.welderex.collection.ui.collection.ui.CollectionWordActivity
import com.welderex.framework.base.AppBaseFragment

internal class ItemClickListener3(private val fragment: AppBaseFragment, private val mode: Int) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        when
            (mode) {
            0 -> {
                val searchEnglishTabFragment = fragment as SearchEnglishTabFragment
                // A position with no adapter item ends the click, and items that are not
                // StudyCategoryChildBean are ignored.
                val item = searchEnglishTabFragment.columnAdapter?.getItem(position)
                    ?: return
                if (item is StudyCategoryChildBean) {
                    // 102 is the "show all / collapse" toggle row of a section
                    if (item.viewType == 102) {
                        // The section index comes from the adapter's parent lookup and falls back
                        // to 0 when the adapter is absent. The same index selects the section bean
                        // in the view model's categories.
                        val pos =
                            searchEnglishTabFragment.columnAdapter?.getParentPosition(item) ?: 0
                        val section =
                            searchEnglishTabFragment.viewModel.categories?.get(
                                pos
                            ) as StudyCategorySectionBean
                        // The section is collapsed, given new children and expanded again, so the
                        // adapter redraws it with the swapped list.
                        searchEnglishTabFragment.columnAdapter?.collapse(pos, false, true)
                        // An expanded toggle shrinks the section through
                        // createCategoryWithMore(3); a collapsed one shows every child via
                        // showAllChild.
                        if (item.expanded) {
                            searchEnglishTabFragment.columnAdapter?.setData(
                                pos,
                                section.createCategoryWithMore(3)
                            )
                        } else {
                            searchEnglishTabFragment.columnAdapter?.setData(
                                pos,
                                section.showAllChild()
                            )
                        }
                        searchEnglishTabFragment.columnAdapter?.expand(pos)
                    } else {
                        val list = item.bookInfo?.list
                        when {
                            // Only a book with a non-empty list and an id outside
                            // WordConstants.excludedIds gets the selection dialog. An excluded id
                            // with a full list, or any book with a null list, is selected directly
                            // instead.
                            !list.isNullOrEmpty()
                                    && item.bookInfo?.bookId !in WordConstants.excludedIds -> {
                                item.bookInfo?.let {
                                    searchEnglishTabFragment.showBookSelectionDialog(it)
                                }
                            }
                            else -> {
                                // Direct selection writes the book id and title into indexSetting,
                                // shows the prefixed title and clears the title's click listener,
                                // then persists the setting.
                                searchEnglishTabFragment.indexSetting?.indexKey =
                                    item.bookInfo?.bookId
                                searchEnglishTabFragment.indexSetting?.indexname =
                                    item.bookInfo?.title
                                (searchEnglishTabFragment.findCachedView(R.id.tv_index_showing_title) as TextView).setText(
                                    searchEnglishTabFragment.getString(
                                        R.string.index_title_prefix,
                                        searchEnglishTabFragment.indexSetting?.indexname
                                    )
                                )
                                (searchEnglishTabFragment.findCachedView(R.id.tv_index_showing_title) as TextView).setOnClickListener(
                                    null
                                )
                                searchEnglishTabFragment.indexSetting?.let {
                                    searchEnglishTabFragment.viewModel.saveIndexSetting(it)
                                }
                                // Reloads only after the view model has stored the new setting.
                                searchEnglishTabFragment.secondIndexFragment?.reloadData()
                                // The tab title, the adapter's selected book id, the unit panel
                                // and the secondary selection icon are then updated to match the
                                // chosen book.
                                val tabLayout =
                                    searchEnglishTabFragment.mDatabind.tabLayout
                                SlidingTabExpandLayout.setTitle(tabLayout, item.bookInfo?.title)
                                searchEnglishTabFragment.columnAdapter?.selectedBookId =
                                    item.bookInfo?.bookId
                                searchEnglishTabFragment.hideUnitDropPanel()
                                (searchEnglishTabFragment.findCachedView(R.id.iv_index_selection_secondry) as ImageView).visibility =
                                    View.GONE
                            }
                        }
                    }
                }
                return
            }
            else -> {
                val collectionContentFragment = fragment as CollectionContentFragment
                // The clicked category may be null here. The red-point key is built from its fid
                // and type, and false is stored under that key before the row is redrawn.
                val item = collectionContentFragment.adapter?.getItem(position) as FavoriteCategory?
                PreferenceStore.put(
                    false,
                    "red_point_collection_item_fid_${item?.fid}_${item?.type}"
                )
                collectionContentFragment.adapter?.notifyItemChanged(position)
                val itemType = collectionContentFragment.type
                // Types 1 and 7 open the word collection screen; every other type opens the
                // sentence screen.
                val intent = if (itemType == 1 || itemType == 7) {
                    Intent(
                        collectionContentFragment.context,
                        CollectionWordActivity::class.java
                    )
                } else {
                    Intent(
                        collectionContentFragment.context,
                        CollectionSentenceActivity::class.java
                    )
                }
                intent.putExtra(
                    "extra_item_type",
                    collectionContentFragment.type
                )
                // The id and name extras are read again from the adapter data at the same
                // position, and the type extra repeats the fragment's type.
                intent.putExtra(
                    "extra_item_id",
                    (collectionContentFragment.adapter?.data!![position] as FavoriteCategory).fid
                )
                intent.putExtra(
                    "extra_item_name",
                    (collectionContentFragment.adapter?.data!![position] as FavoriteCategory).name
                )
                collectionContentFragment.startActivity(intent)
                return
            }
        }
    }

}
