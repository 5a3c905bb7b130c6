/*
 * Validates the name typed into the dialog's field. On the first rule broken it shows a toast and
 * keeps the dialog open. Otherwise it passes the name to the callback, hides the keyboard and
 * dismisses the dialog.
 */
package welderex.hub

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppUiApi

class CategoryNameConfirm(
    val mAddCateName: EditText,
    val mViewConfirm: (String?) -> Unit,
    val mCateDialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val newCategoryName = mAddCateName.text?.toString()

        when {

            // Checks run in order: empty, then too long, then containing "*".
            newCategoryName.isNullOrEmpty() -> {
                WelderexAppUiApi.showToast(StringRes.category_add_cateName_isNull)
                return
            }

            exceedsMaxLength(newCategoryName) -> {
                WelderexAppUiApi.showToast(StringRes.category_add_cateName_lib_maxLength)
                return
            }

            newCategoryName.toString().contains("*") ->{
                WelderexAppUiApi.showToast(StringRes.category_cateName_contain_stuff)
                return
            }
        }

        mViewConfirm.invoke(newCategoryName)

        WelderexAppKeyboardApi.hideKeyboard(mAddCateName)
        mCateDialog.dismiss()

    }

    // 汉字按两个字符计：最多 8 个汉字，总长度最多 16
    private fun exceedsMaxLength(name: String): Boolean {
        // Only U+4E00 to U+9FFF weigh 2; every other character, including other CJK blocks, weighs
        // 1. Example: 8 such characters weigh 16 and pass, but any added character makes 17 and
        // fails.
        var weight = 0
        var cjkCount = 0
        for (ch in name) {
            if (ch in '\u4e00'..'\u9fff') {
                weight += 2
                cjkCount++
            } else {
                weight++
            }
            if (cjkCount > 8 || weight > 16) return true
        }
        return false
    }
}
