/*
 * Declares the fields of a data-binding holder with plain views, two Guidelines, a
 * RecyclerViewAtViewPager2 and four nested binding objects. The class is abstract and its
 * constructor only stores what it receives, so instances are always of a subclass. The static
 * inflate and bind methods reach that subclass through ViewDataBinding, keyed by the layout's
 * resource id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads that take one, so both routes end in the same call.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.widgets.RecyclerViewAtViewPager2;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class LayoutReferenceEnglishBookIndexBindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collectRedPointImage;

  @NonNull
  public final CardView cvCollectionFeatureTip;

  @NonNull
  public final ImageView fabEnglishHistory;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideCenter2;

  @NonNull
  public final RecyclerViewAtViewPager2 homeHistoryRecycleview;

  /**
   * This field and the next three hold binding objects rather than views, so children of those
   * included layouts are reached through them.
   */
  @NonNull
  public final LayoutHomeBannerBinding includeHomeBanner;

  @NonNull
  public final LayoutHomeSuggestBdBinding includeSuggest;

  @NonNull
  public final LayoutUpgradeBannerBinding includeUpgradeBanner;

  @NonNull
  public final HomeColumnItemCharacteristicLayoutBdBinding includeVideoItem;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ConstraintLayout llHistory;

  @NonNull
  public final RelativeLayout llHomeCollection;

  @NonNull
  public final RelativeLayout llHomeHistory;

  @NonNull
  public final RelativeLayout llHomeRead;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvFeatureTip;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchReading;

  /**
   * The first three arguments go to ViewDataBinding. _localFieldCount tells the base class how
   * many observable local fields it tracks. The remaining arguments are stored as given, with no
   * null check here, despite the NonNull annotations on the fields.
   */
  public LayoutReferenceEnglishBookIndexBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collectRedPointImage, CardView cvCollectionFeatureTip,
      ImageView fabEnglishHistory, Guideline guideCenter, Guideline guideCenter2,
      RecyclerViewAtViewPager2 homeHistoryRecycleview, LayoutHomeBannerBinding includeHomeBanner,
      LayoutHomeSuggestBdBinding includeSuggest, LayoutUpgradeBannerBinding includeUpgradeBanner,
      HomeColumnItemCharacteristicLayoutBdBinding includeVideoItem, ImageView ivCollect,
      ConstraintLayout llHistory, RelativeLayout llHomeCollection, RelativeLayout llHomeHistory,
      RelativeLayout llHomeRead, TextView textView3, TextView tvCollection, TextView tvFeatureTip,
      TextView tvSearchHistory, TextView tvSearchReading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectRedPointImage = collectRedPointImage;
    this.cvCollectionFeatureTip = cvCollectionFeatureTip;
    this.fabEnglishHistory = fabEnglishHistory;
    this.guideCenter = guideCenter;
    this.guideCenter2 = guideCenter2;
    this.homeHistoryRecycleview = homeHistoryRecycleview;
    this.includeHomeBanner = includeHomeBanner;
    this.includeSuggest = includeSuggest;
    this.includeUpgradeBanner = includeUpgradeBanner;
    this.includeVideoItem = includeVideoItem;
    this.ivCollect = ivCollect;
    this.llHistory = llHistory;
    this.llHomeCollection = llHomeCollection;
    this.llHomeHistory = llHomeHistory;
    this.llHomeRead = llHomeRead;
    this.textView3 = textView3;
    this.tvCollection = tvCollection;
    this.tvFeatureTip = tvFeatureTip;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchReading = tvSearchReading;
  }

  @NonNull
  public static LayoutReferenceEnglishBookIndexBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReferenceEnglishBookIndexBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Unlike the view-binding holders, attaching is left to inflateInternal, which receives
    // attachToRoot together with root. The result is the binding created for this layout id.
    return ViewDataBinding.<LayoutReferenceEnglishBookIndexBindingBinding>inflateInternal(inflater, R.layout.layout_reference_english_book_index_binding, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReferenceEnglishBookIndexBindingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards the default component to the two-argument overload, which inflates with no parent
    // and never attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReferenceEnglishBookIndexBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means the new tree gets no container layout params.
    return ViewDataBinding.<LayoutReferenceEnglishBookIndexBindingBinding>inflateInternal(inflater, R.layout.layout_reference_english_book_index_binding, null, false, component);
  }

  public static LayoutReferenceEnglishBookIndexBindingBinding bind(@NonNull View view) {
    // Not marked NonNull, unlike the inflate methods, and it simply returns whatever the component
    // overload returns.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutReferenceEnglishBookIndexBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view by layout id and casts the ViewDataBinding result to this
    // type. The view must come from this layout for the cast to hold.
    return (LayoutReferenceEnglishBookIndexBindingBinding)bind(component, view, R.layout.layout_reference_english_book_index_binding);
  }
}
