/*
 * Plays reorder haptic feedback on the held view through ViewCompat, choosing constant 12, 27 or
 * 13 by the feedback type's ordinal 0, 1 or 2; any other ordinal does nothing.
 */
package welderex.hub;

import android.view.View;

import androidx.core.view.ViewCompat;

import cn.telleto.android.digitize.utils.ReorderHapticFeedbackType;

public final class HapticFeedbackListener extends HapticFeedbackPerformer {
    public final View hapticView;

    @Override
    public final void performHaptic(ReorderHapticFeedbackType reorderHapticFeedbackType) {
        NullChecks.checkParam(reorderHapticFeedbackType, "type");
        // Switching on ordinal ties this mapping to the enum's declaration order, so reordering
        // the enum changes which feedback plays.
        switch (reorderHapticFeedbackType.ordinal()) {
            case 0:
                ViewCompat.performHapticFeedback(this.hapticView, 12);
                return;
            case 1:
                ViewCompat.performHapticFeedback(this.hapticView, 27);
                return;
            case 2:
                ViewCompat.performHapticFeedback(this.hapticView, 13);
                return;
        }
    }

    public HapticFeedbackListener(View view) {
        this.hapticView = view;
    }
}
