/*
 * Abstract data binding for fragment_task_five_show_answer, holding an image view and a text view
 * plus three bindable variables. The variables are an answer string, a click handler from
 * ReadTrainTaskFIveAnswerDialog and a MutableLiveData of Integer. The concrete generated class
 * implements the setters and decides how values reach the views; the getters here only return the
 * stored fields. The factories default the component when none is given and let the library pick
 * the binding class by layout id.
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
import androidx.lifecycle.MutableLiveData;

import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskFIveAnswerDialog;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class FragmentTaskFiveShowAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAnswerImage;

  @NonNull
  public final TextView tvAnswerContent;

  @Bindable
  protected String mAnswer;

  @Bindable
  protected ReadTrainTaskFIveAnswerDialog.ClickHandler mClick;

  /**
   * Because this is LiveData, its changes reach the views through the binding only when a
   * lifecycle owner has been set on it.
   */
  @Bindable
  protected MutableLiveData<Integer> mResultCheck;

  public FragmentTaskFiveShowAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAnswerImage, TextView tvAnswerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnswerImage = ivAnswerImage;
    this.tvAnswerContent = tvAnswerContent;
  }

  /**
   * Abstract so the generated subclass handles storing the value and any rebind, while getAnswer
   * reads back mAnswer.
   */
  public abstract void setAnswer(@Nullable String answer);

  @Nullable
  public String getAnswer() {
    return mAnswer;
  }

  public abstract void setClick(@Nullable ReadTrainTaskFIveAnswerDialog.ClickHandler click);

  @Nullable
  public ReadTrainTaskFIveAnswerDialog.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setResultCheck(@Nullable MutableLiveData<Integer> resultCheck);

  @Nullable
  public MutableLiveData<Integer> getResultCheck() {
    return mResultCheck;
  }

  @NonNull
  public static FragmentTaskFiveShowAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskFiveShowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskFiveShowAnswerBinding>inflateInternal(inflater, R.layout.fragment_task_five_show_answer, null, false, component);
  }

  @NonNull
  public static FragmentTaskFiveShowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskFiveShowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskFiveShowAnswerBinding>inflateInternal(inflater, R.layout.fragment_task_five_show_answer, root, attachToRoot, component);
  }

  public static FragmentTaskFiveShowAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskFiveShowAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which generated class to create for this view, and the
    // result is cast to this abstract type.
    return (FragmentTaskFiveShowAnswerBinding)bind(component, view, R.layout.fragment_task_five_show_answer);
  }
}
