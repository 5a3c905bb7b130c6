/*
 * Handles child-view clicks on review cards. Only the detail view reacts: it builds a
 * WordExtraInfo from the clicked DictWord and opens either WordSearchV5Activity or the activity's
 * word detail, depending on the study config's gtype.
 */
package welderex.hub

import android.content.Intent
import android.view.View

import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseQuickAdapter

class ReviewCardClickListener(private val activity: ReviewStudyActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Returns when the activity has no adapter or no item at this position; an item that is
        // not a DictWord fails the cast instead.
        val data: DictWord = activity.mAdapter?.getItem(position) as DictWord? ?: return

        if (data.uwid == null) {
            return
        }

        when (view?.id) {
            R.id.tv_review_card_detail -> {
                val info = WordExtraInfo(data.uwid)
                // gtype 为 8027 时跳转到查词页面
                if(activity.getStudyConfig().gtype == 8027) {
                    // An entry with a parent is opened as a sense of that parent word; otherwise
                    // autosense carries nceIndex as text, or null when nceIndex is null.
                    if (data.parentID != null) {
                        info.word_uwid = data.parentID
                        info.auto_uwid = data.uwid
                    } else {
                        info.autosense = data.nceIndex?.toString()
                    }
                    val word = Intent(activity, WordSearchV5Activity::class.java)
                    word.putExtra("extra_data", info)
                    activity.startActivity(word)
                }else {
                    // This branch checks parentUwid rather than parentID, but fills the fields the
                    // same way.
                    if (data.parentUwid != null) {
                        info.word_uwid = data.parentUwid
                        info.auto_uwid = data.uwid
                    } else {
                        info.autosense = data.nceIndex?.toString()
                    }
                    activity.openWordDetail(info)
                }
            }
        }

    }

}
