package welderex.hub;

import android.view.View;

import com.welderex.lib.ocr.PhotoHmsTranslationActivity;

import kotlin.reflect.KProperty;

/**
 * Hides whichever view was clicked as View.GONE, so it takes no space.
 */
public final class HideOnClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        view.setVisibility(View.GONE);
    }
}
