/*
 * Gives typed access to seven views of home_study_columns_item_daily_usage_layout. Four of them,
 * two TextViews and two ImageViews, arrive as constructor arguments already cast by the
 * implementing subclass. The other three are looked up in the constructor by searching the root's
 * tree with findViewById. The static inflate and bind methods resolve the layout id and let
 * ViewDataBinding build the subclass, with the component-free overloads using DataBindingUtil's
 * default component.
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

/** Binding for home_study_columns_item_daily_usage_layout: the views the code uses. */
public abstract class HomeStudyColumnsItemDailyUsageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView seeMore;
    @NonNull
    public final android.widget.TextView tvModuleTitle;
    @NonNull
    public final android.widget.ImageView wordListIv;
    @NonNull
    public final android.widget.ImageView wordSettingIv;
    @NonNull
    public final android.widget.TextView wordTv;
    /**
     * ComposeView hosts Compose content inside this view layout.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView wordDetailCompose;
    @NonNull
    public final android.widget.ImageView wordRefreshIv;

    /**
     * Only seeMore, tvModuleTitle, wordListIv and wordSettingIv come through parameters; the other
     * three need the root to be fully inflated before this constructor runs.
     */
    protected HomeStudyColumnsItemDailyUsageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView seeMore, android.widget.TextView tvModuleTitle, android.widget.ImageView wordListIv, android.widget.ImageView wordSettingIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seeMore = seeMore;
        this.tvModuleTitle = tvModuleTitle;
        this.wordListIv = wordListIv;
        this.wordSettingIv = wordSettingIv;
        // findViewById searches the whole tree under _root, and its generic return type takes the
        // field's type, so a view of another class under word_tv throws ClassCastException.
        this.wordTv = _root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.word_tv);
        this.wordDetailCompose = _root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.word_detail_compose);
        // These three ids are not in the subclass's sViewsWithIds, so they are not part of the
        // slot array.
        this.wordRefreshIv = _root.findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.word_refresh_iv);
    }

    @NonNull
    public static HomeStudyColumnsItemDailyUsageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeStudyColumnsItemDailyUsageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeStudyColumnsItemDailyUsageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeStudyColumnsItemDailyUsageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeStudyColumnsItemDailyUsageLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_usage_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeStudyColumnsItemDailyUsageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is returned unattached.
        return ViewDataBinding.<HomeStudyColumnsItemDailyUsageLayoutBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_usage_layout, null, false, component);
    }

    @Deprecated
    public static HomeStudyColumnsItemDailyUsageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (HomeStudyColumnsItemDailyUsageLayoutBinding) bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.home_study_columns_item_daily_usage_layout);
    }
}
