/*
 * Holds typed references to seven views of home_study_columns_item_daily_word_layout: two
 * TextViews, a ConstraintLayout, a RecyclerView, two ImageViews and one custom view type for
 * wordTv. The protected constructor receives every one of them already resolved and stores each
 * without lookups or checks. Static inflate and bind methods pass the layout id to
 * ViewDataBinding, which creates the concrete subclass. The overloads without a component supply
 * DataBindingUtil's default one.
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

/** Binding for home_study_columns_item_daily_word_layout: the views the code uses. */
public abstract class HomeStudyColumnsItemDailyWordLayoutBinding extends ViewDataBinding {

    /**
     * All seven fields are final and set only in the constructor.
     */
    @NonNull
    public final android.widget.TextView tvWordSymbol;
    @NonNull
    public final android.widget.TextView wordDefTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout wordLl;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView wordPronounceRv;
    @NonNull
    public final android.widget.ImageView wordRefreshIv;
    @NonNull
    public final android.widget.ImageView wordSettingIv;
    @NonNull
    public final cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView wordTv;

    /**
     * Arguments are stored in parameter order, so the subclass must pass views in the same order
     * as these parameters, with tvWordSymbol first and wordTv last.
     */
    protected HomeStudyColumnsItemDailyWordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvWordSymbol, android.widget.TextView wordDefTv, androidx.constraintlayout.widget.ConstraintLayout wordLl, androidx.recyclerview.widget.RecyclerView wordPronounceRv, android.widget.ImageView wordRefreshIv, android.widget.ImageView wordSettingIv, cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView wordTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWordSymbol = tvWordSymbol;
        this.wordDefTv = wordDefTv;
        this.wordLl = wordLl;
        this.wordPronounceRv = wordPronounceRv;
        this.wordRefreshIv = wordRefreshIv;
        this.wordSettingIv = wordSettingIv;
        this.wordTv = wordTv;
    }

    @NonNull
    public static HomeStudyColumnsItemDailyWordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the returned binding's view fields are set as soon
        // as this returns.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeStudyColumnsItemDailyWordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeStudyColumnsItemDailyWordLayoutBinding bind(@NonNull View view) {
        // bind works on a view that is already inflated, returning its existing binding if one is
        // stored or building a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeStudyColumnsItemDailyWordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeStudyColumnsItemDailyWordLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_word_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeStudyColumnsItemDailyWordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attach, so the caller adds the returned root to a container.
        return ViewDataBinding.<HomeStudyColumnsItemDailyWordLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_word_layout, null, false, component);
    }

    @Deprecated
    public static HomeStudyColumnsItemDailyWordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of this layout, so the binding found for its
        // layout id is of this type.
        return (HomeStudyColumnsItemDailyWordLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_word_layout);
    }
}
