/*
 * Gives typed access to a RecyclerView and four TextViews in the activity_memorize_center layout,
 * whose root is a CoordinatorLayout. Both inflate methods inflate without attaching and end in
 * bind. bind looks up each required view by id, in a fixed order, and builds the binding only
 * after all five are found. Otherwise it throws a NullPointerException that names the first id it
 * could not find.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ActivityMemorizeCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvMemorizeDaysCount;

  @NonNull
  public final TextView tvMemorizeMasterCount;

  @NonNull
  public final TextView tvMemorizePlanCount;

  @NonNull
  public final TextView tvMemorizeWordsCount;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityMemorizeCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TextView tvMemorizeDaysCount,
      @NonNull TextView tvMemorizeMasterCount, @NonNull TextView tvMemorizePlanCount,
      @NonNull TextView tvMemorizeWordsCount) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.tvMemorizeDaysCount = tvMemorizeDaysCount;
    this.tvMemorizeMasterCount = tvMemorizeMasterCount;
    this.tvMemorizePlanCount = tvMemorizePlanCount;
    this.tvMemorizeWordsCount = tvMemorizeWordsCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemorizeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorizeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_memorize_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorizeCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_memorize_days_count;
      TextView tvMemorizeDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorizeDaysCount == null) {
        break missingId;
      }

      id = R.id.tv_memorize_master_count;
      TextView tvMemorizeMasterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorizeMasterCount == null) {
        break missingId;
      }

      id = R.id.tv_memorize_plan_count;
      TextView tvMemorizePlanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorizePlanCount == null) {
        break missingId;
      }

      id = R.id.tv_memorize_words_count;
      TextView tvMemorizeWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemorizeWordsCount == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout; a root of any other type throws a ClassCastException
      // here.
      return new ActivityMemorizeCenterBinding((CoordinatorLayout) rootView, recycleView,
          tvMemorizeDaysCount, tvMemorizeMasterCount, tvMemorizePlanCount, tvMemorizeWordsCount);
    }
    // getResourceName returns the full package:type/name form of the id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
