/*
 * Shows a web page in a dialog that spans the screen width and wraps its content height. It uses
 * the same web view and AdJsInterface setup as the survey dialog, but does no survey loading or
 * network check. initView builds the web view and applies closable to the close button and to
 * cancelling, and initData loads url. When a page finishes, the view model is told the app is in
 * the foreground, any cached init data is sent, and later results reach the page through
 * "loadInitData". A login while the dialog is open dismisses it instead of reloading.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.repo.web.js.AdJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.ResultViewModel
import kotlinx.coroutines.launch
import java.io.InputStream

class DialogWebShow :BaseDialogFragment() , OnWelderexWebLoadListener,View.OnClickListener {
    
    var webView: WelderexWebView?=null
    var jsInterface: AdJsInterface?=null
    /**
     * Created lazily and scoped to this fragment, so the bridge and all callbacks share one
     * instance.
     */
    val viewModel:Lazy<ResultViewModel> = lazy {
        val viewModelFactory = ReflectiveViewModelFactory()
        ViewModelProvider(this, viewModelFactory).get(ResultViewModel::class.java)
    }
    /**
     * This is always true, so whether the dialog can be cancelled depends on closable alone.
     */
    val cancelable = true
    /** The page shown in the dialog (the push URL dialog sets it). */
    var url: String? = null
    /** False keeps the dialog open: back and outside taps are ignored and the close button is hidden. */
    var closable = true
    override fun getDialogSize(): Triple<Int, Int, Float> {
        return Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_web_show
    }

    override fun initView() {
        jsInterface= AdJsInterface(activity as? BaseActivity, viewModel.value)
        // The dialog is the web view's load listener, so resource requests and page events come
        // back to this class.
        webView = WelderexWebView(BaseApplication.getInstance(),jsInterface!!,this)
        getRootView().findViewById<FrameLayout>(R.id.webview_content).addView(webView)
        val layoutParams = webView?.layoutParams as FrameLayout.LayoutParams
        // -1 is MATCH_PARENT, so the web view fills its container even though the dialog's height
        // wraps its content.
        layoutParams.width=-1
        layoutParams.height=-1
        webView!!.layoutParams = layoutParams
        webView!!.setScrollBarSize(0)
        jsInterface?.setWebView(webView)
        getRootView().findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener(this)
        // closable is read only here and on the next line, so changing it after the view is built
        // has no effect.
        getRootView().findViewById<FloatingActionButton>(R.id.fab_close).visibility = if (closable) View.VISIBLE else View.GONE
        setCancelable(cancelable && closable)
        // Reload runs initData again, which loads url again.
        getRootView().findViewById<TextView>(R.id.tv_reload).setOnClickListener {
            initData()
        }
        (activity as? BaseActivity)?.registerUserLoginListener {
            if(it){
                dismiss()
            }
        }
        WelderexLogApi.error(logTag , "contetx=${webView?.context}")
    }

    /** Loads url; without one there is nothing to show and the dialog closes, as the survey dialog does. */
    override fun initData() {
        if (url.isNullOrEmpty()) {
            dismiss()
            return
        }
        webView?.loadUrl(url ?: "")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab_close -> {
                dismiss()
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        jsInterface?.release()
    }

    override fun onRequest(url: String?): InputStream? {
        // The view model resolves every page resource, using the bridge's prefix replacement and
        // this app's fixed identifier.
        return viewModel.value.loadResource(url,jsInterface?.urlPrefixReplacement,"wys_lwddgjyycd_8027")
    }

    override fun onPageStarted(url: String?) {
    }

    override fun onPageFinished(url: String?) {
        launch {
            viewModel.value.notifyAppForeground(webView)
        }
        // Cached init data is sent only when the view model holds some, and null skips this step.
        viewModel.value.cachedInitData?.let {
            viewModel.value.sendInitData(null, it, null, null, null, "wys_lwddgjyycd_8027")
        }
        // Earlier observers are cleared so that repeated page loads do not push each result more
        // than once.
        viewModel.value.resultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.value.resultLiveData.observe(viewLifecycleOwner){
            jsInterface?.callJsMethod("loadInitData",it)
        }
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {
    }
}
