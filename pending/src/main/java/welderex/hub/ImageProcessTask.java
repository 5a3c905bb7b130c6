/*
 * Runs a detector's processor on one input image as a Callable, inside a trace session. The
 * session is begun before processing and closed afterwards on both success and failure, and the
 * processor's result is returned unchanged.
 */
package welderex.hub;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ImageProcessTask implements Callable {
  public final Detector detector;
  public final InputImage image;

  public ImageProcessTask(Detector detector, InputImage image) {
    this.detector = detector;
    this.image = image;
  }

  @Override
  public final Object call() throws MlKitException {
    HashMap sessions = TraceSession.sessions;
    // Trace setup is ensured before each read of static trace state.
    TraceInit.ensure();
    int mode = TraceState.mode;
    TraceInit.ensure();
    TraceSession session;
    if (!Boolean.parseBoolean("")) {
      session = TraceDefaults.session;
    } else {
      HashMap registry = TraceSession.sessions;
      if (registry.get("") == null) {
        registry.put("", new TraceSession(""));
      }
      session = (TraceSession) registry.get("");
    }
    // Begun only after a session is chosen, so each close below pairs with exactly this begin.
    session.begin();
    Object result;
    try {
      // Any throwable from the processor, checked or not, is rethrown once the session is closed.
      result = detector.processor.process(image);
    } catch (Throwable e) {
      // Close the session without hiding the original failure.
      try {
        session.close();
      } catch (Throwable suppressed) {
        e.addSuppressed(suppressed);
      }
      throw e;
    }
    session.close();
    return result;
  }
}
