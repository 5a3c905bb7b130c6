/*
 * Provides an abstract bottom-sheet dialog base that inflates a subclass layout, sets up the
 * dialog window, and acts as a coroutine scope tied to the view's lifetime. Control flows from
 * onCreateView to onViewCreated. onCreateView inflates getLayoutId() and renews the job if a
 * previous view cancelled it. onViewCreated calls initView, applies the window settings, then
 * calls initData. Lifecycle steps are logged, show swallows fragment-manager exceptions, and a
 * denied permission result raises a toast chosen by request code.
 */
package com.welderex.framework.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentManager

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.PermissionHelper

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

abstract class AppBaseBottomSheetDialogFragment : BottomSheetDialogFragment(), CoroutineScope {

    /**
     * Computed lazily from the runtime class, so each subclass logs under its own simple name.
     */
    val TAG: String by lazy { this.javaClass.simpleName }
    /**
     * Parent of every coroutine launched in this scope; it is cancelled in onDestroyView and
     * replaced in onCreateView.
     */
    private var job: CompletableJob = Job()
    /**
     * Assigned only when getLayoutId() is positive; with a zero or negative id it stays
     * uninitialised and reading it throws.
     */
    lateinit var rootView: View

    // 在容器中切换子Fragment：优先使用本视图中的容器，否则使用Activity中的容器
    fun switchFragment(fragment: AppBaseFragment) {
        // Looks in this fragment's view first, then in the activity; any lookup failure is logged
        // and a null container is passed on.
        val container: ViewGroup? = try {
            view?.findViewById<ViewGroup>(com.mobile.auth.R.id.container)
                ?: requireActivity().findViewById<ViewGroup>(com.mobile.auth.R.id.container)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            null
        }
        WelderexAppUiApi.switchFragment(childFragmentManager, container, fragment, null, false, null, false)
    }

    /**
     * Recomputed on each access, so a job replaced in onCreateView takes effect for later
     * launches.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WelderexLogApi.info(this.TAG, "onCreate()")
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // A cancelled job cannot start new children, so a view rebuilt after onDestroyView needs
         // a fresh job.
         if (job.isCancelled) job = Job()
         // A layout id of zero or less returns no view, so onViewCreated and its initView/initData
         // calls never run.
         return if (getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false)
            rootView
        } else {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job.cancel()
        WelderexLogApi.nLog("$TAG onDestroyView()")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        WelderexLogApi.error(TAG, "onDismiss(dialog)")
    }

    final override fun onPause() {
        super.onPause()
        WelderexLogApi.info(this.TAG, "onPause()")
    }

    final override fun onResume() {
        super.onResume()
        WelderexLogApi.nLog("$TAG onResume()")
    }

    final override fun onStart() {
        super.onStart()
        WelderexLogApi.info(this.TAG, "onStart()")
    }

    final override fun onStop() {
        super.onStop()
        WelderexLogApi.info(this.TAG, "onStop()")
    }

    /**
     * Exceptions from showing are logged and not rethrown; the dialog then simply does not appear.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            WelderexLogApi.exception(this.TAG, e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs before the window is configured, and initData only after it.
        initView()

        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.com_welderex_hub_dialog_loading)
            val params = attributes
            params.gravity = Gravity.CENTER
            // The triple is width, height, dim amount; null gives full width, wrapped height and a
            // 0.7 dim.
            val t = getDialogSize()
            if (t != null) {
                params.width = t.first
                params.height = t.second
                params.dimAmount = t.third
            } else {
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.dimAmount = 0.7f
            }
            attributes = params
        }

        initData()
    }

    abstract fun getLayoutId(): Int

    abstract fun getDialogSize(): Triple<Int, Int, Float>?

    abstract fun initView()

    abstract fun initData()

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, and 0 is PackageManager.PERMISSION_GRANTED; an empty
        // result counts as denied. For example, a refused request 1003 shows the camera toast.
        if (!(grantResults.isNotEmpty() && grantResults[0] == 0)) {
            when (requestCode) {
                // 麦克风
                1001 -> {
                    WelderexAppUiApi.showToast(R.string.need_audio_input_rule)
                }
                // 相机
                1003 -> {
                    WelderexAppUiApi.showToast(R.string.need_camera_rule)
                }
                else -> {
                    WelderexAppUiApi.showToast(R.string.permission_ask_message)
                }
            }
            if (permissions.isEmpty()) return
            // On phones and tablets, a false rationale flag for the first permission (as after a
            // permanent refusal) shows the app's own explanation instead.
            if ((WelderexAppUiApi.deviceType == "phone" || WelderexAppUiApi.deviceType == "tablet") && !shouldShowRequestPermissionRationale(permissions[0])) {
                PermissionHelper.Permissions.showPermissionRationale(context)
            }
            WelderexLogApi.uLog("onRefuse permission: ${permissions.contentToString()}")
        }
    }
}
