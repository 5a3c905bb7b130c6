/*
 * Binds an exposure control and a submit count to a future's completer, so CallbackToFutureAdapter
 * can start the work and resolve the future later.
 */
package welderex.hub;

import androidx.camera.camera2.internal.ExposureControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExposureResolver implements CallbackToFutureAdapter.Resolver {
  public final ExposureControl exposureControl;
  public final int submitCount;

  public ExposureResolver(ExposureControl exposureControl, int submitCount) {
    this.exposureControl = exposureControl;
    this.submitCount = submitCount;
  }

  @Override
  public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    // The arguments go in the order count, control, completer, and the returned object serves as
    // the future's debug tag.
    return ExposureControl.a(this.submitCount, this.exposureControl, completer);
  }
}
