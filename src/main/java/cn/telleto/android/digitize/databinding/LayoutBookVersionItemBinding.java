/*
 * Abstract binding for a list item that shows a name and a selection state. It stores the two
 * bindable values, and a subclass supplies the setters that push them into views. The static
 * factories either inflate the layout or attach to an existing view. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which cast
 * what the base class's bind or inflateInternal returns.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class LayoutBookVersionItemBinding extends ViewDataBinding {
  /**
   * The getters return these fields exactly as stored, so null means the value was never set or
   * was set to null; nothing here pushes them to views.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected Boolean mSelect;

  public LayoutBookVersionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must also mark the value dirty and request a rebind; only writing mName would
   * leave the view stale.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setSelect(@Nullable Boolean select);

  @Nullable
  public Boolean getSelect() {
    return mSelect;
  }

  @Deprecated
  public static LayoutBookVersionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding built for the given layout id, so the cast
    // only holds when the view really is this layout's root.
    return (LayoutBookVersionItemBinding)bind(component, view, R.layout.layout_book_version_item);
  }

  @Deprecated
  @NonNull
  public static LayoutBookVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutBookVersionItemBinding)inflateInternal(inflater, R.layout.layout_book_version_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutBookVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutBookVersionItemBinding)inflateInternal(inflater, R.layout.layout_book_version_item, null, false, component);
  }

  /**
   * Prefer this form; it reaches the deprecated overload with the default component.
   */
  public static LayoutBookVersionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBookVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBookVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
