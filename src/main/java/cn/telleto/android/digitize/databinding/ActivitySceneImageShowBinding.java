/*
 * Declares the data-binding holder for the scene image screen. Four views that have ids are held
 * as public fields. Three bindable variables (an adapter, a click holder and a view model) live in
 * protected fields that a subclass's setters fill and the getters read back. Every inflate
 * overload ends in inflateInternal for the same layout, and the bind overloads attach to a view
 * that is already inflated. Overloads without a component pass DataBindingUtil's default
 * component.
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

import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.image.zoom.ui.WelderexZoomImageView;

import cn.telleto.android.digitize.module.sceneimage.vm.SceneImageViewModel;
import welderex.hub.SceneWordBindingAdapter;

public abstract class ActivitySceneImageShowBinding extends ViewDataBinding {
  @NonNull
  public final WelderexZoomImageView imageContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final TextView tvReload;

  /**
   * Holds the last adapter passed to setAdapter, or null until one is set; getAdapter returns it
   * as stored.
   */
  @Bindable
  protected SceneWordBindingAdapter mAdapter;

  @Bindable
  protected SceneImageShowActivity.BindingExtras mClick;

  @Bindable
  protected SceneImageViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass registers and goes unchanged
   * to ViewDataBinding. The four views arrive already located in the inflated tree.
   */
  public ActivitySceneImageShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WelderexZoomImageView imageContent, ImageView ivClose, ImageView ivList, TextView tvReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContent = imageContent;
    this.ivClose = ivClose;
    this.ivList = ivList;
    this.tvReload = tvReload;
  }

  /**
   * Implementations store the value and schedule a rebind, while the matching getter only reads
   * the field.
   */
  public abstract void setAdapter(@Nullable SceneWordBindingAdapter adapter);

  @Nullable
  public SceneWordBindingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable SceneImageShowActivity.BindingExtras click);

  @Nullable
  public SceneImageShowActivity.BindingExtras getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable SceneImageViewModel vm);

  @Nullable
  public SceneImageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySceneImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySceneImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySceneImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, adding the root to parent only
    // when attachToParent is true.
    return ViewDataBinding.<ActivitySceneImageShowBinding>inflateInternal(inflater, R.layout.activity_scene_image_show, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySceneImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySceneImageShowBinding>inflateInternal(inflater, R.layout.activity_scene_image_show, null, false, component);
  }

  public static ActivitySceneImageShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneImageShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited three-argument bind with this layout id and casts the result to
    // this type.
    return (ActivitySceneImageShowBinding)bind(component, view, R.layout.activity_scene_image_show);
  }
}
