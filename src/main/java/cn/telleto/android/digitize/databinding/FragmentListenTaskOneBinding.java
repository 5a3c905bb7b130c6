/*
 * Holds typed references to the views of the fragment_listen_task_one layout plus two bindable
 * variables, a ReadViewModel and a RecyclerView adapter, that drive what those views show. The
 * static inflate and bind factories all pass the fragment_listen_task_one layout id to
 * ViewDataBinding, so the object returned is a concrete subclass that implements the abstract
 * setters. Callers inflate or bind first, then call setVm and setAdapter; the getters only return
 * the last values passed in and are null until then.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;

import welderex.hub.ReadViewModel;

public abstract class FragmentListenTaskOneBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnListenCommit;

  @NonNull
  public final TextView tvTaskDescribe;

  /**
   * Last view model given to setVm; the subclass writes it and reads it again on each rebind.
   */
  @Bindable
  protected ReadViewModel mVm;

  /**
   * Raw adapter type, so any adapter can be passed; it is handed on to the list binding together
   * with the task's questions.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  public FragmentListenTaskOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnListenCommit, TextView tvTaskDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnListenCommit = btnListenCommit;
    this.tvTaskDescribe = tvTaskDescribe;
  }

  public abstract void setVm(@Nullable ReadViewModel vm);

  @Nullable
  public ReadViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  /**
   * Uses the default binding component; the overload that takes an explicit component is
   * deprecated.
   */
  @NonNull
  public static FragmentListenTaskOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenTaskOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListenTaskOneBinding>inflateInternal(inflater, R.layout.fragment_listen_task_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListenTaskOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenTaskOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListenTaskOneBinding>inflateInternal(inflater, R.layout.fragment_listen_task_one, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentListenTaskOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListenTaskOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from fragment_listen_task_one.
    return (FragmentListenTaskOneBinding)bind(component, view, R.layout.fragment_listen_task_one);
  }
}
