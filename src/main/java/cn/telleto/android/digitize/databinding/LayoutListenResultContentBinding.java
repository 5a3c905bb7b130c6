/*
 * Declares the typed binding for the listen result layout: nineteen public view references and
 * eight bindable values, each with a getter and an abstract setter. A subclass locates the views,
 * passes them up through the constructor, and implements the setters and the rebinding. The static
 * inflate and bind methods fix the layout resource and hand the rest to ViewDataBinding, using the
 * default binding component unless one is given.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.card.MaterialCardView;
import com.haibin.calendarview.CalendarView;

/**
 * Callers obtain an instance only through inflate or bind, since the class is abstract.
 */
public abstract class LayoutListenResultContentBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final MotionLayout clReviewShareRoot;

  @NonNull
  public final View dividerLinePercent;

  @NonNull
  public final FrameLayout flReviewQrContent;

  @NonNull
  public final ImageView ivAccomplish;

  @NonNull
  public final ImageView ivReviewQR;

  @NonNull
  public final ImageView ivReviewShareImage;

  @NonNull
  public final ImageView ivShareImageBg;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAcoomplishDataContent;

  @NonNull
  public final LinearLayout llReviewPercentConetnt;

  @NonNull
  public final LinearLayout llReviewQuestionResult;

  @NonNull
  public final LinearLayout llReviewResultQr;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvResultTitle;

  @NonNull
  public final TextView tvReviewDaysCount;

  @NonNull
  public final TextView tvReviewLocalTime;

  @NonNull
  public final TextView tvReviewPercentCount;

  @NonNull
  public final TextView tvReviewRightCount;

  /**
   * The setters store into these bindable fields; each getter returns the last stored value, or
   * null before any set.
   */
  @Bindable
  protected Boolean mHighlevel;

  @Bindable
  protected Integer mDays;

  @Bindable
  protected Integer mPercent;

  @Bindable
  protected Integer mCorrect;

  @Bindable
  protected Integer mStar;

  @Bindable
  protected Long mAllTimes;

  @Bindable
  protected Integer mAllCount;

  @Bindable
  protected String mAllTimesUnit;

  /**
   * Views arrive already resolved by the subclass, and the parameters must stay in this exact
   * order because the subclass calls this constructor positionally.
   */
  public LayoutListenResultContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, MaterialCardView cardView2, MotionLayout clReviewShareRoot,
      View dividerLinePercent, FrameLayout flReviewQrContent, ImageView ivAccomplish,
      ImageView ivReviewQR, ImageView ivReviewShareImage, ImageView ivShareImageBg,
      LinearLayout linearLayout, LinearLayout llAcoomplishDataContent,
      LinearLayout llReviewPercentConetnt, LinearLayout llReviewQuestionResult,
      LinearLayout llReviewResultQr, androidx.appcompat.widget.AppCompatTextView tvResultTitle,
      TextView tvReviewDaysCount, TextView tvReviewLocalTime, TextView tvReviewPercentCount,
      TextView tvReviewRightCount) {
    // _localFieldCount is the number of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.cardView2 = cardView2;
    this.clReviewShareRoot = clReviewShareRoot;
    this.dividerLinePercent = dividerLinePercent;
    this.flReviewQrContent = flReviewQrContent;
    this.ivAccomplish = ivAccomplish;
    this.ivReviewQR = ivReviewQR;
    this.ivReviewShareImage = ivReviewShareImage;
    this.ivShareImageBg = ivShareImageBg;
    this.linearLayout = linearLayout;
    this.llAcoomplishDataContent = llAcoomplishDataContent;
    this.llReviewPercentConetnt = llReviewPercentConetnt;
    this.llReviewQuestionResult = llReviewQuestionResult;
    this.llReviewResultQr = llReviewResultQr;
    this.tvResultTitle = tvResultTitle;
    this.tvReviewDaysCount = tvReviewDaysCount;
    this.tvReviewLocalTime = tvReviewLocalTime;
    this.tvReviewPercentCount = tvReviewPercentCount;
    this.tvReviewRightCount = tvReviewRightCount;
  }

  /**
   * Whether a setter also triggers a rebind is left to the subclass, so setting a value here does
   * not by itself refresh any view.
   */
  public abstract void setHighlevel(@Nullable Boolean Highlevel);

  @Nullable
  public Boolean getHighlevel() {
    return mHighlevel;
  }

  public abstract void setDays(@Nullable Integer Days);

  @Nullable
  public Integer getDays() {
    return mDays;
  }

  public abstract void setPercent(@Nullable Integer Percent);

  @Nullable
  public Integer getPercent() {
    return mPercent;
  }

  public abstract void setCorrect(@Nullable Integer Correct);

  @Nullable
  public Integer getCorrect() {
    return mCorrect;
  }

  public abstract void setStar(@Nullable Integer Star);

  @Nullable
  public Integer getStar() {
    return mStar;
  }

  public abstract void setAllTimes(@Nullable Long AllTimes);

  @Nullable
  public Long getAllTimes() {
    return mAllTimes;
  }

  public abstract void setAllCount(@Nullable Integer AllCount);

  @Nullable
  public Integer getAllCount() {
    return mAllCount;
  }

  public abstract void setAllTimesUnit(@Nullable String AllTimesUnit);

  @Nullable
  public String getAllTimesUnit() {
    return mAllTimesUnit;
  }

  @NonNull
  public static LayoutListenResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutListenResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListenResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_listen_result_content and returns the binding created for
    // its root.
    return ViewDataBinding.<LayoutListenResultContentBinding>inflateInternal(inflater, R.layout.layout_listen_result_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutListenResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<LayoutListenResultContentBinding>inflateInternal(inflater, R.layout.layout_listen_result_content, null, false, component);
  }

  public static LayoutListenResultContentBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListenResultContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_listen_result_content.
    return (LayoutListenResultContentBinding)bind(component, view, R.layout.layout_listen_result_content);
  }
}
