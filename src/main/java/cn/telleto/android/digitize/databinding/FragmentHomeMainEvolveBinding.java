/*
 * Holds one final public field per named view of the fragment_home_main_evolve layout, plus the
 * nested binding of the included banner, two stub proxies for views inflated later, and one
 * bindable Boolean, darkSearchBox. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the concrete binding built with those views. Callers set
 * darkSearchBox through the abstract setter and read it back through the getter. The concrete
 * class turns that value into colours when its bindings run.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import cn.telleto.android.digitize.widgets.HorizontalRecycleView;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields are filled once in the constructor and never reassigned; the colour logic behind
 * setDarkSearchBox lives in FragmentHomeMainEvolveBindingImpl.
 */
public abstract class FragmentHomeMainEvolveBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final View bvHomeSearch;

  @NonNull
  public final ConstraintLayout clHomeTrueBg;

  @NonNull
  public final FrameLayout flGuideCover;

  @NonNull
  public final FrameLayout flHeaderBg;

  @NonNull
  public final FrameLayout flSwitchTips;

  @NonNull
  public final FragmentContainerView fragmentScrollableContainer;

  /**
   * Marked nullable: FragmentHomeMainEvolveBindingImpl passes null here, so callers must check
   * before use.
   */
  @Nullable
  public final Guideline guideToolbarBottom;

  @NonNull
  public final View guidelineHistory;

  @NonNull
  public final HorizontalRecycleView homeHistoryRecycleview;

  /**
   * Nullable, so test before use even though FragmentHomeMainEvolveBindingImpl fills it from the
   * mapped views.
   */
  @Nullable
  public final ImageView homeSearchBlurView;

  @NonNull
  public final ImageView icHomeNotices;

  /**
   * A nested binding object rather than a view; its own fields reach the banner's views, and it is
   * rebound together with this binding.
   */
  @NonNull
  public final LayoutHomeBannerBdBinding includeHomeBanner;

  @NonNull
  public final ImageView ivAppDetail;

  @Nullable
  public final ImageView ivAppHelp;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivBtnCamera;

  @NonNull
  public final ImageView ivBtnMic;

  @NonNull
  public final FrameLayout ivHomeFloatContainer;

  @NonNull
  public final ImageView ivHomeNoticesAlert;

  @NonNull
  public final ImageView ivHomeSetting;

  @NonNull
  public final ImageView ivHomeVip;

  @NonNull
  public final ImageView ivIconSearch;

  /**
   * Like guideToolbarBottom, FragmentHomeMainEvolveBindingImpl always passes null for this one.
   */
  @Nullable
  public final ImageView ivPadExpand;

  @NonNull
  public final LinearLayout llPlanRole;

  @NonNull
  public final NestedScrollView nsvHomeContentScroller;

  /**
   * A proxy around a ViewStub: the stubbed views do not exist until the stub is inflated, and the
   * proxy's binding stays null until then.
   */
  @NonNull
  public final ViewStubProxy probationViewStub;

  @NonNull
  public final RelativeLayout rvHomeMainSearch;

  /**
   * Same lazy pattern as probationViewStub.
   */
  @NonNull
  public final ViewStubProxy stickyNavStub;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvEmptyHistoryHint;

  @NonNull
  public final TextView tvPlanRole;

  @NonNull
  public final TextView tvSearchHint;

  @NonNull
  public final View viewSearchSepline;

  /**
   * Backing value for darkSearchBox; written only by the setter in
   * FragmentHomeMainEvolveBindingImpl, read by getDarkSearchBox, and null until set.
   */
  @Bindable
  protected Boolean mDarkSearchBox;

  public FragmentHomeMainEvolveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, View bvHomeSearch, ConstraintLayout clHomeTrueBg,
      FrameLayout flGuideCover, FrameLayout flHeaderBg, FrameLayout flSwitchTips,
      FragmentContainerView fragmentScrollableContainer, Guideline guideToolbarBottom,
      View guidelineHistory, HorizontalRecycleView homeHistoryRecycleview,
      ImageView homeSearchBlurView, ImageView icHomeNotices,
      LayoutHomeBannerBdBinding includeHomeBanner, ImageView ivAppDetail, ImageView ivAppHelp,
      ImageView ivAppLogo, ImageView ivBtnCamera, ImageView ivBtnMic,
      FrameLayout ivHomeFloatContainer, ImageView ivHomeNoticesAlert, ImageView ivHomeSetting,
      ImageView ivHomeVip, ImageView ivIconSearch, ImageView ivPadExpand, LinearLayout llPlanRole,
      NestedScrollView nsvHomeContentScroller, ViewStubProxy probationViewStub,
      RelativeLayout rvHomeMainSearch, ViewStubProxy stickyNavStub, Toolbar toolBar,
      TextView tvEmptyHistoryHint, TextView tvPlanRole, TextView tvSearchHint,
      View viewSearchSepline) {
    // _localFieldCount sizes the superclass's table of observed objects;
    // FragmentHomeMainEvolveBindingImpl passes 1 for the included banner binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.bvHomeSearch = bvHomeSearch;
    this.clHomeTrueBg = clHomeTrueBg;
    this.flGuideCover = flGuideCover;
    this.flHeaderBg = flHeaderBg;
    this.flSwitchTips = flSwitchTips;
    this.fragmentScrollableContainer = fragmentScrollableContainer;
    this.guideToolbarBottom = guideToolbarBottom;
    this.guidelineHistory = guidelineHistory;
    this.homeHistoryRecycleview = homeHistoryRecycleview;
    this.homeSearchBlurView = homeSearchBlurView;
    this.icHomeNotices = icHomeNotices;
    this.includeHomeBanner = includeHomeBanner;
    this.ivAppDetail = ivAppDetail;
    this.ivAppHelp = ivAppHelp;
    this.ivAppLogo = ivAppLogo;
    this.ivBtnCamera = ivBtnCamera;
    this.ivBtnMic = ivBtnMic;
    this.ivHomeFloatContainer = ivHomeFloatContainer;
    this.ivHomeNoticesAlert = ivHomeNoticesAlert;
    this.ivHomeSetting = ivHomeSetting;
    this.ivHomeVip = ivHomeVip;
    this.ivIconSearch = ivIconSearch;
    this.ivPadExpand = ivPadExpand;
    this.llPlanRole = llPlanRole;
    this.nsvHomeContentScroller = nsvHomeContentScroller;
    this.probationViewStub = probationViewStub;
    this.rvHomeMainSearch = rvHomeMainSearch;
    this.stickyNavStub = stickyNavStub;
    this.toolBar = toolBar;
    this.tvEmptyHistoryHint = tvEmptyHistoryHint;
    this.tvPlanRole = tvPlanRole;
    this.tvSearchHint = tvSearchHint;
    this.viewSearchSepline = viewSearchSepline;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind instead of updating views
   * directly.
   */
  public abstract void setDarkSearchBox(@Nullable Boolean darkSearchBox);

  @Nullable
  public Boolean getDarkSearchBox() {
    // Returns the raw value, so null is possible even though colour binding treats null as false.
    return mDarkSearchBox;
  }

  @NonNull
  public static FragmentHomeMainEvolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainEvolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home_main_evolve; root and attachToRoot behave as in
    // LayoutInflater.inflate, and the result is the concrete binding for that layout.
    return ViewDataBinding.<FragmentHomeMainEvolveBinding>inflateInternal(inflater, R.layout.fragment_home_main_evolve, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMainEvolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainEvolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree whose root layout parameters come
    // from no parent.
    return ViewDataBinding.<FragmentHomeMainEvolveBinding>inflateInternal(inflater, R.layout.fragment_home_main_evolve, null, false, component);
  }

  public static FragmentHomeMainEvolveBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMainEvolveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home_main_evolve, the layout id passed
    // in.
    return (FragmentHomeMainEvolveBinding)bind(component, view, R.layout.fragment_home_main_evolve);
  }
}
