/*
 * Consumer that forwards each accepted value to a stored target, with kind choosing the route.
 * Kind 0 hands a Throwable to an InitializationExceptionHandler, and 1 gives WindowLayoutInfo
 * display features to a FlutterView. Any other kind completes a CallbackToFutureAdapter.Completer
 * with a SurfaceRequest.Result.
 */
package welderex.hub;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;
import androidx.work.InitializationExceptionHandler;

import io.flutter.embedding.android.FlutterView;

public final class ConsumerDispatcher implements Consumer {
public final int kind;
public final Object target;

public ConsumerDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
}

/**
 * target and value must match the types for the kind, or the cast throws ClassCastException.
 */
@Override
public final void accept(Object obj) {
    switch (kind) {
        case 0:
            ((InitializationExceptionHandler) target).handleException((Throwable) obj);
            break;
        case 1:
            ((FlutterView) target).setWindowInfoListenerDisplayFeatures((WindowLayoutInfo) obj);
            break;
        default:
            ((CallbackToFutureAdapter.Completer) target).set((SurfaceRequest.Result) obj);
    }
}
}
