/*
 * Binds a layout whose ConstraintLayout root holds a single RecyclerView, exposed as
 * rcColumnContent. Each inflate overload inflates the layout and hands its root to bind. bind
 * finds the RecyclerView below the root and throws with the resource name if it is absent.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class HomeColumnItemDailyStudyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcColumnContent;

  private HomeColumnItemDailyStudyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcColumnContent) {
    this.rootView = rootView;
    this.rcColumnContent = rcColumnContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeColumnItemDailyStudyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeColumnItemDailyStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. The parent only lends LayoutParams until addView attaches it, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_column_item_daily_study_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeColumnItemDailyStudyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.rc_column_content;
      // findChildViewById searches the root's descendants, not the root itself.
      RecyclerView rcColumnContent = ViewBindings.findChildViewById(rootView, id);
      if (rcColumnContent == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the bound root is a ConstraintLayout.
      return new HomeColumnItemDailyStudyLayoutBinding((ConstraintLayout) rootView,
          rcColumnContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
