/*
 * Declares the start split screen's views, its three bindable variables and its factory methods,
 * and leaves the setters to a concrete subclass that also drives rebinding. Inflate and bind
 * overloads without a component pass DataBindingUtil's default one, and every path uses the
 * activity_listen_start_split layout.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.listen.ui.ListenStartSplitActivity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.appbar.AppBarLayout;

import welderex.hub.StartSplitViewModel;

public abstract class ActivityListenStartSplitBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView nsvHomeMainContent;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Written only by the subclass's setVm, which also marks the binding dirty; getVm returns the
   * last value set, possibly null.
   */
  @Bindable
  protected StartSplitViewModel mVm;

  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected ListenStartSplitActivity.ClickHandler mClick;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view references
   * are taken from the subclass's slot array.
   */
  public ActivityListenStartSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, RecyclerView nsvHomeMainContent, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.nsvHomeMainContent = nsvHomeMainContent;
    this.toolBar = toolBar;
  }

  public abstract void setVm(@Nullable StartSplitViewModel vm);

  @Nullable
  public StartSplitViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable ListenStartSplitActivity.ClickHandler click);

  @Nullable
  public ListenStartSplitActivity.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityListenStartSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListenStartSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListenStartSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityListenStartSplitBinding>inflateInternal(inflater, R.layout.activity_listen_start_split, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityListenStartSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityListenStartSplitBinding>inflateInternal(inflater, R.layout.activity_listen_start_split, root, attachToRoot, component);
  }

  public static ActivityListenStartSplitBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListenStartSplitBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for this view and layout id.
    return (ActivityListenStartSplitBinding)bind(component, view, R.layout.activity_listen_start_split);
  }
}
