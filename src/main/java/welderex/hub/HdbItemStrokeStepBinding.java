/*
 * Holds the three child views of a stroke-step row, two images and the step name, looked up once
 * so the row can be filled without further searches. Callers either inflate the row layout through
 * inflate, which ends in bind, or call bind on a row view that already exists; both routes meet in
 * bind, which throws when a child is absent.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a stroke-step row of the stroke screen (hdb_item_stroke_step).
 */
public final class HdbItemStrokeStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStrokeBg;

  @NonNull
  public final ImageView ivStrokeStep;

  @NonNull
  public final TextView tvStrokeStepName;

  public HdbItemStrokeStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStrokeBg, @NonNull ImageView ivStrokeStep, @NonNull TextView tvStrokeStepName) {
    this.rootView = rootView;
    this.ivStrokeBg = ivStrokeBg;
    this.ivStrokeStep = ivStrokeStep;
    this.tvStrokeStepName = tvStrokeStepName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdbItemStrokeStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdbItemStrokeStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; it is added here afterwards only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.hdb_item_stroke_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdbItemStrokeStepBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so a break out of the labelled block leaves it naming
    // the first child that was not found, and the message below reports that one.
    int id;
    missingId: {
      id = R.id.iv_stroke_bg;
      ImageView ivStrokeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeBg == null) {
        break missingId;
      }

      id = R.id.iv_stroke_step;
      ImageView ivStrokeStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeStep == null) {
        break missingId;
      }

      id = R.id.tv_stroke_step_name;
      TextView tvStrokeStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeStepName == null) {
        break missingId;
      }

      // Reached only when all three children were found; rootView must itself be a LinearLayout,
      // or the cast throws.
      return new HdbItemStrokeStepBinding((LinearLayout) rootView, ivStrokeBg, ivStrokeStep, tvStrokeStepName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
