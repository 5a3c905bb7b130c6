/*
 * Shows the grading assessment page: a WebView with a notice page on top and, below it, one of
 * three button layouts chosen from the user's latest assessment report. initViews binds the views
 * and sends logged-out users to the account screen, closing this page; otherwise it builds the
 * WebView and the click handlers. loadData and onResume call refreshState, which fetches the
 * latest report off the main thread, stores it in reassessAllowed, countdownValue and
 * assessmentId, then calls updateViews to pick the layout. startAssessment works out a grade phase
 * from the user's tag data, asks the repository for an entry URL and opens it in WebShowActivity.
 * onDestroy detaches and destroys the WebView.
 */
package cn.telleto.android.digitize.module.exam.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.exam.repo.LwGradingAssessmentRepository
import cn.telleto.android.digitize.module.set.ui.WebShowActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.GradingLatestResult
import welderex.hub.ScreenUtils
import welderex.hub.HubUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 分级测评页。
 *
 * 根据是否有测评以及是否允许重新测评显示三态布局：
 * - 未测：单个主按钮（开始测评）
 * - 已测且不可重测：倒计时 + 主按钮（查看报告）
 * - 已测且可重测：查看报告、重测两个按钮
 */
class LwGradingAssessmentActivity : BaseActivity() {

    /** Log tag of this page (Activity.TAG is private to the platform class). */
    private companion object { const val TAG = "LwGradingAssessmentActivity" }

    /**
     * Stays null when the page closes early for a logged-out user, so onDestroy reaches it only
     * through safe calls.
     */
    private var webView: WebView? = null
    private var webContainer: FrameLayout? = null
    private lateinit var countdownContainer: LinearLayout
    private lateinit var countdownBadge: TextView
    private lateinit var primaryContainer: FrameLayout
    private lateinit var primaryButton: MaterialButton
    private lateinit var viewReportButton: MaterialButton
    private lateinit var reassessButton: MaterialButton
    private lateinit var dualActionsContainer: LinearLayout

    // 接口返回的最近报告状态
    private var reassessAllowed: Boolean = true
    /**
     * Days left before a reassessment is possible. The countdown badge shows it only in the
     * restricted layout, and it resets to 0 when there is no report or the request fails.
     */
    private var countdownValue: Int = 0
    /**
     * Exam id of the latest record. A non-blank value is what counts as having an assessment, both
     * in updateViews and in the primary button handler.
     */
    private var assessmentId: String? = null
    /**
     * Set true only after the first latest-report request finishes, so onResume leaves the first
     * load to loadData and refreshes on every later return to the page.
     */
    private var loaded = false

    override fun getLayoutResId(): Int = R.layout.activity_lw_grading_assessment

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        webContainer = findViewById(R.id.web_container)
        countdownContainer = findViewById(R.id.tv_countdown)
        countdownBadge = findViewById(R.id.tv_countdown_badge)
        primaryContainer = findViewById(R.id.fl_primary_container)
        primaryButton = findViewById(R.id.btn_primary_action)
        viewReportButton = findViewById(R.id.btn_view_report)
        reassessButton = findViewById(R.id.btn_reassess)
        dualActionsContainer = findViewById(R.id.ll_dual_actions)

