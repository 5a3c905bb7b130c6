/*
 * Declares typed, non-null references to twelve views of the
 * home_study_columns_item_daily_explorer_layout layout and one nullable Boolean variable, whMode.
 * Static inflate and bind methods create the concrete binding for this layout. The subclass
 * locates the views, passes them to the constructor and implements setWhMode, which stores into
 * mWhMode and schedules a rebind. Callers either inflate a new view tree or bind one that is
 * already inflated. Every overload without a component argument falls back to DataBindingUtil's
 * default component.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;
import cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class HomeStudyColumnsItemDailyExplorerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnWhStart;

  @NonNull
  public final MaterialCardView cardWordBuilding;

  @NonNull
  public final CardView cvDailyWordRoot;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvWordBuildContent;

  @NonNull
  public final TextView wordDefTv;

  @NonNull
  public final ImageView wordListIv;

  @NonNull
  public final ConstraintLayout wordLl;

  @NonNull
  public final RecyclerView wordPronounceRv;

  @NonNull
  public final ImageView wordRefreshIv;

  @NonNull
  public final AutoWrapTextView wordTv;

  @Bindable
  protected Boolean mWhMode;

  /**
   * The subclass supplies the arguments in this order, each read from a fixed slot of its bindings
   * array. Several arguments share a type (five TextViews and two ImageViews), so two swapped
   * arguments still compile but leave fields pointing at the wrong views.
   */
  public HomeStudyColumnsItemDailyExplorerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnWhStart, MaterialCardView cardWordBuilding,
      CardView cvDailyWordRoot, TextView seeMore, TextView tvModuleName,
      TextView tvWordBuildContent, TextView wordDefTv, ImageView wordListIv,
      ConstraintLayout wordLl, RecyclerView wordPronounceRv, ImageView wordRefreshIv,
      AutoWrapTextView wordTv) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWhStart = btnWhStart;
    this.cardWordBuilding = cardWordBuilding;
    this.cvDailyWordRoot = cvDailyWordRoot;
    this.seeMore = seeMore;
    this.tvModuleName = tvModuleName;
    this.tvWordBuildContent = tvWordBuildContent;
    this.wordDefTv = wordDefTv;
    this.wordListIv = wordListIv;
    this.wordLl = wordLl;
    this.wordPronounceRv = wordPronounceRv;
    this.wordRefreshIv = wordRefreshIv;
    this.wordTv = wordTv;
  }

  /**
   * The implementation stores the value, sets a dirty bit, notifies BR.whMode observers and
   * requests a rebind.
   */
  public abstract void setWhMode(@Nullable Boolean whMode);

  @Nullable
  public Boolean getWhMode() {
    // Returns null if setWhMode has not been called.
    return mWhMode;
  }

  @NonNull
  public static HomeStudyColumnsItemDailyExplorerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; when attachToRoot is
    // true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeStudyColumnsItemDailyExplorerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStudyColumnsItemDailyExplorerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attachToRoot mean the new tree is never attached to a container
    // here.
    return ViewDataBinding.<HomeStudyColumnsItemDailyExplorerLayoutBinding>inflateInternal(inflater, R.layout.home_study_columns_item_daily_explorer_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomeStudyColumnsItemDailyExplorerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<HomeStudyColumnsItemDailyExplorerLayoutBinding>inflateInternal(inflater, R.layout.home_study_columns_item_daily_explorer_layout, root, attachToRoot, component);
  }

  public static HomeStudyColumnsItemDailyExplorerLayoutBinding bind(@NonNull View view) {
    // Works on a view tree that was already inflated from this layout; the default component is
    // used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStudyColumnsItemDailyExplorerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the cast assumes
    // that binding is of this type.
    return (HomeStudyColumnsItemDailyExplorerLayoutBinding)bind(component, view, R.layout.home_study_columns_item_daily_explorer_layout);
  }
}
