/*
 * Gives typed access to the views of a review-result layout whose root ConstraintLayout holds a
 * calendar, a card, images, four inner LinearLayouts and several text views. inflate creates the
 * view tree and passes its root to bind. bind looks up each of twenty-one children by id in a
 * fixed order, stops at the first one that is absent, and throws NullPointerException naming that
 * id. When every lookup succeeds, the private constructor stores the references in final fields,
 * and callers use them for the life of the binding without any further searching.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.card.MaterialCardView;
import com.haibin.calendarview.CalendarView;

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree it was
 * built from and cannot be pointed at another one.
 */
public final class LayoutReviewResultContentBinding implements ViewBinding {
  /**
   * Same object as clReviewShareRoot; both are the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final ConstraintLayout clReviewShareRoot;

  @NonNull
  public final FrameLayout flReviewQrContent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivReviewQR;

  @NonNull
  public final ImageView ivReviewShareImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llResultToday;

  @NonNull
  public final LinearLayout llReviewPercentConetnt;

  @NonNull
  public final LinearLayout llReviewQuestionResult;

  @NonNull
  public final LinearLayout llReviewResultQr;

  @NonNull
  public final AppCompatTextView tvResultSubtitle;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final TextView tvResultTodayUnit;

  @NonNull
  public final TextView tvReviewDaysCount;

  @NonNull
  public final TextView tvReviewLocalTime;

  @NonNull
  public final TextView tvReviewPercentCount;

  @NonNull
  public final TextView tvReviewResultTodayName;

  @NonNull
  public final TextView tvReviewRightCount;

  @NonNull
  public final TextView tvReviewTodayCount;

  @NonNull
  public final TextView tvReviewWordsCount;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which guarantees
   * that none of these references is null.
   */
  private LayoutReviewResultContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull MaterialCardView cardView2,
      @NonNull ConstraintLayout clReviewShareRoot, @NonNull FrameLayout flReviewQrContent,
      @NonNull ImageView imageView, @NonNull ImageView ivReviewQR,
      @NonNull ImageView ivReviewShareImage, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llResultToday, @NonNull LinearLayout llReviewPercentConetnt,
      @NonNull LinearLayout llReviewQuestionResult, @NonNull LinearLayout llReviewResultQr,
      @NonNull AppCompatTextView tvResultSubtitle, @NonNull AppCompatTextView tvResultTitle,
      @NonNull TextView tvResultTodayUnit, @NonNull TextView tvReviewDaysCount,
      @NonNull TextView tvReviewLocalTime, @NonNull TextView tvReviewPercentCount,
      @NonNull TextView tvReviewResultTodayName, @NonNull TextView tvReviewRightCount,
      @NonNull TextView tvReviewTodayCount, @NonNull TextView tvReviewWordsCount) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cardView2 = cardView2;
    this.clReviewShareRoot = clReviewShareRoot;
    this.flReviewQrContent = flReviewQrContent;
    this.imageView = imageView;
    this.ivReviewQR = ivReviewQR;
    this.ivReviewShareImage = ivReviewShareImage;
    this.linearLayout = linearLayout;
    this.llResultToday = llResultToday;
    this.llReviewPercentConetnt = llReviewPercentConetnt;
    this.llReviewQuestionResult = llReviewQuestionResult;
    this.llReviewResultQr = llReviewResultQr;
    this.tvResultSubtitle = tvResultSubtitle;
    this.tvResultTitle = tvResultTitle;
    this.tvResultTodayUnit = tvResultTodayUnit;
    this.tvReviewDaysCount = tvReviewDaysCount;
    this.tvReviewLocalTime = tvReviewLocalTime;
    this.tvReviewPercentCount = tvReviewPercentCount;
    this.tvReviewResultTodayName = tvReviewResultTodayName;
    this.tvReviewRightCount = tvReviewRightCount;
    this.tvReviewTodayCount = tvReviewTodayCount;
    this.tvReviewWordsCount = tvReviewWordsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewResultContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container before the views
    // appear on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewResultContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of the inflater, and a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_review_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewResultContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and each sets id first, so the exception names the first missing
    // view; later views are not checked once one is absent.
    missingId: {
      id = R.id.calendarView;
      // findChildViewById is generic, so the view found is cast to CalendarView on assignment; a
      // view of another type with this id throws ClassCastException instead of breaking out.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // clReviewShareRoot is the root itself, cast rather than searched for, so this step cannot
      // break out; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clReviewShareRoot = (ConstraintLayout) rootView;

      id = R.id.fl_review_qr_content;
      FrameLayout flReviewQrContent = ViewBindings.findChildViewById(rootView, id);
      if (flReviewQrContent == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The id here is iv_review_QR, with mixed case, while the field is ivReviewQR; the id used
      // for lookup must stay exactly as written.
      id = R.id.iv_review_QR;
      ImageView ivReviewQR = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewQR == null) {
        break missingId;
      }

      id = R.id.iv_review_share_image;
      ImageView ivReviewShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewShareImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_result_today;
      LinearLayout llResultToday = ViewBindings.findChildViewById(rootView, id);
      if (llResultToday == null) {
        break missingId;
      }

      // The id spelling ll_review_percent_conetnt must match the layout's id exactly, because
      // lookup is by that resource id.
      id = R.id.ll_review_percent_conetnt;
      LinearLayout llReviewPercentConetnt = ViewBindings.findChildViewById(rootView, id);
      if (llReviewPercentConetnt == null) {
        break missingId;
      }

      id = R.id.ll_review_question_result;
      LinearLayout llReviewQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (llReviewQuestionResult == null) {
        break missingId;
      }

      id = R.id.ll_review_result_qr;
      LinearLayout llReviewResultQr = ViewBindings.findChildViewById(rootView, id);
      if (llReviewResultQr == null) {
        break missingId;
      }

      id = R.id.tv_result_subtitle;
      // Assigned to AppCompatTextView, so the layout must use that class or a subclass for this
      // id, or the assignment throws ClassCastException.
      AppCompatTextView tvResultSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      AppCompatTextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_today_unit;
      TextView tvResultTodayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTodayUnit == null) {
        break missingId;
      }

      id = R.id.tv_review_days_count;
      TextView tvReviewDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDaysCount == null) {
        break missingId;
      }

      id = R.id.tv_review_local_time;
      TextView tvReviewLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewLocalTime == null) {
        break missingId;
      }

      id = R.id.tv_review_percent_count;
      TextView tvReviewPercentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewPercentCount == null) {
        break missingId;
      }

      id = R.id.tv_review_result_today_name;
      TextView tvReviewResultTodayName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewResultTodayName == null) {
        break missingId;
      }

      id = R.id.tv_review_right_count;
      TextView tvReviewRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewRightCount == null) {
        break missingId;
      }

      id = R.id.tv_review_today_count;
      TextView tvReviewTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTodayCount == null) {
        break missingId;
      }

      id = R.id.tv_review_words_count;
      TextView tvReviewWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewWordsCount == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the root is passed twice, once as
      // rootView and once as clReviewShareRoot.
      return new LayoutReviewResultContentBinding((ConstraintLayout) rootView, calendarView, cardView2,
          clReviewShareRoot, flReviewQrContent, imageView, ivReviewQR, ivReviewShareImage,
          linearLayout, llResultToday, llReviewPercentConetnt, llReviewQuestionResult,
          llReviewResultQr, tvResultSubtitle, tvResultTitle, tvResultTodayUnit, tvReviewDaysCount,
          tvReviewLocalTime, tvReviewPercentCount, tvReviewResultTodayName, tvReviewRightCount,
          tvReviewTodayCount, tvReviewWordsCount);
    }
    // Reached only by a break; id holds the failed lookup's id, which getResourceName converts to
    // a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
