/*
 * Holds a FrameLayout container and the binding of the included search layout from
 * activity_microlesson_index_bd, together with a bindable MicrolessonViewModel. The model is read
 * through getVm and set through setVm, which is abstract here. All the static inflate and bind
 * factories end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * The overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.MicrolessonViewModel;

public abstract class ActivityMicrolessonIndexBdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * A nested binding object for the included search layout, not a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutWordDiscriminationSearchVbBinding searchInputLayoutBd;

  /**
   * Returned by getVm. This class never assigns it, so it stays null until an implementation of
   * setVm stores a model.
   */
  @Bindable
  protected MicrolessonViewModel mVm;

  /**
   * Stores the two references; the base class uses _localFieldCount to size its table of observed
   * fields.
   */
  public ActivityMicrolessonIndexBdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFragmentContainer,
      LayoutWordDiscriminationSearchVbBinding searchInputLayoutBd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
    this.searchInputLayoutBd = searchInputLayoutBd;
  }

  /**
   * Implementations accept null and are expected to store the value in mVm.
   */
  public abstract void setVm(@Nullable MicrolessonViewModel vm);

  @Nullable
  public MicrolessonViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMicrolessonIndexBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMicrolessonIndexBdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMicrolessonIndexBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMicrolessonIndexBdBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_microlesson_index_bd, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMicrolessonIndexBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMicrolessonIndexBdBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_microlesson_index_bd, root, attachToRoot, component);
  }

  /**
   * Binds a view that has already been inflated from this layout, using the default component.
   */
  public static ActivityMicrolessonIndexBdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMicrolessonIndexBdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMicrolessonIndexBdBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_microlesson_index_bd);
  }
}
