/*
 * Shows one daily study column as a bundled HTML page in a web view, with the column chosen by
 * intent extras. initWebView reads the extras, records the visit and builds the web view with its
 * JS bridge. initData relies on those fields: it sets the toolbar and page type, works out the
 * word id off the main thread, and wires LiveData observers so each word id change loads data.
 * Loaded data goes back to the page through the JS bridge, and every request the page makes is
 * answered through onRequest.
 */
package cn.telleto.android.digitize.module.home.column

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.home.vm.StudyViewModel
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView

import welderex.hub.AppStorage
import welderex.hub.DialogHelper
import welderex.hub.LongPreference
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.SearchSuggestViewModel
import welderex.hub.TimestampStudyTask

import java.io.InputStream

import kotlinx.android.synthetic.main.activity_clean_webview.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

class DailyStudyWebActivity : BaseActivity(), OnWelderexWebLoadListener, View.OnClickListener {

    /**
     * Scoped to currentActivity through the reflective factory, so currentActivity must be
     * non-null on first access.
     */
    private val studyViewModel by lazy {
        ViewModelProvider(currentActivity!!, ReflectiveViewModelFactory()).get(StudyViewModel::class.java)
    }
    private val wordPageViewModel by lazy {
        ViewModelProvider(this).get(SearchSuggestViewModel::class.java)
    }
    /**
     * Persisted flag recording whether the grammar settings dialog has already been shown once.
     */
    private var grammarSetting by LongPreference("study_setting_grammar", false)
    /**
     * Stored grammar range, which replaces the key extra for column 111.
     */
    private var grammarStudyRange by LongPreference("study_grammar_setting", "fla02")
    /**
     * Stays 811 when dtype matches no branch below, so the bianxi page is loaded by default.
     */
    private var pageType = 811 //默认辨析
    private var webView: WelderexWebView? = null
    private var jsInterface: WordPageJsInterface? = null

    private var dtype: String? = null
    private var parentDtype: String? = null
    private var key: String? = null
    /**
     * Set only for column 112 and passed to every intercepted request; it is null for other
     * columns.
     */
    private var exampleUwids: JSONArray? = null

    override fun getLayoutId(): Int {
        // The same gtype 8221 also starts TimestampStudyTask at the end of initData.
        return if (WelderexAppEnvApi.getGtypeId() == 8221) {
            R.layout.activity_timestamp_webview
        } else {
            R.layout.activity_clean_webview
        }
    }

    override fun initData() {
        // For example, dtype "113" gives the daily_match title and page type 814, which later
        // selects lanmu/dp/word.html. An unmatched dtype leaves the layout's title and page type
        // 811.
        when (dtype) {
            "104" -> {
                tv_toolbar_title.text = getString(R.string.daily_bianxi)
                pageType = 811
            }
            "111" -> {
                tv_toolbar_title.text = getString(R.string.daily_grammar)
                pageType = 815
            }
            "112" -> {
                tv_toolbar_title.text = getString(R.string.daily_word)
                pageType = 821
            }
            "113" -> {
                tv_toolbar_title.text = getString(R.string.daily_match)
                pageType = 814
            }
            "115" -> {
                tv_toolbar_title.text = getString(R.string.daily_authentic_expression)
                pageType = 813
            }
        }
        // Built from the title text set above, so it must come after the when.
        pageName = "app_41_${tv_toolbar_title.text}"
        // Column 112 hides the menu button, and onClick checks the same case again.
        if (dtype == "112") {
            iv_toolbar_right1.visibility = View.GONE
        } else {
            iv_toolbar_right1.visibility = View.VISIBLE
            iv_toolbar_right1.setImageResource(R.drawable.ic_menu_black_24dp)
        }
        iv_toolbar_right1.setOnClickListener(this)
        iv_toolbar_right2.visibility = View.VISIBLE
        iv_toolbar_right2.setImageResource(R.drawable.ic_setting)
        iv_toolbar_right2.setOnClickListener(this)

        launch(Dispatchers.Main) {
            var uwid: String? = null
            withContext(Dispatchers.IO) {
                // A target word id from the extra takes priority. A missing or empty id falls
                // through to today's recommendation.
                intent.getStringExtra("extra_target_uwid")?.let {  //指定单词
                    uwid = it
                }
                //栏目今日推荐
                if (uwid.isNullOrEmpty()) {
                    uwid = studyViewModel.getTodayRecommendUwid(dtype, parentDtype, key)
                }
                //例句uwid
                if (dtype == "112") {
                    // Reads the stored record under the ".bianxi" suffix. If the JSON has no
                    // exampleUwid array, optJSONArray leaves exampleUwids null.
                    studyViewModel.getCikuDataByUwid(uwid, ".bianxi")?.let {
                        exampleUwids = JSONObject(it).optJSONArray("exampleUwid")
                    }
                }
            }
            WelderexLogApi.info(logTag(), "initData() dtype = $dtype uwid = $uwid")

            // Hands the resolved id to the page view model, whose uwidChanges observer below
            // triggers the data load.
            wordPageViewModel.uwid = uwid
            //获取uwid数据
            studyViewModel.pageDataBos.observe(currentActivity!!, Observer {
                // Column data arrives as a BianxiWordInfo, and only its h field is sent to the
                // page as a string.
                jsInterface?.let { jsInter -> jsInter.onGetPageDataSuccess((it as BianxiWordInfo).h.toString()) }
            })
            studyViewModel.wordPageDataBos.observe(currentActivity!!, Observer {
                jsInterface?.onGetPageDataSuccess(it as String)
            })
            //uwid变化时，加载数据
            wordPageViewModel.uwidChanges.observe(currentActivity!!, Observer {

                // This uses the value the LiveData emits, so each change loads the new word.
                if (dtype == "112") {
                    // A null id is passed on as an empty string.
                    studyViewModel.loadDailyWordByUwid(uwid = it ?: "")
                } else {
                    studyViewModel.loadWordDataByUwid(uwid = it ?: "")
                }
            })
            // Loading flags are raised before the page URL is loaded.
            studyViewModel.pageLoadingStatus.value = true
            appState?.loadingStatus?.value = true

            val pageUrl = if (pageType == 811) {
                "lanmu/bx/word.html"
            } else if (pageType == 813) {
                "lanmu/ddbd/word.html"
            } else if (pageType == 814) {
                "lanmu/dp/word.html"
            } else if (pageType == 815) {
                "lanmu/yfjj/word.html"
            } else if (pageType == 821) {
                "lanmu/xc/word.html"
            } else {
                "lanmu/bx/word.html"
            }
            // The page is addressed under localhost, and its requests are served through
            // onRequest.
            webView?.loadUrl("https://localhost/$pageUrl")
            //添加学习历史
            WelderexLogApi.info(logTag(), "addStudyHistory() dtype = ${if (parentDtype.isNullOrEmpty()) dtype else parentDtype}  uwid = $uwid")
            // History is recorded under the parent column when one is given, otherwise under
            // dtype.
            studyViewModel.addStudyHistory(if (parentDtype.isNullOrEmpty()) dtype else parentDtype, uwid)
            //8221 类型在IO线程运行附加任务
            if (WelderexAppEnvApi.getGtypeId() == 8221) {
                this@DailyStudyWebActivity.launch(Dispatchers.IO, block = TimestampStudyTask(uwid, dtype, this@DailyStudyWebActivity, null))
            }
        }
    }

