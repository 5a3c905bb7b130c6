/*
 * Runs one of four tasks chosen by type, with first and second cast to what that branch needs.
 * Type 0 passes a string and a Violation to FragmentStrictMode. Type 1 passes the client and a
 * string array to the invalidation callback. Type 2 sets text on an AutoWrapTextView. Any other
 * type binds a back-camera preview and a still capture to the OCR fragment's view lifecycle.
 */
package welderex.hub;

import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.viewbinding.ViewBinding;

import cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView;

import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentPhotoRecognizeBinding;
import com.welderex.lib.ocr.OcrTextRecognitionDialogFragment;
import com.welderex.log.api.WelderexLogApi;

public final class TaskRunnable implements Runnable {
   public final int type;
   public final Object first;
   public final Object second;

    public TaskRunnable(int type, Object obj1, Object obj2) {
      this.type = type;
      this.first = obj1;
      this.second = obj2;
   }

   @Override
   public final void run() {
      // The whole switch is wrapped so that checked exceptions from the provider future's get
      // leave run, which cannot declare them, unchanged through rethrow.
      try {
      switch(this.type) {
    case 0:
      Violation violation = (Violation)this.second;
      FragmentStrictMode.a((String)this.first, violation);
      break;
    case 1:
      MultiInstanceInvalidationClient$callback$1.d0((MultiInstanceInvalidationClient)this.first, (String[])this.second);
      break;
    case 2:
      CharSequence text = (CharSequence)this.first;
      AutoWrapTextView it = (AutoWrapTextView)this.second;
      Companion companion = AutoWrapTextView.Companion;
      NullChecks.checkNotNullParameter(it, "");
      // Null text goes through the plain setter; other text is set as editable, so the view keeps
      // an Editable buffer.
      if (text == null) {
         it.setText(text);
      } else {
         it.setText(text, TextView.BufferType.EDITABLE);
      }
      break;
    default:
      ListenableFuture cameraProviderFuture = (ListenableFuture)this.first;
      OcrTextRecognitionDialogFragment fragment = (OcrTextRecognitionDialogFragment)this.second;
      int defaultValue = OcrTextRecognitionDialogFragment.DEFAULT_VALUE;
      NullChecks.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
      NullChecks.checkNotNullParameter(fragment, "");
      // get blocks this thread until the provider future completes, and throws if it failed.
      Object providerObject = cameraProviderFuture.get();
      NullChecks.checkNotNullExpressionValue(providerObject, "cameraProviderFuture.get()");
      ProcessCameraProvider cameraProvider = (ProcessCameraProvider)providerObject;
      Preview preview = (new Preview.Builder()).build();
      ViewBinding binding = fragment.binding;
      // The fragment's binding must be set, so its view must exist; otherwise this throws before
      // any camera is touched.
      NullChecks.checkNotNull(binding);
      preview.setSurfaceProvider(((FragmentPhotoRecognizeBinding)binding).previewView.getSurfaceProvider());
      fragment.imageCapture = (new androidx.camera.core.ImageCapture.Builder()).setCaptureMode(1).build();
      CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
      NullChecks.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");

      try {
         // Unbinding first releases use cases bound on an earlier run, so repeated runs do not
         // stack bindings.
         cameraProvider.unbindAll();
         fragment.camera = cameraProvider.bindToLifecycle(fragment.getViewLifecycleOwner(), cameraSelector, preview, fragment.imageCapture);
         Camera boundCamera = fragment.camera;
         // The torch is turned back on only when the fragment's flag is set and a camera was
         // bound.
         if (fragment.torchOn && boundCamera != null) {
            CameraControl cameraControl = boundCamera.getCameraControl();
            if (cameraControl != null) {
               cameraControl.enableTorch(true);
            }
         }
      } catch (Exception e) {
         // A binding failure is only logged; fragment.camera then keeps whatever it held before.
         WelderexLogApi.INSTANCE.eLog("Use case binding failed: " + e.getMessage());
      }
      }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }

   }

   // Rethrows checked exceptions from the camera provider future without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so thrown leaves as it is. The RuntimeException
      // return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
