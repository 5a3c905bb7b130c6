/*
 * Gives typed access to the activity_fulu_study layout: a root LinearLayout, an included
 * search-input binding, a TabLayout and a ViewPager2, plus one bindable FuluCacheViewModel. The
 * inflate and bind factories pass this layout's id to ViewDataBinding helpers. The subclass
 * implements setVm and reads LiveData from the view model to feed the toolbar and to set whether
 * the search layout is visible.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.tabs.TabLayout;

import welderex.hub.FuluCacheViewModel;

public abstract class ActivityFuluStudyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFuluRoot;

  /**
   * The search layout is exposed as its own binding object rather than a View; callers reach its
   * views through that binding or its getRoot().
   */
  @NonNull
  public final LayoutWordDiscriminationSearchBddBinding searchInputLayout;

  @NonNull
  public final TabLayout tabFulu;

  @NonNull
  public final ViewPager2 vpFuluPager;

  /**
   * Null until setVm is called; when bindings run with a null vm, the subclass treats every value
   * it would read from it as absent.
   */
  @Bindable
  protected FuluCacheViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the concrete class
   * passes 3.
   */
  public ActivityFuluStudyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFuluRoot,
      LayoutWordDiscriminationSearchBddBinding searchInputLayout, TabLayout tabFulu,
      ViewPager2 vpFuluPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFuluRoot = llFuluRoot;
    this.searchInputLayout = searchInputLayout;
    this.tabFulu = tabFulu;
    this.vpFuluPager = vpFuluPager;
  }

  @Nullable
  public FuluCacheViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable FuluCacheViewModel vm);

  /**
   * Uses the default binding component and adds the new layout to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityFuluStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but with a component supplied by the caller instead of the
   * default.
   */
  @Deprecated
  @NonNull
  public static ActivityFuluStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuluStudyBinding>inflateInternal(inflater, R.layout.activity_fulu_study, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityFuluStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuluStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFuluStudyBinding>inflateInternal(inflater, R.layout.activity_fulu_study, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_fulu_study instead of inflating a new one.
   */
  public static ActivityFuluStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuluStudyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFuluStudyBinding)bind(component, view, R.layout.activity_fulu_study);
  }
}
