/*
 * Shows a share preview dialog and sends a picture of it to a chosen channel. initData reads
 * whichever share sources the caller set and places one view in the content layout: a ready view,
 * a local web page, a fixed drawable, a bitmap, a text block or a stroke animation page. On a
 * channel click, share launches shareOnChannel. It builds a share URL, renders it as a QR code,
 * captures the content and bottom bar as bitmaps, joins them and hands the result to a platform or
 * to the system chooser. currentView and the bitmap fields carry this state between initData,
 * shareOnChannel and dismiss, which releases the dialog's own web views and recycles the captured
 * bitmaps.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import welderex.hub.SearchSuggestViewModel
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.dict.vm.WordSearchViewModel
import cn.telleto.android.digitize.repo.network.RequestApi
import cn.telleto.android.digitize.repo.share.ShareApiConstants
import cn.telleto.android.digitize.repo.system.BitmapApiConstants
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.repo.system.ScreenApiConstants
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView

import welderex.hub.BitmapHelper
import welderex.hub.StrokeShareSource
import welderex.hub.SchemeShareHelper
import welderex.hub.ViewModelFactory
import welderex.hub.findContentLayout
import welderex.hub.findRecommendTextView
import welderex.hub.setVisible

import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * 分享对话框
 *
 */
class DialogShareContent : BaseDialogFragment(), View.OnClickListener, OnWelderexWebLoadListener {

