/*
 * Gives typed access to the activity_fulu_single_list layout: a root LinearLayout, a FrameLayout
 * that holds fragments, and one bindable toolbar config. Every inflate and bind factory ends in a
 * ViewDataBinding helper with this layout's id. The concrete subclass implements the setter that
 * pushes the config into the views.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.pojo.BaseToolbarConfig;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ActivityFuluSingleListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llFuluRoot;

  /**
   * Holds the last value passed to setToolbarConfigData and stays null until then; the getter
   * returns it, and the subclass reads it when bindings run.
   */
  @Bindable
  protected BaseToolbarConfig mToolbarConfigData;

  /**
   * The two views arrive already found and cast; _localFieldCount tells the base class how many
   * observable slots the subclass tracks.
   */
  public ActivityFuluSingleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, LinearLayout llFuluRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.llFuluRoot = llFuluRoot;
  }

  @Nullable
  public BaseToolbarConfig getToolbarConfigData() {
    return mToolbarConfigData;
  }

  public abstract void setToolbarConfigData(@Nullable BaseToolbarConfig toolbarConfigData);

  /**
   * Passes the caller's parent and attach flag through with the default binding component; when
   * attachToRoot is true the inflated layout is added to root.
   */
  @NonNull
  public static ActivityFuluSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuluSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuluSingleListBinding>inflateInternal(inflater, R.layout.activity_fulu_single_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must place getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityFuluSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuluSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFuluSingleListBinding>inflateInternal(inflater, R.layout.activity_fulu_single_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_fulu_single_list instead of inflating a new one.
   */
  public static ActivityFuluSingleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuluSingleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFuluSingleListBinding)bind(component, view, R.layout.activity_fulu_single_list);
  }
}
