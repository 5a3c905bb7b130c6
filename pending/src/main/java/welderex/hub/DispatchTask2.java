/*
 * Runnable that performs one deferred action on a stored target chosen by kind: a static
 * ComponentDialog or ContentLoadingProgressBar call, back-callback registration on a
 * MaterialBackOrchestrator, or camera preview setup for a QrCodeXFragment. For the camera case it
 * builds a single-thread executor, a lens selector, the screen aspect ratio and the display
 * rotation. It then hands them to a CameraSetupTask, which is registered as a listener on the
 * provider holder and runs on the fragment's main executor.
 */
package welderex.hub;

import android.util.DisplayMetrics;

import androidx.activity.ComponentDialog;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import cn.telleto.android.digitize.module.camera.ui.QrCodeXFragment;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.motion.MaterialBackOrchestrator;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchTask2 implements Runnable {
  public final int kind;

  public final Object target;

  public DispatchTask2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ComponentDialog.a((ComponentDialog) target);
        break;
      }
      // Any kind other than 0, 1 or 2 lands here, whatever its position in the switch.
      default: {
        ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
        break;
      }
      case 1: {
        ContentLoadingProgressBar.a((ContentLoadingProgressBar) target);
        break;
      }
      case 2: {
        QrCodeXFragment fragment = (QrCodeXFragment) target;
        QrCodeXFragment.Companion companion = QrCodeXFragment.companion;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        NullChecks.checkExpressionNotNull(newSingleThreadExecutor, "newSingleThreadExecutor()");
        // The fragment keeps this executor in cameraExecutor, replacing any earlier one each time
        // this case runs.
        fragment.cameraExecutor = newSingleThreadExecutor;
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(1).build();
        NullChecks.checkExpressionNotNull(cameraSelector, "Builder().requireLensFac\u2026NG_BACK\n        ).build()");
        CameraProviderHolder<ProcessCameraProvider> processCameraProvider = ProcessCameraProvider.getInstance(fragment.requireContext());
        NullChecks.checkExpressionNotNull(processCameraProvider, "getInstance(requireContext())");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((PreviewView) fragment.findCachedViewById(R.id.view_finder)).getDisplay().getRealMetrics(displayMetrics);
        // Taking max over min makes the ratio the same in either orientation: a 1080 by 2340
        // screen gives about 2.17, nearer 16:9 (distance 0.39) than 4:3 (distance 0.83), so
        // aspectRatio becomes 1.
        int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        double ratio = (double) max / min;
        // 0 when the screen is closer to 4:3, 1 when closer to 16:9
        int aspectRatio = Math.abs(ratio - 4.0d / 3.0d) <= Math.abs(ratio - 16.0d / 9.0d) ? 0 : 1;
        int rotation = ((PreviewView) fragment.findCachedViewById(R.id.view_finder)).getDisplay().getRotation();
        processCameraProvider.addListener(
            new CameraSetupTask(processCameraProvider, fragment, cameraSelector, aspectRatio, rotation),
            ContextCompat.getMainExecutor(fragment.requireContext()));
      }
    }
    return;
  }
}
