// The app's lesson page bridge (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.web.js

import android.webkit.WebView
import androidx.lifecycle.ViewModel
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel

/**
 * The bridge of the lesson pages (idiom stories, calligraphy): tells the page about back presses,
 * audio play/pause and a finished sign-in through its JavaScript functions.
 */
class LessonJsInterface(context: BaseActivity?) : BaseJsInterface(context) {

    /** The module the page belongs to. */
    var dtypeName: String? = null
        private set

    fun setDtypeName(name: CharSequence?) {
        dtypeName = name?.toString()
    }

    fun setDtype(value: CharSequence?) {
        dtype = value?.toString()
    }

    override fun setBaseViewModel(model: ViewModel?) {
        baseViewModel = model as? BaseViewModel
    }

    override fun setWebView(view: WebView?) {
        webView = view as? com.welderex.web.view.WelderexWebView
    }

    /** The user pressed back: the page decides (closes a layer or goes back). */
    fun onBackEvent() = callJsMethod("onBackEvent")

    /** Plays (true) or pauses (false) the page's audio. */
    fun playOrPauseAudio(play: Boolean) = callJsMethod(if (play) "playAudio" else "pauseAudio")

    /** The user has signed in: the page reloads what depends on the account. */
    fun onLoginSuccess() = callJsMethod("onLoginSuccess")

    override fun release() {
        webView?.release()
        webView = null
    }
}
