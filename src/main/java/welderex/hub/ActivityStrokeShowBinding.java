/*
 * Binds the stroke screen's layout to typed fields. inflate inflates activity_stroke_show without
 * attaching it, adds it to the parent only on request, then hands the root to bind. bind looks up
 * six required children in a fixed order and stores each id in id before its lookup. On the first
 * null it leaves the labelled block, so one shared throw reports that id. The constructor only
 * stores the views, and getRoot returns the root.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welderex.ciku.component.WordStrokeAnimView;

/**
 * View binding for the stroke screen (activity_stroke_show).
 */
public final class ActivityStrokeShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as a plain View, so any view type under back_button is accepted.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final RecyclerView strokeTitleRecycler;

  /**
   * A view of another class under stroke_anim_view makes the assignment in bind throw
   * ClassCastException, since the lookup's generic result is cast to this type.
   */
  @NonNull
  public final WordStrokeAnimView strokeAnimView;

  @NonNull
  public final ImageView ivWordStrokeDefault;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView strokeStepRecycler;

  public ActivityStrokeShowBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
      @NonNull RecyclerView strokeTitleRecycler, @NonNull WordStrokeAnimView strokeAnimView,
      @NonNull ImageView ivWordStrokeDefault, @NonNull ImageView ivPlay, @NonNull RecyclerView strokeStepRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.strokeTitleRecycler = strokeTitleRecycler;
    this.strokeAnimView = strokeAnimView;
    this.ivWordStrokeDefault = ivWordStrokeDefault;
    this.ivPlay = ivPlay;
    this.strokeStepRecycler = strokeStepRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrokeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrokeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stroke_show, parent, false);
    // attachToParent true needs a non-null parent; with false the root is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrokeShowBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips straight to the throw, so when several views are missing only the
    // first in lookup order is named: with iv_play and stroke_step_recycler both absent, the
    // message names iv_play.
    missingId: {
      id = R.id.back_button;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.stroke_title_recycler;
      RecyclerView strokeTitleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (strokeTitleRecycler == null) {
        break missingId;
      }

      id = R.id.stroke_anim_view;
      WordStrokeAnimView strokeAnimView = ViewBindings.findChildViewById(rootView, id);
      if (strokeAnimView == null) {
        break missingId;
      }

      id = R.id.iv_word_stroke_default;
      ImageView ivWordStrokeDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivWordStrokeDefault == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.stroke_step_recycler;
      RecyclerView strokeStepRecycler = ViewBindings.findChildViewById(rootView, id);
      if (strokeStepRecycler == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast to LinearLayout throws for a
      // root of another type.
      return new ActivityStrokeShowBinding((LinearLayout) rootView, backButton, strokeTitleRecycler,
          strokeAnimView, ivWordStrokeDefault, ivPlay, strokeStepRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
