/*
 * Wraps a layout whose RelativeLayout root holds a circle page indicator and a RecyclerView.
 * inflate creates the tree from R.layout.activity_show_images and hands the root to bind. bind
 * looks up the indicator, then the list, and only then builds the binding; the first ID it cannot
 * find is named in a NullPointerException.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.welderex.viewpagerindicator.CirclePageIndicator;

public final class ActivityShowImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityShowImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_images, parent, false);
    // A true flag with a null parent throws here, because parent is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the indicator is missing, the recycler view is never looked up and the message names
    // R.id.indicator. If only the recycler view is missing, id has moved on and that ID is named
    // instead.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a RelativeLayout fails with
      // a ClassCastException only once both children were found.
      return new ActivityShowImagesBinding((RelativeLayout) rootView, indicator, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
