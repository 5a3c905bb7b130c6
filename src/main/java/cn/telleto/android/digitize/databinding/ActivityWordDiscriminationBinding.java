/*
 * Gives typed handles for the word discrimination screen: a RecyclerView list, a QuickIndexBar, a
 * scroller tip text, and two included layouts exposed as their own binding objects. inflate loads
 * activity_word_discrimination and bind attaches to a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads that do the work.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.widgets.QuickIndexBar;

public abstract class ActivityWordDiscriminationBinding extends ViewDataBinding {
  /**
   * The nested binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final LayoutToolbarBddBinding includeToolbarLayout;

  @NonNull
  public final QuickIndexBar qibDiscriminationIndex;

  @NonNull
  public final RecyclerView rvDiscriminationList;

  /**
   * Also a nested binding; the search input's views are reached through this object.
   */
  @NonNull
  public final LayoutWordDiscriminationSearchBdBinding searchInputLayout;

  @NonNull
  public final AppCompatTextView tvIndexScrollerTip;

  /**
   * Each reference is assigned once to a final field. _localFieldCount sizes the base class's
   * table of observed fields.
   */
  public ActivityWordDiscriminationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBddBinding includeToolbarLayout,
      QuickIndexBar qibDiscriminationIndex, RecyclerView rvDiscriminationList,
      LayoutWordDiscriminationSearchBdBinding searchInputLayout,
      AppCompatTextView tvIndexScrollerTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbarLayout = includeToolbarLayout;
    this.qibDiscriminationIndex = qibDiscriminationIndex;
    this.rvDiscriminationList = rvDiscriminationList;
    this.searchInputLayout = searchInputLayout;
    this.tvIndexScrollerTip = tvIndexScrollerTip;
  }

  /**
   * Works like inflate(inflater, null, false): both reach inflateInternal with a null parent.
   */
  @NonNull
  public static ActivityWordDiscriminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordDiscriminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the three-argument form. root supplies layout parameters and, when
   * attachToRoot is true, becomes the parent of the new views.
   */
  @NonNull
  @Deprecated
  public static ActivityWordDiscriminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordDiscriminationBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_discrimination, root, attachToRoot, component);
  }

  /**
   * Always inflates detached, so the caller must attach getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static ActivityWordDiscriminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWordDiscriminationBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_discrimination, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ActivityWordDiscriminationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordDiscriminationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWordDiscriminationBinding)bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_discrimination);
  }
}
