/*
 * Handles a tap on one word row of a search result list, and the action code fixed at construction
 * picks what the tap does. Code 0 plays the word's first pronunciation through the panel's view
 * model. Code 1 and every other code add the word to the user's collection. The word goes straight
 * into the default folder when it can, otherwise through the add-collection dialog, and after a
 * direct add the row's collect icon is set from a fresh database check. A user who is not logged
 * in gets a login dialog instead.
 */
package cn.telleto.android.digitize.widgets.view

import android.view.View
import android.widget.FrameLayout
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.widget.AppAudioPlayView
import welderex.hub.EnglishWordShowViewHelper
import welderex.hub.WordShowViewHelper
import kotlin.jvm.internal.Ref

/**
 * When action is 0 or 1, layout must be a WordShowSearchView, and for any other action an
 * EnglishWordShowSearchView, because onClick casts it and a mismatch throws ClassCastException.
 */
class WordItemClickListener : View.OnClickListener {
    val action: Int
    val holder: BaseViewHolder
    val word: DictWord
    val layout: FrameLayout

    constructor(layout: WordShowSearchView, holder: BaseViewHolder, word: DictWord) {
        action = 0
        this.holder = holder
        this.word = word
        this.layout = layout
    }

    constructor(word: DictWord, holder: BaseViewHolder, layout: FrameLayout, action: Int) {
        this.action = action
        this.holder = holder
        this.word = word
        this.layout = layout
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Playback is skipped without notice when the panel has no view model or no
                // coroutine scope; loadData is what stores the view model.
                val viewModel = (layout as WordShowSearchView).viewModel ?: return
                // Only the first pronunciation entry is used; a null or empty pron list passes
                // null for both name and lang.
                viewModel.playSoundNew(layout.coroutineScope ?: return,
                        holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound),
                        word.uwid, word.pron?.firstOrNull()?.name, word.pron?.firstOrNull()?.lang, true, PlaySoundCallback(layout))
            }
            1 -> {
                val view = (layout as WordShowSearchView)
                if (WelderexAppAccountApi.isLogin()) {
                    val currentWordIsCollect = Ref.BooleanRef()
                    currentWordIsCollect.element = DBCollectionApi.isWordInCollection(word.uwid)
                    val fid = DBCollectionApi.getDefaultCollectionFid(1)
                    // A direct add needs the word to be absent from the collection and the default
                    // folder id to differ from 99999; any other case goes to the dialog.
                    if (!currentWordIsCollect.element && (fid != 99999)) {
                        DBCollectionApi.addCollectionWord(1, fid,
                                word.uwid)
                        // The icon follows this re-query, not the add call, so an add that did not
                        // take effect leaves the unselected icon.
                        currentWordIsCollect.element = DBCollectionApi.isWordInCollection(word.uwid)
                        if (currentWordIsCollect.element) {
                            WordShowViewHelper.getCollectIcon(holder.itemView).setImageResource(R.drawable.ic_collect_selected)
                        } else {
                            WordShowViewHelper.getCollectIcon(holder.itemView).setImageResource(R.drawable.ic_collect_unselect)
                        }
                    } else {
                        // Here the word must have a uwid, or !! throws; the same BooleanRef, word
                        // and holder are handed to the dialog's dismiss callback.
                        DialogFactory.showAddCollection(view.context as BaseActivity,
                                1,
                                word.uwid!!)?.apply {
                            dismissCallback = CollectionResultCallback(currentWordIsCollect, word, holder)
                        }
                    }
                } else {
                    DialogFactory.showTitledLoginDialog(view.context, null, R.string.add_collection_after_sign_on,
                            R.string.sign_on_now, LoginClickCallback(view))
                }
            }
            else -> {
                val view = (layout as EnglishWordShowSearchView)
                if (WelderexAppAccountApi.isLogin()) {
                    val currentWordIsCollect = Ref.BooleanRef()
                    currentWordIsCollect.element = DBCollectionApi.isWordInCollection(word.uwid)
                    val type: Int
                    // The default folder is looked up with type 1 even when the word is then added
                    // as type 5.
                    var fid = DBCollectionApi.getDefaultCollectionFid(1)
                    if (!currentWordIsCollect.element && (fid != 99999)) {
                        // A null or empty parentUwid gives type 1 and any other value gives 5,
                        // e.g. "" gives 1 and "abc" gives 5.
                        type = if (word.parentUwid.isNullOrEmpty()) 1 else 5
                        DBCollectionApi.addCollectionWord(type, fid, word.uwid)
                        currentWordIsCollect.element = DBCollectionApi.isWordInCollection(word.uwid)
                        if (currentWordIsCollect.element) {
                            EnglishWordShowViewHelper.getCollectIcon(holder.itemView).setImageResource(R.drawable.ic_collect_selected)
                        } else {
                            EnglishWordShowViewHelper.getCollectIcon(holder.itemView).setImageResource(R.drawable.ic_collect_unselect)
                        }
                    } else {
                        val type2 = if (word.parentUwid.isNullOrEmpty()) 1 else 5
                        DialogFactory.showAddCollection(view.context as BaseActivity,
                                type2,
                                word.uwid!!)?.apply {
                            dismissCallback = EnglishCollectionResultCallback(currentWordIsCollect, word, holder)
                        }
                    }
                } else {
                    // The English panel uses the untitled login dialog, where action 1 uses the
                    // titled one.
                    DialogFactory.showLoginDialog(view.context, R.string.add_collection_after_sign_on,
                            R.string.sign_on_now, EnglishLoginClickCallback(view))
                }
            }
        }
    }

}
