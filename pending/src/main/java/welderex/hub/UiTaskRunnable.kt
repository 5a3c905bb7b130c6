/*
 * Runs one of many small deferred actions, chosen by kind. Each action casts target and payload to
 * the types its branch expects, then calls into a web view bridge, a widget, a camera, fragment or
 * work object, a speech recognizer or a request registry. Kinds 0 to 28 each have their own
 * branch, and any other value falls through to the audio-image branch, so a mismatched kind and
 * pair fails at the cast. Most branches only pass the payload on to a listener, event sink or
 * static helper. Kinds 23 and 24 instead change shared PendingRequest and RequestRegistry state.
 * The class posts nothing itself; the caller chooses the thread that runs it.
 */
package welderex.hub

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraX
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.Observable
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.view.CameraController
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.SpecialEffectsController
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.workers.ConstraintTrackingWorker
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.common.dictation.adapter.DictationAddWordAdapter
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welderex.asr.dao.huawei.HuaweiSpeechRecognizer
import com.welderex.collection.databinding.LayoutToolbarCollectBinding
import com.welderex.collection.ui.collection.ui.CollectionCategoryEditFragment
import com.welderex.flutter.bridge.FlutterResultHolder
import com.welderex.framework.repo.network.pojo.AppHcrRequestData
import com.welderex.framework.ui.dialog.BaseLoadingDialog
import com.welderex.log.api.WelderexLogApi
import com.welderex.media.components.BottomMenuDialog
import com.welderex.ocr.widget.AppHandWritingBoardView
import com.welderex.policy.ui.AppMemberServicePolicyView
import com.welderex.shop.repo.ShopPageJsInterface
import com.welderex.widget.AppAudioImageView
import dev.fluttercommunity.plus.connectivity.ConnectivityBroadcastReceiver
import kotlin.jvm.internal.Ref
import xyz.luan.audioplayers.player.a_2

class UiTaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    /**
     * Stores v as target and s as payload, the reverse of the order they are passed in.
     */
    constructor(s: String, v: KeyEvent.Callback, kind: Int) : this(kind, v, s)

    override fun run() {
        when (kind) {
        0 -> {
            target as ShopPageJsInterface
            payload as String

            // Sends the string to the page's getBannerlistSuccess JavaScript function. Nothing
            // happens if the web view is null.
            target.webView?.callJsMethod("getBannerlistSuccess", payload)
        }
        1 -> {
            target as AppHandWritingBoardView
            payload as AppHcrRequestData

            target.listener?.onHcrResult(payload.chars)
        }
        2 -> {
            payload as String
            target as AppHandWritingBoardView

            // Splits the recognized string into one-character strings before passing them to the
            // same callback kind 1 uses. For example, "abc" becomes ["a","b","c"].
            target.listener?.onHcrResult(payload.mapTo(ArrayList<String>()) { it.toString() })
        }
        3 -> {
            target as AppMemberServicePolicyView
            payload as FragmentActivity

            AppMemberServicePolicyView.updateWithActivity(target, payload)
        }
        4 -> {
            // Empties and hides the container and, if present, the companion view, then resets the
            // container's size.
            target as ViewGroup
            payload as View?

            target.removeAllViews()
            target.visibility = View.GONE
            payload?.visibility = View.GONE
            val lp = target.layoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning layoutParams makes the view lay out again with MATCH_PARENT width and
            // WRAP_CONTENT height.
            target.layoutParams = lp
        }
        5 -> {
            target as AudioPlugin
            payload as String

            // Reports the message as an audio.onLog event whose map holds the text under the
            // "value" key.
            target.globalEvents.sendEvent(
                "audio.onLog",
                mapOf("value" to payload)
            )
        }
        6 -> {
            target as a_2
            payload as String

            // Sends the same audio.onLog map as kind 5.
            target.b_3.sendEvent(
                "audio.onLog",
                mapOf("value" to payload)
            )
        }
        7 -> {
            payload as String
            target as BaseActivity

            // If the event sink is null the result is dropped, but onResultDelivered is still
            // called.
            FlutterResultHolder.eventSink?.success(payload)
            target.onResultDelivered()
        }
        8 -> {
            BaseJsInterface.callWebViewJsMethodNoArgs(target as BaseJsInterface, payload as String)
        }
        9 -> {
            target as BaseLoadingDialog
            payload as String

            // Updates the loading text only if the dialog's message view exists.
            target.messageView?.text = payload
        }
        10 -> {
            target as BottomSheetBehavior<*>
            payload as BottomMenuDialog

            // The content view's height is 0 until it has been laid out, so this must run after
            // layout to give a useful peek height.
            target.peekHeight = payload.contentView().height
        }
        // Kinds 11 to 15, 18 to 20 and 25 to 28 do nothing except the casts and one static call on
        // the class of one of the two objects, passing both. Kind 28 passes them in reverse order.
        11 -> {
            target as Camera2CameraControlImpl
            payload as CallbackToFutureAdapter.Completer<*>

            Camera2CameraControlImpl.c(target, payload)
        }
        12 -> {
            target as Camera2CameraControlImpl
            payload as CameraCaptureCallback

            Camera2CameraControlImpl.f(target, payload)
        }
        13 -> {
            target as CameraController
            payload as CameraSelector

            CameraController.d(target, payload)
        }
        14 -> {
            target as CameraRepository
            payload as CameraInternal

            CameraRepository.a(target, payload)
        }
        15 -> {
            target as CameraX
            payload as CallbackToFutureAdapter.Completer<*>

            CameraX.a(target, payload)
        }
        16 -> {
            target as CollectionCategoryEditFragment
            payload as LayoutToolbarCollectBinding

            WelderexLogApi.info(target.logTag(), "setTitle width = ${payload.toolBar.measuredWidth}")
            // A width of 640 px or less gets the smaller sizes (15/13), and anything wider gets
            // 17/15. For example, 720 gives a size-17 title. A toolbar not yet measured reports 0
            // and so gets the smaller sizes.
            if (payload.toolBar.measuredWidth <= 640) {
                payload.tvToolbarTitle.textSize = 15f
                payload.tvToolbarRight1.textSize = 13f
                payload.tvToolbarRight2.textSize = 13f
            } else {
                payload.tvToolbarTitle.textSize = 17f
                payload.tvToolbarRight1.textSize = 15f
                payload.tvToolbarRight2.textSize = 15f
            }
        }
        17 -> {
            target as ConnectivityBroadcastReceiver
            payload as ArrayList<*>

            target.d.success(payload)
        }
        18 -> {
            target as ConstantObservable<*>
            payload as Observable.Observer<*>

            ConstantObservable.a(target, payload)
        }
        19 -> {
            target as List<*>
            payload as ConstraintTracker<*>

            ConstraintTracker.a(target, payload)
        }
        20 -> {
            target as ConstraintTrackingWorker
            payload as ListenableFutureCompat

            ConstraintTrackingWorker.b(target, payload)
        }
        21 -> {
            target as HuaweiSpeechRecognizer
            payload as String

            // Trims whitespace from both ends of the partial result and passes null as the second
            // argument.
            target.listener?.onSpeechPartialResults(payload.trim(), null)
        }
        22 -> {
            target as HuaweiSpeechRecognizer
            payload as Ref.IntRef

            // Reads the volume from the shared IntRef when the task runs, so any write made
            // between creating and running the task is seen.
            target.listener?.onSpeechVolumeChanged(payload.element)
        }
        23 -> {
            target as PendingRequest
            payload as ResultHolder

            // The payload's callback runs first, then the result is stored on the request, and
            // only after that is onResult signalled. So onResult always finds the result already
            // set.
            payload.callback.run()
            target.result = payload
            target.onResult.run()
        }
        24 -> {
            target as RequestRegistry
            payload as PendingRequest

            // Holds the registry's monitor for the whole update, so pending, active and results
            // change in one step for any other code that locks the same object.
            synchronized(target) {
                // The snapshot is taken before the payload is added, so leftToClose holds only the
                // requests that were already active.
                val leftToClose = HashSet(target.active)
                target.pending.remove(payload)
                target.active.add(payload)

                val result = payload.result
                // An error-code entry is removed only when a result with a non-null errorCode
                // exists and its request is missing or not retained. A null result removes
                // nothing, because its errorCode is null as well.
                if (result == null
                    || result.request == null
                    || result.request!!.delegate.isRetained().not()
                ) {

                    if (payload.result?.errorCode != null) {
                        target.results.remove(payload.result?.errorCode)
                    }
                }

                target.release(payload)
                // The payload is released first, then every request that was already active.
                for (pendingRequest in leftToClose) {
                    target.release(
                        pendingRequest
                    )
                }
            }
        }
        25 -> {
            target as DefaultSpecialEffectsController
            payload as SpecialEffectsController.Operation

            DefaultSpecialEffectsController.c(target, payload)
        }
        26 -> {
            target as DefaultSurfaceProcessor
            payload as SurfaceOutput

            DefaultSurfaceProcessor.f(target, payload)
        }
        27 -> {
            target as DefaultSurfaceProcessor
            payload as SurfaceRequest

            DefaultSurfaceProcessor.b(target, payload)
        }
        28 -> {
            target as DeferrableSurface
            payload as String

            DeferrableSurface.b(payload, target)
        }
        else -> {
            // Any kind not handled above, including negative values and values over 28, reaches
            // this branch.
            target as AppAudioImageView
            payload as DictationAddWordAdapter

            target.setDrawableArr(payload.audioDrawables)
        }
        }
    }

}
