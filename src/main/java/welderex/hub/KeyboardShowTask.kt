/*
 * Waits 200 ms and then asks the keyboard API to show the soft keyboard for the given field; if
 * the scope is cancelled during the delay, the keyboard is not shown.
 */
package welderex.hub

import android.widget.EditText

import com.welderex.framework.api.WelderexAppKeyboardApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class KeyboardShowTask(private val editText: EditText) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        WelderexAppKeyboardApi.showKeyboard(this.editText)
    }
}
