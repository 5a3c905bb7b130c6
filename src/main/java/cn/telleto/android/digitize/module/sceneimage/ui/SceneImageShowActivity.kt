/*
 * Shows one scene image full-screen and zoomable, read from the app's "image/" directory or
 * downloaded and saved there first. loadIntentExtras reads the word uwid, file name and list
 * position from an Intent, refuses names that resolve outside that directory, then starts a
 * coroutine that clears the previous bitmap and state and hands the file path to showImage.
 * showImage decodes the file on the IO dispatcher, sets the zoom levels and puts the bitmap on
 * image_content. The loaded bitmap is shared state: it is recycled before each reload and in
 * onDestroy. Each user interaction restarts a 500 ms timer that runs HideControlsRunnable.
 */
package cn.telleto.android.digitize.module.sceneimage.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.pojo.SceneImageRectInfo
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BaseBindingAdapter2
import welderex.hub.BindingConfig
import welderex.hub.BitmapUtils
import welderex.hub.FileUtils
import welderex.hub.GsonFactory
import welderex.hub.OutsideTapListener
import welderex.hub.PhotoLongTapHandler
import welderex.hub.PhotoTapHandler
import welderex.hub.PreferenceProperty
import welderex.hub.ScaleChangeListener
import welderex.hub.SceneImageDragListener
import cn.telleto.android.digitize.module.sceneimage.vm.SceneImageViewModel
import welderex.hub.SceneWordBindingAdapter
import welderex.hub.ServerUrls
import welderex.hub.ShowControlsTask
import welderex.hub.SearchSuggestViewModel
import kotlinx.android.synthetic.main.activity_scene_image_show.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class SceneImageShowActivity : BaseBindingActivity() {

    /**
     * Runs 500 ms after the last user interaction: posts null to the binding's hideControlsEvent
     * and hides the loading row.
     */
    private inner class HideControlsRunnable : Runnable {
        override fun run() {
            binding.hideControlsEvent.postValue(null)
            hideLoading()
        }
    }

    /** The binding's click variable: the page its views act on. */
    inner class BindingExtras {
        val activity: SceneImageShowActivity get() = this@SceneImageShowActivity
    }

    /**
     * The word uwid is handed to this view model on every load. It is separate from the
     * SceneImageViewModel held in binding.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SearchSuggestViewModel::class.java) }

    private var wordUwid: String? = null
    private var fileName: String? = null

    var bitmap: Bitmap? = null
    var rectInfo: SceneImageRectInfo? = null

    /**
     * default minimum scale
     */
    private var minScale = 0.7f

    /**
     * default middle scale
     */
    private var midScale = 0.9f

    /**
     * default maximum scale
     */
    private var maxScale = 1.5f

    /**
     * default super maximum scale
     */
    private var superMaxScale = 2f
    /**
     * Stays -1 when the extra is absent. It only feeds the transition name, so position 3 gives
     * "scene_image_name3" and a missing extra gives "scene_image_name-1".
     */
    private var listPosition = -1

    val binding: SceneImageViewModel by lazy { getViewModel(SceneImageViewModel::class.java) }

    private val cache by lazy { GsonFactory.create() }
    private val wordMap by lazy { HashMap<String, Any>() }

    private val adapter by lazy { SceneWordBindingAdapter(this, R.layout.layout_scene_img_def) }

    /**
     * Kept in preferences, so the count outlives the activity. It is incremented only after a
     * successful download, not when the file is already on disk.
     */
    private var visitTime: Int by PreferenceProperty("081", 0)

    /**
     * Registers BindingExtras and the word adapter as layout variables under the two ids given,
     * next to the binding view model.
     */
    override fun getBindingConfig(): BindingConfig? = BindingConfig(R.layout.activity_scene_image_show, binding)
        .apply {
            this.addBindingParam(13, BindingExtras())
            this.addBindingParam(2, adapter)
        }

    override fun setListeners() {
        iv_close.isVisible = true
        iv_close.setOnClickListener {
            finish()
        }
        iv_list.setOnClickListener {
            onBackPressed()
        }

        // full screen view click event
        image_content.setOnPhotoTapListener(PhotoTapHandler(this))

        // full screen view long click event
        image_content.setOnPhotoLongTapListener(PhotoLongTapHandler(this))

        image_content.setOnScaleChangeListener(ScaleChangeListener(this))

        image_content.setOnDragListener(SceneImageDragListener(this))

        image_content.setOnOutsidePhotoTapListener(OutsideTapListener(this))

        // Only rows holding a WordSubItem react to a click. Any other item type is ignored.
        adapter.itemClickListener = object : BaseBindingAdapter2.ItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // The list holds the selected word box's words.
                (adapter.items?.get(position) as? SceneImageRectInfo.WordSubItem)?.let {
                    openWordByUwid(it.uwid, false)
                }
            }
        }
    }

    private val hideControlsTask = HideControlsRunnable()

    /** The loading row of the included layout_loading and its text. */
    private val ll_loading: View get() = findViewById(R.id.ll_loading)
    private val tv_loading: android.widget.TextView get() = findViewById(R.id.tv_loading)

    /**
     * Removing the pending task before posting it again keeps at most one queued. Every touch
     * pushes the hide back another 500 ms.
     */
    override fun onUserInteraction() {
        image_content.removeCallbacks(hideControlsTask)
        image_content.postDelayed(hideControlsTask, 500)
    }

    override fun initData() {
        loadIntentExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadIntentExtras(intent)
    }

    /**
     * Entry point from initData, from onNewIntent and from the reload button. A null intent leaves
     * the name and uwid null, so the page finishes.
     */
    fun loadIntentExtras(intent: Intent?) {
        wordUwid = intent?.getStringExtra("extra_word_uwid")
        fileName = intent?.getStringExtra("extra_file_name")
        listPosition =
            intent?.getIntExtra("extra_list_position", -1) ?: -1

        // bind transition animation identifier
        image_content.transitionName = "scene_image_name$listPosition"

        // A missing name or uwid, or a name such as "../x.png" that escapes the image directory,
        // closes the page with the fade and scale animations instead of loading.
        if (fileName.isNullOrEmpty() || wordUwid.isNullOrEmpty() || !isInImageDir(fileName ?: "")) {
            finishPage()
            overridePendingTransition(R.anim.fade_in, R.anim.scale_exit)
            return
        }

        launch {
            showLoading()
            supportStartPostponedEnterTransition()
            viewModel.uwid = wordUwid
            // Clears the bitmap, box info and word map from any earlier load, so a new intent
            // starts from an empty view.
            BitmapUtils.recycleBitmap(bitmap)
            bitmap = null
            rectInfo = null
            wordMap.clear()
            image_content.setImageBitmap(null)

            // The file name is appended to the directory path as it is. For "a.jpg" the image is
            // looked up at the image directory path followed by "a.jpg".
            val imagePath = "${FileUtils.getFilePathIn(BaseApplication.getContext(), "image/")}${fileName}"
            WelderexLogApi.nLog("initData imagePath: $imagePath")

            // On a cache hit the image is shown straight away. No download happens, visitTime is
            // not incremented and no ShowControlsTask is posted.
            if (FileUtils.fileExists(imagePath)) {
                tv_reload.isVisible = false
                showImage(imagePath)

                hideLoading()

                return@launch
            }

            // Downloads on the IO dispatcher. A null result takes the failure path, whose reload
            // button reruns this method with the same intent.
            val bytes = async(Dispatchers.IO) { NetworkRepository.requests.downloadBytes(ServerUrls.UrlBuilder.buildImageUrl(fileName.orEmpty())) }.await()
            if (bytes == null) {
                showToast(getString(R.string.image_load_fail))
                ll_loading.isVisible = false
                tv_reload.isVisible = true
                tv_reload.setOnClickListener { loadIntentExtras(intent) }
                hideLoading()
                return@launch
            }

            // The bytes are saved before they are shown, so the next open of this file name takes
            // the cache-hit branch.
            FileUtils.writeBytesToFile(imagePath, bytes)

            tv_reload.isVisible = false
            showImage(imagePath)

            // Exceptions from the preference write or the post are logged and do not stop the
            // load. The ShowControlsTask runs 5000 ms later on the decor view.
            try {
                ++visitTime

                window?.decorView?.postDelayed(
                    ShowControlsTask(
                        this@SceneImageShowActivity
                    ), 5000L)
            } catch (e: Exception) {
                WelderexLogApi.exception(tag(), e)
            }

            hideLoading()
        }
    }

    /**
     * Both paths are made canonical before the comparison, so ".." parts and links are resolved.
     * Adding the separator means neither the directory itself nor a sibling such as "image2/x"
     * matches. An IOException counts as outside.
     */
    private fun isInImageDir(name: String): Boolean = try {
        val baseDir = File(FileUtils.getFilePathIn(BaseApplication.getContext(), "image/")).canonicalFile
        File(baseDir, name).canonicalFile.path.startsWith(baseDir.path + File.separator)
    } catch (e: IOException) {
        false
    }

    /**
     * Suspends while decoding. decodeFile returns null for an unreadable file, and in that case
     * the view is not given a bitmap.
     */
    suspend fun showImage(path: String) {
        showLoading()
        // decode the image off the main thread
        withContext(Dispatchers.IO) {
            bitmap = BitmapFactory.decodeFile(path)
        }

        // With the values set in this class (0.7 below 1.5) this check passes. It only closes the
        // page if the scale fields are changed so that the minimum reaches the maximum.
        if (minScale >= maxScale) {
            supportFinishAfterTransition()
            return
        }

        image_content.setZoomTransitionDuration(400)
        image_content.setZoomInterpolator(AccelerateDecelerateInterpolator())
        image_content.setScaleLevels(
            minScale,
            midScale,
            maxScale,
            superMaxScale
        )

        val current = bitmap
        if (current != null && !current.isRecycled) {
            image_content.setImageBitmap(bitmap)

            // Started again after layout so the shared-element transition sees the new image. The
            // unconditional call at the end still starts it when decoding failed.
            image_content.post { supportStartPostponedEnterTransition() }
        }

        hideLoading()

        supportStartPostponedEnterTransition()
    }

    override fun hideLoading() {
        super.hideLoading()
        ll_loading.isVisible = false
    }

    /**
     * Clears any previous loading text before showing the row.
     */
    fun showLoading() {
        tv_loading.text = null
        ll_loading.isVisible = true
    }

    override fun onBackPressed() {
        supportFinishAfterTransition()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        WelderexLogApi.error(tag(), "onConfigurationChanged()")

        // Rebuilds the same path as loadIntentExtras and shows the file again from disk.
        val imagePath = FileUtils.getFilePathIn(BaseApplication.getContext(), "image/") + fileName

        launch {
            showImage(imagePath)
        }

        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycled after super.onDestroy, as the last use of the decoded image.
        BitmapUtils.recycleBitmap(bitmap)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Only the uwid and the file name are saved. The list position and the bitmap are rebuilt from
     * other sources.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        WelderexLogApi.error(tag(), "onSaveInstanceState()")
        outState.putString("extra_word_uwid", wordUwid)
        outState.putString("extra_file_name", fileName)
        hideLoading()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        WelderexLogApi.error(tag(), "onRestoreInstanceState()")

        // Restores the fields only. No reload is started here.
        wordUwid = savedInstanceState.getString("extra_word_uwid")
        fileName = savedInstanceState.getString("extra_file_name")

        hideLoading()
    }
}
