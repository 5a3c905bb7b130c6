/*
 * Refreshes a list row's collect icon for one word from the collection database. It stores the
 * answer in a shared Ref.BooleanRef, so the code that created this function can read the current
 * state after invoking it.
 */
package cn.telleto.android.digitize.widgets.view

import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi

import welderex.hub.findCollectIcon

import kotlin.jvm.internal.Ref

class WordShowCollectionCheck(
        private val isInCollection: Ref.BooleanRef,
        private val dictWord: DictWord,
        private val holder: BaseViewHolder
) : () -> Unit {
    override fun invoke() {
        // The icon is chosen from the value just queried, so after each call the flag and the icon
        // agree.
        isInCollection.element = DBCollectionApi.isWordInCollection(dictWord.uwid)
        if (isInCollection.element) {
            holder.itemView.findCollectIcon().setImageResource(R.drawable.ic_collect_selected)
        } else {
            holder.itemView.findCollectIcon().setImageResource(R.drawable.ic_collect_unselect)
        }
    }
}
