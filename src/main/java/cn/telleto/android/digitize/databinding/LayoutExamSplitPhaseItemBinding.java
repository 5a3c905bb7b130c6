/*
 * Exposes the id-bearing views of one exam phase list item and two bound variables, data (an
 * ExamPhaseInfo) and alldone. Inflation and binding go through ViewDataBinding with the
 * layout_exam_split_phase_item resource, and the concrete class supplies the two setters.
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

import cn.telleto.android.digitize.pojo.ExamPhaseInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class LayoutExamSplitPhaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemCircle;

  /**
   * tvPhaseName receives data.title in the implementation; ivItemCircle has no bound value.
   */
  @NonNull
  public final TextView tvPhaseName;

  @Bindable
  protected Boolean mAlldone;

  /**
   * The phase whose title, stars, progress and status colours the item shows. If it is null, the
   * implementation falls back to empty text, the unfinished colours and the locked look.
   */
  @Bindable
  protected ExamPhaseInfo mData;

  /**
   * Both views arrive already resolved by mapBindings; the implementation passes zero observed
   * fields.
   */
  public LayoutExamSplitPhaseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemCircle, TextView tvPhaseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemCircle = ivItemCircle;
    this.tvPhaseName = tvPhaseName;
  }

  public abstract void setAlldone(@Nullable Boolean alldone);

  @Nullable
  public Boolean getAlldone() {
    return mAlldone;
  }

  /**
   * Implementations store data and mark the item for a rebind of every bound view.
   */
  public abstract void setData(@Nullable ExamPhaseInfo data);

  @Nullable
  public ExamPhaseInfo getData() {
    return mData;
  }

  @NonNull
  public static LayoutExamSplitPhaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and attaches the result to no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExamSplitPhaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExamSplitPhaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the item layout id.
    return ViewDataBinding.<LayoutExamSplitPhaseItemBinding>inflateInternal(inflater, R.layout.layout_exam_split_phase_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutExamSplitPhaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExamSplitPhaseItemBinding>inflateInternal(inflater, R.layout.layout_exam_split_phase_item, null, false, component);
  }

  /**
   * Binds an existing root view of this layout instead of inflating a new one.
   */
  public static LayoutExamSplitPhaseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExamSplitPhaseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutExamSplitPhaseItemBinding)bind(component, view, R.layout.layout_exam_split_phase_item);
  }
}
