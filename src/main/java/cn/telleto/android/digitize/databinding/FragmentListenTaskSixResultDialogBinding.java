/*
 * Holds typed references to the result dialog layout's two buttons and its card, plus four
 * bindable values: an answer string and right, stars and wrong integers. The static factories all
 * pass the fragment_listen_task_six_result_dialog layout id to ViewDataBinding, and the concrete
 * subclass they return implements the four abstract setters. Callers inflate or bind, then call
 * the setters; each getter only returns the last value set, and all four are null before that.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentListenTaskSixResultDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResultContinue;

  @NonNull
  public final MaterialButton btnResultRestart;

  @NonNull
  public final CardView cvResultContent;

  @Bindable
  protected String mAnswer;

  /**
   * Integer rather than int, so each count can be null when unset; code reading getRight, getStars
   * or getWrong must check for null before unboxing.
   */
  @Bindable
  protected Integer mRight;

  @Bindable
  protected Integer mStars;

  @Bindable
  protected Integer mWrong;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers.
   */
  public FragmentListenTaskSixResultDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResultContinue, MaterialButton btnResultRestart,
      CardView cvResultContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResultContinue = btnResultContinue;
    this.btnResultRestart = btnResultRestart;
    this.cvResultContent = cvResultContent;
  }

  public abstract void setAnswer(@Nullable String answer);

  @Nullable
  public String getAnswer() {
    return mAnswer;
  }

  public abstract void setRight(@Nullable Integer right);

  @Nullable
  public Integer getRight() {
    return mRight;
  }

  public abstract void setStars(@Nullable Integer stars);

  @Nullable
  public Integer getStars() {
    return mStars;
  }

  public abstract void setWrong(@Nullable Integer wrong);

  @Nullable
  public Integer getWrong() {
    return mWrong;
  }

  /**
   * Uses the default binding component; the overload that takes one explicitly is deprecated.
   */
  @NonNull
  public static FragmentListenTaskSixResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenTaskSixResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListenTaskSixResultDialogBinding>inflateInternal(inflater, R.layout.fragment_listen_task_six_result_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the dialog root is not attached anywhere.
   */
  @NonNull
  public static FragmentListenTaskSixResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListenTaskSixResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListenTaskSixResultDialogBinding>inflateInternal(inflater, R.layout.fragment_listen_task_six_result_dialog, null, false, component);
  }

  /**
   * Binds a dialog view that is already inflated instead of inflating a new one.
   */
  public static FragmentListenTaskSixResultDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListenTaskSixResultDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from this dialog layout.
    return (FragmentListenTaskSixResultDialogBinding)bind(component, view, R.layout.fragment_listen_task_six_result_dialog);
  }
}
