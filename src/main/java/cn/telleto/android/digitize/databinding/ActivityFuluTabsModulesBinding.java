/*
 * Gives typed access to the activity_fulu_tabs_modules layout: a root LinearLayout holding a
 * Toolbar with back and filter-search ImageViews, a SegmentTabLayout and a content FrameLayout. It
 * declares no bindable variables, so callers use it only to reach these views. Every inflate and
 * bind factory passes this layout's id to a ViewDataBinding helper.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.widgets.tablayout.SegmentTabLayout;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ActivityFuluTabsModulesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilterSearch;

  @NonNull
  public final LinearLayout llFuluRoot;

  @NonNull
  public final SegmentTabLayout tabFuluTop;

  @NonNull
  public final Toolbar toolBar;

  /**
   * All six views arrive already found and cast; with no observable fields, the subclass passes 0
   * for _localFieldCount.
   */
  public ActivityFuluTabsModulesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContentContainer, ImageView ivBack,
      ImageView ivFilterSearch, LinearLayout llFuluRoot, SegmentTabLayout tabFuluTop,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContentContainer = flContentContainer;
    this.ivBack = ivBack;
    this.ivFilterSearch = ivFilterSearch;
    this.llFuluRoot = llFuluRoot;
    this.tabFuluTop = tabFuluTop;
    this.toolBar = toolBar;
  }

  /**
   * Uses the default binding component and adds the new layout to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityFuluTabsModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with a component supplied by the caller instead of the
   * default.
   */
  @Deprecated
  @NonNull
  public static ActivityFuluTabsModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuluTabsModulesBinding>inflateInternal(inflater, R.layout.activity_fulu_tabs_modules, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityFuluTabsModulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuluTabsModulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFuluTabsModulesBinding>inflateInternal(inflater, R.layout.activity_fulu_tabs_modules, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_fulu_tabs_modules instead of inflating a new one.
   */
  public static ActivityFuluTabsModulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind helper to this type for the given component.
   */
  @Deprecated
  public static ActivityFuluTabsModulesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFuluTabsModulesBinding)bind(component, view, R.layout.activity_fulu_tabs_modules);
  }
}
