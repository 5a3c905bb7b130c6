/*
 * One click listener serves several list actions chosen by actionType, and target, item and extra
 * are cast to different types for each action. Type 0 forwards a word tap to the simple word
 * adapter and refreshes its select icon. Type 1 toggles a lesson in the lesson adapter's selection
 * while select mode is on, then notifies the listener. Type 2 does nothing, and type 3 adds a word
 * to a collection. Any other type plays AI translation audio. Arguments that do not match the
 * chosen type fail with a ClassCastException on click.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.common.dictation.adapter.DictationSimpleWordAdapter
import cn.telleto.android.digitize.module.dictation.adapter.DictationLessonAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.widget.AppAudioPlayView

class MultiActionClickListener3(
    private val target: Any?,
    private val item: Any?,
    private val actionType: Int,
    private val extra: Any?
) : View.OnClickListener {

    /**
     * This constructor sets up the collect action: type 3, with the word show view as target and
     * the view holder as extra.
     */
    constructor(word: DictWord, holder: BaseViewHolder, wordShowView: WordShowView2) :
        this(wordShowView, word, 3, holder)

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val wordAdapter = target as DictationSimpleWordAdapter
                val wordItem = item as DictWord
                val wordViewHolder = extra as BaseViewHolder
                wordAdapter.wordClickListener?.invoke(wordItem)
                wordAdapter.updateSelectIcon(wordViewHolder, wordItem)
            }
            1 -> {
                val lessonAdapter = target as DictationLessonAdapter
                val info = item as MemorizeDictInfo
                val lessonViewHolder = extra as BaseViewHolder
                // Selection toggles only in select mode, but itemClickListener is invoked in both
                // modes.
                if (lessonAdapter.isSelectMode) {
                    val selected = lessonAdapter.selectedItems
                    if (selected.contains(info)) {
                        selected.remove(info)
                    } else {
                        selected.add(info)
                    }
                    lessonAdapter.updateSelectIcon(lessonViewHolder, info)
                }
                lessonAdapter.itemClickListener?.invoke(info)
            }
            2 -> {
            }
            3 -> {
                val wordItem = item as DictWord
                val holder = extra as BaseViewHolder
                val wordShowView = target as WordShowView2
                // Adding to a collection requires login; a logged-out user only sees a dialog
                // whose confirm button starts the login flow.
                if (WelderexAppAccountApi.isLogin()) {
                    var isCollected = DBCollectionApi.isWordInCollection(wordItem.uwid)
                    val fid = DBCollectionApi.getDefaultCollectionFid(1)
                    // A word not yet collected goes straight into the default folder unless that
                    // folder id is 99999; an already collected word, or that folder id, opens the
                    // add-collection dialog instead.
                    if (!isCollected && fid != 99999) {
                        // 子词条按类型 5 收藏，其余按类型 1
                        DBCollectionApi.addCollectionWord(
                            if (wordItem.parentUwid.isNullOrEmpty()) 1 else 5,
                            fid,
                            wordItem.uwid
                        )
                        // Collection state is read back from the database rather than assumed, so
                        // the icon shows whether the insert actually took effect.
                        isCollected = DBCollectionApi.isWordInCollection(wordItem.uwid)
                        if (isCollected) {
                            holder.itemView.findViewById<ImageView>(R.id.iv_collect)
                                .setImageResource(R.drawable.ic_collect_selected)
                        } else {
                            holder.itemView.findViewById<ImageView>(R.id.iv_collect)
                                .setImageResource(R.drawable.ic_collect_unselect)
                        }
                    } else {
                        val activity = wordShowView.context as BaseActivity
                        val type = if (wordItem.parentUwid.isNullOrEmpty()) 1 else 5
                        // uwid must be non-null here because of the !! assertion; the dialog
                        // receives the same type rule as the direct insert.
                        val fragment = DialogHelper.showAddCollection(activity, type, wordItem.uwid!!)
                        // The icon is refreshed from the database only after the dialog is
                        // dismissed; if no fragment is returned, the icon stays unchanged.
                        fragment?.dismissCallback = {
                            isCollected = DBCollectionApi.isWordInCollection(wordItem.uwid)
                            holder.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(
                                if (isCollected) R.drawable.ic_collect_selected else R.drawable.ic_collect_unselect
                            )
                        }
                    }
                } else {
                    DialogHelper.showCommonDialog(
                        wordShowView.context,
                        R.string.add_collection_after_sign_on,
                        R.string.sign_on_now
                    ) {
                        WelderexAppAccountApi.toLogin(wordShowView.context)
                    }
                }
            }
            else -> {
                // Fallback action: target is the text to voice, item is an optional
                // AiTranslationCallback, and extra must still be an AppAudioPlayView even when the
                // callback is null and nothing plays.
                val content = target as String
                val callback = item as AiTranslationCallback?
                val audioView = extra as AppAudioPlayView
                callback?.playAudio(audioView, content)
            }
        }
    }
}
