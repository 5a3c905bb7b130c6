/*
 * Suspends the calling coroutine for 200 ms, then asks the keyboard API to show for inputView.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.widget.EditText
import com.welderex.framework.api.WelderexAppKeyboardApi

suspend fun showInputKeyboardFirst(inputView: EditText)  {
    kotlinx.coroutines.delay(200)
    WelderexAppKeyboardApi.showKeyboard(inputView)
}
