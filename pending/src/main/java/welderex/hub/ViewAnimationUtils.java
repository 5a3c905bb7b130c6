/*
 * Static view helpers that start a slide-and-fade animation or switch visibility. Each one ignores
 * a null view.
 */
package welderex.hub;

import android.view.View;

import androidx.core.view.ViewCompat;

public abstract class ViewAnimationUtils {

    /**
     * With z true the view animates back to zero offset and full opacity. With z false it rises 50
     * pixels and fades to transparent. This and animateSlideFadeOut differ only in the mode (0 or
     * 1) given to SlideFadeListener.
     */
    public static final void animateSlideFade(View view, boolean z) {
        if (view != null) {
            ViewCompat.animate(view)
                    .translationY(z ? 0.0f : -50.0f)
                    .alpha(z ? 1.0f : 0.0f)
                    .setListener(new SlideFadeListener(z, 0))
                    .start();
        }
    }

    public static final void animateSlideFadeOut(View view, boolean z) {
        if (view != null) {
            ViewCompat.animate(view)
                    .translationY(z ? 0.0f : -50.0f)
                    .alpha(z ? 1.0f : 0.0f)
                    .setListener(new SlideFadeListener(z, 1))
                    .start();
        }
    }

    /**
     * Uses 0 (View.VISIBLE) and 8 (View.GONE), so a hidden view also gives up its layout space.
     */
    public static final void setVisibleOrGone(View view, boolean z) {
        if (view != null) {
            if (z) {
                view.setVisibility(0);
            } else {
                view.setVisibility(8);
            }
        }
    }
}
