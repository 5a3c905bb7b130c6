/*
 * Checks a category name typed into a dialog on click. Empty text, a name over the length limits
 * and a name containing an asterisk each produce a toast and leave the dialog open. A valid name
 * goes to onConfirm, then the keyboard is hidden and the dialog dismissed.
 */
package welderex.hub

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppUiApi

class AddCategoryClickListener(
    private val editText: EditText?,
    private val onConfirm: (String) -> Unit,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val editText = this.editText
        val str = editText?.text?.toString()
        if (TextUtils.isEmpty(str)) WelderexAppUiApi.Companion.showToast(R.string.category_add_cateName_isNull)
        else {
            //超过8个中文，或者16个英文为填写错误
            var length = 0
            var cnLength = 0
            for (i in 0 until str!!.length) {
                val temp = str[i];
                // Characters from U+4E00 up to but not including U+A000 count two length units and
                // one Chinese character. For example, three such characters plus four Latin
                // letters give length 10 and cnLength 3, and the limits are checked after every
                // character.
                if (temp >= '\u4e00' && temp < '\ua000') {
                    length += 2
                    cnLength++
                } else length++
                if (cnLength > 8 || length > 16) {
                    WelderexAppUiApi.Companion.showToast(R.string.category_add_cateName_lib_maxLength)
                    return
                }
            }
            if (str.contains("*")) {
                WelderexAppUiApi.Companion.showToast(R.string.category_cateName_contain_stuff)
            } else {
                onConfirm(str)
                WelderexAppKeyboardApi.Companion.hideKeyboard(editText!!)
                dialog.dismiss()
            }
        }
    }
}
