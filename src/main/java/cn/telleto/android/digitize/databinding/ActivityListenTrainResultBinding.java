/*
 * Declares the train result screen's views, including the binding of the included result content
 * layout, and one bindable view model, with inflate and bind factories tied to
 * activity_listen_train_result. A concrete subclass supplies setVm and drives rebinding, and the
 * overloads without a component use DataBindingUtil's default one.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import welderex.hub.ListenViewModel;

public abstract class ActivityListenTrainResultBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResultNext;

  @NonNull
  public final MaterialButton btnResultShare;

  @NonNull
  public final ConstraintLayout clReviewResultRoot;

  @NonNull
  public final MaterialCardView cvShareContent;

  @NonNull
  public final ImageView ivLeftClose;

  @NonNull
  public final ImageView ivReviewClose;

  @NonNull
  public final ImageView ivRightClose;

  /**
   * Binding of the included result content layout; that layout's views are reached through this
   * binding, not through fields here.
   */
  @NonNull
  public final LayoutListenResultContentBinding layoutResultContent;

  @NonNull
  public final LinearLayout llBottomBtns;

  /**
   * Written only through the subclass's setVm; getVm returns the last value set, possibly null.
   */
  @Bindable
  protected ListenViewModel mVm;

  /**
   * The subclass passes each view from its slot array; _localFieldCount is the number of
   * observable slots it registers.
   */
  public ActivityListenTrainResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResultNext, MaterialButton btnResultShare,
      ConstraintLayout clReviewResultRoot, MaterialCardView cvShareContent, ImageView ivLeftClose,
      ImageView ivReviewClose, ImageView ivRightClose,
      LayoutListenResultContentBinding layoutResultContent, LinearLayout llBottomBtns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResultNext = btnResultNext;
    this.btnResultShare = btnResultShare;
    this.clReviewResultRoot = clReviewResultRoot;
    this.cvShareContent = cvShareContent;
    this.ivLeftClose = ivLeftClose;
    this.ivReviewClose = ivReviewClose;
    this.ivRightClose = ivRightClose;
    this.layoutResultContent = layoutResultContent;
    this.llBottomBtns = llBottomBtns;
  }

  public abstract void setVm(@Nullable ListenViewModel vm);

  @Nullable
  public ListenViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityListenTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListenTrainResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListenTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the root view.
    return ViewDataBinding.<ActivityListenTrainResultBinding>inflateInternal(inflater, R.layout.activity_listen_train_result, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityListenTrainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityListenTrainResultBinding>inflateInternal(inflater, R.layout.activity_listen_train_result, root, attachToRoot, component);
  }

  public static ActivityListenTrainResultBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListenTrainResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for this view and layout id.
    return (ActivityListenTrainResultBinding)bind(component, view, R.layout.activity_listen_train_result);
  }
}
