/*
 * Gives callers typed access to the exam settings dialog's views and to its one bound variable, an
 * ExamSettingInfo. Every static inflate overload ends in ViewDataBinding.inflateInternal with the
 * layout_exam_setting_dialog resource, and bind ends in ViewDataBinding.bind, so the object
 * returned is the concrete binding built for that layout. The view fields are fixed at
 * construction; after that, only the info variable changes, through setInfo.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.pojo.ExamSettingInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Abstract because setInfo, which must also flag the binding dirty, is supplied by
 * LayoutExamSettingDialogBindingImpl.
 */
public abstract class LayoutExamSettingDialogBinding extends ViewDataBinding {
  /**
   * The language chip group and its two chips have no binding expression, so code that shows the
   * dialog reads or wires them directly.
   */
  @NonNull
  public final ChipGroup cgExamSettingLanguage;

  @NonNull
  public final Chip chipExamLangCn;

  @NonNull
  public final Chip chipExamLangEn;

  /**
   * The six switches are the views whose checked state the implementation binds to mInfo in both
   * directions.
   */
  @NonNull
  public final SwitchCompat switchExamAutosound;

  @NonNull
  public final SwitchCompat switchExamNight;

  @NonNull
  public final SwitchCompat switchExamRetry;

  @NonNull
  public final SwitchCompat switchExamSkip;

  @NonNull
  public final SwitchCompat switchExamWrongdetail;

  @NonNull
  public final SwitchCompat switchExamWrongset;

  /**
   * Found by id only; it has no bound value.
   */
  @NonNull
  public final TextView tvExamSettingFinish;

  /**
   * Null until setInfo is called; while it is null, a binding pass leaves every switch unchecked.
   */
  @Bindable
  protected ExamSettingInfo mInfo;

  /**
   * Receives views that mapBindings has already resolved; the implementation passes zero for
   * _localFieldCount because it observes no fields.
   */
  public LayoutExamSettingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChipGroup cgExamSettingLanguage, Chip chipExamLangCn,
      Chip chipExamLangEn, SwitchCompat switchExamAutosound, SwitchCompat switchExamNight,
      SwitchCompat switchExamRetry, SwitchCompat switchExamSkip,
      SwitchCompat switchExamWrongdetail, SwitchCompat switchExamWrongset,
      TextView tvExamSettingFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cgExamSettingLanguage = cgExamSettingLanguage;
    this.chipExamLangCn = chipExamLangCn;
    this.chipExamLangEn = chipExamLangEn;
    this.switchExamAutosound = switchExamAutosound;
    this.switchExamNight = switchExamNight;
    this.switchExamRetry = switchExamRetry;
    this.switchExamSkip = switchExamSkip;
    this.switchExamWrongdetail = switchExamWrongdetail;
    this.switchExamWrongset = switchExamWrongset;
    this.tvExamSettingFinish = tvExamSettingFinish;
  }

  /**
   * Implementations store info and mark it dirty, so the next binding pass copies its flags onto
   * the switches.
   */
  public abstract void setInfo(@Nullable ExamSettingInfo info);

  @Nullable
  public ExamSettingInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static LayoutExamSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and attaches the result to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExamSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExamSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id decides which concrete binding is built.
    return ViewDataBinding.<LayoutExamSettingDialogBinding>inflateInternal(inflater, R.layout.layout_exam_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutExamSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExamSettingDialogBinding>inflateInternal(inflater, R.layout.layout_exam_setting_dialog, null, false, component);
  }

  /**
   * Binds an already inflated root view of this layout instead of inflating a new one.
   */
  public static LayoutExamSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExamSettingDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutExamSettingDialogBinding)bind(component, view, R.layout.layout_exam_setting_dialog);
  }
}
