/*
 * Handles a tap on a search result's collect control. A logged-in user either gets the word saved
 * directly into the default collection or is shown the add-collection dialog. A logged-out user is
 * sent to the account screen instead. Both save paths then redraw only this one row of the
 * adapter.
 */
package cn.telleto.android.digitize.module.memorize.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.widgets.dialog.DialogFactory

import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi

import welderex.hub.ApplicationHolder
import welderex.hub.SearchResultHolder

class CollectWordClickListener(private val adapter: SearchResultHolder, private val word: String,
                               private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    
    override fun onClick(v: View) {
        val baseActivity: BaseActivity = adapter.activity
        if (WelderexAppAccountApi.isLogin()) {
            // The position is read once, so the dialog callback and the direct save both refresh
            // the row that was tapped.
            val adapterPosition = holder.adapterPosition
            // An empty word ends the tap silently, with no dialog and no refresh.
            if (word.isEmpty()) return
            
            val wordInCollection = DBCollectionApi.isWordInCollection(word)
            val recommendFid: Int = DBCollectionApi.getDefaultCollectionFid(1)
            
            // The dialog is shown when the word is already collected or the default fid is 99999;
            // otherwise the word is saved with no prompt. If showAddCollection returns null, no
            // callback is set and the row is not refreshed.
            if (wordInCollection || recommendFid == 99999) {
                DialogFactory.showAddCollection(baseActivity, 1, word)?.apply {
                    callback = {
                        // 直接刷新一个Item
                        adapter.notifyItemChanged(adapterPosition)
                    }
                }
            } else {
                // 推荐一个fid，直接收藏
                DBCollectionApi.addCollectionWord(dataSrcDb = 1, fid = recommendFid, word = word)
                // 直接刷新一个Item
                adapter.notifyItemChanged(adapterPosition)
            }
        } else {
            // Not logged in: open the account screen
            ApplicationHolder.application
            BaseApplication.openAccount(baseActivity, null, null, null)
        }
    }
    
}
