/*
 * Wraps the fragment_home_module_group layout in a typed data binding whose one field is the
 * layout's ViewPager2. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload. That deprecated overload is the
 * only place that names the layout resource. A subclass finds the pager and hands it to the
 * constructor.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class FragmentHomeModuleGroupBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 fragmentRecyclerView;

  public FragmentHomeModuleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 fragmentRecyclerView) {
    // Base state is set up first; the pager reference is then only stored and is never replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentRecyclerView = fragmentRecyclerView;
  }

  @NonNull
  public static FragmentHomeModuleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true, root must be non-null for
    // the inflater to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeModuleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeModuleGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeModuleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the type argument fixes the
    // result type.
    return ViewDataBinding.<FragmentHomeModuleGroupBinding>inflateInternal(inflater, R.layout.fragment_home_module_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeModuleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root stands alone, and layout params meant
    // for a parent are not applied to it.
    return ViewDataBinding.<FragmentHomeModuleGroupBinding>inflateInternal(inflater, R.layout.fragment_home_module_group, null, false, component);
  }

  @Deprecated
  public static FragmentHomeModuleGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding; this cast holds only for a view inflated from this
    // layout.
    return (FragmentHomeModuleGroupBinding)bind(component, view, R.layout.fragment_home_module_group);
  }
}
