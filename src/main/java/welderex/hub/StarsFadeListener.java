/*
 * Fades the top stars row of the exam start screen as its app bar collapses.
 */
package welderex.hub;

import cn.telleto.android.digitize.databinding.ActivityExamStartSplitBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class StarsFadeListener implements AppBarLayout.OnOffsetChangedListener {
    public final ActivityExamStartSplitBinding binding;

    public StarsFadeListener(ActivityExamStartSplitBinding activityExamStartSplitBinding) {
        this.binding = activityExamStartSplitBinding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Fraction collapsed: offset -300 with range 400 gives 0.75; a null bar divides by 1,
        // which leaves the raw pixel offset.
        float fAbs = Math.abs(i) / (appBarLayout != null ? appBarLayout.getTotalScrollRange() : 1.0f);
        double d = fAbs;
        ActivityExamStartSplitBinding activityExamStartSplitBinding = this.binding;
        // Below 0.7 the stars stay fully opaque; from 0.7 on, alpha is 1 minus the fraction, so it
        // jumps to 0.3 and reaches 0 at full collapse.
        if (d >= 0.7d) {
            activityExamStartSplitBinding.llTopStars.setAlpha(1 - fAbs);
        } else {
            activityExamStartSplitBinding.llTopStars.setAlpha(1.0f);
        }
    }
}
