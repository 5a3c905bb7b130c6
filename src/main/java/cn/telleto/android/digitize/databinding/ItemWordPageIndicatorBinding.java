/*
 * Declares the data-binding class for item_word_page_indicator, exposing a divider View, a divider
 * ImageView and the indicator TextView, with no bindable variables. The inflate and bind overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). They end in
 * ViewDataBinding.inflateInternal or bind with this layout id, which return the concrete binding
 * for the layout.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ItemWordPageIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivWordPhraseDivider;

  @NonNull
  public final TextView tvIndicator;

  /**
   * Stores the views the subclass took from its mapped array; the shown implementation passes a
   * local field count of 0.
   */
  public ItemWordPageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivWordPhraseDivider, TextView tvIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivWordPhraseDivider = ivWordPhraseDivider;
    this.tvIndicator = tvIndicator;
  }

  @NonNull
  public static ItemWordPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWordPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWordPageIndicatorBinding>inflateInternal(inflater, R.layout.item_word_page_indicator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWordPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemWordPageIndicatorBinding>inflateInternal(inflater, R.layout.item_word_page_indicator, null, false, component);
  }

  public static ItemWordPageIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordPageIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_word_page_indicator layout.
    return (ItemWordPageIndicatorBinding)bind(component, view, R.layout.item_word_page_indicator);
  }
}
