/*
 * Shows a survey web page full screen in a dialog, and routes the web view's resource requests and
 * page events through a ResultViewModel and an AdJsInterface bridge. initView builds the web view,
 * adds it to the layout's container and wires the close, reload and login listeners. initData then
 * checks the url and the network before it loads the page. When the page finishes, survey data is
 * requested again and each result from the view model's LiveData is pushed into the page through
 * the "loadInitData" JavaScript method. A JavaScript dialog action, the close button, a missing
 * url or no network each dismiss the dialog.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.repo.web.js.AdJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.PreferenceStore
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.ResultViewModel
import kotlinx.coroutines.launch
import java.io.InputStream

class DialogUserSurveyWebShow :BaseDialogFragment(), OnWelderexWebLoadListener, View.OnClickListener {
    
    var webView: WelderexWebView?=null
    var jsInterface: AdJsInterface?=null
    var url:String?=null
    /**
     * Created on first access and scoped to this fragment, so the bridge, the request handler and
     * the page callbacks all share one instance.
     */
    val viewModel:Lazy<ResultViewModel> = lazy {
        val viewModelFactory = ReflectiveViewModelFactory()
        ViewModelProvider(this, viewModelFactory).get(ResultViewModel::class.java)
    }
    /**
     * Read only once, by setCancelable in initView, so it must be set before the view is created.
     */
    var dialogCancelable = true
    // Set by the purchase page when it opens the survey; nothing in the tree reads it further.
    var fromPurchase = false
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_web_user_survey
    }

    override fun initView() {
        jsInterface= AdJsInterface(activity as? BaseActivity, viewModel.value)
        // The web view is built on the application context, and this dialog is its load listener,
        // so onRequest and the page callbacks below arrive here.
        webView = WelderexWebView(BaseApplication.getInstance(),jsInterface!!,this)
        getRootView().findViewById<FrameLayout>(R.id.webview_content).addView(webView)
        val layoutParams = webView?.layoutParams as FrameLayout.LayoutParams
        // -1 is MATCH_PARENT, so the web view fills the container in both directions.
        layoutParams.width=-1
        layoutParams.height=-1
        webView!!.layoutParams = layoutParams
        webView!!.setScrollBarSize(0)
        jsInterface?.setWebView(webView)
        // Lets the page close the dialog through the JavaScript bridge.
        jsInterface?.onActiveDialogActionCallback = {
            dismiss()
        }
        getRootView().findViewById<ImageView>(R.id.fab_close).setOnClickListener(this)
        setCancelable(dialogCancelable)
        getRootView().findViewById<TextView>(R.id.tv_reload).setOnClickListener {
            initData()
        }
        (activity as? BaseActivity)?.registerUserLoginListener {
            if(it){
                initData()
            }
        }
        WelderexLogApi.error(logTag , "contetx=${webView?.context}")
    }

    fun loadSurveyData(){
        launch {
            viewModel.value.getSurveyData(webView)
        }
    }

    override fun initData() {
        if(url.isNullOrEmpty()){
            dismiss()
            return
        }
        // The flag is keyed by the current user's uid and is written before the network check, so
        // it is stored even when the dialog then closes offline.
        PreferenceStore.put("103_" + WelderexAppAccountApi.getCurrentLoginUserUid(), true)
        if(WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getInstance())){
            webView?.webViewClient = WebViewClient()
            // Survey data is requested here and again in onPageFinished, so each load asks for it
            // twice.
            loadSurveyData()
            webView?.loadUrl(url?:"")
        }else{
            dismiss()
        }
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
        // The bridge is released with the view, and a later initView builds a new bridge and a new
        // web view.
        jsInterface?.release()
    }

    override fun onRequest(url: String?): InputStream? {
        // The view model resolves every resource the page requests, using the bridge's prefix
        // replacement and this app's fixed identifier.
        return viewModel.value.loadResource(url,jsInterface?.urlPrefixReplacement,"wys_lwddgjyycd_8027")
    }

    override fun onPageStarted(url: String?) {
    }

    override fun onPageFinished(url: String?) {
        loadSurveyData()
        // Old observers are removed first so that a reload does not stack observers, and each
        // result reaches the page once.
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
