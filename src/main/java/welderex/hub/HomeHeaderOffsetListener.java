/*
 * Animates the home study header as its app bar collapses. On each offset change it computes the
 * collapsed fraction and uses it to scale and fade the home name and to fade in the expanded
 * English name. The input background shows only when the bar is fully collapsed.
 */
package welderex.hub;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import cn.telleto.android.digitize.databinding.FragmentHomeMainStudyBinding;
import cn.telleto.android.digitize.module.home.ui.HomeMainStudyFragment;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.reflect.KProperty;

public final class HomeHeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final FragmentHomeMainStudyBinding binding;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        FragmentHomeMainStudyBinding fragmentHomeMainStudyBinding = this.binding;
        Intrinsics.checkNotNullParameter(fragmentHomeMainStudyBinding, "$this_with");
        // Fraction of the app bar that is collapsed, 0 (expanded) to 1 (collapsed)
        float abs = Math.abs(verticalOffset) / ((appBarLayout != null ? appBarLayout.getTotalScrollRange() : 1) * 1.0f);
        fragmentHomeMainStudyBinding.icHomeName.setScaleX(TimeUtils2.scaleFactor(1 - abs, 0.2f));
        fragmentHomeMainStudyBinding.icHomeName.setScaleY(TimeUtils2.scaleFactor(1 - abs, 0.2f));
        // Below 0.7 the name stays opaque; from 0.7 on it fades as 1 - abs, so abs 0.8 gives alpha
        // 0.2.
        if (abs >= 0.7d) {
            fragmentHomeMainStudyBinding.icHomeName.setAlpha(1 - abs);
        } else {
            fragmentHomeMainStudyBinding.icHomeName.setAlpha(1.0f);
        }
        fragmentHomeMainStudyBinding.icHomeEnglishNameExpanded.setAlpha(abs);
        // Only at exactly 1 is the background animated to full alpha; any other offset hides it at
        // once.
        if (abs == 1.0f) {
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(fragmentHomeMainStudyBinding.viewHomeInputBg);
            animate.alpha(1.0f);
            animate.start();
            return;
        }
        fragmentHomeMainStudyBinding.viewHomeInputBg.setAlpha(0.0f);
    }

    public HomeHeaderOffsetListener(FragmentHomeMainStudyBinding fragmentHomeMainStudyBinding) {
        this.binding = fragmentHomeMainStudyBinding;
    }
}
