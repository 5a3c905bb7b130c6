/*
 * Lists the user's grading-assessment records and opens a chosen record's report in
 * WebShowActivity. The list reloads on every resume, and each load first checks the login uid. The
 * accountOpened flag links two resumes in a row: the account flow opens once, and the page closes
 * if the user comes back still logged out. Both repository calls run on Dispatchers.IO inside
 * lifecycleScope with a loading dialog around them, and their results are applied on the main
 * thread.
 */
package cn.telleto.android.digitize.module.exam.activity

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.exam.repo.LwGradingAssessmentRepository
import cn.telleto.android.digitize.module.set.ui.WebShowActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.GradingAssessmentRecord
import welderex.hub.HubUtils
import welderex.hub.ScoreReportAdapter
import welderex.hub.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 评分报告列表页
 */
class LwGradingAssessmentListActivity : BaseActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: android.widget.TextView
    private lateinit var adapter: ScoreReportAdapter

    /**
     * Holds the last successful list; it is replaced only when a load returns code 1 and is kept
     * unchanged when a load fails.
     */
    private var reportItems: List<GradingAssessmentRecord> = emptyList()

    /**
     * True only from opening the account flow until the next load that sees a logged-in uid, which
     * resets it to false.
     */
    private var accountOpened = false

    override fun getLayoutId(): Int {
        return R.layout.activity_lw_grading_assessment_list
    }

    override fun initView() {
        ScreenUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_background_default))

        val tvTitle = findViewById<TextView>(R.id.tv_toolbar_title)
        tvTitle.text = getString(R.string.lw_grading_assessment_title)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }

        recyclerView = findViewById(R.id.recycler_view)
        emptyView = findViewById(R.id.tv_empty)

        // A null examId becomes an empty string and is treated like a blank one, so it shows the
        // tip toast and sends no request.
        adapter = ScoreReportAdapter { record ->
            val examId = record.examId ?: ""
            if (examId.isBlank()) {
                showToast(getString(R.string.tip_no_login))
            } else {
                // 请求报告URL并跳转
                lifecycleScope.launch {
                    showLoading(R.string.loading, false)
                    val result = withContext(Dispatchers.IO) {
                        LwGradingAssessmentRepository.requestReportUrl(examId)
                    }
                    hideLoading()
                    // Navigates only on code 1 with a non-blank URL, so the String cast below
                    // holds; otherwise the server message is shown, or the fallback tip if the
                    // message is null.
                    if (result.code == 1 && !result.data.isNullOrBlank()) {
                        val intent = android.content.Intent(
                            this@LwGradingAssessmentListActivity,
                            WebShowActivity::class.java
                        )
                        intent.putExtra("extra_show_url", result.data as String)
                        intent.putExtra("extra_show_title", getString(R.string.lw_grading_assessment_title))
                        intent.putExtra("extra_close_mode", "1")
                        startActivity(intent)
                    } else {
                        showToast(result.message ?: getString(R.string.tip_no_login))
                    }
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        loadReportList()
    }

    /**
     * Repeats the full load, login check included, so a retry while logged out after the account
     * flow was opened finishes the page.
     */
    fun onRetry() {
        loadReportList()
    }

    /** Closes this page (the toolbar's back), as the other pages' dismissPage does. */
    fun dismissPage() = closePage()

    /**
     * Uses the lateinit views and adapter that initView assigns, so it must not run before
     * initView.
     */
    private fun loadReportList() {
        val loggedId = WelderexAppAccountApi.getCurrentLoginUserUid()
        // A blank uid or "0" counts as logged out, so this opens the account flow and skips the
        // request; onResume then reloads once the user returns, and closes the page if still logged out.
        if (loggedId.isBlank() || loggedId == "0") {
            // Example: the first resume while logged out sets the flag and opens the account flow.
            // Returning without logging in resumes with the flag true, so the page finishes.
            if (accountOpened) {
                finish()
                return
            }
            accountOpened = true
            ApplicationHolder.get()
            BaseApplication.openAccount(this, null, null, null)
            return
        }
        accountOpened = false
        lifecycleScope.launch {
            showLoading(R.string.loading, false)
            val result = withContext(Dispatchers.IO) {
                LwGradingAssessmentRepository.requestReportList()
            }
            hideLoading()
            if (result.code == 1) {
                reportItems = result.data?.items ?: emptyList()
                // Refills the adapter's own list in place rather than handing it a new one, then
                // redraws every row.
                val items = adapter.items
                items.clear()
                items.addAll(reportItems)
                adapter.notifyDataSetChanged()
                // An empty or null items list shows the empty view in place of the list.
                if (reportItems.isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                } else {
                    emptyView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                }
            } else {
                // On failure the rows and visibility from the previous load stay on screen; only a
                // log line and a toast are produced.
                HubUtils.logErrorConcat(WelderexLogApi, "loadReportList failed msg=", result.message.toString(), logTag())
                showToast(result.message ?: getString(R.string.tip_no_login))
            }
        }
    }
}
