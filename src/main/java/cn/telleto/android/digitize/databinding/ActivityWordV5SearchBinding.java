/*
 * Declares the data-binding class for the activity_word_v5_search layout. It keeps typed
 * references to eight views, two bindable variables for a WordSearchV5Activity.ClickProxy and a
 * SearchViewModel, and static factories that inflate or bind the layout. Every factory goes
 * through ViewDataBinding with a binding component, which defaults to DataBindingUtil's. The
 * setters are abstract, so a concrete subclass decides how the variables are applied to the views.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.SearchViewModel;

/**
 * Abstract because setClick and setVm have no body here, so any instance the factories return must
 * be of a concrete subclass.
 */
public abstract class ActivityWordV5SearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBackHome;

  @NonNull
  public final ImageView ivDetailLeft;

  @NonNull
  public final ImageView ivDetailRight;

  @NonNull
  public final ImageView ivInputDel;

  @NonNull
  public final FrameLayout keyboardContent;

  @NonNull
  public final LinearLayout llSearchToobar;

  @NonNull
  public final EditText searchView;

  /**
   * Variables that the layout's expressions can read; they are read back here only through
   * getClick and getVm, and are null until something assigns them.
   */
  @Bindable
  protected WordSearchV5Activity.ClickProxy mClick;

  @Bindable
  protected SearchViewModel mVm;

  /**
   * Passes the component, root and _localFieldCount to ViewDataBinding, then stores the eight
   * views in the order they were given.
   */
  public ActivityWordV5SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView ivBackHome, ImageView ivDetailLeft,
      ImageView ivDetailRight, ImageView ivInputDel, FrameLayout keyboardContent,
      LinearLayout llSearchToobar, EditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBackHome = ivBackHome;
    this.ivDetailLeft = ivDetailLeft;
    this.ivDetailRight = ivDetailRight;
    this.ivInputDel = ivInputDel;
    this.keyboardContent = keyboardContent;
    this.llSearchToobar = llSearchToobar;
    this.searchView = searchView;
  }

  /**
   * Abstract, so the concrete class decides how a click proxy, or null, reaches the views.
   */
  public abstract void setClick(@Nullable WordSearchV5Activity.ClickProxy click);

  @Nullable
  public WordSearchV5Activity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable SearchViewModel vm);

  @Nullable
  public SearchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWordV5SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to
    // the deprecated overloads that take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordV5SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWordV5SearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordV5SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Leaves inflation and the attach decision to ViewDataBinding.inflateInternal, keyed by this
    // layout's id.
    return ViewDataBinding.<ActivityWordV5SearchBinding>inflateInternal(inflater, R.layout.activity_word_v5_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWordV5SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWordV5SearchBinding>inflateInternal(inflater, R.layout.activity_word_v5_search, null, false, component);
  }

  @Deprecated
  public static ActivityWordV5SearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id; unlike the inflate methods,
    // this bind carries no @NonNull.
    return (ActivityWordV5SearchBinding)bind(component, view, R.layout.activity_word_v5_search);
  }
}
