/*
 * Declares typed handles for the translation screen's views and the static ways to obtain them.
 * The views are a loading spinner, copy and speak buttons, a scroll view, result and
 * recommendation texts, and tabs with a pager. Each overload without a component argument passes
 * the default component to a deprecated overload. That overload inflates or binds the
 * fragment_translation layout through ViewDataBinding. The implementation subclass then fills
 * these fields from the views it mapped.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding for fragment_translation: the views the code uses. */
public abstract class FragmentTranslationBinding extends ViewDataBinding {

    @NonNull
    public final com.github.ybq.android.spinkit.SpinKitView contentTtsLoading;
    @NonNull
    public final android.widget.ImageView ivSentenceCopy;
    @NonNull
    public final com.welderex.widget.AppAudioPlayView ivSentenceTts;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvRecommendAi;
    @NonNull
    public final android.widget.TextView tvTranslateResult;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Takes views already found in the layout. _localFieldCount is the number of observable slots
     * the subclass watches; the implementation passes 0.
     */
    protected FragmentTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.ybq.android.spinkit.SpinKitView contentTtsLoading, android.widget.ImageView ivSentenceCopy, com.welderex.widget.AppAudioPlayView ivSentenceTts, android.widget.ScrollView scrollView, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvRecommendAi, android.widget.TextView tvTranslateResult, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTtsLoading = contentTtsLoading;
        this.ivSentenceCopy = ivSentenceCopy;
        this.ivSentenceTts = ivSentenceTts;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.tvRecommendAi = tvRecommendAi;
        this.tvTranslateResult = tvTranslateResult;
        this.viewPager = viewPager;
    }

    /**
     * root supplies layout params for the inflated view; when attachToRoot is true, the view is
     * also added to root.
     */
    @NonNull
    public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the root view gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated fragment_translation layout.
     */
    public static FragmentTranslationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects the binding class to create, so the result is the implementation
        // subclass that fills these fields.
        return ViewDataBinding.<FragmentTranslationBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_translation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentTranslationBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_translation, null, false, component);
    }

    @Deprecated
    public static FragmentTranslationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library bind returns a plain ViewDataBinding.
        return (FragmentTranslationBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_translation);
    }
}
