/*
 * Hides the floating search page's input panel when hideInputPanel gets false; true leaves it as
 * it is.
 */
package welderex.hub;

import cn.telleto.android.digitize.module.base.FloatingSearchActivity;

import com.welderex.framework.ui.fragment.AppInputPanelFragment;

/**
 * Hides the floating search page's input panel (the job of ActionDispatcher kind 17).
 */
public final class InputPanelHideHandler {
    public final FloatingSearchActivity activity;

    public InputPanelHideHandler(FloatingSearchActivity activity) {
        this.activity = activity;
    }

    public void hideInputPanel(boolean z) {
        if (!z) {
            // With no panel fragment there is nothing to hide.
            AppInputPanelFragment f = activity.getInputPanelFragment();
            if (f != null) {
                f.hidePanel();
            }
        }
    }
}
