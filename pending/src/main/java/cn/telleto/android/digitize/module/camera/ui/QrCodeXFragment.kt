/*
 * A scanning screen that turns camera preview results into page lookups. When nothing is decoded
 * it nudges the zoom. A decoded text is accepted at most once every two seconds and parsed into a
 * page by the shared view model; a positive page plays a sound, is added to the history and opens
 * the result screen. lastPage is shared by scan handling, the history refresh in initData and
 * onResume, and the last-history button. The torch state is kept in torchOn, and the button
 * colours follow it.
 */
package cn.telleto.android.digitize.module.camera.ui

import android.content.Intent
import android.media.SoundPool
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.Camera
import androidx.camera.view.PreviewView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.camera.vm.TextScanViewModel
import cn.telleto.android.digitize.repo.network.RequestApi
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.utils.ViewClickUtils
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DialogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutorService

class QrCodeXFragment : BaseFragment(), View.OnClickListener {

    private val viewModel by lazy { ViewModelProvider(requireActivity())[TextScanViewModel::class.java] }
    /**
     * Time in ms of the last accepted non-empty result; the gap check in onResult compares against
     * it.
     */
    private var lastScanTime = 0L


    /**
     * -1 means no page is known yet, so the last-history button does nothing until a scan or the
     * history sets a page of 0 or more.
     */
    private var lastPage = -1

    private var soundPool:SoundPool? = null
    private var soundId:Int = 0
    /**
     * Holds the value returned by play, or 0 if the pool was null, so onDestroyView only stops a
     * stream that was started.
     */
    private var streamId:Int = 0

    /**
     * Stored through the delegate with default false, so the guide dialog opens automatically only
     * until it has been shown once.
     */
    private var hasShowGuide by SharedPreferenceDelegate("042",false)


