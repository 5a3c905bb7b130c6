/*
 * Runnable that defers one of two static calls, chosen by kind, with its two stored arguments cast
 * to the types that call expects.
 */
package welderex.hub;

import androidx.camera.core.SurfaceRequest;
import androidx.room.TransactionExecutor;

public final class DispatchRunnable3 implements Runnable {
  public final int kind;

  public final Object first;

  public final Object second;

  public DispatchRunnable3(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    // Only kind 0 reaches SurfaceRequest.c; every other kind, negative included, goes to
    // TransactionExecutor.a.
    switch (kind) {
      case 0: {
        SurfaceRequest.c(
                (SurfaceRequest.TransformationInfoListener)first,
                (SurfaceRequest.TransformationInfo)second);
        break;
      }
      default: {
        TransactionExecutor.a(
                (Runnable)first,
                (TransactionExecutor)second);
        break;
      }
    }
  }
}
