/*
 * Describes the views and bindable properties of the word exam screen: frame containers, three
 * icons, a page label and a ViewPager2. Besides the view handles, it holds three @Bindable
 * properties that layout expressions can read: a pager adapter, a click handler from
 * WordExamActivity and an ExamQuizViewModel. The getters return the protected fields directly. The
 * setters are abstract, so the concrete binding decides how a new value is stored and applied.
 * inflate and bind follow the usual forwarding to the deprecated overloads with the default
 * component.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.module.exam.activity.WordExamActivity;

import welderex.hub.ExamPagerAdapter;
import welderex.hub.ExamQuizViewModel;

public abstract class ActivityWordExamBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flExamGuideContent;

  @NonNull
  public final FrameLayout flExamNightCover;

  @NonNull
  public final FrameLayout flExamTop;

  @NonNull
  public final ImageView ivExamExit;

  @NonNull
  public final ImageView ivExamGuide;

  @NonNull
  public final ImageView ivExamSetting;

  @NonNull
  public final TextView tvExamPage;

  /**
   * The pager that shows the exam pages; mAdapter is the adapter the binding carries for it.
   */
  @NonNull
  public final ViewPager2 vpExamPages;

  @Bindable
  protected ExamPagerAdapter mAdapter;

  @Bindable
  protected WordExamActivity.ClickHandler mClick;

  @Bindable
  protected ExamQuizViewModel mVm;

  /**
   * Only view references are constructor arguments. The three bindable fields start at Java's
   * default of null.
   */
  public ActivityWordExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flExamGuideContent, FrameLayout flExamNightCover, FrameLayout flExamTop,
      ImageView ivExamExit, ImageView ivExamGuide, ImageView ivExamSetting, TextView tvExamPage,
      ViewPager2 vpExamPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flExamGuideContent = flExamGuideContent;
    this.flExamNightCover = flExamNightCover;
    this.flExamTop = flExamTop;
    this.ivExamExit = ivExamExit;
    this.ivExamGuide = ivExamGuide;
    this.ivExamSetting = ivExamSetting;
    this.tvExamPage = tvExamPage;
    this.vpExamPages = vpExamPages;
  }

  @NonNull
  public static ActivityWordExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflate(inflater, null, false), with a null parent and the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWordExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the three-argument form. root supplies layout parameters and, when
   * attachToRoot is true, becomes the parent of the new views.
   */
  @NonNull
  @Deprecated
  public static ActivityWordExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWordExamBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_exam, root, attachToRoot, component);
  }

  /**
   * Always inflates detached, so the caller attaches getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static ActivityWordExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWordExamBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_exam, null, false, component);
  }

  /**
   * For a view already inflated from activity_word_exam, using the default component.
   */
  public static ActivityWordExamBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordExamBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWordExamBinding)bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_word_exam);
  }

  /**
   * Returns the adapter last stored in mAdapter, or null if none has been set.
   */
  @Nullable
  public ExamPagerAdapter getAdapter() {
    return mAdapter;
  }

  @Nullable
  public WordExamActivity.ClickHandler getClick() {
    return mClick;
  }

  @Nullable
  public ExamQuizViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract: the concrete binding defines how setting a new adapter updates the views.
   */
  public abstract void setAdapter(@Nullable ExamPagerAdapter adapter);

  public abstract void setClick(@Nullable WordExamActivity.ClickHandler click);

  /**
   * Until this is called, getVm returns null, and so does anything the layout reads from vm.
   */
  public abstract void setVm(@Nullable ExamQuizViewModel vm);
}
