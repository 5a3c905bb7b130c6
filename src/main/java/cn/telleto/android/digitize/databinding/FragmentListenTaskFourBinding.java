/*
 * Declares the data-binding API for the fragment_listen_task_four layout: four view references,
 * plus an adapter variable and a ReadViewModel variable whose setters are left abstract for the
 * generated subclass. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with this layout's ID. The concrete class built there, not this one, rebinds the views when
 * the variables change.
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

public abstract class FragmentListenTaskFourBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnListenCommit;

  @NonNull
  public final MaterialButton btnListenNext;

  @NonNull
  public final TextView tvTaskDescribe;

  @NonNull
  public final TextView tvTaskTishi;

  /**
   * Last adapter passed to setAdapter; getAdapter returns it, and the subclass reads it when it
   * binds the list.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * View model whose taskDone and listenTask values drive the button text, the visibilities and
   * the task texts in the subclass.
   */
  @Bindable
  protected ReadViewModel mVm;

  /**
   * _localFieldCount is how many observable sources the subclass tracks; the views are already
   * resolved by the caller and are only stored here.
   */
  public FragmentListenTaskFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnListenCommit, MaterialButton btnListenNext, TextView tvTaskDescribe,
      TextView tvTaskTishi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnListenCommit = btnListenCommit;
    this.btnListenNext = btnListenNext;
    this.tvTaskDescribe = tvTaskDescribe;
    this.tvTaskTishi = tvTaskTishi;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable ReadViewModel vm);

  @Nullable
  public ReadViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentListenTaskFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListenTaskFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListenTaskFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for this layout
    // ID; attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<FragmentListenTaskFourBinding>inflateInternal(inflater, R.layout.fragment_listen_task_four, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentListenTaskFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListenTaskFourBinding>inflateInternal(inflater, R.layout.fragment_listen_task_four, null, false, component);
  }

  public static FragmentListenTaskFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListenTaskFourBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_listen_task_four, since
    // ViewDataBinding's bind picks the class from the layout ID.
    return (FragmentListenTaskFourBinding)bind(component, view, R.layout.fragment_listen_task_four);
  }
}
