/*
 * When window insets reach the view, pads the activity's content frame at the bottom by the stable
 * bottom inset in portrait and removes that padding in landscape. It then lets the view apply the
 * insets normally.
 */
package welderex.hub;

import android.content.res.Configuration;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.welderex.lib.lesson.repo.media.LessonMediaPlayActivity;

public final class MediaPlayInsetsListener implements View.OnApplyWindowInsetsListener {

    /**
     * findViewById runs on activity, while the orientation is read from resourceOwner's resources.
     */
    public final LessonMediaPlayActivity activity;
    public final LessonMediaPlayActivity resourceOwner;

    public MediaPlayInsetsListener(LessonMediaPlayActivity a, LessonMediaPlayActivity ro) {
        this.activity = a;
        this.resourceOwner = ro;
    }

    @Override public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        NullChecks.checkParameterNotNull(v, "v");
        NullChecks.checkParameterNotNull(insets, "insets");
        FrameLayout contentView = (FrameLayout) this.activity.findViewById(android.R.id.content);
        if (this.resourceOwner.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            int stableBottomInset = insets.getStableInsetBottom();
            contentView.setPadding(0, 0, 0, stableBottomInset);
        } else {
            contentView.setPadding(0, 0, 0, 0);
        }
        // Calling the view's own onApplyWindowInsets keeps its default inset handling, which a set
        // listener otherwise replaces.
        return v.onApplyWindowInsets(insets);
    }
}