    var camera: Camera? = null
    private var executor: ExecutorService? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_qrcode_collection_scan
    }

    override fun initData() {
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        soundId = soundPool!!.load(this@QrCodeXFragment.context, R.raw.count_notif, 1)

        // The label is filled from local history first, then refreshed again after the sync on the
        // IO dispatcher, so synced entries appear without waiting for onResume.
        launch {
            updateHistoryLast()
            withContext(Dispatchers.IO) {
                RequestApi.syncUserData(intArrayOf(12))
            }
            updateHistoryLast()
        }
    }

    override fun initView() {
        if(!hasShowGuide){
            DialogHolder.dialog.showBookScanGuide(this@QrCodeXFragment.activity)
            hasShowGuide = true
        }
        requireView().findViewById<TextView>(R.id.tv_touch_light).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_flashlight).setOnClickListener(this)
        backButton.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_help).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_history_last)?.setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_history_all)?.setOnClickListener(this)
        // The post runs camera setup after the preview view is attached, rather than during
        // initView.
        previewView.post { initCameraX() }

    }

    private fun initCameraX() {
        startCameraPreview(this@QrCodeXFragment) { result -> onResult(result) }
    }

    private fun onResult(result: String?) {
        if (result.isNullOrEmpty()) {
            //缩放相机
            ViewClickUtils.throttle(viewModel.viewModelScope, ::cameraZoomIn)()
            return
        }

        val tm = System.currentTimeMillis()
        WelderexLogApi.error(logTag(),"onQRCodeRead start: result= $result"+"tm--"+tm)
        // The gap is checked after logging but before lastScanTime is updated. Example: reads at
        // 10000, 11500 and 12000 ms; the first is accepted, the second is dropped because 1500 <
        // 2000, and the third is accepted.
        if (tm - lastScanTime < 2 * 1000) {
            return
        }
        lastScanTime = tm
        // A positive page opens the result, 0 opens the guide activity, and a negative value does
        // nothing beyond the log lines.
        val p = viewModel.parsePage(result)
        if (p > 0) {
            synchronized(this@QrCodeXFragment){
                WelderexLogApi.error(logTag(), "showPageContent()")
                // Plays at volume 0.8 on both channels, priority 1, no loop and normal rate.
                streamId = soundPool?.play(soundId,0.8f,0.8f,1,0,1.0f) ?: 0
                lastPage = p
                viewModel.addScanHistory(p)
                startActivity(Intent(context, BookScanResultActivity::class.java).apply { this.putExtra("extra_key_page",p) })
            }
        } else if (p == 0) {
            startActivity(Intent(context, BookScanGuideActivity::class.java))
        }
        WelderexLogApi.error(logTag(),"onQRCodeRead: end tm--"+System.currentTimeMillis())
    }

    private fun cameraZoomIn() {
        val state = camera?.cameraInfo?.zoomState?.value
        camera?.cameraControl?.let {
            // A missing zoom state counts as 0. Example: 0.93 + 0.05 = 0.98, which is capped to
            // 0.95.
            val zoom = (state?.linearZoom ?: 0f) + 0.05f
            it.setLinearZoom(if (zoom > 0.95f) 0.95f else zoom)
        }
    }

    private var torchOn = false
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_touch_light, R.id.iv_flashlight -> {
                // a failed switch leaves the torch state unchanged
                if (!torchOn) {
                    if (camera?.cameraInfo?.hasFlashUnit() == true) {
                        camera?.cameraControl?.enableTorch(true)
                        torchOn = true
                    } else {
                        torchOn = false
                    }
                } else {
                    if (camera?.cameraInfo?.hasFlashUnit() == true) {
                        camera?.cameraControl?.enableTorch(false)
                        torchOn = false
                    } else {
                        torchOn = true
                    }
                }
                // Both controls are recoloured from torchOn after either branch, so they still
                // match the state when the device has no flash unit.
                requireView().findViewById<TextView>(R.id.tv_touch_light)
                    .setTextColor(
                        resolveColor(
                            if (torchOn) R.color.color_flashlight_open
                            else R.color.base_white
                        )
                    )

                requireView().findViewById<ImageView>(R.id.iv_flashlight)
                    .setColorFilter(
                        resolveColor(
                            if (torchOn) R.color.color_flashlight_open
                            else R.color.base_white
                        )
                    )
            }
            R.id.iv_back -> {
                navigateBack()
            }
            R.id.iv_help -> {
                DialogHolder.dialog.showBookScanGuide(this@QrCodeXFragment.activity)
                hasShowGuide = true
            }
            R.id.tv_history_last -> {
                // lastPage holds the page from the last accepted scan or from the first history
                // entry.
                if (lastPage >= 0){
                    startActivity(Intent(context, BookScanResultActivity::class.java).apply { this.putExtra("extra_key_page",lastPage) })
                }
            }
            R.id.ll_history_all -> {
                startActivity(Intent(context, BookScanHistoryActivity::class.java))
            }
        }

    }

    override fun onDestroyView() {
        WelderexLogApi.error(logTag(), "onDestroyView()")
        // The last stream is stopped before the pool is released.
        soundPool?.let { if (streamId>0) it.stop(streamId) };soundPool?.release()
        // The torch is switched off only when this screen had turned it on.
        if (torchOn && camera?.cameraInfo?.hasFlashUnit() == true) {
            camera?.cameraControl?.enableTorch(false)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        WelderexLogApi.error(logTag(), "onPause()")
        super.onPause()
        WelderexLogApi.error(logTag(), "stopCameraPreview")
        soundPool?.let { if (soundId>0) it.stop(soundId) }
    }

    override fun onResume() {
        WelderexLogApi.error(logTag(), "onResume()")
        super.onResume()
        WelderexLogApi.error(logTag(), "startCameraPreview")
        // Refreshing here updates the label after returning from a result or history screen.
        updateHistoryLast()
    }

    companion object

    /**
     * The view is looked up on each access, so it can only be used while the fragment's view
     * exists.
     */
    private val previewView: PreviewView
        get() = requireView().findViewById(R.id.view_finder)

    /**
     * Reads the history list from the view model and takes its first entry as lastPage. The label
     * text is built from the formatted string and passed through text2Html. A null or empty list
     * hides the label and leaves lastPage unchanged.
     */
    fun updateHistoryLast() {
        val list = viewModel.getScanHistory()
        if (!list.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.tv_history_last)?.visibility = View.VISIBLE
            lastPage = list[0]
            if(lastPage >= 0)
                requireView().findViewById<TextView>(R.id.tv_history_last)?.run {
                    text = WelderexAppStringApi.text2Html(getString(R.string.scan_history_last,lastPage))
                }
        }else{
            requireView().findViewById<TextView>(R.id.tv_history_last)?.visibility = View.GONE
        }
    }
}
