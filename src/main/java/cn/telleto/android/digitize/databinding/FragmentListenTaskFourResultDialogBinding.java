/*
 * Declares the data-binding API for the fragment_listen_task_four_result_dialog layout. It holds
 * three views that carry IDs but no expressions, plus five nullable variables: an answer string
 * and the right, wrong, stars and starsNew counts. Setters are abstract and the getters only
 * return the last stored value. Any view update therefore depends on the concrete class that
 * ViewDataBinding's inflate and bind helpers create from the layout ID.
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

public abstract class FragmentListenTaskFourResultDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResultContinue;

  @NonNull
  public final MaterialButton btnResultShare;

  @NonNull
  public final CardView cvResultContent;

  /**
   * Answer text for the result; null until setAnswer is called.
   */
  @Bindable
  protected String mAnswer;

  /**
   * Boxed so it can be null; the subclass unboxes it with safeUnbox, which reads null as 0 in its
   * comparison.
   */
  @Bindable
  protected Integer mRight;

  @Bindable
  protected Integer mStars;

  /**
   * Kept apart from stars; the subclass uses it only for a visibility test.
   */
  @Bindable
  protected Integer mStarsNew;

  @Bindable
  protected Integer mWrong;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the three views are
   * resolved by the caller and only stored here.
   */
  public FragmentListenTaskFourResultDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnResultContinue, MaterialButton btnResultShare,
      CardView cvResultContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResultContinue = btnResultContinue;
    this.btnResultShare = btnResultShare;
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

  public abstract void setStarsNew(@Nullable Integer starsNew);

  @Nullable
  public Integer getStarsNew() {
    return mStarsNew;
  }

  public abstract void setWrong(@Nullable Integer wrong);

  @Nullable
  public Integer getWrong() {
    return mWrong;
  }

  @NonNull
  public static FragmentListenTaskFourResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentListenTaskFourResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListenTaskFourResultDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Builds the binding class registered for this layout ID.
    return ViewDataBinding.<FragmentListenTaskFourResultDialogBinding>inflateInternal(inflater, R.layout.fragment_listen_task_four_result_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentListenTaskFourResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentListenTaskFourResultDialogBinding>inflateInternal(inflater, R.layout.fragment_listen_task_four_result_dialog, null, false, component);
  }

  public static FragmentListenTaskFourResultDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListenTaskFourResultDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an already inflated view; the cast holds only for this layout's
    // root.
    return (FragmentListenTaskFourResultDialogBinding)bind(component, view, R.layout.fragment_listen_task_four_result_dialog);
  }
}
