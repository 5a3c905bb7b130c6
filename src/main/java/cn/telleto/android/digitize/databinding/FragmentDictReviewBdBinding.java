/*
 * Data-binding class for the review fragment layout fragment_dict_review_bd, holding one final
 * reference for each view that has an id in that layout. The constructor assigns every reference
 * once, and a subclass calls it with views already found in the inflated hierarchy. Static
 * factories create or attach a binding: the `inflate` overloads that take no component pass
 * DataBindingUtil's default component to the overloads that do, and those call
 * ViewDataBinding.inflateInternal with the layout id. `bind` works the same way through the base
 * class lookup. No binding variables are declared, so callers read and change the views directly
 * through these fields.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract, because the concrete subclass supplies the view lookup and the dirty-flag handling
 * that ViewDataBinding leaves open.
 */
public abstract class FragmentDictReviewBdBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnReviewCreate;

  @NonNull
  public final MaterialButton btnReviewHomeShare;

  @NonNull
  public final MaterialButton btnReviewHomeStart;

  /**
   * Chart view from the MPAndroidChart library, exposed like the plain widgets so callers can feed
   * it data and style it directly.
   */
  @NonNull
  public final PieChart chartReview;

  /**
   * Host for Jetpack Compose content embedded in this view-based layout; callers set its content
   * through this reference.
   */
  @NonNull
  public final ComposeView composeTikuzhan;

  /**
   * Root view of the layout: the subclass passes the view at mapping slot 0, which is the
   * hierarchy root rather than an id-mapped child.
   */
  @NonNull
  public final MaterialCardView cvReviewRoot;

  @NonNull
  public final CardView cvTeachingMaterial;

  @NonNull
  public final View dividerLineOne;

  @NonNull
  public final View dividerLineTwo;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llReviewEmptyContent;

  @NonNull
  public final LinearLayout llReviewMainContent;

  @NonNull
  public final LinearLayout llReviewPlanSetting;

  @NonNull
  public final LinearLayout llReviewTaskContent;

  @NonNull
  public final TextView reviewTableOrder;

  @NonNull
  public final TextView reviewTableUnits;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvCardPage;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvPlanCount;

  @NonNull
  public final TextView tvPlanUnitTitle;

  @NonNull
  public final TextView tvReviewAlldoneHint;

  @NonNull
  public final TextView tvReviewCurPlan;

  @NonNull
  public final TextView tvReviewEmptyCreate;

  @NonNull
  public final TextView tvReviewLegendCount;

  @NonNull
  public final TextView tvReviewLegendLearning;

  @NonNull
  public final TextView tvReviewLegendMaster;

  @NonNull
  public final TextView tvReviewLegendNormal;

  @NonNull
  public final TextView tvReviewPlanDetail;

  @NonNull
  public final TextView tvReviewPlanEdit;

  @NonNull
  public final TextView tvReviewPlanList;

  @NonNull
  public final TextView tvReviewPlanRestart;

  @NonNull
  public final TextView tvReviewQuizEdit;

  @NonNull
  public final TextView tvReviewSyncRetry;

  @NonNull
  public final TextView tvReviewTaskNewCount;

  @NonNull
  public final TextView tvReviewTaskRemCount;

  @NonNull
  public final TextView tvReviewTaskReviewCount;

  @NonNull
  public final TextView tvReviewTeachingMaterialList;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvReviewTodayWordsPreview;

  /**
   * Parameter order is fixed and must match the argument order in the subclass's call, because
   * each argument is cast from a specific slot of the mapped view array; swapping two parameters
   * of the same type would compile but point the fields at the wrong views.
   */
  public FragmentDictReviewBdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnReviewCreate, MaterialButton btnReviewHomeShare,
      MaterialButton btnReviewHomeStart, PieChart chartReview, ComposeView composeTikuzhan,
      MaterialCardView cvReviewRoot, CardView cvTeachingMaterial, View dividerLineOne,
      View dividerLineTwo, LinearLayout llLegend, LinearLayout llLoading,
      LinearLayout llReviewEmptyContent, LinearLayout llReviewMainContent,
      LinearLayout llReviewPlanSetting, LinearLayout llReviewTaskContent, TextView reviewTableOrder,
      TextView reviewTableUnits, View topBg, TextView tvCardPage, TextView tvLoading,
      TextView tvPlanCount, TextView tvPlanUnitTitle, TextView tvReviewAlldoneHint,
      TextView tvReviewCurPlan, TextView tvReviewEmptyCreate, TextView tvReviewLegendCount,
      TextView tvReviewLegendLearning, TextView tvReviewLegendMaster, TextView tvReviewLegendNormal,
      TextView tvReviewPlanDetail, TextView tvReviewPlanEdit, TextView tvReviewPlanList,
      TextView tvReviewPlanRestart, TextView tvReviewQuizEdit, TextView tvReviewSyncRetry,
      TextView tvReviewTaskNewCount, TextView tvReviewTaskRemCount,
      TextView tvReviewTaskReviewCount, TextView tvReviewTeachingMaterialList,
      TextView tvReviewTitle, TextView tvReviewTodayWordsPreview) {
    // `_localFieldCount` is the number of observable fields the base class tracks; the subclass
    // passes 0 because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReviewCreate = btnReviewCreate;
    this.btnReviewHomeShare = btnReviewHomeShare;
    this.btnReviewHomeStart = btnReviewHomeStart;
    this.chartReview = chartReview;
    this.composeTikuzhan = composeTikuzhan;
    this.cvReviewRoot = cvReviewRoot;
    this.cvTeachingMaterial = cvTeachingMaterial;
    this.dividerLineOne = dividerLineOne;
    this.dividerLineTwo = dividerLineTwo;
    this.llLegend = llLegend;
    this.llLoading = llLoading;
    this.llReviewEmptyContent = llReviewEmptyContent;
    this.llReviewMainContent = llReviewMainContent;
    this.llReviewPlanSetting = llReviewPlanSetting;
    this.llReviewTaskContent = llReviewTaskContent;
    this.reviewTableOrder = reviewTableOrder;
    this.reviewTableUnits = reviewTableUnits;
    this.topBg = topBg;
    this.tvCardPage = tvCardPage;
    this.tvLoading = tvLoading;
    this.tvPlanCount = tvPlanCount;
    this.tvPlanUnitTitle = tvPlanUnitTitle;
    this.tvReviewAlldoneHint = tvReviewAlldoneHint;
    this.tvReviewCurPlan = tvReviewCurPlan;
    this.tvReviewEmptyCreate = tvReviewEmptyCreate;
    this.tvReviewLegendCount = tvReviewLegendCount;
    this.tvReviewLegendLearning = tvReviewLegendLearning;
    this.tvReviewLegendMaster = tvReviewLegendMaster;
    this.tvReviewLegendNormal = tvReviewLegendNormal;
    this.tvReviewPlanDetail = tvReviewPlanDetail;
    this.tvReviewPlanEdit = tvReviewPlanEdit;
    this.tvReviewPlanList = tvReviewPlanList;
    this.tvReviewPlanRestart = tvReviewPlanRestart;
    this.tvReviewQuizEdit = tvReviewQuizEdit;
    this.tvReviewSyncRetry = tvReviewSyncRetry;
    this.tvReviewTaskNewCount = tvReviewTaskNewCount;
    this.tvReviewTaskRemCount = tvReviewTaskRemCount;
    this.tvReviewTaskReviewCount = tvReviewTaskReviewCount;
    this.tvReviewTeachingMaterialList = tvReviewTeachingMaterialList;
    this.tvReviewTitle = tvReviewTitle;
    this.tvReviewTodayWordsPreview = tvReviewTodayWordsPreview;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the new hierarchy gets no layout params
   * from a container; suits callers that add the root view themselves.
   */
  @NonNull
  public static FragmentDictReviewBdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are marked deprecated; the overloads without a component reach them by
   * passing the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentDictReviewBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing the layout id lets the base class inflate the resource and return the binding
    // generated for it, typed here by the explicit type argument.
    return ViewDataBinding.<FragmentDictReviewBdBinding>inflateInternal(inflater, R.layout.fragment_dict_review_bd, null, false, component);
  }

  /**
   * When root is non-null, it supplies layout params for the inflated root; with attachToRoot true
   * the inflated view is also added to root as a child.
   */
  @NonNull
  public static FragmentDictReviewBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDictReviewBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation path as the two-argument form, but the caller's parent and attach flag reach
    // the inflater unchanged.
    return ViewDataBinding.<FragmentDictReviewBdBinding>inflateInternal(inflater, R.layout.fragment_dict_review_bd, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout, such as a fragment's view; uses the default
   * component like the `inflate` overloads.
   */
  public static FragmentDictReviewBdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDictReviewBdBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class lookup is keyed by the layout id and returns the general ViewDataBinding
    // type, hence the cast to this binding.
    return (FragmentDictReviewBdBinding)bind(component, view, R.layout.fragment_dict_review_bd);
  }
}
