/*
 * Hosts a camera-backed photo editor: onCreate inflates the binding, wires back handling, runs
 * initViews and then initPhotoEditor, and passes a camera permission request with two action
 * objects to WelderexAppPermissionApi. The view model's canSave flag switches the screen between
 * camera mode (preview, capture, flash) and edit mode (drawing layer, reset, tutorial). The
 * modified flag drives the scanning loader and processing drives the progress bar. Capturing posts
 * canSave false and resetDrawing posts it true, so these two actions move the screen between the
 * modes. The binding must be set before either init method runs, since both read it.
 */
package com.welderex.lib.ocr

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.transition.TransitionManager

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityPhotoEditorBinding
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.api.HmsAnalyzerBuilder
import com.welderex.lib.ocr.api.OcrSharedPreferenceApi
import com.welderex.lib.ocr.photoeditor.PhotoEditorView

import welderex.hub.checkDrawingView
import welderex.hub.EventTracker
import welderex.hub.PermissionDeniedAction
import welderex.hub.PhotoEditViewModel
import welderex.hub.PhotoEditorCallback
import welderex.hub.PhotoEditorListener
import welderex.hub.PhotoEditorPresenter
import welderex.hub.PhotoEditorUpdateAction
import welderex.hub.ShapeSettings
import welderex.hub.StateMarker

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhotoEditorActivity: AppBaseActivity(), PhotoEditorCallback {

    lateinit var mDataBinding: ActivityPhotoEditorBinding

    /** The other name of [mDataBinding]. */
    val binding: ActivityPhotoEditorBinding
        get() = mDataBinding

    /**
     * Built on first access through HmsAnalyzerBuilder.initOcrModel, not when the activity is
     * created.
     */
    val analyzerLazy by lazy {
        HmsAnalyzerBuilder.initOcrModel()
    }

    val viewModel: PhotoEditViewModel by viewModels()

    /**
     * Recycled by both releaseResources and onDestroy, so it must not be drawn after either of
     * them runs.
     */
    var currentBitmap: Bitmap? = null

    private val defaultScale = 40f

    /** The brush size the editor starts with. */
    val brushSize: Float
        get() = defaultScale

    /**
     * Delegated to OcrSharedPreferenceApi with a default of false; it is set true when the
     * tutorial overlay is tapped, which stops the overlay from showing on later switches to edit
     * mode.
     */
    private var tutorialShown: Boolean by OcrSharedPreferenceApi("00001", false)

    /**
     * Changes only after the camera reports a flash unit, so it can stay false while the torch is
     * unavailable.
     */
    private var flashOn = false

    /**
     * Set by onCaptureRequested and cleared as soon as startAnalysis begins.
     */
    var captureRequested = false

    /**
     * Keeps the latest analysis coroutine so that the next startAnalysis can cancel it.
     */
    private var analysisJob: Job? = null

    private var camera: Camera? = null

    /**
     * Created in onCreate and shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService

    private var cameraProvider: ProcessCameraProvider? = null

    private lateinit var mPhotoEditor: PhotoEditorListener

    lateinit var mPhotoEditorView: PhotoEditorView

    /**
     * The content view is set from the binding inflated in onCreate instead of from a layout id.
     */
    override fun getLayoutId() = 0

    override fun initViews() {
        mPhotoEditorView = findViewById(R.id.photoEditorView)
        mDataBinding.viewModel = viewModel
        // The theme provider is read but its value is not applied here.
        WelderexOcrPpModule.moduleThemeProvider
        mDataBinding.btnExit.setOnClickListener { finish() }
        mDataBinding.btnReset.setOnClickListener { resetDrawing() }
        mDataBinding.btnCapture.setOnClickListener { CaptureBitmapAction(this).invoke() }
        mDataBinding.btnFlash.setOnClickListener { toggleTorch() }
        // An empty listener makes the loader clickable, so taps while it is visible are consumed
        // instead of reaching the views beneath it.
        mDataBinding.loaderOcr.setOnClickListener { }
    }

    /**
     * Builds the presenter over the editor, zoom-source and drawing views and gives it a white
     * brush at alpha 120 and size 40. It then registers the LiveData observers that switch the UI
     * between modes.
     */
    override fun initPhotoEditor() {
        val view = mPhotoEditorView
        val editorViews = PhotoEditorListener.EditorViews().apply {
            editorView = view
            zoomView = view.source
            drawingView = view.drawingView
        }
        mPhotoEditor = PhotoEditorPresenter(editorViews)
        mPhotoEditor.loginOnCrop(this)
        mPhotoEditor.editAction(ShapeSettings().apply {
            state = StateMarker.Empty
            brushSize = defaultScale
            alpha = 120
            color = Color.WHITE
        })
        mPhotoEditor.reset()

        viewModel.processing.observe(this) {
            // Animates the visibility changes that follow inside the container.
            TransitionManager.beginDelayedTransition(mDataBinding.container)
            mDataBinding.photoEditorView.drawingView.visibility = View.VISIBLE
            mDataBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.modified.observe(this) {
            mDataBinding.loaderOcr.apply {
                // Any running animator is cancelled before a new scan starts; this runs on every
                // modified update, including false.
                animator?.cancel()
                startScanAnimation()
            }
            mDataBinding.loaderOcr.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.canSave.observe(this) {

            mDataBinding.apply {
                if (it) {
                    btnCapture.visibility = View.VISIBLE
                    btnFlash.visibility = View.VISIBLE
                    btnReset.visibility = View.GONE
                    editModeLayout.visibility = View.GONE
                    previewView.visibility = View.VISIBLE
                    cameraOverlay.visibility = View.VISIBLE
                } else {
                    btnCapture.visibility = View.GONE
                    btnFlash.visibility = View.GONE
                    btnReset.visibility = View.VISIBLE
                    editModeLayout.visibility = View.VISIBLE
                    previewView.visibility = View.GONE
                    cameraOverlay.visibility = View.GONE
                    // The tutorial shows on each switch to edit mode until it is tapped once; if
                    // the listener or its bitmap is null, the image is left unset.
                    if(!tutorialShown) {
                        imageTutorial.visibility = View.VISIBLE
                        WelderexOcrPpModule.photoTextSearchListener?.getBitmap()?.let { bitmap ->
                            imgTutorial.setImageBitmap(bitmap)
                        }
                        imageTutorial.setOnClickListener {
                            imageTutorial.visibility = View.GONE
                            tutorialShown = true
                        }
                    }
                }
            }
        }

        // Runs on the IO dispatcher in the view model's scope, so the directory clearing does not
        // block the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            WelderexAppFileApi.clearFileDir(
                WelderexAppFileApi.getFileStoragePath("image/")
            )
        }
    }

    /**
     * Recycles the current bitmap, closes the module listener, saves through the view model, hides
     * the loader and clears the strokes.
     */
    fun releaseResources() {
        currentBitmap?.recycle()
        WelderexOcrPpModule.photoTextSearchListener?.close()
        viewModel.save()
        viewModel.modified.postValue(false)
        mDataBinding.photoEditorView.drawingView.clear()
    }

    /**
     * Clears the strokes, restores paint scale 1 and posts canSave true, which flips the screen
     * back to camera mode. It is reached from the reset button, from back in edit mode and from
     * ResetDrawingAction.
     */
    fun resetDrawing() {
        val drawingView = mDataBinding.photoEditorView.drawingView
        drawingView.clear()
        drawingView.setPaintScaleFactor(1f)
        viewModel.canSave.postValue(true)
    }

    /**
     * Once the provider future completes on the main executor, binds a back-camera preview to this
     * activity's lifecycle; the resulting Camera is kept for torch control.
     */
    fun startCamera() {
        mDataBinding.previewView.implementationMode =
            PreviewView.ImplementationMode.COMPATIBLE
        val cameraProviderFuture =
            ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            // Unbinding first lets startCamera run again, as CaptureBitmapAction does, without
            // binding a second preview on top of the first.
            cameraProvider?.unbindAll()
            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(mDataBinding.previewView.surfaceProvider)
            }

            camera = cameraProvider?.bindToLifecycle(
                this,
                CameraSelector.Builder()
                    .apply {
                        requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    }
                    .build(),
                preview
            )
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * With no argument the state flips; for example, flashOn false and on null gives setOn true.
     * With no bound camera or no flash unit it returns early, leaving flashOn and the icon
     * unchanged.
     */
    fun toggleTorch(on: Boolean? = null) {
        val setOn = on ?: !flashOn
        if (camera?.cameraInfo?.hasFlashUnit() != true) return
        camera?.cameraControl?.enableTorch(setOn)
        flashOn = setOn
        mDataBinding.btnFlash.setImageResource(
            if (flashOn) R.drawable.ic_flash_on else
                R.drawable.ic_flash_off
        )
    }

    override fun setLoading(loading: Boolean) {
        viewModel.loading.postValue(loading)
    }

    override fun onCaptureRequested() {
        captureRequested = true
    }

    override fun onPreviewReady() {
    }

    override fun startAnalysis() {
        captureRequested = false
        analysisJob?.cancel()
        // The earlier job is cancelled before this one is launched, and lifecycleScope ends it
        // along with the activity.
        analysisJob = lifecycleScope.launch {
            checkDrawingView(this@PhotoEditorActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = ActivityPhotoEditorBinding.inflate(
            layoutInflater
        )
        mDataBinding.lifecycleOwner = this
        setContentView(mDataBinding.root)
        cameraExecutor = Executors.newSingleThreadExecutor()
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Null is not equal to false, so back resets the drawing only in edit mode;
                    // when canSave is true or has no value yet, back finishes the activity.
                    if (
                        viewModel
                            .canSave
                            .value == false
                    ) {
                        resetDrawing()
                    } else {
                        finish()
                    }
                }
            }
        )
        EventTracker.instance.track("app_213")

        // initViews must come before initPhotoEditor, because the editor reads mPhotoEditorView,
        // which initViews assigns.
        initViews()
        initPhotoEditor()

        WelderexAppPermissionApi
            .doSomethingWithCheckPermissionInActivity(
                this,
                Manifest.permission.CAMERA,
                1003,
                PhotoEditorUpdateAction(
                    this
                ),
                PermissionDeniedAction(this)
            )
    }

    /**
     * Shuts down the executor and recycles currentBitmap after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        currentBitmap?.recycle()
    }

}
