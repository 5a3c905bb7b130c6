/*
 * Holds typed references to the fragment_listen_task_six layout's buttons, containers, image and
 * text views, plus the one bindable ReadViewModel that feeds them. The static inflate and bind
 * factories all pass the layout id to ViewDataBinding, which builds the concrete subclass carrying
 * the setVm logic. Callers inflate or bind, then call setVm; until then getVm returns null and the
 * views show no model state. flContentContainer, ivQuestionImg1 and llBottomBtns get no values
 * from the binding, so calling code works with them directly through these fields.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;

import welderex.hub.ReadViewModel;

public abstract class FragmentListenTaskSixBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnListenCommit;

  @NonNull
  public final MaterialButton btnListenNext;

  @NonNull
  public final FrameLayout flContentContainer;

  @NonNull
  public final ImageView ivQuestionImg1;

  @NonNull
  public final LinearLayout llBottomBtns;

  @NonNull
  public final LinearLayout llImageContent;

  @NonNull
  public final TextView tvLessonContent;

  @NonNull
  public final TextView tvTaskDescribe;

  /**
   * Written by the subclass's setVm; its LiveData drive the buttons' state and the visibility of
   * the image row, text views and card.
   */
  @Bindable
  protected ReadViewModel mVm;

  /**
   * Arguments arrive in the order the subclass pulls them out of its bindings array;
   * _localFieldCount is the number of LiveData slots it observes.
   */
  public FragmentListenTaskSixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnListenCommit, MaterialButton btnListenNext, FrameLayout flContentContainer,
      ImageView ivQuestionImg1, LinearLayout llBottomBtns, LinearLayout llImageContent,
      TextView tvLessonContent, TextView tvTaskDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnListenCommit = btnListenCommit;
    this.btnListenNext = btnListenNext;
    this.flContentContainer = flContentContainer;
    this.ivQuestionImg1 = ivQuestionImg1;
    this.llBottomBtns = llBottomBtns;
    this.llImageContent = llImageContent;
    this.tvLessonContent = tvLessonContent;
    this.tvTaskDescribe = tvTaskDescribe;
  }

  public abstract void setVm(@Nullable ReadViewModel vm);

  @Nullable
  public ReadViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; the four-argument form with an explicit component is
   * deprecated.
   */
  @NonNull
  public static FragmentListenTaskSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenTaskSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListenTaskSixBinding>inflateInternal(inflater, R.layout.fragment_listen_task_six, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere.
   */
  @NonNull
  public static FragmentListenTaskSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenTaskSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListenTaskSixBinding>inflateInternal(inflater, R.layout.fragment_listen_task_six, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentListenTaskSixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListenTaskSixBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from fragment_listen_task_six.
    return (FragmentListenTaskSixBinding)bind(component, view, R.layout.fragment_listen_task_six);
  }
}
