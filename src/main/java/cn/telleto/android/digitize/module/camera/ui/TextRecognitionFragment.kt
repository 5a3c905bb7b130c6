// The camera word-lookup screen (class missing from the tree): hold the button over a word, release to read it.
package cn.telleto.android.digitize.module.camera.ui

import android.graphics.Color
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.widgets.tablayout.SegmentTabLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.launch
import welderex.hub.DictOcrCoroutine
import welderex.hub.PressTouchListener
import welderex.hub.TesseractEngine
import welderex.hub.WordShowView2

/**
 * Shows the camera preview with a target mark. While the press button is held (PressTouchListener
 * mode 0) preview frames are kept; on release the last one is read by [DictOcrCoroutine] and the
 * words found are listed in [wordShowView].
 */
class TextRecognitionFragment : BaseFragment(), SurfaceHolder.Callback, Camera.PreviewCallback {

    /** Time of the last accepted press; PressTouchListener swallows presses within 1000 ms of it. */
    var lastPressTime = 0L
    var isPressing = false

    /** Preview frames received during the current press. */
    var pressCount = 0

    /** Misses in a row; DictOcrCoroutine raises it on a miss and resets it on a hit. */
    var failCount = 0

    /** The hint shown over the preview until the first press. */
    var overlayView: View? = null
    var wordShowView: WordShowView2? = null

    /** Size of the NV21 preview frames and the part of them that is read (around the target mark). */
    var previewWidth = 640
    var previewHeight = 480
    var previewRect = Rect()

    private var camera: Camera? = null
    private var lastFrame: ByteArray? = null
    private var tipView: TextView? = null
    private var flashOn = false

    @get:JvmName("tesseractEngineValue")
    private val tesseractEngine: TesseractEngine by lazy { getFragmentViewModel(TesseractEngine::class.java) }

    fun getTesseractEngine(): TesseractEngine = tesseractEngine

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val surface = SurfaceView(context)
        surface.holder.addCallback(this)
        root.addView(surface)

        root.addView(TextView(context).apply {
            id = R.id.tv_target
            text = "+"
            textSize = 32f
            setTextColor(resolveColor(R.color.theme_color))
            visibility = View.GONE
        }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))

        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        bar.addView(ImageView(context).apply {
            id = R.id.iv_back
            setImageResource(R.drawable.ic_back)
            setOnClickListener { exitPage() }
        })
        bar.addView(SegmentTabLayout(context).apply { id = R.id.iv_english_switch }, LinearLayout.LayoutParams(0, -2, 1f))
        bar.addView(ImageView(context).apply {
            id = R.id.iv_english_flash
            setImageResource(android.R.drawable.ic_menu_view)
            setOnClickListener { toggleFlash() }
        })
        root.addView(bar, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))

        tipView = TextView(context).apply { setTextColor(Color.WHITE); visibility = View.GONE }
        root.addView(tipView, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM).apply { bottomMargin = 320 })

        overlayView = TextView(context).apply {
            text = getString(R.string.ocr_2_lock)
            setTextColor(Color.WHITE)
            setBackgroundColor(0x80000000.toInt())
            gravity = Gravity.CENTER
        }
        root.addView(overlayView, FrameLayout.LayoutParams(-1, -1))

        wordShowView = WordShowView2(requireActivity()).apply { visibility = View.GONE }
        root.addView(wordShowView, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM).apply { bottomMargin = 400 })

        val bottom = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        bottom.addView(ImageView(context).apply {
            id = R.id.selectView
            setImageResource(R.drawable.ic_add_white_24dp)
        })
        val press = CardView(context).apply {
            id = R.id.img_english_press
            radius = 60f
            setCardBackgroundColor(resolveColor(R.color.base_white))
        }
        press.addView(TextView(context).apply {
            id = R.id.tv_english_press
            gravity = Gravity.CENTER
            setPadding(48, 32, 48, 32)
        })
        bottom.addView(press)
        root.addView(bottom, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM).apply { bottomMargin = 120 })
        press.setOnTouchListener(PressTouchListener(this, 0))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wordShowView?.coroutineScope = viewLifecycleOwner.lifecycleScope
        resetPressViews()
    }

    /** Starts keeping preview frames for the press. */
    fun onPressStart() {
        lastFrame = null
        wordShowView?.visibility = View.GONE
        camera?.setPreviewCallback(this)
    }

    /** Ends the press: restores the views and reads the last frame kept. */
    fun onPressEnd() {
        isPressing = false
        camera?.setPreviewCallback(null)
        resetPressViews()
        val frame = lastFrame
        lastFrame = null
        viewLifecycleOwner.lifecycleScope.launch {
            DictOcrCoroutine(this, this@TextRecognitionFragment, frame).run()
        }
    }

    fun onRecognizeFailed() {
        showTip(getString(R.string.ocr_no_result, (failCount + 1).toString()), true)
    }

    /** Shows [text] over the preview; with [autoHide] it goes away after two seconds. */
    fun showTip(text: String?, autoHide: Boolean) {
        val tip = tipView ?: return
        tip.text = text
        tip.visibility = View.VISIBLE
        if (autoHide) tip.postDelayed({ tip.visibility = View.GONE }, 2000)
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (!isPressing || data == null) return
        pressCount++
        lastFrame = data.copyOf()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            val cam = Camera.open() ?: return
            cam.setDisplayOrientation(90)
            cam.parameters.previewSize?.let {
                previewWidth = it.width
                previewHeight = it.height
            }
            // The target mark sits in the middle of the portrait screen: a band across the
            // sensor's long side, read as one line once DictOcrCoroutine turns it upright.
            previewRect = Rect(previewWidth * 5 / 12, previewHeight / 4, previewWidth * 7 / 12, previewHeight * 3 / 4)
            cam.setPreviewDisplay(holder)
            cam.startPreview()
            camera = cam
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
            showTip(e.message, false)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    private fun toggleFlash() {
        val cam = camera ?: return
        flashOn = !flashOn
        cam.parameters = cam.parameters.apply {
            flashMode = if (flashOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        }
    }

    /** The press button and bars as they are between presses (PressTouchListener changes them on a press). */
    private fun resetPressViews() {
        (findCachedViewById(R.id.tv_english_press) as TextView?)?.apply {
            text = getString(R.string.ocr_2_lock)
            setTextColor(resolveColor(R.color.theme_color))
        }
        (findCachedViewById(R.id.img_english_press) as CardView?)?.setCardBackgroundColor(resolveColor(R.color.base_white))
        findCachedViewById(R.id.iv_english_flash)?.visibility = View.VISIBLE
        findCachedViewById(R.id.iv_english_switch)?.visibility = View.VISIBLE
        findCachedViewById(R.id.iv_back)?.visibility = View.VISIBLE
        tipView?.visibility = View.GONE
    }
}
