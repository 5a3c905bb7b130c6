/*
 * Declares references to three views of the home_study_columns_item_daily_tikuzhan_layout layout:
 * a root CardView, a title TextView and a ComposeView. Static inflate and bind methods create the
 * binding for this layout. There are no bindable variables, and the ComposeView shows nothing
 * until content is set on it.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class HomeStudyColumnsItemDailyTikuzhanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView contentCompose;

  @NonNull
  public final CardView cvDailyTransRoot;

  @NonNull
  public final TextView tvModuleTitle;

  public HomeStudyColumnsItemDailyTikuzhanLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView contentCompose, CardView cvDailyTransRoot,
      TextView tvModuleTitle) {
    // The subclass passes 0 for _localFieldCount because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and assigned only here, so the binding keeps the same views for its
    // whole life.
    this.contentCompose = contentCompose;
    this.cvDailyTransRoot = cvDailyTransRoot;
    this.tvModuleTitle = tvModuleTitle;
  }

  @NonNull
  public static HomeStudyColumnsItemDailyTikuzhanLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeStudyColumnsItemDailyTikuzhanLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeStudyColumnsItemDailyTikuzhanLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attachToRoot keep the new tree detached.
    return ViewDataBinding.<HomeStudyColumnsItemDailyTikuzhanLayoutBinding>inflateInternal(inflater, R.layout.home_study_columns_item_daily_tikuzhan_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomeStudyColumnsItemDailyTikuzhanLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding created for it.
    return ViewDataBinding.<HomeStudyColumnsItemDailyTikuzhanLayoutBinding>inflateInternal(inflater, R.layout.home_study_columns_item_daily_tikuzhan_layout, root, attachToRoot, component);
  }

  public static HomeStudyColumnsItemDailyTikuzhanLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated tree of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeStudyColumnsItemDailyTikuzhanLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding is built for the view; the cast expects this type.
    return (HomeStudyColumnsItemDailyTikuzhanLayoutBinding)bind(component, view, R.layout.home_study_columns_item_daily_tikuzhan_layout);
  }
}
