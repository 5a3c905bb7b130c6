/*
 * Shows a lesson chapter's PDF. The chapter info in the intent gives a URL, whose MD5 hash names a
 * cache file. That file is downloaded on the IO dispatcher only if it is absent, then rendered
 * into the pdf view. parseIntent runs from initData and again from onNewIntent, so a later intent
 * replaces the shown document. localPath is the state shared by parseIntent, loadPdf and
 * onConfigurationChanged.
 */
package com.welderex.lib.lesson.repo.media

import android.content.Intent
import android.content.res.Configuration
import androidx.lifecycle.lifecycleScope
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.lib.lesson.R
import com.welderex.lib.lesson.api.LessonOpenHelper
import com.welderex.lib.lesson.databinding.ActivityLessonPdfShowBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.hide
import welderex.hub.show
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LessonPdfShowActivity : AppBaseViewBindingActivity<ActivityLessonPdfShowBinding>() {
    val TAG = "LessonPdfShowActivity"
    var localPath: String? = null

    fun parseIntent(intent: Intent?) {
        if (intent == null) return

        val serializableExtra = intent.getSerializableExtra(
            "key_lesson_info"
        )
        // A missing extra or one of another type gives null, and then nothing is recorded,
        // downloaded or shown.
        val baseInfo = serializableExtra as? LessonChapterInfo.BaseInfo
        val dtype = intent.getStringExtra("extra_dtype")


        /**
         * 业务处理
         * 1 URL下载PDF到本地
         * 2 加载本地文件显示
         */
        if (baseInfo?.data?.pdfurl != null) {
            LessonOpenHelper.recordChapterLearning(dtype, baseInfo)
            // Cleared before each new download so that a configuration change in the meantime does
            // not reload the previous chapter's file.
            localPath = null
            viewBinding.loadingView.show()
            lifecycleScope.launch {

                // The same URL always hashes to the same file name, so reopening a chapter reuses
                // its cached copy.
                val path =
                    WelderexAppFileApi.getFileStoragePath("cache/") +
                        WelderexAppStringApi.getMD5String(baseInfo.data?.pdfurl!!)
                WelderexLogApi.debug(TAG, "localPath= ${path} \n  url=${baseInfo.data?.pdfurl}")
                withContext(Dispatchers.IO) {
                    // cache to local path
                    if (!WelderexAppFileApi.isFileExist(path)) {
                        WelderexAppRequestApi.downloadFileRequest(
                            baseInfo.data?.pdfurl,
                            path
                        )
                    } else {
                        WelderexLogApi.nLog("${TAG} localPath= ${path}  本地已下载" )
                    }
                }
                // Set once the IO block ends, whether or not the download produced a file; loadPdf
                // checks the file itself.
                localPath = path

                loadPdf()
            }
        }
    }


    fun loadPdf() {
        // Null until the PDF download step has finished, so config changes before that do nothing.
        val path = localPath ?: return
        viewBinding.loadingView.hide()
        // A failed download leaves no file at the path, so this shows the network error toast
        // instead of rendering.
        if (WelderexAppFileApi.isFileExist(localPath))
            viewBinding.pdfView
                .fromFile(File(path))
                .enableAnnotationRendering(true)
                .load()
        else {
            WelderexLogApi.nLog("${TAG} localPath= ${localPath}  isFileExist 文件不存在" )
            WelderexAppUiApi.showToast(getString(R.string.prompt_network_error))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Renders the PDF again from localPath.
        loadPdf()
    }

    override val contentLayout: Int
        get() = R.layout.activity_lesson_pdf_show


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    override fun initData() {
        parseIntent(intent)
    }

    override fun initListener() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
    }
}
