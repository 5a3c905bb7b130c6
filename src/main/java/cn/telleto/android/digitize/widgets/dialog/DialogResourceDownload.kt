/*
 * Shows a dialog that offers to download one resource package and shows that download's progress,
 * completion and failure on its start button. onCreate copies the fragment arguments into fields
 * before the base class creates anything. initView wires the buttons, fills in the message and
 * registers the view model's receiver with LocalBroadcastManager; onDestroyView unregisters it.
 * The view model reports back through the DownloadListener callbacks. Each callback acts only when
 * the reported name contains packageName, and a finished download runs dismissCallback3 and then
 * closes the dialog.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.base.DownloadViewModel
import cn.telleto.android.digitize.module.base.DownloadViewModel.DownloadListener
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.ViewClickHandler2
import welderex.hub.ResourceDownloadStartListener
import kotlinx.coroutines.launch

class DialogResourceDownload : BaseDialogFragment(), DownloadListener {
    /**
     * These fields are filled from the arguments in onCreate, and packageName is the substring
     * that every download callback looks for in the reported name.
     */
    var description: String? = null
    var packageName: String? = null
    var packageType: Int? = null
    var packageVersion: String? = null

    /**
     * On a finished download this runs just before dismiss().
     */
    var dismissCallback3: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.layout_dialog_resource_download

    override fun getDialogSize(): Triple<Int, Int, Float>? {
            return null
        }

    /**
     * When invoked, it launches a coroutine on the dialog and runs DownloadResourceCoroutine for
     * the dialog with that coroutine's scope.
     */
    class DownloadStarter(private val download: DialogResourceDownload) : () -> Unit {
        override fun invoke() {
            download.launch {
                DownloadResourceCoroutine(download).invoke(this)
            }
        }
    }

    /**
     * The view model is created on first use, which is in initView, and is scoped to this fragment
     * through ViewModelProvider(this).
     */
    private val viewModel: DownloadViewModel by lazy {
        val factory = ReflectiveViewModelFactory()
        ViewModelProvider(this, factory)[DownloadViewModel::class.java]
    }

    override fun initView() {
        // Without this the view model's progress, finish and failure reports never reach this
        // dialog.
        viewModel.listener = this
        rootView.findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener(
            ViewClickHandler2(this, 6)
        )
        rootView.findViewById<Button>(R.id.tv_start).setOnClickListener(
            ResourceDownloadStartListener(this)
        )
        // The message is replaced only when a description was given; otherwise the layout's own
        // text stays.
        description?.apply {
            rootView.findViewById<TextView>(R.id.tv_message).text = this
        }
        val value = viewModel
        val context: Context? = this.context
        WelderexLogApi.error(DownloadViewModel.TAG, "registerDownloadListener() context:$context")
        // A receiver is created only when none is held, so a second registration cannot happen
        // while the first is still live.
        if (context != null && value.downloadReceiver == null) {
            value.downloadReceiver = value.DownloadReceiver()
            val filter = IntentFilter()
            filter.addAction("cn.dict.android.pro.download_ciku")
            // With a data scheme in the filter, only intents that carry a "package:" data URI and
            // this action are delivered.
            filter.addDataScheme("package")
            LocalBroadcastManager.getInstance(context).registerReceiver(value.downloadReceiver!!, filter)
        }
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are set before super.onCreate runs. A missing package type key reads as 0,
        // because Bundle.getInt falls back to 0.
        if (arguments != null) {
            description = requireArguments().getString("extra_description")
            packageName = requireArguments().getString("extra_package_name")
            packageType = requireArguments().getInt("extra_package_type")
            packageVersion = requireArguments().getString("extra_package_ver")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        WelderexLogApi.error(TAG, "onDestroyView()")
        val value = viewModel
        val context: Context? = this.context
        WelderexLogApi.error(DownloadViewModel.TAG, "unregisterDownloadListener() context:$context")
        // The receiver reference is cleared only when a context is available to unregister it;
        // otherwise it is kept.
        if (context != null) {
            if (value.downloadReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(value.downloadReceiver!!)
            }
            value.downloadReceiver = null
        }
        super.onDestroyView()
    }

    override fun onDownloadProgress(progress: Int, name: String?) {
        // The name must be non-empty and contain packageName, so packageName "dict" matches
        // "dict_v2.zip". The progress is capped, so 130 is shown as 100.
        if(name != null && name.isNotEmpty() && packageName != null && packageName!!.isNotEmpty() && name.contains(packageName!!)) {
            rootView.findViewById<Button>(R.id.tv_start).setText(
                getString(R.string.download_progress_text, if (progress > 100) 100 else progress)
            )
        }
    }

    /**
     * Cancellation leaves the dialog and its button unchanged.
     */
    override fun onDownloadCancelled(name: String?) {
    }

    override fun onDownloadFinished(name: String?) {
        // The button is reset to the progress text with 0 before the callback runs and the dialog
        // is dismissed.
        if(name != null && name.isNotEmpty() && packageName != null && packageName!!.isNotEmpty() && name.contains(packageName!!)) {
            rootView.findViewById<Button>(R.id.tv_start).setText(
                getString(R.string.download_progress_text, ZERO_VALUE)
            )
            dismissCallback3?.invoke()
            dismiss()
        }
    }

    override fun onDownloadFailed(name: String?, message: String) {
        // The failure message is shown as a toast, and the button goes back to its download-now
        // label so the user can try again.
        if(name != null && name.isNotEmpty() && packageName != null && packageName!!.isNotEmpty() && name.contains(packageName!!)) {
            WelderexAppUiApi.showToast(message)
            rootView.findViewById<Button>(R.id.tv_start).setText(
                getString(R.string.download_now)
            )
        }
    }

    companion object {
        private val TAG by lazy { "DialogResourceDownload" }

        private const val ZERO_VALUE = 0
    }
}