        // A logged-out user goes to the account screen with an intent that reopens this page. This
        // instance then closes before the WebView or any listeners are set up.
        if (!WelderexAppAccountApi.isLogin()) {
            // 未登录时跳转登录
            ApplicationHolder.getApplication().openAccount(this, null, null, Intent(this, LwGradingAssessmentActivity::class.java))
            closePage()
            return
        }
        // 设置状态栏颜色
        ScreenUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_background_default))
        findViewById<TextView>(R.id.tv_toolbar_title).text =
            getString(R.string.lw_grading_assessment_title)

        // JavaScript and DOM storage are enabled for the loaded page. Wide viewport plus overview
        // mode fit the page to the screen width, and the zoom controls stay off.
        val web = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            setBackgroundColor(Color.WHITE)
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        webView = web
        // Clears the container so that it holds only this WebView, which fills it in both
        // directions.
        webContainer?.removeAllViews()
        webContainer?.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }

        // With no assessment id, the primary button starts an assessment. Once an id exists, it
        // shows the no-report toast, the same as viewReportButton.
        primaryButton.setOnClickListener {
            if (assessmentId.isNullOrBlank()) {
                startAssessment()
            } else {
                showToast("暂无报告")
            }
        }
        viewReportButton.setOnClickListener {
            showToast("暂无报告")
        }
        // Reassessing goes through the same start path as a first assessment.
        reassessButton.setOnClickListener {
            startAssessment()
        }

        web.loadUrl("https://s.portal.example/notice/lwgradingassessment.php")
    }

    override fun onResume() {
        super.onResume()
        // 加载过一次后每次回到本页都刷新状态（比如刚完成测评）
        if (loaded) {
            refreshState()
        }
    }

    override fun loadData() = onReload()

    /**
     * Skips the refresh when the activity is already finishing.
     */
    fun onReload() {
        if (isFinishing) return
        refreshState()
    }

    /**
     * Treats a blank uid or "0" as no logged-in user and returns null.
     */
    private fun getCurrentUserUid(): String? = WelderexAppAccountApi.getCurrentLoginUserUid().takeIf { it.isNotBlank() && it != "0" }

    private fun refreshState() {
        // Without a user no request is made. The state resets to the not-assessed defaults, so the
        // start button shows.
        getCurrentUserUid() ?: run {
            reassessAllowed = true
            countdownValue = 0
            assessmentId = null
            updateViews()
            return
        }
        lifecycleScope.launch {
            showLoading(R.string.loading, false)
            val result = withContext(Dispatchers.IO) {
                LwGradingAssessmentRepository.requestLatestReport()
            }
            hideLoading()
            // Marked after any completed request, whether it succeeded or failed.
            loaded = true
            // Codes 1 and 2 both carry report state. Null data means no assessment, so
            // reassessment is allowed with no countdown and no id. Any other code is logged and
            // resets the state to the same defaults.
            if (result.code == 1 || result.code == 2) {
                val r = result.data as GradingLatestResult?
                reassessAllowed = r == null || r.canAssess
                countdownValue = r?.remainingDays ?: 0
                assessmentId = r?.record?.examId
                updateViews()
            } else {
                HubUtils.logErrorConcat(WelderexLogApi, "refreshLatestState failed msg=", result.message.toString(), TAG)
                reassessAllowed = true
                countdownValue = 0
                assessmentId = null
                updateViews()
            }
        }
    }

    /**
     * 按测评状态切换三态布局。
     */
    private fun updateViews() {
        // There are three cases. With no id, only the primary container shows, with the start
        // label. With an id and reassessment not allowed, the countdown and the primary button
        // show, with the view-report label. With an id and reassessment allowed, only the
        // two-button row shows.
        val hasAssessment = !assessmentId.isNullOrBlank()
        val restricted = hasAssessment && !reassessAllowed
        val allowed = hasAssessment && reassessAllowed

        countdownContainer.visibility = if (restricted) View.VISIBLE else View.GONE
        primaryContainer.visibility = if (allowed) View.GONE else View.VISIBLE
        dualActionsContainer.visibility = if (allowed) View.VISIBLE else View.GONE

        if (restricted) {
            countdownBadge.text = countdownValue.toString()
            primaryButton.setText(R.string.lw_grading_assessment_view_report)
        } else {
            // Here a true hasAssessment means the allowed layout, where the primary container is
            // hidden. So this label is only visible when there is no assessment.
            primaryButton.setText(if (hasAssessment) R.string.lw_grading_assessment_view_report else R.string.lw_grading_assessment_start)
        }
    }

    private fun startAssessment() {
        val uid = getCurrentUserUid()
        // A missing user opens the account screen with no return intent, and the method stops
        // there.
        if (uid.isNullOrBlank()) {
            ApplicationHolder.getApplication().openAccount(this, null, null, null)
            return
        }
        lifecycleScope.launch {
            showLoading(R.string.loading, false)
            try {
                val result = withContext(Dispatchers.IO) {
                    // 根据用户标签里的年级与身份换算测评年级：小学 1-6，初中 7-9
                    val info = runCatching {
                        Gson().fromJson(WelderexAppEnvApi.getUserTagData(), AppUserLabelInfo::class.java)
                    }.getOrNull()

                    var phase: Int? = null
                    if (info != null) {
                        val gradeStr = info.grade
                        var serial: Int? = null
                        if (gradeStr != null && gradeStr.isNotBlank()) {
                            // 先去掉“年级”“（上）”“上学期”等字样，尝试直接转成数字
                            val chn = gradeStr.replace("年级", "").replace("（上）", "").replace("（下）", "").replace("上学期", "").replace("下学期", "")
                            serial = chn.toIntOrNull()
                            // 转换不了数字时按汉字数字匹配
                            if (serial == null) {
                                // The branches are checked top to bottom and the first match wins.
                                // For example, "初二" does not parse as a number but contains "二",
                                // which gives 2.
                                serial = when {
                                    chn.contains("一") || chn.contains("初一") || chn.contains("高一") -> 1
                                    chn.contains("二") || chn.contains("初二") || chn.contains("高二") -> 2
                                    chn.contains("三") || chn.contains("初三") || chn.contains("高三") -> 3
                                    chn.contains("四") -> 4
                                    chn.contains("五") -> 5
                                    chn.contains("六") -> 6
                                    chn.contains("七") -> 7
                                    chn.contains("八") -> 8
                                    chn.contains("九") -> 9
                                    else -> null
                                }
                            }
                        }

                        // 再转换为 phase
                        if (serial != null) {
                            // For primary school, 1..6 is kept as-is. For junior school, 1..3 maps
                            // to 7..9 and 7..9 is kept, so 初中生 with "初二" gives 2 + 6 = 8. Any
                            // other role, or a serial out of range, leaves phase null.
                            if (info.role == "小学生" || info.schoolStage == "小学") {
                                if (serial in 1..6) phase = serial
                            } else if (info.role == "初中生" || info.schoolStage == "初中") {
                                if (serial in 1..3) {
                                    phase = serial + 6
                                } else if (serial in 7..9) {
                                    phase = serial
                                }
                            }
                        }
                    }

                    // Runs on the IO dispatcher together with the whole grade conversion above.
                    LwGradingAssessmentRepository.requestEnterUrl(phase)
                }
                // Only a code-1 result with non-blank string data opens the entry page.
                // WebShowActivity receives the URL, the page title and close mode "1".
                if (result.code == 1 && !(result.data as CharSequence?).isNullOrBlank()) {
                    val enterUrl = result.data as String
                    startActivity(Intent(this@LwGradingAssessmentActivity, WebShowActivity::class.java).apply {
                        putExtra("extra_show_url", enterUrl)
                        putExtra("extra_show_title", getString(R.string.lw_grading_assessment_title))
                        putExtra("extra_close_mode", "1")
                    })
                } else if (result.code == 2) {
                    // Code 2 reloads the latest-report state before showing the server message, so
                    // the layout matches the current report.
                    refreshState()
                    showToast(result.message)
                } else {
                    showToast(result.message)
                }
            } catch (e: Exception) {
                // Any exception from parsing, the request or launching the page is logged and its
                // message shown. The finally block hides the loading indicator on every path.
                WelderexLogApi.exception(TAG, e)
                showToast(e.message)
            } finally {
                hideLoading()
            }
        }
    }

    override fun onDestroy() {
        // The WebView is removed from its container before it is destroyed.
        webContainer?.removeAllViews()
        webView?.destroy()
        super.onDestroy()
    }
}
