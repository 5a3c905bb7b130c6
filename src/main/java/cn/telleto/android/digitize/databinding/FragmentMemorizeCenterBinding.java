/*
 * Declares the bindable view set for the memorize center layout, with public final fields for
 * eight views and one bindable view-model slot. The inflate overloads without a component pass the
 * default data binding component to the two-argument and four-argument overloads. Those two
 * overloads inflate R.layout.fragment_memorize_center through inflateInternal. bind does the same
 * for a view that already exists. The concrete subclass supplies setVm and receives the views
 * through the constructor.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.MemorizeUnitViewModel;

public abstract class FragmentMemorizeCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final ImageView ivEmptyMemorize;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RelativeLayout rlAddMoreColumn;

  @NonNull
  public final RecyclerView rvMemorizeList;

  /**
   * The view-model is held here for getVm, and subclasses write it in setVm, so reads see whatever
   * was set last, including null.
   */
  @Bindable
  protected MemorizeUnitViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable values the subclass tracks; the view
   * arguments are stored unchanged in the final fields.
   */
  public FragmentMemorizeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, TextView addText, TextView hint1, TextView hint2, ImageView ivEmptyMemorize,
      LinearLayout llAdd, RelativeLayout rlAddMoreColumn, RecyclerView rvMemorizeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.addText = addText;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.ivEmptyMemorize = ivEmptyMemorize;
    this.llAdd = llAdd;
    this.rlAddMoreColumn = rlAddMoreColumn;
    this.rvMemorizeList = rvMemorizeList;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind so the views reflect it.
   */
  public abstract void setVm(@Nullable MemorizeUnitViewModel vm);

  @Nullable
  public MemorizeUnitViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMemorizeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag is forwarded, so with a null root and true the caller relies on
    // inflateInternal's handling.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMemorizeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is typed Object so callers can pass null or any binding component
    // object.
    return ViewDataBinding.<FragmentMemorizeCenterBinding>inflateInternal(inflater, R.layout.fragment_memorize_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMemorizeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation without a parent never attaches the result to a container.
    return ViewDataBinding.<FragmentMemorizeCenterBinding>inflateInternal(inflater, R.layout.fragment_memorize_center, null, false, component);
  }

  public static FragmentMemorizeCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemorizeCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_memorize_center; a view from another
    // layout does not produce this type.
    return (FragmentMemorizeCenterBinding)bind(component, view, R.layout.fragment_memorize_center);
  }
}
