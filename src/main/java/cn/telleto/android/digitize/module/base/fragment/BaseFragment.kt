package cn.telleto.android.digitize.module.base.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseFragment
import welderex.hub.AnalyticsKeys
import welderex.hub.BackPressHandler
import welderex.hub.DictDataParser
import welderex.hub.HomeEventHolder
import welderex.hub.LookupViewModel
import welderex.hub.PadLeftHomeViewModel
import welderex.hub.StudyEventHolder
import welderex.hub.handleBackPressed
import welderex.hub.trackEvent

/**
 * 基础 fragment
 */
abstract class BaseFragment : AppBaseFragment(), BackPressHandler {

    private var fragmentViewModels: ViewModelProvider? = null
    private var activityViewModels: ViewModelProvider? = null

    /**
     * Returns true to consume the back press; when no custom handling is declared, the child
     * fragment stack decides.
     */
    override fun onBackPressed(): Boolean {
        // 子类如果不处理 则由子类 Fragment 的子 Fragment 栈处理
        return if (hasCustomBackHandling() || navigateBack()) {
            true
        } else {
            childFragmentManager.handleBackPressed()
        }
    }

    /**
     * 是否进行自定义的 back 回退处理.
     */
    open fun hasCustomBackHandling(): Boolean {
        return false
    }

    /** The page's own back step (navigating up, closing the page); true when it handled back. */
    open fun navigateBack(): Boolean = false

    /** Leaves the page by closing its host activity (as the page's close button does). */
    fun exitPage() = finishHostActivity()

    /** The page's observers of its view models, registered once its views are set up. */
    open fun observeData() {}

    var appRegistry: StudyEventHolder? = null

    /** The application-wide events under the name some fragments use. */
    val eventHolder: StudyEventHolder? get() = appRegistry

    /** The home screens' application-wide events, under the names the home screens use. */
    val viewModelHolder: HomeEventHolder?
        get() = (activity?.applicationContext as? BaseApplication)?.getAppViewModelProvider()?.get(HomeEventHolder::class.java)
    val studyEvent: HomeEventHolder? get() = viewModelHolder
    val studyEventHolder: HomeEventHolder? get() = viewModelHolder

    /** The events shared by the screens of the host activity (see [SharedEventViewModel]). */
    fun sharedEventViewModel(): cn.telleto.android.digitize.module.base.SharedEventViewModel =
        getActivityViewModel(cn.telleto.android.digitize.module.base.SharedEventViewModel::class.java)

    /** The application-wide look-up state (selected word, suggestions, progress). */
    val appScopeModel: LookupViewModel?
        get() = (activity?.applicationContext as? BaseApplication)?.getAppViewModelProvider()?.get(LookupViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host's application context to be a BaseApplication, since the cast would
        // fail otherwise; set in onCreate, so it exists before any view callback.
        appRegistry = (activity?.applicationContext as BaseApplication).getAppViewModelProvider()
            .get(StudyEventHolder::class.java)
    }

    /**
     * The provider is created once and reused, scoped to this fragment, so models live as long as
     * this fragment.
     */
    fun <T : ViewModel> getFragmentViewModel(c: Class<T>): T {
        if (fragmentViewModels == null) {
            fragmentViewModels = ViewModelProvider(this)
        }
        return fragmentViewModels?.get(c)!!
    }

