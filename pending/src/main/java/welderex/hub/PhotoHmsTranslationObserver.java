/*
 * Updates the photo translation screen's views from Boolean LiveData values, with one observer
 * class serving three roles picked by kind. Kind 0 shows or hides the failure hint with an
 * animated transition. Kind 1 resets the scan loading animation and toggles it against the compare
 * switch. Any other kind swaps the layout between camera mode (true) and result mode (false).
 * Every branch casts the value to Boolean and unboxes it, so the observed LiveData must not emit
 * null.
 */
package welderex.hub;

import android.animation.Animator;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.transition.TransitionManager;

import com.example.ocrlib.widget.ScanLoadingAnimatView;
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityPhotoHmsTranslationBinding;
import com.welderex.lib.ocr.PhotoHmsTranslationActivity;

import kotlin.reflect.KProperty;

public final /* synthetic */ class PhotoHmsTranslationObserver implements Observer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ PhotoHmsTranslationActivity activity;

    public /* synthetic */ PhotoHmsTranslationObserver(PhotoHmsTranslationActivity photoHmsTranslationActivity, int kind) {
        this.kind = kind;
        this.activity = photoHmsTranslationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // 8 is View.GONE; the 0 used below is View.VISIBLE.
        int hiddenVisibility = 8;
        PhotoHmsTranslationActivity photoHmsTranslationActivity = this.activity;
        Boolean bool = (Boolean) obj;
        switch (kind) {
            case 0:
                KProperty<Object>[] kPropertyArr = PhotoHmsTranslationActivity.delegatedProperties;
                // Starting the transition before changing visibility lets the hint's appearance
                // animate within the root view.
                TransitionManager.beginDelayedTransition(photoHmsTranslationActivity.getBinding().rootView);
                View view = photoHmsTranslationActivity.getBinding().tvFailHint;
                view.setVisibility(bool.booleanValue() ? 0 : hiddenVisibility);
                return;
            case 1:
                KProperty<Object>[] kPropertyArr2 = PhotoHmsTranslationActivity.delegatedProperties;
                ScanLoadingAnimatView scanLoadingAnimatView = photoHmsTranslationActivity.getBinding().scanLoading;
                // The running animator is cancelled and the view reset before toggling, so the
                // view is left in its reset state whether it ends up shown or hidden.
                Animator animator = scanLoadingAnimatView.animator;
                if (animator != null) {
                    animator.cancel();
                }
                scanLoadingAnimatView.reset();
                View view2 = photoHmsTranslationActivity.getBinding().scanLoading;
                view2.setVisibility(bool.booleanValue() ? 0 : 8);
                View compareView = photoHmsTranslationActivity.getBinding().ivSwitchCompare;
                // The compare switch shows only when loading is false and camera mode is not TRUE,
                // and a null camera mode counts as not TRUE. For example, loading false with mode
                // null shows it, and loading false with mode TRUE hides it.
                compareView.setVisibility(!bool.booleanValue()
                        && !NullChecks.areEqual(photoHmsTranslationActivity.getViewModel().getCameraMode().getValue(), Boolean.TRUE)
                        ? 0 : hiddenVisibility);
                return;
            default:
                KProperty<Object>[] kPropertyArr3 = PhotoHmsTranslationActivity.delegatedProperties;
                ActivityPhotoHmsTranslationBinding binding = photoHmsTranslationActivity.getBinding();
                // True shows the camera controls (take picture, preview, guide lines, flashlight,
                // gallery, history) and hides the points text, compare switch and check-original
                // card. False reverses all of these except the points text, which is left as it
                // was.
                if (bool.booleanValue()) {
                    binding.pointsTextView.setVisibility(8);
                    binding.ivTakePicture.setVisibility(0);
                    binding.ivSwitchCompare.setVisibility(8);
                    binding.textureCamera.setVisibility(0);
                    binding.clGuideLines.setVisibility(0);
                    binding.ivFlashlight.setVisibility(0);
                    binding.ivGallery.setVisibility(0);
                    binding.cvCheckOriginal.setVisibility(8);
                    binding.ivHistory.setVisibility(0);
                } else {
                    binding.ivTakePicture.setVisibility(8);
                    binding.ivSwitchCompare.setVisibility(0);
                    binding.textureCamera.setVisibility(8);
                    binding.clGuideLines.setVisibility(8);
                    binding.ivFlashlight.setVisibility(8);
                    binding.ivGallery.setVisibility(8);
                    binding.cvCheckOriginal.setVisibility(0);
                    binding.ivHistory.setVisibility(8);
                }
                return;
        }
    }
}
