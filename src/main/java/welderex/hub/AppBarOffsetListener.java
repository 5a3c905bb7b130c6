/*
 * Listens for AppBarLayout offset changes and shows or hides the bookshelf binding's
 * composeReadInfo view depending on how far the bar has collapsed.
 */
package welderex.hub;

import cn.telleto.android.digitize.databinding.ActivityListenBookshelfBinding;
import cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ActivityListenBookshelfBinding binding;

    public AppBarOffsetListener(ActivityListenBookshelfBinding activityListenBookshelfBinding) {
        this.binding = activityListenBookshelfBinding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        ActivityListenBookshelfBinding this_apply = this.binding;
        NullChecks.checkNotNullParameter(this_apply, "$this_apply");
        // The offset is 0 when the bar is expanded and negative while it collapses, so negating it
        // gives the distance scrolled.
        float f = (float) (-i);
        Float valueOf = null;
        if (appBarLayout != null) {
            valueOf = Float.valueOf(((float) appBarLayout.getTotalScrollRange()));
        }
        // A null layout leaves valueOf null, so this check fails before the ratio is computed.
        NullChecks.checkNotNull(valueOf);
        // Hides the read info once the bar is almost fully collapsed.
        if (f / valueOf.floatValue() > 0.9d) {
            this_apply.composeReadInfo.setVisibility(8);
        } else {
            this_apply.composeReadInfo.setVisibility(0);
        }
    }
}
