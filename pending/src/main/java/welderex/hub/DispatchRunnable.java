/*
 * Runs one of eight deferred actions on a stored target, chosen by the type code given at
 * construction. The target is cast to the type its case expects, so target and code must match or
 * run throws ClassCastException. The cases close an image reader proxy, hand a VideoCapture to
 * VideoCapture.d, pop a stroke panel, scroll a settings dialog to the top, report a recognizer
 * error, clear a container, run an activity's pending task, or reset an audio image view.
 */
package welderex.hub;

import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.VideoCapture;

import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface;
import cn.telleto.android.digitize.widgets.dialog.DialogWordDetailSetting;

import com.welderex.framework.base.AppBaseDialogFragment;
import com.welderex.lib.ocr.PhotoHmsTranslationActivity;
import com.welderex.widget.AppAudioImageView;
import com.mobile.auth.R;

import kotlin.reflect.KProperty;

public final class DispatchRunnable implements Runnable {
    /**
     * 0 to 6 pick a case; any other value resets an AppAudioImageView.
     */
    public final int type;
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((SafeCloseImageReaderProxy) this.target).safeClose();
                return;
            case 1:
                VideoCapture.d((VideoCapture) this.target);
                return;
            case 2:
                {
                    WebJsBridge bridge = (WebJsBridge) this.target;
                    NullChecks.checkParameter(bridge, "this$0");
                    WordPageJsInterface.OnStrokePlayListener onStrokePlayListener = bridge.strokePlayListener;
                    // The stroke listener is optional; with none set the runnable does nothing.
                    if (onStrokePlayListener != null) {
                        onStrokePlayListener.onPopBSAnimatePanel();
                    }
                    return;
                }
            case 3:
                {
                    AppBaseDialogFragment fragment = (DialogWordDetailSetting) this.target;
                    DialogWordDetailSetting.Companion companion = DialogWordDetailSetting.Companion;
                    NullChecks.checkParameter(fragment, "this$0");
                    ((ScrollView) fragment.getRootView().findViewById(R.id.scrollView)).scrollTo(0, 0);
                    return;
                }
            case 4:
                {
                    AliyunSpeechRecognizer recognizer = (AliyunSpeechRecognizer) this.target;
                    NullChecks.checkParameter(recognizer, "this$0");
                    ErrorCallback errorCallback = recognizer.listener;
                    if (errorCallback != null) {
                        // Reports error code 6 to the listener if one is set; with no listener
                        // nothing is reported.
                        errorCallback.onError(6);
                    }
                    return;
                }
            case 5:
                {
                    ViewGroup group = (ViewGroup) this.target;
                    KProperty<Object>[] propertyRefs = PromotionHub.PromotionLogic.propertyRefs;
                    // Empties the container and then hides it; 8 is View.GONE, so the group also
                    // takes no layout space.
                    group.removeAllViews();
                    group.setVisibility(8);
                    return;
                }
            case 6:
                {
                    PhotoHmsTranslationActivity activity = (PhotoHmsTranslationActivity) this.target;
                    NullChecks.checkParameter(activity, "this$0");
                    activity.runPendingTask();
                    return;
                }
            default:
                {
                    AppAudioImageView appAudioImageView = (AppAudioImageView) this.target;
                    int frameIndex = AppAudioImageView.DEFAULT_FRAME_INDEX;
                    NullChecks.checkParameter(appAudioImageView, "this$0");
                    int[] drawables = appAudioImageView.drawableArr;
                    // drawableArr must be non-null and non-empty: its entry at index 0 becomes the
                    // image, so an empty array throws ArrayIndexOutOfBoundsException.
                    NullChecks.checkNotNull(drawables);
                    appAudioImageView.setImageResource(drawables[0]);
                    return;
                }
        }
    }
}
