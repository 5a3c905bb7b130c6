/*
 * Holds typed, non-null references to fifteen views of the activity_listen_training layout,
 * together with a bindable ReadViewModel. The model is read through getVm and set through setVm,
 * which is abstract here. Both static inflate overloads that take no component use
 * DataBindingUtil.getDefaultComponent(), and so does the bind overload that takes only a view. The
 * inflate overloads then end in ViewDataBinding.inflateInternal for this layout, and bind ends in
 * ViewDataBinding.bind. Each result is cast to this type.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.slider.Slider;
import com.welderex.image.zoom.ui.WelderexZoomImageView;

import welderex.hub.ReadViewModel;

public abstract class ActivityListenTrainingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBigimageContent;

  @NonNull
  public final FrameLayout flContentFragment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WelderexZoomImageView ivBigPic;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivReadSetting;

  @NonNull
  public final NestedScrollView nsvListenRoot;

  @NonNull
  public final RelativeLayout rlReadBottom;

  @NonNull
  public final Slider sliderListenPlay;

  @NonNull
  public final TextView tvBottomClose;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvTaskRestart;

  @NonNull
  public final TextView tvTaskShangxi;

  @NonNull
  public final TextView tvTaskStart;

  @NonNull
  public final TextView tvTaskTranslate;

  /**
   * Returned by getVm. Nothing in this class assigns it, so it stays null until an implementation
   * of setVm stores a model.
   */
  @Bindable
  protected ReadViewModel mVm;

  /**
   * Only stores the view references. _localFieldCount goes to the base class, where it sets how
   * many observable fields the binding can track.
   */
  public ActivityListenTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBigimageContent, FrameLayout flContentFragment, ImageView ivBack,
      WelderexZoomImageView ivBigPic, ImageView ivPlayState, ImageView ivReadSetting,
      NestedScrollView nsvListenRoot, RelativeLayout rlReadBottom, Slider sliderListenPlay,
      TextView tvBottomClose, TextView tvLastTime, TextView tvTaskRestart, TextView tvTaskShangxi,
      TextView tvTaskStart, TextView tvTaskTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBigimageContent = flBigimageContent;
    this.flContentFragment = flContentFragment;
    this.ivBack = ivBack;
    this.ivBigPic = ivBigPic;
    this.ivPlayState = ivPlayState;
    this.ivReadSetting = ivReadSetting;
    this.nsvListenRoot = nsvListenRoot;
    this.rlReadBottom = rlReadBottom;
    this.sliderListenPlay = sliderListenPlay;
    this.tvBottomClose = tvBottomClose;
    this.tvLastTime = tvLastTime;
    this.tvTaskRestart = tvTaskRestart;
    this.tvTaskShangxi = tvTaskShangxi;
    this.tvTaskStart = tvTaskStart;
    this.tvTaskTranslate = tvTaskTranslate;
  }

  /**
   * Implementations take a model that may be null and are expected to store it in mVm.
   */
  public abstract void setVm(@Nullable ReadViewModel vm);

  @Nullable
  public ReadViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityListenTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListenTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The cast holds only if the layout resolves to a binding
   * of this type.
   */
  @Deprecated
  @NonNull
  public static ActivityListenTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityListenTrainingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_listen_training, null, false, component);
  }

  /**
   * Full form: every other inflate overload ends here or in the variant above, both through
   * inflateInternal with this layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityListenTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityListenTrainingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_listen_training, root, attachToRoot, component);
  }

  /**
   * Binds a view that has already been inflated from activity_listen_training, using the default
   * component.
   */
  public static ActivityListenTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListenTrainingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListenTrainingBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_listen_training);
  }
}
