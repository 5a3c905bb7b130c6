/*
 * Context and Fragment extensions that both pass the message to the app UI toast helper without
 * using their receiver.
 */
package welderex.hub

import android.content.Context
import androidx.fragment.app.Fragment
import com.welderex.framework.api.WelderexAppUiApi

fun Context.showContextToast(message: String?) {
    WelderexAppUiApi.showToast(message)
}

fun Fragment.showFragmentToast(message: String?) {
    WelderexAppUiApi.showToast(message)
}
