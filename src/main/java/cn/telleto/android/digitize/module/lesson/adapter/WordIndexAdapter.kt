/*
 * Binds a sectioned word list: header rows show a group name and child count, and word rows show a
 * headword, an optional arrow line to a related word, a pronunciation line and a status dot. A
 * word row looks up its dictionary entry through the view model the first time it is bound and
 * stores it on the item, so later binds reuse it. The headword's color comes from the item's cache
 * status, and a status of 2 can be raised to 3 after a database check for a learning record of the
 * current user. selectedHeaderName chooses the highlighted header, and a notify with payload 776
 * recolors headers through convertPayloads without a full rebind.
 */
package cn.telleto.android.digitize.module.lesson.adapter

import android.database.Cursor
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.WordIndexHeaderInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.repo.tool.TextTool
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi.Companion.text2Html
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.framework.repo.io.api.FontRepository
import com.welderex.log.api.WelderexLogApi
import welderex.hub.LearningRecordDao
import welderex.hub.VocabCacheHolder
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * The list mixes header and word items, told apart by item type. reviewMode shows the status dot
 * and turns off the cache-status coloring of headwords.
 */
@Suppress("FunctionName")
class WordIndexAdapter(
    list: ArrayList<MultiItemEntity>,
    val viewModel: BaseViewModel,
    private val reviewMode: Boolean
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {
    private val margin24 by lazy { WelderexAppUiApi.dip2px(24F) }
    private val margin44 by lazy { WelderexAppUiApi.dip2px(44F) }
    /**
     * A header whose name equals this value is drawn in main_red, and every other header uses the
     * main font color.
     */
    var selectedHeaderName: String? = null
    /**
     * Key into dictWord.fenlei. When that entry has a changeform, the changeform becomes the
     * headword and the dictionary word moves to the arrow line.
     */
    var fenleiKey: String? = null
    /** The book (index key) whose words the list shows; the word index page sets it with each list. */
    var bookId: String? = null
    /**
     * Always true here. If it were false, every word row would take the plain coloring path.
     */
    val cacheEnabled: Boolean = true

    /**
     * The font repository is initialized before any row is bound, and each item type gets its own
     * layout.
     */
    init {
        FontRepository.instance.initialize()
        addItemType(9901, R.layout.layout_index_word_header)
        addItemType(9902, R.layout.item_word_index)
    }

    /**
     * Each row is bound fully from its item, so every view set in one branch is reset in the other
     * branches to keep recycled holders from showing stale values.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        when (holder.itemViewType) {
            9901 -> {
                item as WordIndexHeaderInfo
                holder.setText(R.id.tv_hot_word_header, item.name)
                holder.setTextColor(
                    R.id.tv_hot_word_header, ContextCompat.getColor(
                        mContext, if (item.name == selectedHeaderName) R.color.main_red else R.color.font_color_main
                    )
                )
                holder.setText(
                    R.id.tv_hot_word_number, mContext.getString(
                        R.string.index_head_count, item.childCount
                    )
                )

            }

            9902 -> {
                // A null item still gets its position number as text, so the row does not keep
                // stale content.
                item as WordIndexInfo?
                if (item == null) {
                    WelderexLogApi.error(TAG, "WordIndexAdapter info is null")
                    holder.setText(R.id.tv_key, holder.adapterPosition.toString())
                    return
                }

                // setGone's flag works as visibility here: true shows the view, so the lock
                // appears only for items that are not free.
                holder.setGone(R.id.iv_lock, !item.isFree())

                // The entry is looked up only once per item. A word lookup by uwid is tried first,
                // and the sentence lookup for the current gtypeId is the fallback. A miss on both
                // leaves the field null, so the lookup runs again on the next bind.
                if (item.dictWord == null) {
                    item.dictWord = viewModel.getDictWordByUwid(item.uwid).let {

                        if (it == null) {
                            viewModel.getSentenceByUwid(
                                item.uwid, WelderexAppEnvApi.gtypeId.toString()
                            )
                        } else {
                            it
                        }

                    }
                }


                WelderexLogApi.info("mbp", "word = ${item.dictWord?.word}")


                // Without an entry, the fallback branch below shows the raw uwid as the key.
                item.dictWord?.let { dictWord ->

                    holder.setGone(R.id.iv_point, reviewMode)
                    // Level 4 picks the mastered dot, and every other level picks the not-mastered
                    // dot.
                    holder.setImageResource(
                        R.id.iv_point,
                        if (item.level == 4) R.drawable.ic_point_mastered else R.drawable.ic_point_not_mastered
                    )


                    // If fenleiKey is null or has no entry, the get returns null and the plain
                    // headword is shown.
                    dictWord.fenlei?.get(fenleiKey)?.changeform.let {
                        if (it == null) {
                            holder.setText(
                                R.id.tv_key, dictWord.word?.text2Html() ?: ""
                            )
                            // The arrow line to the parent word appears only when the entry has
                            // one.
                            if (item.dictWord?.parentWord != null) {
                                // 设置关联词头词
                                holder.setGone(R.id.tv_parent_key, true)
                                holder.setText(
                                    R.id.tv_parent_key,
                                    TextTool.instance.escapeHtml("→" + item.dictWord?.parentWord).text2Html()
                                )
                            } else {
                                holder.setGone(R.id.tv_parent_key, false)
                            }

                        } else {

                            holder.setText(
                                R.id.tv_key, (it.text2Html())
                            )
                            holder.setText(
                                R.id.tv_parent_key,
                                if (item.dictWord!!.word == null) "" else TextTool.instance.escapeHtml("→" + item.dictWord!!.word).text2Html()
                            )
                            holder.setGone(R.id.tv_parent_key, true)
                        }

                    }

                    // For language "z", the symbol is used when it is non-empty and pinyin
                    // otherwise. Any other language wraps pos in the symbol string resource.
                    var pos = ""
                    if (item.dictWord?.language == "z") {
                        if (item.dictWord?.symbol.isNullOrEmpty()) {
                            pos = item.dictWord?.pinyin ?: ""
                        } else {
                            pos = item.dictWord?.symbol ?: ""
                        }
                    } else {
                        pos = item.dictWord?.pos ?: ""
                        pos = mContext.getString(R.string.symbol, pos)
                    }
                    holder.setText(
                        R.id.tv_pos, pos.text2Html()
                    )
                    // The pronunciation font follows the same language test, while the key and
                    // arrow lines always use the same font.
                    holder.setTypeface(
                        DictResourceLoader.instance.getTypeface(
                            if (item.dictWord?.language == "z") "font/hei.ttf" else "font/wys_lwddgjyycd.ttf"
                        ),
                        R.id.tv_pos
                    )
                    holder.setTypeface(
                        DictResourceLoader.instance.getTypeface("font/wys_lwddgjyycd.ttf"),
                        R.id.tv_key, R.id.tv_parent_key
                    )
                } ?: run {
                    // Every view the entry branch would set is reset here, because a recycled
                    // holder may still show another word.
                    val uwid = item.uwid
                    holder.setText(R.id.tv_key, uwid.toString())
                    holder.setText(R.id.tv_pos, "")
                    holder.setGone(R.id.tv_parent_key, false)
                    holder.setImageResource(R.id.iv_point, R.drawable.ic_point_not_mastered)
                    WelderexLogApi.error(
                        TAG, "WordIndexAdapter uwid=${item.uwid} dictWord is null!"
                    )
                }

                // 设置按键高亮状态
                // 参数检查
                if (item.cacheInfo == null || item.cacheInfo!!.status <= 0 || reviewMode || !cacheEnabled) {
                    // This is the plain path: the key is grey when the entry has noDict == 1 and
                    // uses the main color otherwise, including when no entry was found.
                    holder.setTextColor(
                        R.id.tv_key, ContextCompat.getColor(
                            mContext,
                            if (item.dictWord?.noDict == 1) R.color.font_color_hint else R.color.font_color_main

                        )
                    )
                    holder.addOnClickListener(R.id.iv_point)
                    return
                }
                //参数分析
                //如果当前单词正在被学习,尝试状态提升
                if (item.cacheInfo!!.status == 2) {
                    //判断是不是处于正在学习的单词
                    val uwId = item.uwid.toString()
                    // The query looks for a table_learning_info row that matches the current
                    // user's uid and this uwid. Any row at all counts as learning.
                    WelderexLogApi.error(VocabCacheHolder.TAG, "[bdc]-[scb] isWordLearning() uwid=$uwId")
                    val currentLoginUserUid = WelderexAppAccountApi.currentLoginUserUid

                    var isWordLearning = false
                    var cursor: Cursor? = null
                    try {
                        val database: SQLiteDatabase? =
                            DbApiHolder.instance.getDatabase(BaseApplication.instance, false)
                        cursor = database?.rawQuery(
                            "select * from table_learning_info where uid=? and uwid =?;",
                            arrayOf(currentLoginUserUid, uwId)
                        )
                        isWordLearning = WelderexAppDBApi.isCursorNotEmpty(cursor)
                        // The cursor is closed again in finally, so an exception in the query
                        // still releases it.
                        WelderexAppDBApi.closeCursor(cursor)
                    } catch (e: Exception) {
                        WelderexLogApi.exception(LearningRecordDao.TAG, e)
                    } finally {
                        WelderexAppDBApi.closeCursor(cursor)
                    }

                    if (isWordLearning) {
                        // The raised status is written back to the item, so the next bind of this
                        // row skips the query. A status of 2 with no row stays 2 and falls to the
                        // else color below.
                        item.cacheInfo!!.status = 3
                    }
                }
                //根据状态修改颜色
                when (item.cacheInfo!!.status) {
                    // Example: status 2 with a learning row becomes 3 and takes
                    // color_review_learning, status 1 takes color_review_master, and any other
                    // status takes the main font color.
                    1 -> holder.setTextColor(
                        R.id.tv_key, ContextCompat.getColor(mContext, R.color.color_review_master)
                    )

                    3 -> holder.setTextColor(
                        R.id.tv_key,
                        ContextCompat.getColor(mContext, R.color.color_review_learning)
                    )

                    else -> holder.setTextColor(
                        R.id.tv_key, ContextCompat.getColor(mContext, R.color.font_color_main)
                    )
                }
                // Both exit paths register the dot's click, so the adapter's child-click listener
                // fires for it whichever path the row takes.
                holder.addOnClickListener(R.id.iv_point)
            }
        }
    }

    /**
     * Only payload 776 is handled, and only on header rows. It recolors the header from
     * selectedHeaderName and leaves its text and count untouched. Other payloads are ignored here.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: MultiItemEntity?, payloads: MutableList<Any>) {
        for (payload in payloads) {
            when (payload) {
                776 -> {
                    if (helper.itemViewType == 9901) {
                        // local update
                        item as WordIndexHeaderInfo
                        if (item.name == selectedHeaderName) {
                            helper.setTextColor(R.id.tv_hot_word_header, ContextCompat.getColor(mContext, R.color.main_red))
                        } else {
                            helper.setTextColor(
                                R.id.tv_hot_word_header, ContextCompat.getColor(mContext, R.color.font_color_main)
                            )
                        }

                    }

                }
            }
        }
    }
}
