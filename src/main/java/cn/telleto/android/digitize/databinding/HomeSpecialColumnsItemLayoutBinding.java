/*
 * Binds a special column item: a ConstraintLayout root holding nine required child views. Among
 * them are an add button, a CircleProgressBar, a title, a CardView with an image and text, a
 * FrameLayout container, and background and completion images. Either inflate overload inflates
 * the layout and delegates to bind. bind checks the children one by one in a fixed order, and the
 * first missing one aborts the whole bind with a NullPointerException naming its id, so no partly
 * filled instance is returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.widgets.CircleProgressBar;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class HomeSpecialColumnsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAddColumn;

  @NonNull
  public final CircleProgressBar columnStudyProgress;

  @NonNull
  public final TextView columnsItemTitle;

  /**
   * cvGraphicWord, ivGraphicWord and tvGraphicWord are each looked up independently from the root,
   * so each must exist somewhere below it.
   */
  @NonNull
  public final CardView cvGraphicWord;

  @NonNull
  public final FrameLayout flColumnItem;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivGraphicWord;

  @NonNull
  public final ImageView ivSpecialColumnBg;

  @NonNull
  public final TextView tvGraphicWord;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private HomeSpecialColumnsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAddColumn, @NonNull CircleProgressBar columnStudyProgress,
      @NonNull TextView columnsItemTitle, @NonNull CardView cvGraphicWord,
      @NonNull FrameLayout flColumnItem, @NonNull ImageView ivComplete,
      @NonNull ImageView ivGraphicWord, @NonNull ImageView ivSpecialColumnBg,
      @NonNull TextView tvGraphicWord) {
    this.rootView = rootView;
    this.btnAddColumn = btnAddColumn;
    this.columnStudyProgress = columnStudyProgress;
    this.columnsItemTitle = columnsItemTitle;
    this.cvGraphicWord = cvGraphicWord;
    this.flColumnItem = flColumnItem;
    this.ivComplete = ivComplete;
    this.ivGraphicWord = ivGraphicWord;
    this.ivSpecialColumnBg = ivSpecialColumnBg;
    this.tvGraphicWord = tvGraphicWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSpecialColumnsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSpecialColumnsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root for bind. Adding it to parent is
    // a separate step that needs parent non-null.
    View root = inflater.inflate(R.layout.home_special_columns_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSpecialColumnsItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Lookup order matches the constructor's parameter order. If several views are missing, only
    // the first in this order is reported, from btn_add_column first to tv_graphic_word last.
    missingId: {
      id = R.id.btn_add_column;
      ImageView btnAddColumn = ViewBindings.findChildViewById(rootView, id);
      if (btnAddColumn == null) {
        break missingId;
      }

      id = R.id.column_study_progress;
      CircleProgressBar columnStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (columnStudyProgress == null) {
        break missingId;
      }

      id = R.id.columns_item_title;
      TextView columnsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnsItemTitle == null) {
        break missingId;
      }

      id = R.id.cv_graphic_word;
      CardView cvGraphicWord = ViewBindings.findChildViewById(rootView, id);
      if (cvGraphicWord == null) {
        break missingId;
      }

      id = R.id.fl_column_item;
      FrameLayout flColumnItem = ViewBindings.findChildViewById(rootView, id);
      if (flColumnItem == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_graphic_word;
      ImageView ivGraphicWord = ViewBindings.findChildViewById(rootView, id);
      if (ivGraphicWord == null) {
        break missingId;
      }

      id = R.id.iv_special_column_bg;
      ImageView ivSpecialColumnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialColumnBg == null) {
        break missingId;
      }

      id = R.id.tv_graphic_word;
      TextView tvGraphicWord = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphicWord == null) {
        break missingId;
      }

      // Every local is non-null by this point; the cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new HomeSpecialColumnsItemLayoutBinding((ConstraintLayout) rootView, btnAddColumn,
          columnStudyProgress, columnsItemTitle, cvGraphicWord, flColumnItem, ivComplete,
          ivGraphicWord, ivSpecialColumnBg, tvGraphicWord);
    }
    // Resources.getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
