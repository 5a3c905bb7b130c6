/*
 * Declares an abstract ViewDataBinding for a daily analysis card layout, holding six final view
 * references handed in through the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. The shorter overloads fill in DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Abstract: callers obtain instances through the static inflate and bind methods, which let the
 * data binding library create the object.
 */
public abstract class HomeStudyColumnsItemDailyAnalyzeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView clRoot;

  @NonNull
  public final LinearLayout dailyAnalyzeLl;

  @NonNull
  public final ImageView discriminationIvMore;

  @NonNull
  public final ImageView discriminationIvSetting;

  @NonNull
  public final TextView discriminationWordTv;

  @NonNull
  public final TextView startAnalyzeBtn;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments are stored as
   * given, with no lookup or null check here.
   */
  public HomeStudyColumnsItemDailyAnalyzeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView clRoot, LinearLayout dailyAnalyzeLl,
      ImageView discriminationIvMore, ImageView discriminationIvSetting,
      TextView discriminationWordTv, TextView startAnalyzeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dailyAnalyzeLl = dailyAnalyzeLl;
    this.discriminationIvMore = discriminationIvMore;
    this.discriminationIvSetting = discriminationIvSetting;
    this.discriminationWordTv = discriminationWordTv;
    this.startAnalyzeBtn = startAnalyzeBtn;
  }

  @NonNull
  public static HomeStudyColumnsItemDailyAnalyzeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeStudyColumnsItemDailyAnalyzeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeStudyColumnsItemDailyAnalyzeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<HomeStudyColumnsItemDailyAnalyzeLayoutBinding>inflateInternal(inflater, R.layout.home_study_columns_item_daily_analyze_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeStudyColumnsItemDailyAnalyzeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeStudyColumnsItemDailyAnalyzeLayoutBinding>inflateInternal(inflater, R.layout.home_study_columns_item_daily_analyze_layout, null, false, component);
  }

  public static HomeStudyColumnsItemDailyAnalyzeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStudyColumnsItemDailyAnalyzeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding, so the result is cast to this type.
    return (HomeStudyColumnsItemDailyAnalyzeLayoutBinding)ViewDataBinding.bind(component, view, R.layout.home_study_columns_item_daily_analyze_layout);
  }
}
