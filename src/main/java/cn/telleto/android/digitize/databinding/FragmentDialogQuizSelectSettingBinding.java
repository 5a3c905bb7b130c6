/*
 * Abstract data-binding class for the fragment_dialog_quiz_select_setting layout. It keeps no view
 * references, only two bindable variables: a click handler from the exam quiz setting dialog and a
 * quiz selection view model. All interaction with the layout therefore goes through the
 * expressions the subclass evaluates. Instances come from the inflate and bind factories, and the
 * layout sees the variables only after their setters run and a rebind follows.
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

import cn.telleto.android.digitize.module.exam.popup.ExamQuizSettingDialog;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import welderex.hub.QuizSelectViewModel;

public abstract class FragmentDialogQuizSelectSettingBinding extends ViewDataBinding {
  /**
   * Handler used by the layout's click expressions; it is null until setClick runs, and getClick
   * returns it as stored.
   */
  @Bindable
  protected ExamQuizSettingDialog.ClickHandler mClick;

  /**
   * View model the layout reads from; it is null until setVm runs.
   */
  @Bindable
  protected QuizSelectViewModel mVm;

  /**
   * The local field count comes from the subclass, which knows how many observables its
   * expressions track.
   */
  public FragmentDialogQuizSelectSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in the matching field and schedule a rebind.
   */
  public abstract void setVm(@Nullable QuizSelectViewModel vm);

  public abstract void setClick(@Nullable ExamQuizSettingDialog.ClickHandler click);

  @Nullable
  public ExamQuizSettingDialog.ClickHandler getClick() {
    return mClick;
  }

  @Nullable
  public QuizSelectViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentDialogQuizSelectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogQuizSelectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogQuizSelectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_dialog_quiz_select_setting and returns its binding; a non-null root with
    // attachToRoot true adds the view to that parent.
    return ViewDataBinding.<FragmentDialogQuizSelectSettingBinding>inflateInternal(inflater, R.layout.fragment_dialog_quiz_select_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDialogQuizSelectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogQuizSelectSettingBinding>inflateInternal(inflater, R.layout.fragment_dialog_quiz_select_setting, null, false, component);
  }

  public static FragmentDialogQuizSelectSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogQuizSelectSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view tree from this layout instead of inflating a new one.
    return (FragmentDialogQuizSelectSettingBinding)bind(component, view, R.layout.fragment_dialog_quiz_select_setting);
  }
}
