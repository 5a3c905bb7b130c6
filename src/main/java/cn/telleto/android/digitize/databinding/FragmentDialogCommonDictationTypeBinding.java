/*
 * Abstract data-binding class for the fragment_dialog_common_dictation_type layout. It holds
 * direct references to the dialog's confirm, paper and screen buttons and its close icon, plus the
 * bindable selectMode counter. Callers get an instance from inflate, which delegates to
 * ViewDataBinding.inflateInternal with the layout id, or from bind for an already inflated view.
 * Either route yields the concrete subclass, which implements setSelectMode and drives the button
 * states from the counter.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.button.MaterialButton;

import welderex.hub.MutableCounter;

public abstract class FragmentDialogCommonDictationTypeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDialogSure;

  @NonNull
  public final MaterialButton btnDictationPaper;

  @NonNull
  public final MaterialButton btnDictationScreen;

  @NonNull
  public final ImageView ivDialogClose;

  /**
   * Current selection, read by the subclass when it rebinds and returned as is by getSelectMode;
   * it stays null until a setter runs.
   */
  @Bindable
  protected MutableCounter mSelectMode;

  public FragmentDialogCommonDictationTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDialogSure, MaterialButton btnDictationPaper,
      MaterialButton btnDictationScreen, ImageView ivDialogClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogSure = btnDialogSure;
    this.btnDictationPaper = btnDictationPaper;
    this.btnDictationScreen = btnDictationScreen;
    this.ivDialogClose = ivDialogClose;
  }

  /**
   * Implementations must store the value into mSelectMode and schedule a rebind; setVariable with
   * the selectMode id reaches the same code.
   */
  public abstract void setSelectMode(@Nullable MutableCounter selectMode);

  @Nullable
  public MutableCounter getSelectMode() {
    return mSelectMode;
  }

  @NonNull
  public static FragmentDialogCommonDictationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter forms pass the default DataBindingComponent, so binding adapters registered as
    // that default still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogCommonDictationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCommonDictationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogCommonDictationTypeBinding>inflateInternal(inflater, R.layout.fragment_dialog_common_dictation_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDialogCommonDictationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params are applied, and the
    // caller must attach the root view itself.
    return ViewDataBinding.<FragmentDialogCommonDictationTypeBinding>inflateInternal(inflater, R.layout.fragment_dialog_common_dictation_type, null, false, component);
  }

  public static FragmentDialogCommonDictationTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogCommonDictationTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind maps the existing view tree against this layout id, and the result is cast
    // to this type.
    return (FragmentDialogCommonDictationTypeBinding)bind(component, view, R.layout.fragment_dialog_common_dictation_type);
  }
}
