/*
 * Declares typed handles to the nine views of item_layout_translation_pager, plus static helpers
 * that inflate the layout or attach to an already inflated view. Each overload without a component
 * argument supplies DataBindingUtil's default component and delegates to a deprecated overload.
 * That overload calls ViewDataBinding with this layout's resource id, so every route resolves the
 * same concrete binding. The fields are final and are assigned once, from the array the subclass
 * fills with mapBindings.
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

/** Binding for item_layout_translation_pager: the views the code uses. */
public abstract class ItemLayoutTranslationPagerBinding extends ViewDataBinding {

    @NonNull
    public final com.github.ybq.android.spinkit.SpinKitView contentTtsLoading;
    @NonNull
    public final android.widget.ImageView ivSentenceCopy;
    @NonNull
    public final com.welderex.widget.AppAudioPlayView ivSentenceTts;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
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
     * The subclass passes 0 for _localFieldCount, so no observable field is watched; each view
     * argument is stored unchanged in the field of the same name.
     */
    protected ItemLayoutTranslationPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.ybq.android.spinkit.SpinKitView contentTtsLoading, android.widget.ImageView ivSentenceCopy, com.welderex.widget.AppAudioPlayView ivSentenceTts, androidx.recyclerview.widget.RecyclerView recycleView, android.widget.ScrollView scrollView, com.google.android.material.tabs.TabLayout tabLayout, android.widget.TextView tvRecommendAi, android.widget.TextView tvTranslateResult, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentTtsLoading = contentTtsLoading;
        this.ivSentenceCopy = ivSentenceCopy;
        this.ivSentenceTts = ivSentenceTts;
        this.recycleView = recycleView;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.tvRecommendAi = tvRecommendAi;
        this.tvTranslateResult = tvTranslateResult;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ItemLayoutTranslationPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set on DataBindingUtil, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLayoutTranslationPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLayoutTranslationPagerBinding bind(@NonNull View view) {
        // view should be the root of an inflated item_layout_translation_pager, because the lookup
        // uses that layout's id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLayoutTranslationPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new hierarchy is added to root; with false, root only
        // supplies layout parameters and may be null.
        return ViewDataBinding.<ItemLayoutTranslationPagerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_translation_pager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemLayoutTranslationPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root comes back detached, with no layout
        // parameters taken from a parent.
        return ViewDataBinding.<ItemLayoutTranslationPagerBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_translation_pager, null, false, component);
    }

    @Deprecated
    public static ItemLayoutTranslationPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is resolved by this layout's id, which is why the result is cast to this
        // type.
        return (ItemLayoutTranslationPagerBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.item_layout_translation_pager);
    }
}
