/*
 * Declares the shared view and nested-binding fields of the scrollable container layout, which the
 * concrete bindings fill in through the constructor. The static methods either inflate the layout
 * or bind an existing view through ViewDataBinding, then cast the result to this type. Callers can
 * therefore use the same fields whichever subclass comes back.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentScrollableContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout flTopModules;

  @NonNull
  public final LinearLayout groupNavLayout;

  @NonNull
  public final TabLayout groupNavTab;

  /**
   * This field holds a nested binding for an included layout, not a plain view, so its own views
   * are reached through it.
   */
  @NonNull
  public final FragmentHomeMoreLearnLayoutBdBinding includeMoreModule;

  /**
   * Subclasses pass their own local field count; the argument order must match the casts made in
   * their constructors.
   */
  public FragmentScrollableContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, FrameLayout flTopModules,
      LinearLayout groupNavLayout, TabLayout groupNavTab,
      FragmentHomeMoreLearnLayoutBdBinding includeMoreModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.flTopModules = flTopModules;
    this.groupNavLayout = groupNavLayout;
    this.groupNavTab = groupNavTab;
    this.includeMoreModule = includeMoreModule;
  }

  @NonNull
  public static FragmentScrollableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScrollableContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScrollableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the inflated view is
    // returned unattached.
    return ViewDataBinding.<FragmentScrollableContainerBinding>inflateInternal(inflater, R.layout.fragment_scrollable_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScrollableContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<FragmentScrollableContainerBinding>inflateInternal(inflater, R.layout.fragment_scrollable_container, null, false, component);
  }

  public static FragmentScrollableContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScrollableContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to the scrollable container layout, because the result is cast to this
    // type.
    return (FragmentScrollableContainerBinding)bind(component, view, R.layout.fragment_scrollable_container);
  }
}
