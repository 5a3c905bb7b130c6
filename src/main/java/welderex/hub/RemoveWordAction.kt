/*
 * A confirm callback that dismisses the dialog and removes one word from the fragment's collection
 * item. On success it shows a toast and reloads the list.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.collection.ui.CollectionWordMainFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi

/**
 * 删除生词确认回调
 */
class RemoveWordAction(private val fragment: CollectionWordMainFragment, private val word: String?) : Function1<DialogInterface?, Unit> {

    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()

        // Both the fragment's itemId and the word must be set; the word is passed as a one-element
        // list.
        val result =  DBCollectionApi.removeCollectionWordList(1, fragment.itemId!!, mutableListOf(word!!))
        if (result){
            // The deleted count is fixed at 1 and is paired with the new-word label.
            val tips = String.format( fragment.getString(R.string.had_delete_words), 1,fragment.getString(R.string.new_word))
            fragment.showToast(tips)
            fragment.loadData2()
        }else{
            fragment.showToast(fragment.getString(R.string.delete_fail))
        }

    }
}