    /**
     * Scoped to the host activity, so fragments of the same activity get the same instance;
     * requireActivity throws if called while detached.
     */
    fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityViewModels == null) {
            activityViewModels = ViewModelProvider(requireActivity())
        }
        return activityViewModels?.get(modelClass)!!
    }

    /**
     * Lazy, so the activity lookup waits until first use rather than running at construction.
     */
    protected val padLeftHomeViewModel by lazy {
        getActivityViewModel(PadLeftHomeViewModel::class.java)
    }

    /**
     * 从缓存中查询
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Only hits are cached; a missing id is not stored and is searched again on the next call.
     * Returns null before the view exists.
     */
    open fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /** The cached view lookup under the name some subclasses override. */
    open fun getViewById(i: Int): View? = findCachedView(i)

    open fun findCachedViewById(id: Int): View? = findCachedView(id)

    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }

    /** The title text of the page's toolbar layout. */
    val toolbarTitle: TextView get() = requireView().findViewById(R.id.tv_toolbar_title)

    /** The back button of the page's toolbar layout. */
    val backButton: ImageView get() = requireView().findViewById(R.id.iv_back)

    /** The left text, the right texts and the bar itself of the page's toolbar layout. */
    val leftToolbarText: TextView get() = requireView().findViewById(R.id.tv_toolbar_left1)
    val rightToolbarText1: TextView get() = requireView().findViewById(R.id.tv_toolbar_right1)
    val rightToolbarText2: TextView get() = requireView().findViewById(R.id.tv_toolbar_right2)
    val toolBar: View get() = requireView().findViewById(R.id.tool_bar)

    /** The page layout; AppBaseFragment inflates it through [getLayoutResId]. */
    open fun getLayoutId(): Int = 0

    /** The page's tracking tag under the names subclasses set it by; another name for pageTag. */
    var pageTitle: String?
        get() = pageTag
        set(value) { pageTag = value }
    var pageName: String?
        get() = pageTag
        set(value) { pageTag = value }
    var pageCode: String?
        get() = pageTag
        set(value) { pageTag = value }

    override fun getLayoutResId(): Int = getLayoutId()

    /** Sets up the views; [bindViews] runs it once the layout is inflated. */
    open fun initView() {}

    /** Loads the page data; [loadData] runs it after the views are set up. */
    open fun initData() {}

    override fun bindViews() {
        initView()
    }

    /** Loads the page's business data; [loadData] runs it before [initData]. */
    open fun loadData5() {}

    override fun loadData() {
        loadData5()
        initData()
    }

    /** Whether back navigation is allowed from this page. */
    open fun isBackEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar views are optional: an id absent from the layout yields null and the nullable
        // casts skip it.
        val titleColor = resolveColor(R.color.color_font_toolbar_selector)
        val toolbarColor = resolveColor(R.color.color_font_toolbar_selector)
        // 设置toolbar颜色
        WelderexAppUiApi.setTint(findCachedView(R.id.iv_back) as ImageView?, toolbarColor)
        WelderexAppUiApi.setTint(findCachedView(R.id.iv_toolbar_right1) as ImageView?, toolbarColor)
        WelderexAppUiApi.setTint(findCachedView(R.id.iv_toolbar_right2) as ImageView?, toolbarColor)
        (findCachedView(R.id.tv_toolbar_title) as TextView?)?.setTextColor(titleColor)
        (findCachedView(R.id.tv_toolbar_right1) as TextView?)?.setTextColor(toolbarColor)
        (findCachedView(R.id.tv_toolbar_right2) as TextView?)?.setTextColor(toolbarColor)
    }

    fun openWord(text: String?) {
        openWordWithAutoUwid(text, null)
    }

    /** Looks [text] up as a search would (the word pages, or the word by id), as [openWordWithAutoUwid]. */
    fun openWordBySearch(text: String?, uwid: String?) = openWordWithAutoUwid(text, uwid)


    /**
     * uwidIndex is reset to 0 on every open. A word_uwid passing the timestamp check opens
     * WordSearchActivity by id; anything else sends the whole info to WordPagesActivity.
     */
    fun openWordWithAutoUwid(text: String?, uwid: String?) {
        val info = WordExtraInfo(text)
        info.auto_uwid = uwid
        info.uwidIndex = 0
        if (DictDataParser.Parsers.isValidTimestamp(info.word_uwid)) {
            // 直接传uwid
            val intent = Intent(context, WordSearchActivity::class.java)
                .apply {
                    putExtra("extra_translation_id", info.word_uwid)
                }
            startActivity(intent)
        } else {
            val intent = Intent(context, WordPagesActivity::class.java)
                .apply {
                    putExtra("extra_data", info)
                }
            startActivity(intent)
        }
    }


    fun showToast(text: String?) {
        WelderexAppUiApi.showToast(text)
    }

    fun showMessage(text: String?) = showToast(text)

    fun resolveColor(res: Int): Int {
        // Falls back to the application context when detached, so a color still resolves.
        return ContextCompat.getColor(context ?: BaseApplication.instance, res)
    }

    fun getColorCompat(res: Int): Int = resolveColor(res)

    fun colorOf(res: Int): Int = resolveColor(res)
    fun getResColor(res: Int): Int = resolveColor(res)

    /** Runs [action] for a signed-in user; otherwise opens the sign-in screen and drops the action. */
    fun performAction(action: () -> Unit) {
        if (WelderexAppAccountApi.isLogin()) {
            action()
        } else {
            BaseApplication.openAccount(activity, null, null, null)
        }
    }

    open fun openWordDetail(info: WordExtraInfo) {
        // When gtypeId is 8027, every detail opens in V5 whatever the uwid is.
        if (WelderexAppEnvApi.gtypeId == 8027) {
            openWordSearchV5(info)
        } else {
            if (DictDataParser.Parsers.isValidTimestamp(info.word_uwid)) {
                // 直接传uwid
                val intent = Intent(context, WordSearchActivity::class.java)
                    .apply {
                        putExtra(
                            "extra_translation_id",
                            info.word_uwid
                        )
                    }
                startActivity(intent)
            } else {
                val intent = Intent(context, WordPagesActivity::class.java)
                    .apply {
                        putExtra("extra_data", info)
                    }
                startActivity(intent)
            }

        }
        // 打点
        if (activity is FloatingSearchActivity) {
            AnalyticsKeys.trackEvent("_悬浮搜索", "app_013")
        }
    }

    fun openWordSearchV5(info: WordExtraInfo) {
        // Uses requireContext, so this must be called while attached.
        val intent = Intent(requireContext(), WordSearchV5Activity::class.java)
            .apply {
                putExtra("extra_data", info)
                putExtra("detail_type", "detail_type_index")
            }
        startActivity(intent)
    }

}