    override fun initView() = initWebView()

    fun initWebView() {
        // Extras are read here rather than in initData, which depends on dtype, key and
        // parentDtype being set.
        dtype = intent.getStringExtra("extra_dtype")
        key = intent.getStringExtra("extra_key")
        parentDtype = intent.getStringExtra("extra_parent_dtype")
        if (dtype == "111") {
            //语法栏目根据设置来显示语法范围
            key = grammarStudyRange.toString()
            // The dialog opens only on the first grammar visit, because the flag is then persisted
            // as true.
            if (grammarSetting == false) {
                DialogHelper.showStudyWebSetting(this, dtype)
                grammarSetting = true
            }
        }
        //记录该栏目已访问及访问时间
        AppStorage.putString("wys_lwddgjyycd_8027", "home_daily_study_item_${dtype}", true.toString())
        AppStorage.putString("wys_lwddgjyycd_8027", "home_daily_study_item_time_${dtype}", WelderexAppEnvApi.getServertime()?.toString() ?: "")
        //========webView相关=========
        jsInterface = WordPageJsInterface(wordPageViewModel, this).also {
            it.setBaseViewModel(wordPageViewModel)
        }
        // Built with the application context. Any existing children of the container are removed
        // before it is added.
        webView = WelderexWebView(BaseApplication.getInstance(), jsInterface!!, this)
        webview_content.removeAllViews()
        webview_content.addView(webView)
        // The cast requires the container to be a FrameLayout, and addView has already given the
        // view its layout params.
        val params = webView?.layoutParams as FrameLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        webView!!.layoutParams = params
        jsInterface?.setWebView(webView)
    }

    override fun onPageStarted(url: String?) {
    }

    override fun onRequest(url: String?): InputStream? {
        // Every page request is answered by the page view model, using the example ids loaded for
        // column 112.
        return wordPageViewModel.interceptRequest(url, exampleUwids, null)
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_toolbar_right1 -> {
                if (dtype != "112") {
                    //单词今日推荐 无此按钮
                    startActivity(Intent(currentActivity, FuluStudyActivity::class.java).apply {
                        // Opens the appendix study screen keyed by the parent column when present,
                        // otherwise by dtype.
                        putExtra("extra_fulu_key", if (parentDtype.isNullOrEmpty()) dtype else parentDtype)
                    })
                }
            }
            // Reopens the same settings dialog that the grammar column shows on its first visit.
            R.id.iv_toolbar_right2 -> DialogHelper.showStudyWebSetting(this, dtype)
            else -> {}
        }
    }

}
