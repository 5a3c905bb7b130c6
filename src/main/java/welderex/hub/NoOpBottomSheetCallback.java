package welderex.hub;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Ignores slide and state changes; it only rejects a null sheet view.
 */
public final class NoOpBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    @Override  // BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View bottomSheet, float slideOffset) {
        NullChecks.checkParam(bottomSheet, "bottomSheet");
    }

    @Override  // BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View bottomSheet, int newState) {
        NullChecks.checkParam(bottomSheet, "bottomSheet");
    }
}
