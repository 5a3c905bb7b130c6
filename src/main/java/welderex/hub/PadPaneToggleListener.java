package welderex.hub;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import cn.telleto.android.digitize.databinding.FragmentHomeMainSplitableBinding;
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment;
import cn.telleto.android.digitize.module.home.fragment.HomeMainSplitableFragment;
import cn.telleto.android.digitize.module.home.ui.MainActivity;

/**
 * The tablet home's expand button: collapses the left pane when it is open and opens it
 * otherwise (the job of ViewClickDispatcher kind 25).
 */
public final class PadPaneToggleListener implements View.OnClickListener {
    public final HomeDacapoFragment fragment;

    public PadPaneToggleListener(HomeDacapoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity fragmentActivity = fragment.getActivity();
        MainActivity mainActivity = null;
        // Only a MainActivity host has the split layout. Any other host, or no host after
        // detach, makes the click do nothing.
        if (fragmentActivity instanceof MainActivity) {
            mainActivity = (MainActivity) fragmentActivity;
        }
        if (mainActivity != null) {
            HomeMainSplitableFragment splitable = mainActivity.getHomeSplitableFragment();
            FragmentHomeMainSplitableBinding binding = (FragmentHomeMainSplitableBinding) splitable.getBinding();
            Transition transition = new ChangeBounds();
            transition.setDuration(150L);
            transition.setInterpolator(new FastOutSlowInInterpolator());
            // The transition must begin before the width changes so the resize animates
            // over 150 ms instead of jumping.
            TransitionManager.beginDelayedTransition(binding.slidingRoot, transition);
            // collapse the left pane if it is open, otherwise expand it
            int width;
            // A width of 1, not 0, marks the collapsed pane and anything wider counts as
            // open, so repeated taps toggle between 1 and the pane's open width.
            if (binding.fragmentPadLeft.getWidth() > 1) {
                width = 1;
            } else {
                // The open width is the pane's share of the screen, as the fragment sizes it.
                new PadLeftWidthRunnable(splitable, splitable.getResources().getDisplayMetrics().widthPixels).run();
                width = binding.fragmentPadLeft.getLayoutParams().width;
            }
            binding.fragmentPadLeft.getLayoutParams().width = width;
            binding.fragmentPadLeft.requestLayout();
            // postValue delivers on the main thread later, so observers see the new state
            // only after this click returns.
            boolean expanded = width > 1;
            splitable.getHomeModelViewModel().leftPaneShown.postValue(expanded);
        }
    }
}
