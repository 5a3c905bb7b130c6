/*
 * Shows one image full-screen with zoom and can save it to the gallery. initData reads the image
 * URL and options from the intent, reuses a file already in the app's "image/" storage or
 * downloads it there on the IO dispatcher, and then loads the local file into the zoomable view on
 * the main thread. initView sets up the black status bar and the close listeners, and starts the
 * view fully transparent. Long-press saving is wired only when the intent enables it; the saving
 * flag lets at most one save run at a time.
 */
package com.welderex.lib.lesson.repo.media

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.davemorrissey.labs.subscaleview.ImageSource
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import welderex.hub.StatusBarUtils
import com.welderex.lib.lesson.databinding.ActivityImageZoomShowBinding
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ColorRes2
import welderex.hub.HubUtils
import welderex.hub.ImageEventListener
import welderex.hub.ImageSaver
import welderex.hub.ImageZoomCloseListener
import welderex.hub.LessonStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageZoomShowActivity : AppBaseViewBindingActivity<ActivityImageZoomShowBinding>() {

    /**
     * Null when the intent has no image extra; then nothing is loaded and saveImageToGallery
     * returns at once.
     */
    private var imageUrl: String? = null
    private var enableLongPressSave: Boolean = false
    private var saveName: String? = null
    /**
     * Set before a save coroutine starts and cleared after its IO work ends; both happen on the
     * main thread, so no lock is needed.
     */
    private var saving: Boolean = false

    private val minScale = 0.7f
    private val midScale = 1.3f
    private val maxScale = 3.0f

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onDestroy() {
        // Frees the view's decoded image data before the activity is torn down.
        binding.imageView.recycle()
        super.onDestroy()
    }

    override fun initData() {
        imageUrl = intent.getStringExtra("app_extra_images")
        enableLongPressSave = intent.getBooleanExtra("app_extra_enable_long_press_save", false)
        saveName = intent.getStringExtra("app_extra_save_name")

        WelderexLogApi.nLog("initData imageUrl: $imageUrl, enableLongPressSave=$enableLongPressSave")

        if (enableLongPressSave) {
            binding.imageView.setOnLongClickListener(LongPressSaveListener(this))
        }
        imageUrl?.let { imagePath ->
            lifecycleScope.launch {
                val localPath = withContext(Dispatchers.IO) {
                    // The cache key is just the file name from the URL, so two URLs ending in the
                    // same name share one local file.
                    val loadPath = HubUtils.concatTwo(
                        WelderexAppFileApi.getFileStoragePath("image/").orEmpty(),
                        WelderexAppFileApi.getFileName(imagePath).orEmpty()
                    )
                    // 判断是否存在
                    if (WelderexAppFileApi.isFileExist(loadPath)) {
                        loadPath
                    } else {
                        // Its result becomes localPath and may be null, so the check below guards
                        // it.
                        WelderexAppRequestApi.downloadFileRequest(imagePath, loadPath)
                    }
                }
                // Checks the file again because a download can return a path without having
                // written the file; in that case nothing is shown.
                if (localPath != null && WelderexAppFileApi.isFileExist(localPath)) {
                    binding.imageView.setImage(ImageSource.uri(localPath))
                }
            }
        }
    }

    override fun initView() {
        StatusBarUtils.setColor(
            this,
            ContextCompat.getColor(this, ColorRes2.base_black)
        )
        binding.closeButton.setOnClickListener(ImageZoomCloseListener(this, 0))
        binding.actionButton.setOnClickListener(ImageZoomCloseListener(this, 1))
        binding.imageView.setOnClickListener(ImageZoomCloseListener(this, 2))
        binding.imageView.alpha = 0f
        binding.imageView.setMinimumScaleType(3)
        binding.imageView.setOnImageEventListener(ImageEventListener(this))
    }

    fun saveImageToGallery() {
        val url = imageUrl ?: return
        // A second long press during a running save is ignored rather than queued.
        if (saving) return
        saving = true

        lifecycleScope.launch {
            val success = withContext(Dispatchers.IO) {
                try {
                    ImageSaver.saveImage(this@ImageZoomShowActivity, url, saveName)
                } catch (t: Throwable) {
                    WelderexLogApi.exception("ImageZoomShowActivity.saveImageToGallery", t)
                    false
                }
            }
            saving = false

            WelderexAppUiApi.showToast(
                if (success == true) LessonStrings.lesson_study_material_save_success
                else LessonStrings.lesson_study_material_save_failed
            )
        }
    }
}
