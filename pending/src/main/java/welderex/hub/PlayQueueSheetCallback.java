/*
 * Bottom-sheet callback for the audio play queue dialog that only logs sheet movement and state
 * changes under the dialog's log tag; it does not change the sheet or the dialog.
 */
package welderex.hub;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.welderex.log.api.WelderexLogApi;
import com.welderex.media.components.AudioPlayQueueDialog;

public final class PlayQueueSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final AudioPlayQueueDialog dialog;

    public PlayQueueSheetCallback(AudioPlayQueueDialog audioPlayQueueDialog) {
        this.dialog = audioPlayQueueDialog;
    }

    @Override
    public final void onSlide(View view, float f) {
        NullChecks.checkNotNullParameter(view, "bottomSheet");
        WelderexLogApi.INSTANCE.info(this.dialog.getLogTag(), "onSlide() slideOffset=" + f);
    }

    @Override
    public final void onStateChanged(View view, int i) {
        NullChecks.checkNotNullParameter(view, "bottomSheet");
        // newState is logged as the raw BottomSheetBehavior state constant, not as a name.
        WelderexLogApi.INSTANCE.info(this.dialog.getLogTag(), "onStateChanged() newState=" + i);
    }
}
