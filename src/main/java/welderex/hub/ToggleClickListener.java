package welderex.hub;

import android.view.View;

import com.welderex.lib.ocr.widget.ToggleSwitchRoundedView;

/**
 * Click handler that sets a toggle view's translated state from the action code fixed at
 * construction.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int action;
    public final ToggleSwitchRoundedView view;

    public ToggleClickListener(ToggleSwitchRoundedView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        // Action 0 shows the original text, any other action the translation
        switch (action) {
            case 0:
                view.setTranslated(false);
                return;
            default:
                view.setTranslated(true);
                return;
        }
    }
}
