/*
 * Declares the view references and bindable variables of the fragment_read_question_result_dialog
 * layout as an abstract data-binding class. A concrete subclass supplies the setters and the logic
 * that pushes variable values into the views. Every static inflate and bind method resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and uses
 * DataBindingUtil's default component when none is given. Callers set answer, result, stars and
 * starsGet through the setters.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentReadQuestionResultDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final TextView tvResultHint;

  @Bindable
  protected String mAnswer;

  @Bindable
  protected Boolean mResult;

  @Bindable
  protected Integer mStars;

  @Bindable
  protected Boolean mStarsGet;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. It is passed
   * straight to ViewDataBinding along with the component and root.
   */
  public FragmentReadQuestionResultDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, TextView tvResultHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.tvResultHint = tvResultHint;
  }

  /**
   * Abstract so the subclass decides what storing the value triggers. getAnswer only reads the
   * stored field and returns null before any set.
   */
  public abstract void setAnswer(@Nullable String answer);

  @Nullable
  public String getAnswer() {
    return mAnswer;
  }

  public abstract void setResult(@Nullable Boolean result);

  @Nullable
  public Boolean getResult() {
    return mResult;
  }

  public abstract void setStars(@Nullable Integer stars);

  @Nullable
  public Integer getStars() {
    return mStars;
  }

  public abstract void setStarsGet(@Nullable Boolean starsGet);

  @Nullable
  public Boolean getStarsGet() {
    return mStarsGet;
  }

  @NonNull
  public static FragmentReadQuestionResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReadQuestionResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadQuestionResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding mapped to this layout id.
    return ViewDataBinding.<FragmentReadQuestionResultDialogBinding>inflateInternal(inflater, R.layout.fragment_read_question_result_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReadQuestionResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReadQuestionResultDialogBinding>inflateInternal(inflater, R.layout.fragment_read_question_result_dialog, null, false, component);
  }

  public static FragmentReadQuestionResultDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadQuestionResultDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for this layout id over an already
    // inflated view. The cast narrows its ViewDataBinding result.
    return (FragmentReadQuestionResultDialogBinding)bind(component, view, R.layout.fragment_read_question_result_dialog);
  }
}
