/*
 * Dialog callback that removes the single word in words from collection fragment.itemId through
 * DBCollectionApi, then either shows a count toast and reloads the fragment or shows a failure
 * toast.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.collection.ui.collection.ui.CollectionWordMainFragment

class DeleteWordsClickListener(
    private val fragment: CollectionWordMainFragment,
    private val words: String?,
) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        //调用删除生词集合的接口
        val ids = arrayListOf(words!!)
        val result = DBCollectionApi.removeCollectionWordList(1, fragment.itemId!!, ids)
        //刷新生词数据
        if (result) {
            // The count in the message is fixed at 1 because exactly one word is sent.
            val str = String.format(
                fragment.getString(R.string.had_delete_words), 1,
                fragment.getString(R.string.new_word)
            )
            WelderexAppUiApi.showToast(str)
            fragment.loadData()
        } else {
            WelderexAppUiApi.showToast(fragment.getString(R.string.delete_fail))
        }
    }
}
