/*
 * Bottom sheet callback whose state and slide hooks are both empty, so every event it receives is
 * ignored.
 */
package welderex.hub;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 底部弹出框的空回调
 */
public class EmptyBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