    /**
     * Activity-scoped view model, created on first use. Only onRequest uses it, to serve requests
     * from the supplier's web page, so requireActivity runs only once the page loads.
     */
    private val viewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity, activity.defaultViewModelProviderFactory).get(WordSearchViewModel::class.java)
    }
    /**
     * Capture of the content area, set in shareOnChannel and recycled in dismiss.
     */
    var contentBitmap: Bitmap? = null
    /**
     * Capture of the rl_share_bottom bar, taken after the QR code and recommend texts are set.
     */
    var bottomBitmap: Bitmap? = null
    /**
     * The bottom and content captures joined by concatBitmaps; this is the picture actually
     * shared.
     */
    var shareBitmap: Bitmap? = null
    /**
     * QR code of the share URL, sized 95dp square and shown in iv_qrcode before the bottom bar is
     * captured.
     */
    var qrBitmap: Bitmap? = null
    /**
     * Fallback picture when bitmapSource is null or returns null. initData stores the shown bitmap
     * here, so a rebuild after a configuration change shows it again. dismiss does not recycle it.
     */
    var imageBitmap: Bitmap? = null
    /** 分享数据*/
    var shareText: String? = null
    /**
     * Set only by the shareProvider branch and used by onPageFinished; the stroke branch keeps its
     * own local interface instead.
     */
    var jsInterface: WordPageJsInterface? = null
    /**
     * Passed non-null into buildShareUrl; share returns at once when this is null or empty. type
     * and shareType read and write this same field.
     */
    var shareUrl: String? = null
    /** Share type code ("0", "3", ...); the same value as [shareUrl]. */
    var type: String?
        get() = shareUrl
        set(value) { shareUrl = value }
    /**
     * A third name for shareUrl; setting any of the three changes all of them.
     */
    var shareType: String?
        get() = shareUrl
        set(value) { shareUrl = value }

    /** The dismiss callback under the name some callers use. */
    var onCloseCallback: (() -> Unit)?
        get() = dismissCallback
        set(value) { dismissCallback = value }


    /** 1.分享word详情  */
    var shareContent: ShareViewProvider? = null
    /** 2.分享word详情  */
    var shareProvider: ShareContentSupplier? = null
    /** 3.分享一张图片*/
    var idSource: ContentIdProvider? = null
    /** 4.分享某个 bitmap*/
    var bitmapSource: BitmapProvider? = null
    /** 分享一段文字 */
    var data: ShareTextSource? = null
    /** 5.分享word笔顺书写动画*/
    var urlSource: StrokeShareSource? = null

    /**
     * 阅读分享
     */
    var isReadingShare = false
    /** The name of the reading shared from the book reader. */
    var readingName: String? = null
    /**
     * 分享者 个人中心书籍学习分享
     */
    var isBookShare = false
    /** The reading flag under the name the screen-capture callbacks use. */
    var isImageShare: Boolean
        get() = isReadingShare
        set(value) { isReadingShare = value }
    /** The reading flag under the name the reading page's share uses. */
    var isPageShare: Boolean
        get() = isReadingShare
        set(value) { isReadingShare = value }
    /**
     * 书籍信息
     */
    var bookTitle = ""

    /**
     * The view now shown. shareOnChannel checks whether it is a WebView to choose what to capture,
     * and dismiss or onConfigurationChanged release it.
     */
    var currentView: View? = null


    /**
     * Sources are read in a fixed order. The idSource, bitmap, text and stroke branches each clear
     * the content layout first, so the last present source wins. The shareProvider branch adds its
     * web view without clearing, so it sits beside a shareContent view when both are set.
     */
    override fun initData() {
        // The provider may return null, in which case nothing is added here.
        currentView = shareContent?.getView()
        currentView?.apply {
            // Removing before adding lets initData run again after a configuration change without
            // stacking views.
            getRootView().findContentLayout().removeAllViews()
            getRootView().findContentLayout().addView(currentView)
        }
        // Both recommend texts start visible; reading and book shares hide the definition text
        // later in shareOnChannel.
        requireView().findViewById<TextView>(R.id.tv_recommend_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_recommend_def).visibility = View.VISIBLE
        // Lets a WebView draw the whole page rather than only its visible part, so a capture holds
        // the full content. Android requires this call before any WebView is created in the
        // process.
        WebView.enableSlowWholeDocumentDraw()
        // Only the first element of the triple is read; it becomes shareText, which buildShareUrl
        // receives.
        shareProvider?.getShareContent()?.let { (webUrl, _, _) ->
            shareText = webUrl
            // The JS interface gets the activity-scoped SearchSuggestViewModel; the activity cast
            // yields null when the host is not a BaseActivity.
            val jsInterface = WordPageJsInterface(
                ViewModelProvider(requireActivity()).get(SearchSuggestViewModel::class.java),
                activity as? BaseActivity
            ).apply { this@DialogShareContent.jsInterface = this }//web js的交互对象
            /**
             * 2.分享word生字详情  分享word笔顺书写动画详情  （他们是同一个布局）
             */
            currentView = WelderexWebView(
                BaseApplication.getInstance(),
                jsInterface,
                this
            )
            // The web view fills the content layout; its text zoom is then set to 90 percent.
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            (currentView as? WelderexWebView)?.settings?.setTextZoom(90)
            // currentView was just assigned a WelderexWebView, so the non-null assertion cannot
            // fail here.
            currentView!!.layoutParams = params
            getRootView().findContentLayout().addView(currentView)
            // Links the interface to the page. This dialog is the load listener, so the page's
            // requests go through onRequest and load completion reaches onPageFinished.
            jsInterface.webView = (currentView as? WelderexWebView)
            //加载页面
            (currentView as WelderexWebView).loadUrl("https://localhost/index.html")
        }
        // workflow is a drawable resource id; a null id skips this branch.
        idSource?.getContentId()?.let { workflow ->
            getRootView().findContentLayout().removeAllViews()
            // The image is taller than wide, so it is wrapped in a ScrollView.
            val scrollView = ScrollView(context)
            val scrollParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scrollView.layoutParams = scrollParams

            val linearLayout = LinearLayout(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            linearLayout.layoutParams = layoutParams
            scrollView.addView(linearLayout)
            //3.加载固定图片
            currentView = ImageView(context)
            // Width is nine tenths of the screen width and height keeps a 1080 by 1920 ratio. For
            // example, 1080 pixels wide gives 972 by 972*1920/1080 = 1728. The multiply comes
            // before the integer divide so no precision is lost.
            val densinty = resources.displayMetrics.widthPixels * 9 / 10
            currentView!!.layoutParams = LinearLayout.LayoutParams(
                densinty, densinty * 1920 / 1080
            )
            // The image sits in a centered LinearLayout inside the ScrollView; FIT_XY then
            // stretches the drawable to exactly that box.
            linearLayout.addView(currentView)
            getRootView().findContentLayout().addView(scrollView)
            (currentView as ImageView).scaleType = ImageView.ScaleType.FIT_XY
            (currentView as ImageView).setImageResource(workflow)
        }
        //4.分享某个 bitmap
        (bitmapSource?.getBitmap() ?: imageBitmap)
            ?.let { bitmap ->
                imageBitmap = bitmap
                // bitmapSource takes priority over the stored imageBitmap; the chosen bitmap is
                // saved back so a later rebuild still has it.
                getRootView().findContentLayout().removeAllViews()
                val scrollView = ScrollView(context)
                val scrollParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The ScrollView fills the content area.
                scrollView.layoutParams = scrollParams
                // FIT_CENTER together with adjustViewBounds makes the view's bounds follow the
                // bitmap's aspect ratio inside the scroller.
                currentView = ImageView(context)
                (currentView as ImageView).scaleType = ImageView.ScaleType.FIT_CENTER
                (currentView as ImageView).adjustViewBounds = true
                // -1 is MATCH_PARENT for both dimensions.
                currentView!!.layoutParams = ViewGroup.LayoutParams(
                    -1, -1
                )
                scrollView.addView(currentView)
                getRootView().findContentLayout().addView(scrollView)
                (currentView as ImageView).setImageBitmap(bitmap)
            }
        // A text source is shown as a text block in the content area.
        data?.text()?.takeIf { it.isNotEmpty() }?.let { content ->
            getRootView().findContentLayout().removeAllViews()
            // Runs only for non-null, non-empty text; otherwise the earlier view stays. subtitle
            // is not read here.
            val scrollView = ScrollView(context)
            scrollView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Plain TextView with default styling; the captured picture shows it as laid out here.
            currentView = TextView(context).apply { text = content }
            scrollView.addView(currentView)
            getRootView().findContentLayout().addView(scrollView)
        }
        //5.笔顺书写动画分享
        val strokeKey = urlSource?.target as String?
        if (strokeKey != null) {
            // The stroke key must be a String, otherwise the cast above throws. shareText is
            // cleared so buildShareUrl gets null text for this share.
            shareText = null
            getRootView().findContentLayout().removeAllViews()
            // These view models are scoped to this fragment through ViewModelFactory, separate
            // from the activity-scoped viewModel field.
            val factory = ViewModelFactory()
            val viewModel =
                ViewModelProvider(this, factory).get(WordSearchViewModel::class.java)
            val jsInterface =
                WordPageJsInterface(ViewModelProvider(this, factory).get(SearchSuggestViewModel::class.java), activity as? BaseActivity)
            // An anonymous listener replaces this dialog's own, so onPageFinished here loads the
            // stroke SVG instead of changing screenshot status.
            currentView = WelderexWebView(
                BaseApplication.getInstance(),
                jsInterface,
                object : OnWelderexWebLoadListener {
                    override fun onProgressChanged(newProgress: Int) {
                    }

                    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    }

                    override fun onPageStarted(url: String?) {
                    }

                    override fun onPageFinished(url: String?) {
                        //页面加载完成后填入笔顺svg
                        viewModel.viewModelScope.launch {
                            // SVG lookup runs on the IO dispatcher and resumes in viewModelScope,
                            // which on Android is the main thread.
                            val svgData = withContext(Dispatchers.IO) {
                                // When the lexicon is installed, the SVG comes from the local
                                // dictionary keyed by gtypeId and the stroke key; otherwise it is
                                // fetched through RequestApi. Either path may yield null, which is
                                // passed on as is.
                                if (WelderexAppLexiconApi.isLexiconHasInstall("wys_lwddgjyycd.svg")) {
                                    DictResourceLoader.getInstance()
                                    DictResourceLoader.getInstance().getLocalDict(WelderexAppEnvApi.gtypeId.toString(), ".svg", true)?.findByKey(strokeKey)
                                } else {
                                    RequestApi.getSvgData(strokeKey, false)
                                }
                            }
                            // Sends the SVG into the loaded page, so it must run after the page
                            // has finished loading.
                            jsInterface.loadNewSvgForShare(svgData)
                        }
                    }

                    // A null result from the view model falls back to an empty stream rather than
                    // null.
                    override fun onRequest(url: String?): InputStream? {
                        return viewModel.interceptWebRequest(url, "", null, null)
                            ?: ByteArrayInputStream(byteArrayOf())
                    }

                    override fun onScaleChanged(oldScale: Float, newScale: Float) {
                    }
                }
            )
            // The stroke web view fills the content layout directly, without a ScrollView.
            currentView!!.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Links the interface to the web view before the share page is loaded.
            jsInterface.webView = (currentView as? WelderexWebView)
            getRootView().findContentLayout().addView(currentView)
            (currentView as? WelderexWebView)?.loadUrl("https://localhost/bishun/html/bishunShare.html")
        }
        // Each platform button is shown only when its channel is available. The QQ Zone button
        // follows QQ's availability. The system share button is never hidden.
        getRootView().findViewById<LinearLayout>(R.id.share_by_friends).setVisible(WelderexAppShareApi.isShareChannelAvailable("wechat_moments"))
        getRootView().findViewById<LinearLayout>(R.id.share_by_weixin).setVisible(WelderexAppShareApi.isShareChannelAvailable("wechat_friends"))
        getRootView().findViewById<LinearLayout>(R.id.share_by_qq).setVisible(WelderexAppShareApi.isShareChannelAvailable("qq"))
        getRootView().findViewById<LinearLayout>(R.id.share_by_qzone).setVisible(WelderexAppShareApi.isShareChannelAvailable("qq"))
        getRootView().findViewById<LinearLayout>(R.id.share_by_sina).setVisible(WelderexAppShareApi.isShareChannelAvailable("sina_weibo"))
    }

    /**
     * -1 is MATCH_PARENT for width and height; the float is passed as is to the base dialog.
     */
    override fun getDialogSize(): Triple<Int, Int, Float> {
        return Triple(-1, -1, 0.7F)
    }

    /**
     * Layout holding ll_content, rl_share_bottom, iv_qrcode, the channel buttons and iv_close.
     */
    override fun getLayoutId()= R.layout.layout_dialog_image_share


    /**
     * Every channel button and the close icon route to onClick, which maps them to channel codes.
     */
    override fun initView() {
        getRootView().findViewById<LinearLayout>(R.id.share_by_friends).setOnClickListener(this)
        getRootView().findViewById<LinearLayout>(R.id.share_by_weixin).setOnClickListener(this)
        getRootView().findViewById<LinearLayout>(R.id.share_by_qq).setOnClickListener(this)
        getRootView().findViewById<LinearLayout>(R.id.share_by_qzone).setOnClickListener(this)
        getRootView().findViewById<LinearLayout>(R.id.share_by_sina).setOnClickListener(this)
        getRootView().findViewById<LinearLayout>(R.id.share_by_system).setOnClickListener(this)
        getRootView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
    }

    /**
     * Returns silently, without showing loading, when the fragment is detached, shareUrl is empty
     * or the host is not an AppDispatcherActivity. The activity cast in shareOnChannel relies on
     * this last check.
     */
    fun share(shareChannel: String) {
        if (context == null) return
        if (shareUrl.isNullOrEmpty() || activity !is AppDispatcherActivity) return
        // The loading indicator stays up until shareBitmap is built.
        showLoading(R.string.loading, true)
        launch {
            shareOnChannel(shareChannel)
        }
    }

    /**
     * Steps run in order: QR code, content capture, text changes, a 300ms wait, bottom capture,
     * join, then dispatch.
     */
    private suspend fun shareOnChannel(shareChannel: String) {
        // The built URL is what the QR code encodes.
        SchemeShareHelper.buildShareUrl(shareText, shareChannel, shareUrl!!, 0L)
            .also { url ->
                //以文本为内容的二维码大小.这个决定二维码的大小
                val size = ScreenApiConstants.dpToPx(requireContext(), 95f)
                // The QR bitmap is square, using the 95dp size for both sides.
                qrBitmap = BitmapApiConstants.createQrCode(
                    url, size, size, 4
                )
                // The QR code must be set before the bottom bar is captured, since it sits inside
                // that bar.
                getRootView().findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(qrBitmap)
                // This local url shadows the share URL. A stroke share changes the recommend text
                // to the animation hint.
                val url = urlSource?.target as String?
                if (!url.isNullOrEmpty()) getRootView().findRecommendTextView().setText(R.string.click_qrcode_anim)
                // For a web view the ll_content container is captured rather than the web view
                // itself; any other view is captured directly.
                contentBitmap = when (val child = currentView) {
                    is WebView -> {
                        //网页分享只截取内容区域
                        val webView = requireView().findViewById<LinearLayout>(R.id.ll_content)
                        BitmapApiConstants.captureView(webView)
                    }
                    else -> {
                        BitmapApiConstants.captureView(child)
                    }
                }
                // Reading shares swap in reading texts and hide the definition line. When both
                // flags are set, the book branch below runs last and its title wins.
                if (isReadingShare) {

                    // Replaces the title that initData made visible with the reading share title.
                    getRootView().findViewById<TextView>(R.id.tv_recommend_title).text =
                        getString(R.string.app_share_reading_title)
                    // The definition text is set first and then hidden, so the captured bar shows
                    // only the title.
                    getRootView().findRecommendTextView().text = getString(R.string.app_share_reading_def)
                    getRootView().findRecommendTextView().setVisible(false)
                }
                // The book title is formatted into the title string; the definition line is hidden
                // as for reading shares.
                if (isBookShare) {
                    getRootView().findViewById<TextView>(R.id.tv_recommend_title).text =
                        getString(R.string.app_share_book_title,bookTitle)
                    getRootView().findRecommendTextView().text = getString(R.string.app_share_reading_def)
                    getRootView().findRecommendTextView().setVisible(false)
                }
                //处理底部bottom的bitmap
                delay(300L)
                // The preceding 300ms wait gives the changed texts and QR code time to lay out
                // before this capture.
                bottomBitmap = BitmapApiConstants.captureView(getRootView().findViewById<ConstraintLayout>(R.id.rl_share_bottom))
                // Joins the bottom bar and content captures into the single picture that is
                // shared.
                shareBitmap =
                    BitmapApiConstants.concatBitmaps(requireContext(), bottomBitmap, contentBitmap)
                // hideLoading and dispatch run only when concatBitmaps returned a bitmap.
                shareBitmap?.apply {
                    hideLoading()
                    // These codes must match the ones in onClick. "2" maps to QQ Zone and "3" to
                    // QQ. "5", the system share, and any other code map to null, so no shareImage
                    // call is made; "5" hands the picture to the system share sheet instead.
                    val sharePlatform = when (shareChannel) {
                        "0" -> {
                            "wechat_moments"
                        }
                        "1" -> {
                            "wechat_friends"
                        }
                        "2" -> {
                            "qq_zone"
                        }
                        "3" -> {
                            "qq"
                        }
                        "4" -> {
                            "sina_weibo"
                        }
                        else ->  null
                    }
                    // Known platforms go through the share API with the joined bitmap.
                    if (!sharePlatform.isNullOrEmpty()) {
                        WelderexAppShareApi.shareImage(sharePlatform, activity as AppDispatcherActivity, this)
                    } else if (shareChannel == "5") {
                        // Code "5" writes the picture to a fixed file in app storage, overwriting
                        // the previous one. It is exposed through the FileProvider with authority
                        // packageName plus ".provider", and the read-permission flag lets the
                        // chosen app open it.
                        val file = File(WelderexAppFileApi.getFileStoragePath("image/") + "share_picture.png")
                        BitmapHelper.BitmapUtil.saveBitmapToFile(this, file.path)
                        // The file saved just above is exposed through the FileProvider so the
                        // chosen app can read it.
                        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
                        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("image/png")
                            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
                    }
                }
            }
    }

    /**
     * Web views are released only for urlSource and shareProvider, the two sources for which this
     * dialog built them; a view from shareContent is left alone.
     */
    override fun dismiss() {
        if (urlSource != null) { //笔顺动画分享
            (currentView as? WelderexWebView)?.release()
        }
        if (shareProvider != null) {
            (currentView as? WelderexWebView)?.release()
        }
        // Clearing the layout and currentView before super.dismiss keeps a later initData from
        // seeing a released view.
        getRootView().findContentLayout().removeAllViews()
        currentView = null
        // The bitmaps are recycled only after dismissal; imageBitmap and bitmaps from bitmapSource
        // are not recycled here.
        super.dismiss()
        //分享完就回收
        BitmapApiConstants.recycleBitmap(qrBitmap)
        // The content capture is recycled with the other bitmaps this dialog produced.
        BitmapApiConstants.recycleBitmap(contentBitmap)
        BitmapApiConstants.recycleBitmap(bottomBitmap)
        BitmapApiConstants.recycleBitmap(shareBitmap)
    }

    companion object {
        private val TAG by lazy { "DialogShareContent" }
    }

    /** Text to share, with an optional subtitle. */
    interface ShareTextSource {
        /**
         * Null or empty text leaves the text branch of initData skipped.
         */
        fun text(): String?
        fun subtitle(): String?
    }

    /** Drawable resource id of a fixed image to share. */
    interface ContentIdProvider {
        /**
         * Null skips the fixed-image branch of initData.
         */
        fun getContentId(): Int?
    }

    /** Page to share: url, extra JSON and file name. */
    interface ShareContentSupplier {
        /**
         * Returning null skips the web branch; only the URL in the first element is read here.
         */
        fun getShareContent(): Triple<String, JSONObject?, String>?
    }

    /** A ready view whose picture is shared. */
    fun interface ShareViewProvider {
        /**
         * A fun interface, so callers can pass a lambda.
         */
        fun getView(): View?
    }

    /** A bitmap to share. */
    interface BitmapProvider {
        /**
         * Null makes initData fall back to imageBitmap.
         */
        fun getBitmap(): Bitmap?
    }

    /**
     * Maps each button to the channel code that shareOnChannel translates: "0" moments, "1"
     * friends, "2" QQ Zone, "3" QQ, "4" Weibo, "5" system chooser.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.share_by_friends -> {//朋友圈
                share("0")
            }
            R.id.share_by_weixin -> {// wechat
                share("1")
            }
            R.id.share_by_qq -> {//QQ
                // QQ uses "3" and QQ Zone "2"; the when block in shareOnChannel must keep the same
                // pairing.
                share("3")
            }
            R.id.share_by_qzone -> {//QQ空间
                share("2")
            }
            R.id.share_by_sina -> {//微博
                share("4")
            }
            R.id.share_by_system -> {//手机系统的分享渠道
                share("5")
            }
            R.id.iv_close -> {
                v?.isEnabled = true
                // Closing goes through the overridden dismiss, so web views are released and
                // bitmaps recycled.
                dismiss()
            }
            else -> {

            }
        }
    }

    /**
     * Releases and removes the dialog's own web view before initData rebuilds the content. The
     * removal is needed because the shareProvider branch adds its view without clearing the layout
     * first.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a web view this dialog made is released; a provided one belongs to its caller.
        if (urlSource != null || shareProvider != null) {
            (currentView as? WelderexWebView)?.let {
                it.release()
                getRootView().findContentLayout().removeView(it)
            }
        }
        // Rebuilds the content from the same sources.
        initData()
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    override fun onPageStarted(url: String?) {
    }

    /**
     * Runs for the shareProvider page only. It turns on the page's screenshot mode and turns off
     * its click search before any capture.
     */
    override fun onPageFinished(url: String?) {
        jsInterface?.enableScreenshotStatus(true)
        jsInterface?.clickSearchEnabled = false
    }

    /**
     * Serves the shareProvider page's requests through the activity-scoped view model, with an
     * empty stream when it returns null.
     */
    override fun onRequest(url: String?): InputStream? {
        return viewModel.interceptWebRequest(url, "", null, null)
            ?: ByteArrayInputStream(byteArrayOf())
    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {
    }

}
