/*
 * Scans QR codes from the back camera or from a picked image, then opens QrImportResultActivity
 * with the decoded text plus the collection type and fid from the activity-shared QrScanViewModel.
 * Camera frames are analyzed on a single-thread executor. Both the camera and the picker post
 * results to onResult on the main thread, which leads into handleQrResult. A non-empty result
 * stops the zoom loop and opens the result page, unless it is a repeat within two seconds. A null
 * or empty result restarts a loop that raises the camera's linear zoom step by step up to a cap.
 */
package com.welderex.collection.ui.collection.ui

import android.content.Intent
import android.media.SoundPool
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.welderex.collection.qrreaderx.analyzer.QRCodeUriAnalyzer
import com.welderex.collection.qrreaderx.analyzer.QrCodeImageAnalyzer
import java.util.concurrent.Executors
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment
import com.welderex.collection.databinding.FragmentQrcodeCollectionScanBinding
import com.welderex.collection.ui.dialog.DialogQrShareGuide
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.QrScanViewModel
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class QrCodeXFragment : BaseViewBindingFragment<FragmentQrcodeCollectionScanBinding>() , View.OnClickListener {
    companion object{
        const val DEFAULT_INDEX = 0
        
        // 处理扫码结果
        private fun QrCodeXFragment.handleQrResult(result: String?) {
            if (result?.isNotEmpty() == true) {
                // 检测到二维码，停止放大任务
                stopZoomTask()
                
                val eTime = System.currentTimeMillis()
                WelderexLogApi.error(
                    logTag(),
                    "onQRCodeRead() result=$result delta=${eTime - lastScanTime}"
                )
                
                // 防抖：2秒内重复扫码不处理
                if (eTime - lastScanTime < 2000) {
                    return
                }
                lastScanTime = eTime
                
                hideLoading()
                
                // 启动结果页面
                val intent = Intent(context, QrImportResultActivity::class.java)
                // Both values come from the activity-scoped view model, so they are whatever the
                // hosting activity stored there.
                val type = viewModel.collectionType
                val fid = viewModel.fid
                intent.putExtras(
                    bundleOf(
                        "extra_qrcode" to result,
                        "extra_type" to type,
                        "extra_fid" to fid
                    )
                )
                startActivity(intent)
                WelderexLogApi.error(
                    logTag(),
                    "onQRCodeRead: end tm--" + (System.currentTimeMillis())
                )
            } else {
                // 没有检测到二维码，启动放大任务
                startZoomTask()
            }
        }
    }
    lateinit var executor: ExecutorService

    // 放大任务
    var zoomTask: ZoomTask? = null
    /**
     * Last zoom the loop applied; only the zoom loop writes it, and once it reaches maxZoom
     * further ticks only log.
     */
    var zoomLevel = 0f

    /** Scanner result (null when no code was read). */
    fun onResult(result: String?) = handleQrResult(result)

    /** Scans a picked picture for a code; its result goes to onResult as a camera frame's does. */
    fun processSelectedImage(uri: Uri) {
        // runOnUiThread keeps handleQrResult on the main thread whatever thread the analyzer calls
        // back on, and it is skipped if the fragment has no activity by then. A non-String result
        // counts as no code.
        QRCodeUriAnalyzer(requireContext()).analyzeUri(uri) { result: Any? ->
            activity?.runOnUiThread { onResult(result as? String) }
        }
    }

    override fun initSoundPool(){
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        soundId = soundPool!!.load(context, R.raw.count_notif, 1)
    }

    override fun getLayoutId(): Int = R.layout.fragment_qrcode_collection_scan

    override fun bindViews() {
        // The guide opens by itself only on the first bindViews of this fragment instance; the
        // help text reopens it on demand.
        if (!showShareGuide) {
            val shareGuide = DialogQrShareGuide(viewModel.collectionType)
            shareGuide.show(childFragmentManager, "DialogQrShareGuide")
            showShareGuide = true
        }
        binding!!.let {
            it.tvTouchLight.setOnClickListener(this)
            it.ivFlashlight.setOnClickListener(this)
            it.ivBack.setOnClickListener(this)
            it.ivHelp.setOnClickListener(this)
            it.tvScanHelp.setOnClickListener(this)
            
            // Camera setup is posted so it runs once the container is attached; if flCamera is
            // null the camera is never set up and executor stays uninitialized.
            it.flCamera?.post {
                initCamera()
            }
        }
        // 初始化放大任务
        zoomTask = ZoomTask(viewModel.viewModelScope, zoomAction = {
            if (zoomLevel < maxZoom) {

                // Until a camera is bound, a tick changes nothing.
                val cameraInfo = camera?.cameraInfo
                val cameraControl = camera?.cameraControl
                if (cameraControl != null) {
                    // 获取当前缩放级别
                    val zoomState = cameraInfo?.zoomState?.value
                    // A camera without zoom state counts as 0, so the first step asks for 0.05.
                    // From 0.80 the step gives 0.85, which equals maxZoom and ends the zooming.
                    val currentZoom = zoomState?.linearZoom ?: 0f
                    
                    // 计算新的缩放级别
                    val newZoom = (currentZoom + zoomStep).coerceAtMost(maxZoom)
                    WelderexLogApi.info(logTag(), "执行放大: $currentZoom -> $newZoom")
                    cameraControl.setLinearZoom(newZoom)
                    zoomLevel = newZoom
                    
                }
            } else {
                // 已达到最大放大倍数
                WelderexLogApi.info(logTag(), "已达到最大放大倍数: $zoomLevel")
            }
        })
    }

    override fun initData() {

    }


    override fun onClick(it: View?){
        when(it?.id){
            R.id.tv_touch_light, R.id.iv_flashlight->{
                // Without a flash unit or a camera, isOpenLight keeps its previous value in both
                // branches, so the colors below are repainted unchanged.
                val targetState = !isOpenLight
                if (targetState) {
                    // 尝试开启闪光灯
                    val cameraInfo = camera?.cameraInfo
                    if (cameraInfo?.hasFlashUnit() == true) {
                        camera?.cameraControl?.enableTorch(true)
                        isOpenLight = true
                    } else {
                        isOpenLight = false
                    }
                } else {
                    // 尝试关闭闪光灯
                    val cameraInfo = camera?.cameraInfo
                    if (cameraInfo?.hasFlashUnit() == true) {
                        camera?.cameraControl?.enableTorch(false)
                        isOpenLight = false
                    } else {
                        isOpenLight = true
                    }
                }

                // 更新UI状态
                val colorRes = if (isOpenLight) R.color.color_flashlight_open else R.color.base_white
                binding!!.let {
                    it.tvTouchLight.setTextColor(WelderexAppUiApi.getCompatColor(colorRes))
                    it.ivFlashlight.setColorFilter(WelderexAppUiApi.getCompatColor(colorRes))
                }
            }
            R.id.iv_back->{
                hideLoading()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            R.id.iv_help->{
                    // The chosen image, if any, is handled by imagePicker.
                    imagePicker.launch("image/*")
            }
            R.id.tv_scan_help->{
                val shareGuide = DialogQrShareGuide(viewModel.collectionType)
                shareGuide.show(childFragmentManager, "DialogQrShareGuide")
                showShareGuide = true
            }
        }
    }

    override fun onDestroyView() {
        WelderexLogApi.error(logTag(), "onDestroyView()")
        // 释放声音池资源
        soundPool?.let {
            if (soundId > 0) {
                it.stop(soundId)
            }
            it.release()
        }

        
        // 关闭闪光灯
        if (isOpenLight && camera != null) {
            val cameraInfo = camera?.cameraInfo
            if (cameraInfo?.hasFlashUnit() == true) {
                camera?.cameraControl?.enableTorch(false)
            }
        }
        // 停止放大任务
        stopZoomTask()
        // executor is set only inside initCamera, which runs from a posted task and may never have
        // run.
        if (::executor.isInitialized) executor.shutdown()
        super.onDestroyView()
    }

    override fun onPause() {
        WelderexLogApi.error(logTag(), "onPause()")
        super.onPause()
        WelderexLogApi.error(logTag(), "stopCameraPreview")
        soundPool?.let {
            if (soundId > 0) {
                it.stop(soundId)
            }
        }
    }

    override fun onResume() {
        WelderexLogApi.error(logTag(), "onResume()")
        super.onResume()
        WelderexLogApi.error(logTag(), "startCameraPreview")

    }

    /**
     * Shared with the hosting activity; it supplies the collection type, the fid, and the scope
     * for the zoom loop and image decoding.
     */
    val viewModel: QrScanViewModel by activityViewModels()

    // 状态管理
    private var isOpenLight: Boolean = false
    private var lastScanTime: Long = 0

    // 防盲区功能
    private val maxZoom = 0.85f
    /**
     * Both are CameraX linear zoom values, where 0 is the widest view and 1 the closest.
     */
    private val zoomStep = 0.05f
    
    /**
     * Bundles the loop's scope and action with at most one running job; startZoomTask replaces the
     * job and stopZoomTask cancels it.
     */
    class ZoomTask(val scope: CoroutineScope, val zoomAction: () -> Unit){
        var job: Job? = null
    }



    // 分享引导
    private var showShareGuide = false
    
    // 扫码音效
    private var soundPool: SoundPool? = null
    private var soundId: Int = 0
    
    // 相机引用
    private var camera: Camera? = null

    // 图片选择器
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->

        if (uri == null) {
            // A cancelled pick gives a null uri and is ignored.
            return@registerForActivityResult
        }
        // Decoding starts on an IO thread; processSelectedImage itself posts the result back to
        // the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO){
            processSelectedImage(uri)
        }
    }

    /**
     * Binds the preview and the QR analysis to this page's view lifecycle (earlier bindings are
     * removed first); each scanned value goes to onResult on the main thread. A failure is logged.
     */
    private fun initCamera() {
        executor = Executors.newSingleThreadExecutor()
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            try {
                val cameraProvider = providerFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                // Keeping only the latest frame drops frames that arrive while the analyzer is
                // busy, so analysis does not fall behind the preview.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(executor, QrCodeImageAnalyzer { result: Any? ->
                    activity?.runOnUiThread { onResult(result as? String) }
                })
                // Earlier bindings are cleared first so the back camera can be bound again without
                // conflict.
                cameraProvider.unbindAll()
                // Tied to viewLifecycleOwner, so CameraX stops the preview and analysis when the
                // view is destroyed.
                camera = cameraProvider.bindToLifecycle(
                    viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis
                )
            } catch (e: Exception) {
                WelderexLogApi.error(logTag(), "相机初始化失败: ${e.message}")
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Does nothing when no loop runs or zoomTask is still null.
     */
    private fun stopZoomTask() {
        zoomTask?.let {
            it.job?.cancel()
            it.job = null
        }
    }

    /**
     * 开始防盲区放大任务
     */
    private fun startZoomTask() {
        // Cancelling first keeps a single job. Because every empty result restarts the loop,
        // zoomAction runs at once and then every 100 ms until stopZoomTask is called. Before
        // bindViews creates zoomTask, nothing happens.
        zoomTask?.let {
            it.job?.cancel()
            // 重新启动任务
            it.job = it.scope.launch {
                while (true) {
                    it.zoomAction()
                    delay(100)
                }
            }
        }
    }
}
