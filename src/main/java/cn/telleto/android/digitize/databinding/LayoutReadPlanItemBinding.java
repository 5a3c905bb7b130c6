/*
 * Declares the data-binding contract for a reading-plan item: three views exposed as fields, plus
 * one bindable ReadPlanInfo variable that subclasses must store and apply through setData. The
 * inflate and bind factories route through ViewDataBinding with this item's layout resource, which
 * creates the concrete subclass for that layout. The overloads without a component argument use
 * DataBindingUtil's default component. getData reads back the last value stored in mData.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.pojo.ReadPlanInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class LayoutReadPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemCircle;

  @NonNull
  public final TextView tvPassedDate;

  @NonNull
  public final TextView tvPhaseName;

  /**
   * Last value passed to setData, read by getData and by the subclass when it rebinds; null until
   * set.
   */
  @Bindable
  protected ReadPlanInfo mData;

  /**
   * Subclasses pass the three child views they located, plus the local field count, up to
   * ViewDataBinding.
   */
  public LayoutReadPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemCircle, TextView tvPassedDate, TextView tvPhaseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemCircle = ivItemCircle;
    this.tvPassedDate = tvPassedDate;
    this.tvPhaseName = tvPhaseName;
  }

  /**
   * Implementations store the value in mData and schedule a rebind; null is allowed.
   */
  public abstract void setData(@Nullable ReadPlanInfo data);

  @Nullable
  public ReadPlanInfo getData() {
    return mData;
  }

  @NonNull
  public static LayoutReadPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReadPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutReadPlanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutReadPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout into root, attaching it only when attachToRoot is
    // true, and returns the binding built for that layout with the given component.
    return ViewDataBinding.<LayoutReadPlanItemBinding>inflateInternal(inflater, R.layout.layout_read_plan_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutReadPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attach, so the item is returned detached.
    return ViewDataBinding.<LayoutReadPlanItemBinding>inflateInternal(inflater, R.layout.layout_read_plan_item, null, false, component);
  }

  @Deprecated
  public static LayoutReadPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this item layout.
    return (LayoutReadPlanItemBinding)bind(component, view, R.layout.layout_read_plan_item);
  }
}
