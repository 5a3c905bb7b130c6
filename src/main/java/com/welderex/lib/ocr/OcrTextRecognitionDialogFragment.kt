/*
 * Shows a full-screen camera dialog for text recognition, where the user shoots a photo with the
 * back camera or picks one from the gallery. Either route yields a Bitmap that goes to a child
 * PictureClipDialog. That dialog's listener is an OcrRecognitionListener built around this
 * fragment, which reads the view model, shown bitmap and analyzer, and restarts capture, through
 * the accessors below. UI state is shared through PhotoEditViewModel, and resetState puts it back
 * into live-camera mode whenever the camera is started. onDestroy releases the bitmap and the
 * analyzer.
 */
package com.welderex.lib.ocr

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.base.AppBaseViewBindingDialogFragment
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.lib.welderex_lib_ocr_recognition.R
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentPhotoRecognizeBinding
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.api.HmsAnalyzerBuilder
import com.welderex.lib.ocr.widget.clip.dialog.PictureClipDialog
import com.welderex.log.api.WelderexLogApi
import com.huawei.hms.mlsdk.text.MLText
import com.huawei.hms.mlsdk.text.MLTextAnalyzer
import welderex.hub.OcrRecognitionListener
import welderex.hub.PhotoEditViewModel
import welderex.hub.decodeAndClose
import welderex.hub.decodeUriBitmap
import welderex.hub.showFragmentToast
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class OcrTextRecognitionDialogFragment : AppBaseViewBindingDialogFragment<FragmentPhotoRecognizeBinding>() {
    /**
     * Stays null until the camera provider future in startCamera completes; takePhoto treats null
     * as nothing to capture and just runs its completion action.
     */
    var imageCapture: ImageCapture? = null
    private var camera: Camera? = null  // 相机实例
    lateinit var cameraExecutor: ExecutorService
    private var bitmap: Bitmap? = null
    /**
     * Kept across rebinds so startCamera can switch the torch back on after unbindAll has reset
     * the camera.
     */
    private var torchOn = false  // 闪光灯开关状态

    /**
     * 设置回调
     */
    var textResultListener: ((MLText) -> Unit)? = null

    /**
     * 文字识别分析器
     */
    private val mlTextAnalyzer: MLTextAnalyzer by lazy {
        // Created on first access through Kotlin's lazy; because onDestroy calls stop on it, it is
        // created there if recognition never ran.
        HmsAnalyzerBuilder.initOcrModel()
    }

    /**
     * 页面ViewModel
     */
    val viewModel by viewModels<PhotoEditViewModel>()

    /** The names the recognition listeners use for the view model, the shown bitmap, the analyzer and a new capture. */
    fun getRecognitionViewModel(): PhotoEditViewModel = viewModel
    var currentBitmap: Bitmap?
        get() = bitmap
        set(value) { bitmap = value }
    @JvmField
    val textAnalyzer: Lazy<MLTextAnalyzer> = lazy { mlTextAnalyzer }
    fun restartCapture() = startCamera()

    /**
     * Registered as a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires; decoding is skipped once the fragment is detached or removing,
     * since the clip dialog needs this fragment's child manager.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        if (it != null) {
            if (context != null && isAdded && !isDetached && !isRemoving) {
                openClipDialog(context?.decodeUriBitmap(it))
            }
        } else {
            WelderexLogApi.info("PhotoPicker", "No media selected")
        }
    }

    override fun onDialogReady() {
    }

    override fun getWindowParams(): Triple<Int, Int, Float> =
        Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.5f)

    override fun setupViews() {
        startCamera()
        binding.setViewModel(viewModel)
        // A captured photo is shown in place of the camera preview while its text is recognised.
        viewModel.cameraVisible.observe(this) { visible ->
            binding.previewView.visibility = if (visible) View.VISIBLE else View.GONE
            binding.ivPhoto.visibility = if (visible) View.GONE else View.VISIBLE
        }
        val themeProvider = WelderexOcrPpModule.moduleThemeProvider
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnGallery.setOnClickListener {
            pickMediaLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
        binding.btnFlash.setOnClickListener {
            toggleFlash()
        }
        // The button stays disabled until the capture round ends, so repeated taps cannot queue
        // overlapping captures.
        binding.btnCapture.setOnClickListener {
            it.isEnabled = false
            // With fab visible the tap captures a photo and restarts the camera afterwards;
            // otherwise it only restarts the camera, acting as a retake.
            if (binding.fab.visibility == View.VISIBLE) {
                takePhoto {
                    startCamera()
                    it.isEnabled = true
                    resetState()
                }
            } else {
                startCamera()
                it.isEnabled = true
                resetState()
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun takePhoto(onCompleteAction: () -> Unit) {
        // Running the completion action even with no bound capture use case keeps the button from
        // staying disabled.
        val imageCapture = imageCapture ?: return onCompleteAction()
        imageCapture.takePicture(
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageCapturedCallback() {
                // Delivered on the main executor, so the clip dialog and toasts can be shown
                // directly from here.
                override fun onCaptureSuccess(image: ImageProxy) {
                    try {
                        val bitmap = image.image.decodeAndClose()
                        openClipDialog(bitmap)
                    } catch (e: Exception) {
                        WelderexLogApi.error(logTag(), e.message)
                        showFragmentToast("ä»»åŠ¡å¤„ç†å¤±è´¥ï¼Œè¯·é‡æ‹")
                        startCamera()
                    } finally {
                        // Runs on both success and failure, so after a successful capture the
                        // camera is also restarted and the view model reset while the clip dialog
                        // is open.
                        onCompleteAction()
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    WelderexLogApi.error(logTag(), "Photo capture failed: ${exception.message}")
                    onCompleteAction()
                    showFragmentToast("ä»»åŠ¡å¤±è´¥ï¼Œè¯·é‡æ‹")
                    startCamera()
                }
            })
    }

    /**
     * A null bitmap, for example from a failed gallery decode, is only logged; the camera is not
     * restarted on this path.
     */
    fun openClipDialog(bitmap: Bitmap?) {
        if (bitmap == null) {
            WelderexLogApi.error(logTag(), "Bitmap is null")
            return
        }
        try {
            val pictureClipDialog = PictureClipDialog()
            pictureClipDialog.bitmap = bitmap
            pictureClipDialog.show(childFragmentManager, PictureClipDialog::class.java.canonicalName)
            // The listener is attached right after show, so it receives the fragment through which
            // recognition results and restarts flow back here.
            pictureClipDialog.listener = OcrRecognitionListener(this)
        } catch (e: Exception) {
            WelderexLogApi.error(logTag(), e.message)
            showFragmentToast("图片处理错误，请重新拍摄")
            startCamera()
        }
    }

    /**
     * The LiveData fields use postValue and so change on a later main-thread pass, while ocrText
     * and mlText are cleared immediately.
     */
    private fun resetState() {
        viewModel.canSave.postValue(true)
        viewModel.cameraVisible.postValue(true)
        viewModel.recognizing.postValue(false)
        viewModel.ocrText = ""
        viewModel.mlText = null
    }

    private fun startCamera() {
        // The camera setup is passed as a lambda alongside the CAMERA permission, so binding
        // happens only from inside that permission helper.
        WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
            activity as AppDispatcherActivity,
            Manifest.permission.CAMERA,
            1003,
            {
                resetState()
                // The provider is obtained asynchronously; its listener runs on the main executor,
                // where binding to the lifecycle must happen.
                val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
                cameraProviderFuture.addListener({
                    val cameraProvider = cameraProviderFuture.get()
                    val preview = androidx.camera.core.Preview.Builder()
                        .build()
                        .also {
                            it.setSurfaceProvider(binding.previewViewRecognizePhoto.surfaceProvider)
                        }
                    imageCapture = ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .build()
                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    try {
                        // Unbinding first makes each startCamera call replace the previous preview
                        // and capture use cases instead of adding more to the same lifecycle.
                        cameraProvider.unbindAll()
                        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                        if (torchOn) camera?.cameraControl?.enableTorch(true)
                    } catch (e: Exception) {
                        WelderexLogApi.exception(logTag(), e, "Use case binding failed")
                        // If the use cases cannot be bound, the dialog closes rather than showing
                        // a dead preview.
                        dismiss()
                    }
                }, ContextCompat.getMainExecutor(requireContext()))
            }
        )
    }

    /**
     * Does nothing until a camera is bound and reports a flash unit; the icon shows the next
     * action, so with the torch on it displays ic_flash_off.
     */
    fun toggleFlash() {
        camera?.let { cam ->
            if (cam.cameraInfo.hasFlashUnit()) {
                torchOn = !torchOn
                cam.cameraControl.enableTorch(torchOn)
                // 更新闪光灯图标
                binding.btnFlash.setImageResource(
                    if (torchOn) R.drawable.ic_flash_off else R.drawable.ic_flash_on
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here and shut down in onDestroy, so its life matches the fragment's.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        // Recycles whatever bitmap listeners stored through currentBitmap.
        bitmap?.recycle()
        try {
            // Wrapped so that a failure while stopping the analyzer is only printed and does not
            // escape onDestroy.
            mlTextAnalyzer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
