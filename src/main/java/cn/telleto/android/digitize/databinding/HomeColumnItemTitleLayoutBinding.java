/*
 * Binds the title row of a column item: a FrameLayout root with an add button, a
 * CircleProgressBar, a completed-state ImageView and a title TextView. The inflate overloads feed
 * the inflated root into bind, which resolves the four children in order. It stops at the first
 * missing one with a NullPointerException naming it. The root itself is exposed twice, as rootView
 * and as rlColumnTitle.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.widgets.CircleProgressBar;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class HomeColumnItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAddColumn;

  @NonNull
  public final CircleProgressBar columnStudyProgress;

  @NonNull
  public final ImageView columnStudyProgressCompleted;

  @NonNull
  public final TextView columnsItemTitle;

  /**
   * Same object as getRoot(); it is taken from the root rather than looked up.
   */
  @NonNull
  public final FrameLayout rlColumnTitle;

  private HomeColumnItemTitleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnAddColumn, @NonNull CircleProgressBar columnStudyProgress,
      @NonNull ImageView columnStudyProgressCompleted, @NonNull TextView columnsItemTitle,
      @NonNull FrameLayout rlColumnTitle) {
    this.rootView = rootView;
    this.btnAddColumn = btnAddColumn;
    this.columnStudyProgress = columnStudyProgress;
    this.columnStudyProgressCompleted = columnStudyProgressCompleted;
    this.columnsItemTitle = columnsItemTitle;
    this.rlColumnTitle = rlColumnTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeColumnItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for inflating with no parent; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeColumnItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.home_column_item_title_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeColumnItemTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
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

      id = R.id.column_study_progress_completed;
      ImageView columnStudyProgressCompleted = ViewBindings.findChildViewById(rootView, id);
      if (columnStudyProgressCompleted == null) {
        break missingId;
      }

      id = R.id.columns_item_title;
      TextView columnsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnsItemTitle == null) {
        break missingId;
      }

      // No lookup here: the root view itself fills this field, so id is not updated and this field
      // can never be reported as missing. A root that is not a FrameLayout fails with
      // ClassCastException.
      FrameLayout rlColumnTitle = (FrameLayout) rootView;

      return new HomeColumnItemTitleLayoutBinding((FrameLayout) rootView, btnAddColumn,
          columnStudyProgress, columnStudyProgressCompleted, columnsItemTitle, rlColumnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
