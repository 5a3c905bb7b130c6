/*
 * Declares the data-binding class for item_word_index_v5: five view fields, three bindable
 * variables (an info object and two click listeners) whose setters a concrete subclass implements,
 * and static factories. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). All of them end in ViewDataBinding.inflateInternal or
 * bind with the layout id, which return the concrete binding for that layout. The getters return
 * the stored fields as they are.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.pojo.WordIndexV5Info;
import cn.telleto.android.digitize.widgets.SwipeMenuLayout;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class ItemWordIndexV5Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final SwipeMenuLayout swipeIndexItem;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvParentKey;

  @NonNull
  public final AppCompatTextView tvPos;

  /**
   * The three variables are written by the subclass setters, which also set a dirty bit and
   * request a rebind; the getters just read them.
   */
  @Bindable
  protected WordIndexV5Info mInfo;

  @Bindable
  protected View.OnClickListener mMarkClick;

  @Bindable
  protected View.OnClickListener mItemClick;

  /**
   * _localFieldCount is how many observables the subclass may register; the shown implementation
   * passes 1, for info's marked flag.
   */
  public ItemWordIndexV5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoint, SwipeMenuLayout swipeIndexItem, AppCompatTextView tvKey,
      AppCompatTextView tvParentKey, AppCompatTextView tvPos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoint = ivPoint;
    this.swipeIndexItem = swipeIndexItem;
    this.tvKey = tvKey;
    this.tvParentKey = tvParentKey;
    this.tvPos = tvPos;
  }

  public abstract void setInfo(@Nullable WordIndexV5Info info);

  @Nullable
  public WordIndexV5Info getInfo() {
    return mInfo;
  }

  public abstract void setMarkClick(@Nullable View.OnClickListener markClick);

  @Nullable
  public View.OnClickListener getMarkClick() {
    return mMarkClick;
  }

  public abstract void setItemClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ItemWordIndexV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWordIndexV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordIndexV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id, attaching it to root if asked, and returns the
    // binding created for it.
    return ViewDataBinding.<ItemWordIndexV5Binding>inflateInternal(inflater, R.layout.item_word_index_v5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemWordIndexV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemWordIndexV5Binding>inflateInternal(inflater, R.layout.item_word_index_v5, null, false, component);
  }

  public static ItemWordIndexV5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordIndexV5Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_word_index_v5 layout.
    return (ItemWordIndexV5Binding)bind(component, view, R.layout.item_word_index_v5);
  }
}
