/*
 * Resizes the fragment's ViewPager2 each time a page is selected, so it fits the selected page's
 * recommendation list. The height is the item count of the smart list on page 0, or of the graded
 * list on any other page, times the item height from recommendItemHeightLazy. It is never less
 * than the space from the pager's top edge to the bottom of the screen. Both figures are logged at
 * error level before the new layout params are applied.
 */
package welderex.hub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.databinding.FragmentTranslationBinding;
import cn.telleto.android.digitize.module.dict.ui.SearchTranslationFragment;

import com.welderex.framework.api.WelderexAppUiApi;
import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;

public final class TranslationPageCallback extends ViewPager2.OnPageChangeCallback {
    public final SearchTranslationFragment fragment;

    public TranslationPageCallback(SearchTranslationFragment searchTranslationFragment) {
        this.fragment = searchTranslationFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        WelderexLogApi log = WelderexLogApi.INSTANCE;
        SearchTranslationFragment searchTranslationFragment = this.fragment;
        StringBuilder sb = new StringBuilder();
        sb.append("onPageSelected() position=");
        sb.append(position);
        log.error(searchTranslationFragment.getLogTag(), sb.toString());
        ViewDataBinding binding = this.fragment.binding;
        NullChecks.checkNotNull(binding);
        // root is the pager itself; its layout params are edited in place and set back on it at
        // the end.
        View root = ((FragmentTranslationBinding) binding).viewPager;
        ViewDataBinding binding2 = this.fragment.binding;
        NullChecks.checkNotNull(binding2);
        ViewGroup.LayoutParams layoutParams = ((FragmentTranslationBinding) binding2).viewPager.getLayoutParams();
        // getLocationOnScreen fills x at index 0 and y at index 1; only the y is used below.
        int[] location = new int[2];
        ViewDataBinding binding3 = this.fragment.binding;
        NullChecks.checkNotNull(binding3);
        ((FragmentTranslationBinding) binding3).viewPager.getLocationOnScreen(location);
        WelderexAppUiApi.Companion companion = WelderexAppUiApi.Companion_2;
        Context requireContext = this.fragment.requireContext();
        NullChecks.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The pager fills at least the rest of the screen below its top edge
        int screenHeight = companion.getScreenHeight(requireContext, false) - location[1];
        int listHeight;
        // Position 0 sizes for smartRecommendList; every other position sizes for
        // gradedRecommendList.
        if (position == 0) {
            listHeight = ((ArrayList) this.fragment.smartRecommendList.getValue()).size() * ((Number) this.fragment.recommendItemHeightLazy.getValue()).intValue();
        } else {
            listHeight = ((ArrayList) this.fragment.gradedRecommendList.getValue()).size() * ((Number) this.fragment.recommendItemHeightLazy.getValue()).intValue();
        }
        WelderexLogApi log2 = WelderexLogApi.INSTANCE;
        SearchTranslationFragment searchTranslationFragment2 = this.fragment;
        StringBuilder sb3 = new StringBuilder();
        sb3.append("minHeight=");
        sb3.append(screenHeight);
        sb3.append(" listHeight=");
        sb3.append(listHeight);
        log2.error(searchTranslationFragment2.getLogTag(), sb3.toString());
        // Example: a screen height of 2000 with the pager top at 400 gives a minimum of 1600; 10
        // items of 120 px give 1200, which is raised to 1600, while 20 items give 2400, which is
        // kept.
        if (listHeight < screenHeight) {
            listHeight = screenHeight;
        }
        layoutParams.height = listHeight;
        // Setting the params back makes the pager lay itself out again at the new height.
        root.setLayoutParams(layoutParams);
    }
}
