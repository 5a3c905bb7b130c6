/*
 * One small adapter stands in for five different callback interfaces. Each callback casts the
 * stored target to the type that callback expects and forwards to a static method on that type.
 * Only attachCompleter reads the type field to pick between two camera controls. A target of the
 * wrong class fails with ClassCastException when the callback fires.
 */
package welderex.hub;

import android.graphics.Canvas;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.welderex.media.player.WelderexVideoPlayer;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.sharedpreferences.Messages;

public final class ForwardingHandler implements CallbackToFutureAdapter.Resolver, CanvasCompat.CanvasOperation, ForwardingInterface, IPlayer.OnInfoListener, BasicMessageChannel.MessageHandler {
    public final int type;
    public final Object targetInstance;

    /**
     * The type code matters only to attachCompleter: 0 selects Camera2CameraControlImpl, and any
     * other value selects Camera2CameraControl.
     */
    public ForwardingHandler(Object targetInstance, int type) {
        this.type = type;
        this.targetInstance = targetInstance;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.type;
        Object target = this.targetInstance;
        switch (i) {
            case 0:
                return Camera2CameraControlImpl.c((Camera2CameraControlImpl) target, completer);
            default:
                return Camera2CameraControl.e((Camera2CameraControl) target, completer);
        }
    }

    @Override
    public final void onInfo(InfoBean infoBean) {
        WelderexVideoPlayer.handleInfo((WelderexVideoPlayer) this.targetInstance, infoBean);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The target is checked with NullChecks before the result is passed to its invoke method.
        OnInvokeCallback callback = (OnInvokeCallback) this.targetInstance;
        NullChecks.checkParameter(callback, "");
        callback.invoke(obj);
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        io.flutter.plugins.sharedpreferences.a.h((Messages.SharedPreferencesApi) this.targetInstance, obj, reply);
    }

    @Override
    public final void run(Canvas canvas) {
        MaskableFrameLayout.a((MaskableFrameLayout) this.targetInstance, canvas);
    }
}
