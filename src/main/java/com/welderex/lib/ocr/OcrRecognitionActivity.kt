/*
 * Lets the user photograph a page and run text recognition on it. Tapping the photo button asks
 * for camera permission. Once it is granted, launchCamera points the camera at a cache file
 * through a FileProvider URI. The capture result decodes that URI into sourceBitmap and shows it
 * in the zoomable result image. Tapping recognize hands sourceBitmap to the OcrEngine built in
 * onCreate, with an OcrResultCallback bound to this activity. onCreate must inflate the binding
 * before initView, since every view access goes through it.
 */
package com.welderex.lib.ocr

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseApplication
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityOcrRecognitionBinding
import welderex.hub.OcrEngine
import welderex.hub.OcrResultCallback
import java.io.File
import java.io.IOException

class OcrRecognitionActivity : AppBaseActivity() {

    /**
     * Null until a capture decodes; while it is null, startRecognition sets the status text and
     * then returns.
     */
    private var sourceBitmap: Bitmap? = null

    private lateinit var mDataBinding: ActivityOcrRecognitionBinding
    private var imageUri: Uri? = null
    lateinit var ocr: OcrEngine

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCamera()
    }

    /**
     * Only a successful save is decoded; an IOException while decoding is swallowed, leaving the
     * previous bitmap and image in place.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) {
            imageUri?.let {
                try {
                    val source = ImageDecoder.createSource(contentResolver, it)
                    val bitmap = ImageDecoder.decodeBitmap(source)
                    sourceBitmap = bitmap
                    binding.resultImage.setImageBitmap(bitmap)
                } catch (_: IOException) {
                }
            }
        }
    }

    /**
     * The layout comes from the binding inflated in onCreate, not from a resource id.
     */
    override fun getLayoutResId(): Int = 0

    override fun initData() = Unit

    private val strokePaint = Paint().apply {
        color = android.graphics.Color.RED
        strokeWidth = 50f
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }
    private val points = arrayListOf<Any>()

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        binding.takePhotoButton.setOnClickListener { permissionLauncher.launch(Manifest.permission.CAMERA); }
        binding.actionButton.setOnClickListener{}
        binding.recognizeButton.setOnClickListener { startRecognition() }
        binding.resultImage.attacher.apply {
            isZoomEnabled = true
            update()
        }
        binding.canvasView.setOnTouchListener { _, _ ->
            true
        }
    }

    private fun launchCamera() {
        // Below API 29 no file is made here, so imageUri keeps whatever it held, and the camera
        // only starts if it is non-null.
        if (Build.VERSION.SDK_INT >= 29) {
            val photoFile = File.createTempFile("tmp_image_file", ".png", if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                externalCacheDir
            } else {
                cacheDir
            })
            photoFile.createNewFile()

            // The authority is the app package name plus ".provider" and must match the authority
            // of a FileProvider the app declares.
            imageUri = FileProvider.getUriForFile(this, AppBaseApplication.getInstance().packageName +
                    ".provider", photoFile)
        }
        imageUri?.let { cameraLauncher.launch(it) }
    }

    val binding: ActivityOcrRecognitionBinding get() = mDataBinding

    private fun startRecognition() {
        binding.resultText.text = "开始识别"
       val bitmap = sourceBitmap?:return
        ocr.recognize(bitmap, OcrResultCallback(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = ActivityOcrRecognitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created before any click can reach startRecognition, which relies on this lateinit
        // field.
        ocr = OcrEngine(this)
        initView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
