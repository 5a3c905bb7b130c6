/*
 * A dialog click listener with two behaviours, selected by mode. Mode 0 deletes the caches chosen
 * in a checked-items array; any other mode checks a name typed in an EditText and passes it to a
 * callback. The secondary constructors fix the mode together with the matching target and extra
 * types, which is what makes the casts in onClick hold.
 */
package welderex.hub

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppUiApi

/**
 * 通用点击事件监听
 *
 * @param mode 模式，0-清除缓存，1-保存分类名
 * @param mTarget 类型由 mode 决定
 * @param mExtra 类型由 mode 决定
 */
class ClickActionListener(
    private val mode: Int,
    private val mTarget: Any?,
    private val mExtra: Any
) : DialogInterface.OnClickListener {

    constructor(checkedItems: BooleanArray, context: Context) : this(
        mode = 0,
        mTarget = checkedItems,
        mExtra = context
    )

    constructor(currentEditText: EditText?, callBack: (String) -> Unit) : this(
        mode = 1,
        mTarget = currentEditText,
        mExtra = callBack
    )

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                val checkedItems = mTarget as BooleanArray
                val mContext = mExtra as Context
                // Indices 0 to 2 are read, so checkedItems needs at least three entries: 0 is the
                // audio folder, 1 the image folder and 2 the search history.
                for (i in 0..2) {
                    if (checkedItems[i]) {
                        when (i) {
                            0 -> FileUtils.delete(FileUtils.getAutoFilePath(mContext, "audio/"))
                            1 -> FileUtils.delete(FileUtils.getAutoFilePath(mContext, "image/"))
                            2 -> {
                                SearchHistoryStore.clearAll()
                                // Both screen keys are set to true in the map posted to
                                // historyWordLiveData after the history is cleared.
                                val timeHasMap = HashMap<String, Boolean>().apply {
                                    put("home_main_activity", true)
                                    put("suggestion_activity", true)
                                }
                                AppHolder.getApplication().eventViewModel.historyWordLiveData.postValue(timeHasMap)
                            }
                        }
                    }
                }
                // The success toast and the dismiss run even when no item was checked.
                WelderexAppUiApi.showToast(R.string.clear_cache_success)
                dialog?.dismiss()
            }
            else -> {
                val currentEditText = mTarget as EditText?
                @Suppress("UNCHECKED_CAST")
                val callBack = mExtra as (String) -> Unit
                val projectName = currentEditText?.text?.toString()
                when {
                    projectName.isNullOrEmpty() -> WelderexAppUiApi.showToast(R.string.category_add_cateName_isNull)
                    // The limit is measured in the bytes of toByteArray, UTF-8 by default in
                    // Kotlin: eight 3-byte CJK characters make 24 and pass, nine make 27 and fail.
                    projectName.toByteArray().size > 24 -> WelderexAppUiApi.showToast(R.string.category_add_cateName_maxLength)
                    projectName.contains("*") -> WelderexAppUiApi.showToast(R.string.category_cateName_contain_stuff)
                    else -> {
                        callBack.invoke(projectName)
                        WelderexAppKeyboardApi.hideKeyboard(currentEditText)
                        // Dismiss is called only after a name passes all three checks; a rejected
                        // name only shows a toast.
                        dialog!!.dismiss()
                    }
                }
            }
        }
    }
}
