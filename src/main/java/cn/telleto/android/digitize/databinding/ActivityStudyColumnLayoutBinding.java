/*
 * Wraps a layout whose LinearLayout root holds a text view, a sliding tab layout and a ViewPager,
 * and it also exposes the root itself as llStudyColumn. inflate builds the layout and calls bind.
 * bind finds the three children by ID in order and throws for the first one missing; otherwise it
 * constructs the binding with the root passed twice.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ActivityStudyColumnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivEdit;

  /**
   * Same object as the root returned by getRoot, so the two references are interchangeable.
   */
  @NonNull
  public final LinearLayout llStudyColumn;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityStudyColumnLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView ivEdit,
      @NonNull LinearLayout llStudyColumn, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llStudyColumn = llStudyColumn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyColumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_column_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyColumnLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_edit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The field refers to the root view itself, which a child lookup would not return since it
      // searches only descendants. No null check is needed because rootView is the argument.
      LinearLayout llStudyColumn = (LinearLayout) rootView;

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView fills both the root slot and llStudyColumn.
      return new ActivityStudyColumnLayoutBinding((LinearLayout) rootView, ivEdit, llStudyColumn,
          tabLayout, viewPager);
    }
    // id is never set for llStudyColumn, so a reported ID is always one of iv_edit, tab_layout or
    // view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
