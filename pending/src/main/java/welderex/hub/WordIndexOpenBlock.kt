/*
 * Collects the uwid of every subitem under each WordIndexHeaderInfo in the fragment's adapter into
 * a queue, publishes it through WelderexAppResApi, then opens word detail for the clicked
 * WordIndexInfo. The view model's fenlei key selects an entry from the word's fenlei map. Without
 * an entry, the clicked word opens at its queue index. With one, the entry supplies the auto-open
 * uwid and sense index, a parent uwid can replace the word, and the queue is patched and published
 * again before the detail opens on a MainPadActivity tablet or through the fragment.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment
import cn.telleto.android.digitize.module.home.ui.MainPadActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.pojo.WordIndexHeaderInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppUiApi

class WordIndexOpenBlock(
    private val fragment: WordsIndexListFragment,
    private val list: ArrayList<String>,
    private val entity: MultiItemEntity,
) {
    fun run() {
        fragment.adapter.data.forEach {
            if (it is WordIndexHeaderInfo) {
                val items = it.subItems
                items?.forEach { item ->
                    if (item != null) {
                        val uwid = item.uwid
                        // Ids are appended in adapter order, so a word's queue index is its
                        // position among all header subitems.
                        list.add(uwid!!)
                    }
                }
            }
        }
        val info = entity as WordIndexInfo
        // This is -1 when the clicked word's uwid is null or absent from the queue.
        var index = list.indexOf(info.dictWord?.uwid)
        val api = WelderexAppResApi.Companion
        api.setUwidQueue(list)

        // Only the part before the first '-' is used as the fenlei key
        var position = fragment.viewModel.getFenleiKey()
        // For example, a key "k1-2" becomes "k1", while a key without '-' is used whole.
        if (position.contains("-")) {
            position = position.substring(0, position.indexOf("-"))
        }
        val fenlei = info.dictWord?.fenlei?.get(position)
        var uwid = info.dictWord?.uwid
        var autoOpenUwid: String? = null
        // With no fenlei entry for this key, no auto-open uwid or sense index is passed.
        if (fenlei == null) {
            Statics.onEvent(AppGlobals.context, "_索引", "app_013")
            BaseApplication.getInstance()
            if (WelderexAppUiApi.isTabletDevice() && fragment.activity is MainPadActivity) {
                val extraInfo = WordExtraInfo(uwid).apply {
                    auto_uwid = autoOpenUwid
                    uwidIndex = index
                }
                (fragment.activity as? MainPadActivity)?.openWordDetail(extraInfo)
            } else {
                fragment.openWordDetail(WordExtraInfo(null).apply {
                    // A missing word (index -1) is clamped to the first queue slot.
                    uwidIndex = if (index < 0) 0 else index
                })
            }
            return
        }

        autoOpenUwid = fenlei.aimuwid
        val senseindex = fenlei.senseindex

        // A child word opens its parent instead, auto-opening the fenlei target or else the child
        // itself.
        if (info.dictWord?.parentUwid != null) {
            uwid = info.dictWord?.parentUwid
            autoOpenUwid = fenlei.aimuwid ?: info.dictWord?.uwid
        }
        // If the target is already queued, its own slot is used; otherwise it overwrites the
        // clicked word's slot and the queue is republished.
        if (list.contains(uwid)) {
            index = list.indexOf(uwid)
        } else if (uwid != null) {
            list[index] = uwid
            api.setUwidQueue(list)
        }
        BaseApplication.getInstance()
        if (WelderexAppUiApi.isTabletDevice() && fragment.activity is MainPadActivity) {
            val extraInfo = WordExtraInfo(uwid).apply {
                auto_uwid = autoOpenUwid
                uwidIndex = index
            }
            (fragment.activity as? MainPadActivity)?.openWordDetail(extraInfo)
        } else {
            fragment.openWordDetail(WordExtraInfo(uwid).apply {
                auto_uwid = autoOpenUwid
                uwidIndex = index
                // A null sense index becomes an empty string; the tablet path passes no sense
                // index.
                this.senseIndex = senseindex ?: ""
            })
        }
    }
}
