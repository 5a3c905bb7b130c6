/*
 * Declares the typed binding for one phase item in the split listening list: a circle image, the
 * phase name text and a finish-tag text, plus one bindable ExamPhaseInfo. A subclass resolves the
 * views and implements setData. The static inflate and bind methods fix
 * layout_listen_split_phase_item and delegate to ViewDataBinding with the default component unless
 * one is passed.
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

import cn.telleto.android.digitize.pojo.ExamPhaseInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class LayoutListenSplitPhaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemCircle;

  @NonNull
  public final TextView tvPhaseName;

  @NonNull
  public final TextView tvTaskFinishTag;

  /**
   * Holds the value given to setData; getData returns it, or null before the first set.
   */
  @Bindable
  protected ExamPhaseInfo mData;

  public LayoutListenSplitPhaseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemCircle, TextView tvPhaseName, TextView tvTaskFinishTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemCircle = ivItemCircle;
    this.tvPhaseName = tvPhaseName;
    this.tvTaskFinishTag = tvTaskFinishTag;
  }

  /**
   * The subclass decides how a new ExamPhaseInfo reaches the three views.
   */
  public abstract void setData(@Nullable ExamPhaseInfo Data);

  @Nullable
  public ExamPhaseInfo getData() {
    return mData;
  }

  @NonNull
  public static LayoutListenSplitPhaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListenSplitPhaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListenSplitPhaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_listen_split_phase_item and returns the binding created for its root.
    return ViewDataBinding.<LayoutListenSplitPhaseItemBinding>inflateInternal(inflater, R.layout.layout_listen_split_phase_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutListenSplitPhaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached to any parent.
    return ViewDataBinding.<LayoutListenSplitPhaseItemBinding>inflateInternal(inflater, R.layout.layout_listen_split_phase_item, null, false, component);
  }

  public static LayoutListenSplitPhaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListenSplitPhaseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_listen_split_phase_item.
    return (LayoutListenSplitPhaseItemBinding)bind(component, view, R.layout.layout_listen_split_phase_item);
  }
}
