/*
 * Exposes the single ViewPager2 of the fragment_read_task_bottom_dialog layout as an abstract
 * data-binding class with no bindable variables. Every static inflate and bind method resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When the caller
 * gives no component, DataBindingUtil's default component is filled in.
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

public abstract class FragmentReadTaskBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 vpReadTasks;

  /**
   * Stores the pager after ViewDataBinding has recorded the component, root and local field count.
   * The reference is final for the binding's lifetime.
   */
  public FragmentReadTaskBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 vpReadTasks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpReadTasks = vpReadTasks;
  }

  @NonNull
  public static FragmentReadTaskBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. The view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReadTaskBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadTaskBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to this layout id. The
    // type argument fixes the return type.
    return ViewDataBinding.<FragmentReadTaskBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_read_task_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReadTaskBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReadTaskBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_read_task_bottom_dialog, null, false, component);
  }

  public static FragmentReadTaskBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadTaskBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds over a view already inflated from this layout. The cast narrows the ViewDataBinding
    // returned for this layout id.
    return (FragmentReadTaskBottomDialogBinding)bind(component, view, R.layout.fragment_read_task_bottom_dialog);
  }
}
