/*
 * Wraps the fragment_home_module_memorize_word layout in a typed data binding holding twelve final
 * view references. These are a card, a pie chart with three legend text views, further text views,
 * an image view, two frame layouts, a relative layout and a plain divider view. The constructor
 * only stores what the subclass passes, in alphabetical order of field name rather than slot
 * order. Each inflate or bind overload without a component sends DataBindingUtil's default
 * component to a deprecated overload. The deprecated overloads do the work through the
 * data-binding base class and are the only place the layout resource is named.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentHomeModuleMemorizeWordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLl;

  @NonNull
  public final PieChart chartReview;

  @NonNull
  public final MaterialCardView cvMemorizeCard;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivMemorizeEmptyBanner;

  @NonNull
  public final FrameLayout llMemorizeEmptyCreate;

  @NonNull
  public final RelativeLayout memorizeWordLl;

  @NonNull
  public final TextView needMemorizeWordNum;

  @NonNull
  public final TextView tvMemorizeCountText;

  @NonNull
  public final TextView tvReviewLegendLearning;

  @NonNull
  public final TextView tvReviewLegendMaster;

  @NonNull
  public final TextView tvReviewLegendNormal;

  /**
   * Parameter order must match the positional casts in the subclass. The three legend TextViews
   * share a type, so swapping two of them would still compile but would bind the wrong views.
   */
  public FragmentHomeModuleMemorizeWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomLl, PieChart chartReview,
      MaterialCardView cvMemorizeCard, View dividerLine, ImageView ivMemorizeEmptyBanner,
      FrameLayout llMemorizeEmptyCreate, RelativeLayout memorizeWordLl, TextView needMemorizeWordNum,
      TextView tvMemorizeCountText, TextView tvReviewLegendLearning, TextView tvReviewLegendMaster,
      TextView tvReviewLegendNormal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.chartReview = chartReview;
    this.cvMemorizeCard = cvMemorizeCard;
    this.dividerLine = dividerLine;
    this.ivMemorizeEmptyBanner = ivMemorizeEmptyBanner;
    this.llMemorizeEmptyCreate = llMemorizeEmptyCreate;
    this.memorizeWordLl = memorizeWordLl;
    this.needMemorizeWordNum = needMemorizeWordNum;
    this.tvMemorizeCountText = tvMemorizeCountText;
    this.tvReviewLegendLearning = tvReviewLegendLearning;
    this.tvReviewLegendMaster = tvReviewLegendMaster;
    this.tvReviewLegendNormal = tvReviewLegendNormal;
  }

  @NonNull
  public static FragmentHomeModuleMemorizeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeModuleMemorizeWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeModuleMemorizeWordBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeModuleMemorizeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties this binding to its layout resource for inflation under a parent.
    return ViewDataBinding.<FragmentHomeModuleMemorizeWordBinding>inflateInternal(inflater, R.layout.fragment_home_module_memorize_word, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeModuleMemorizeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the root gets no parent layout params.
    return ViewDataBinding.<FragmentHomeModuleMemorizeWordBinding>inflateInternal(inflater, R.layout.fragment_home_module_memorize_word, null, false, component);
  }

  @Deprecated
  public static FragmentHomeModuleMemorizeWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from this layout.
    return (FragmentHomeModuleMemorizeWordBinding)bind(component, view, R.layout.fragment_home_module_memorize_word);
  }
}
