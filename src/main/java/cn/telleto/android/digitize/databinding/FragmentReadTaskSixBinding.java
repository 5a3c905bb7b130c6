/*
 * Declares the binding type for the task-six reading screen. It exposes the question image, task
 * number and question text views, and it holds the vm and click variables that a generated
 * subclass sets through setVm and setClick. The inflate overloads and bind all use layout
 * fragment_read_task_six, with the default component when none is passed.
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

import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskSixFragment;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import cn.telleto.android.digitize.module.reader.vm.ReadTaskOneViewModel;

public abstract class FragmentReadTaskSixBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQuestionImg1;

  @NonNull
  public final TextView tvTaskNumber;

  @NonNull
  public final TextView tvTaskQuestion;

  /**
   * Written only by the subclass setters, and null until those setters are called.
   */
  @Bindable
  protected ReadTaskOneViewModel mVm;

  @Bindable
  protected ReadTrainTaskSixFragment.ClickHandler mClick;

  public FragmentReadTaskSixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQuestionImg1, TextView tvTaskNumber, TextView tvTaskQuestion) {
    // The local field count passes straight to ViewDataBinding and sets how many observable slots
    // the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQuestionImg1 = ivQuestionImg1;
    this.tvTaskNumber = tvTaskNumber;
    this.tvTaskQuestion = tvTaskQuestion;
  }

  public abstract void setVm(@Nullable ReadTaskOneViewModel vm);

  @Nullable
  public ReadTaskOneViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ReadTrainTaskSixFragment.ClickHandler click);

  @Nullable
  public ReadTrainTaskSixFragment.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentReadTaskSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReadTaskSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadTaskSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_read_task_six, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReadTaskSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_read_task_six, null, false, component);
  }

  public static FragmentReadTaskSixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadTaskSixBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_read_task_six layout for the cast to hold.
    return (FragmentReadTaskSixBinding)bind(component, view, R.layout.fragment_read_task_six);
  }
}
